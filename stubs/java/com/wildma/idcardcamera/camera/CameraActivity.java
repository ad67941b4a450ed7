// Replacement for the wildma IDCardCamera capture screen: takes the picture with the system camera app and hands back the saved file's path.
package com.wildma.idcardcamera.camera;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.wildma.idcardcamera.global.ImageRootPath;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    /** Result code under which the picture's path comes back in {@link #IMAGE_PATH}. */
    public static final int RESULT_CODE = 0x12;
    public static final String IMAGE_PATH = "image_path";
    public static final String TAKE_TYPE = "take_type";
    private static final int REQUEST_CAPTURE = 1;

    public static void toCameraActivity(Fragment fragment, int type) {
        start(fragment, type, CameraActivity.class);
    }

    static void start(Fragment fragment, int type, Class<? extends Activity> screen) {
        Intent intent = new Intent(fragment.getContext(), screen);
        intent.putExtra(TAKE_TYPE, type);
        fragment.startActivityForResult(intent, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bitmap = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (bitmap != null) {
            int type = getIntent().getIntExtra(TAKE_TYPE, 0);
            File file = new File(ImageRootPath.getDirRootPath(this) + ImageRootPath.APP_NAME + "_" + type + "_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                setResult(RESULT_CODE, new Intent().putExtra(IMAGE_PATH, file.getAbsolutePath()));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
