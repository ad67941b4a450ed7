/*
 * Reacts to the end of an APK download. It first closes the progress dialog if it is showing. On
 * failure it shows a long toast; on success it builds a content URI for the downloaded package
 * through FileProvider and starts an install view intent. The constructor reads the update title
 * string and a LayoutInflater from the given context. Of the public dialog and view fields,
 * handleDownloadResult reads only progressDialog.
 */
package com.velmebex.core.download;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.velmebex.express.R;

import java.io.File;

/**
 * 下载更新任务回调->升级回调
 */
public class ApkUpdateCallback {
    public final Context context;
    public final String updateTitle;
    public AlertDialog progressDialog;
    public TextView messageView;
    public ProgressBar progressBar;

    public final LayoutInflater inflater;

    public ApkUpdateCallback(Context context) {
        updateTitle = context.getResources().getString(R.string.appversion_update);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public final void handleDownloadResult(boolean success) {
        Dialog dialog = progressDialog;
        // The dialog is dismissed before the success check, so it closes whether the download
        // worked or not.
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }

        if (!success) {
            Toast.makeText(
                            context,
                            context.getString(R.string.app_download_fail),
                            Toast.LENGTH_LONG)
                    .show();

            return;
        }

        // 通知安装
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            Uri uri;
            // The file ApkDownloadTask wrote: flash_express.apk in the external cache directory.
            String path =
                    new StringBuilder().append(context.getExternalCacheDir().getAbsolutePath())
                            .append(File.separator)
                            .append("flash_express.apk").toString();

            String packageName = context.getPackageName();

            // The authority passed is the package name, so the manifest's FileProvider must be
            // declared with exactly that authority and a path covering the external cache
            // directory, or getUriForFile throws.
            uri = FileProvider.getUriForFile(context, packageName, new File(path));

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets this start an activity even when context is not an Activity, which
            // Android otherwise rejects.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // 临时授予一次
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The installer opens the APK only through the content URI, which it can read because
            // of the grant flag added just above.
            context.startActivity(intent);
        } else {
            Toast.makeText(context, "please check the status of your SD card",
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
