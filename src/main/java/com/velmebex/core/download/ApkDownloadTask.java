/*
 * Downloads a file over HTTP into the app's external cache directory, where params[0] is the URL
 * and params[1] the file name. A dialog that cannot be cancelled shows the progress as a
 * percentage, and the result is handed back to the callback. onPreExecute builds the dialog and
 * stores its progress bar and text view on the callback. doInBackground streams the body and
 * publishes percentages, which onProgressUpdate writes to those views on the main thread.
 * onPostExecute passes the true or false result to handleDownloadResult.
 */
package com.velmebex.core.download;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velmebex.express.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new APK (params: url, file name) into the external cache directory, showing the
 * progress in the callback's dialog; the callback offers the install when it is done.
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, Boolean> {
    private final Context context;
    private final ApkUpdateCallback callback;

    public ApkDownloadTask(Context context, ApkUpdateCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        View view = callback.inflater.inflate(R.layout.dialog_apk_download, null);
        callback.messageView = view.findViewById(R.id.tv_download_progress);
        callback.progressBar = view.findViewById(R.id.pb_download_progress);
        callback.progressDialog = new AlertDialog.Builder(context)
                .setTitle(callback.updateTitle)
                .setView(view)
                .setCancelable(false)
                .show();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // Only status 200 counts as success; any other code returns false before a file is
            // created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            long total = connection.getContentLength();
            File file = new File(context.getExternalCacheDir(), params[1]);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // getContentLength gives -1 when the length is unknown, and then no progress
                    // is published. The product is done in long arithmetic, so 4096 bytes of 8192
                    // gives 50.
                    if (total > 0) {
                        publishProgress((int) (done * 100 / total));
                    }
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        callback.progressBar.setProgress(values[0]);
        callback.messageView.setText(values[0] + "%");
    }

    @Override
    protected void onPostExecute(Boolean success) {
        callback.handleDownloadResult(success);
    }
}
