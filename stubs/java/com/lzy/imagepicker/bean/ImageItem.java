// Replacement for lzy ImagePicker's ImageItem: one picked or shown image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
}
