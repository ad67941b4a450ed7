package com.velmebex.express.web.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.k_2;

import b.f;

import com.velmebex.express.web.MediaAcceptMode;
import com.velmebex.express.web.WebViewFragment;

import java.util.ArrayList;

import kotlin.text.t_2;

public final class MediaChooserClickListener implements View.OnClickListener {
    public final int action;
    public final ImageChoosePop dialog;


    public MediaChooserClickListener(ImageChoosePop state, int action) {
        this.action = action;
        this.dialog = state;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                ImageChoosePop.Companion.takePhoto(this.dialog);
                return;
            default:
                ImageChoosePop state = this.dialog;
                boolean isMultiple = state.multiple;

                MediaAcceptMode acceptMode = state.acceptMode;
                String[] mimeTypes;

                WebViewFragment webview = state.webViewFragment;
                Activity context = webview.getActivity();

                if (context != null) {
                    if (context.isFinishing()) {
                        context = null;
                    } else {
                        if (!webview.isAdded()) {
                            context = null;
                        }
                    }
                    if (context != null) {
                        if (Build.VERSION.SDK_INT >= 31) {
                            f mediaType;
                            switch (acceptMode) {
                                case VIDEO_ONLY:
                                    mediaType = b.e.a;
                                    break;
                                case IMAGE_AND_VIDEO:
                                    mediaType = b.c_2.a;
                                    break;
                                default:
                                    mediaType = b.d_2.a;
                            }

                            k_2 request = new k_2();

                            request.a = mediaType;

                            if (isMultiple) {
                                webview.pickFileLauncher.a(request);
                                return;
                            }

                            webview.scanLauncher.a(request);
                            return;

                        } else {

                            Intent fileIntent = new Intent("android.intent.action.GET_CONTENT");
                            fileIntent.addCategory("android.intent.category.OPENABLE");
                            fileIntent.putExtra("android.intent.extra.ALLOW_MULTIPLE", isMultiple);

                            switch (acceptMode) {
                                case VIDEO_ONLY:
                                    fileIntent.setType("video/*");
                                    break;
                                case IMAGE_ONLY:
                                    fileIntent.setType("image/*");
                                    break;
                                case IMAGE_AND_VIDEO:
                                    fileIntent.setType("*/*");
                                    mimeTypes = new String[]{"image/*", "video/*"};
                                    fileIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                                    break;
                                case OTHER:
                                    fileIntent.setType("*/*");
                                    String[] acceptTypes = state.acceptTypes;
                                    if (acceptTypes != null) {
                                        ArrayList filteredList = new ArrayList();
                                        for (String type : acceptTypes) {
                                            if (!t_2.x(type)) {
                                                filteredList.add(type);
                                            }
                                        }
                                        mimeTypes = (String[]) filteredList.toArray(new String[0]);
                                    } else {
                                        mimeTypes = null;
                                    }
                                    if (mimeTypes != null && mimeTypes.length != 0) {
                                        fileIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                                    }
                                    break;
                            }

                            webview.startActivityForResult(Intent.createChooser(fileIntent, null), 165);

                        }
                    }
                }
        }
    }
}
