/*
 * Lets the user crop an image file and returns the path of the saved crop to the caller. onCreate
 * reads "key_image_path" from the launching Intent and measures the file with a bounds-only decode
 * to pick a sample size. It then decodes the downscaled bitmap, rotates it by its EXIF angle and
 * shows it in a CropImageView. The title bar's right button saves the cropped region through
 * BitmapUtils.saveBitmap and finishes with RESULT_OK. The back button finishes with
 * RESULT_CANCELED. previewBitmap is kept as a field so onDestroy can recycle it.
 */
package com.velmebex.express.printer.ui

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import app.image.util.BitmapUtils
import app.locale.LocaleHelper

import com.velmebex.express.R
import com.velmebex.widget.titlebar.TitleBar
import com.theartofdev.edmodo.cropper.CropImageView

import com.velmebex.express.printer.ui.view.clickWithTrigger

import state.ActivityStateStore

class PrintImageCropActivity : AppCompatActivity() {
    private var previewBitmap: Bitmap? = null

    companion object {
        const val CROP_RESULT_CODE = 0
    }

    /**
     * Wraps the base context in one set to the app's chosen locale, so resources resolve in the
     * in-app language rather than the system one.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LocaleHelper.createLocalizedContext(newBase,LocaleHelper.getAppLocale()))

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The app locale is written into the new configuration before super runs, so a system
        // locale change does not switch this screen's strings.
        newConfig.setLocale(LocaleHelper.getAppLocale())
        super.onConfigurationChanged(newConfig)
        LocaleHelper.createLocalizedContext(this,LocaleHelper.getAppLocale())
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.print_activity_image_crop)
        findViewById<TitleBar>(R.id.print_activity_image_crop_title).back.clickWithTrigger {
            setResult(RESULT_CANCELED)
            finish()
        }
        findViewById<TitleBar>(R.id.print_activity_image_crop_title).tvRight.clickWithTrigger {
            val crop = findViewById<CropImageView>(R.id.print_activity_image_crop_iv)
            // A null crop result ends the click silently: the activity stays open and no result is
            // set.
            val imageData: Bitmap = crop.croppedImage ?: return@clickWithTrigger
            //获取当前图片的地址
            val path = BitmapUtils.saveBitmap(
                8,
                imageData,
                "crop_new.png"
            )
            // The caller reads the saved file's path under "key_crop_image_path", sent together
            // with RESULT_OK.
            val intent = Intent().apply {
                putExtra("key_crop_image_path", path)
            }
           setResult(RESULT_OK, intent)
            finish()
        }

        // The launching Intent must carry "key_image_path"; without it onCreate throws
        // IllegalArgumentException.
        val imgPath = intent.getStringExtra("key_image_path") ?: throw IllegalArgumentException("image path is null")

        val viewWidth= resources.displayMetrics.widthPixels/3
        //bitmap设置成宽的2/3大小
        val options: BitmapFactory.Options? = applicationContext.run {
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
        }
        var inSampleSize = 1

        // Re-decodes only the bounds and raises the captured inSampleSize by one until the sampled
        // width is at most viewWidth*2, which is two thirds of the screen width. Example: a 1080px
        // screen gives a limit of 720. A 1440px-wide image measures 1440 at sample 1 and 720 at
        // sample 2, so the loop stops at 2.
        fun getSampleSIze() {
            BitmapFactory.decodeFile(imgPath, options)
            if (options != null) {
                if (options.outWidth > viewWidth*2) {
                    inSampleSize++
                    options.inSampleSize = inSampleSize
                    getSampleSIze()
                }
            }
        }

        getSampleSIze()
        if (options != null) {
            // Switches the same options object from measuring to real decoding at the chosen
            // sample size.
            options.inJustDecodeBounds = false
            options.inSampleSize = inSampleSize
        }
        // A failed decode, where a null bitmap hits the !!, is caught, as is any failure while
        // reading EXIF or rotating. Either case leaves previewBitmap null.
        previewBitmap = (try {
            val bitmap = BitmapFactory.decodeFile(imgPath, options)
            val exifRotation = BitmapUtils.getExifRotationFromPath(imgPath)
            BitmapUtils.rotateBitmap(bitmap!!, exifRotation)
        } catch (e: Exception) {
            null
        }).let { bitmap ->
            Pair(inSampleSize, bitmap)
        }.second

       findViewById<CropImageView>(R.id.print_activity_image_crop_iv).setImageBitmap(previewBitmap)

    }
    override fun onDestroy() {
        super.onDestroy()
        // Recycles the downscaled preview once the screen is destroyed; the crop has already been
        // written to file in the confirm click.
        previewBitmap?.let {
            if (!it.isRecycled) {
                it.recycle()
                previewBitmap = null
            }
        }
    }

    override  fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // The bundle goes to ActivityStateStore after the framework restores the views;
        // onSaveInstanceState writes through the same store.
        ActivityStateStore.get().restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ActivityStateStore.get().saveState(outState)
    }
}
