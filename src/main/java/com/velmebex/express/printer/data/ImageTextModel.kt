package com.velmebex.express.printer.data

/**
 * An image item with a caption under it: the bitmap on top, the text below.
 */
class ImageTextModel : ImageModel() {
    var text = ""
}
