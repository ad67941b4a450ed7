// Replacement for wildma IDCardCamera's CameraActivity: takes the card photo with the system camera, saves it and returns its path ("image_path", result code 0x12).
package com.wildma.idcardcamera.camera;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.wildma.idcardcamera.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CameraActivity extends Activity {
    public static final String TAKE_TYPE = "take_type";
    public static final String IMAGE_PATH = "image_path";
    public static final int RESULT_CODE = 0x12;
    private static final int REQUEST_CAPTURE = 1;
    private static final int REQUEST_PERMISSION = 19;

    /** Opens the camera for a card side (CameraCons.TYPE_*); the type comes back as the request code. */
    public static void toCameraActivity(Fragment fragment, int type) {
        start(fragment, CameraActivity.class, type);
    }

    static void start(Fragment fragment, Class<? extends Activity> activity, int type) {
        Intent intent = new Intent(fragment.getActivity(), activity);
        intent.putExtra(TAKE_TYPE, type);
        fragment.startActivityForResult(intent, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            takePhoto();
        }
    }

    private void takePhoto() {
        try {
            // The system camera stands in for the library's own preview with its card outline; the
            // intent carries no EXTRA_OUTPUT, so the camera app returns only a small thumbnail in
            // the "data" extra, and that thumbnail is what gets saved.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (SecurityException e) {
            // The app declares the camera permission and it is not granted yet.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Object photo = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? data.getExtras().get("data") : null;
        if (photo instanceof Bitmap) {
            File file = new File(FileUtils.getRootPath(this), "IDCardCamera_"
                    + getIntent().getIntExtra(TAKE_TYPE, 0) + "_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                ((Bitmap) photo).compress(Bitmap.CompressFormat.JPEG, 90, out);
                setResult(RESULT_CODE, new Intent().putExtra(IMAGE_PATH, file.getAbsolutePath()));
            } catch (IOException e) {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }
}
