/*
 * Click handler for the media-choosing popup. Action 0 takes a photo, and any other action opens a
 * picker for existing media that follows the popup's accept mode and multiple flag. Nothing is
 * launched when the fragment's activity is missing or finishing, or when the fragment is not
 * added. From API 31 it launches the fragment's visual-media launchers. Below that it starts a
 * GET_CONTENT chooser whose result comes back through the fragment's activity-result path.
 */
package com.velmebex.express.web.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;

import com.velmebex.express.web.MediaAcceptMode;
import com.velmebex.express.web.WebViewFragment;

import java.util.ArrayList;

import kotlin.text.StringsKt;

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
                // The next steps set context to null for a finishing activity or a detached
                // fragment, so launching from a dead screen is skipped without error.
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
                        // From API 31 the picker takes a media type instead of MIME strings, so
                        // acceptTypes are not used on this path.
                        if (Build.VERSION.SDK_INT >= 31) {
                            PickVisualMedia.VisualMediaType mediaType;
                            switch (acceptMode) {
                                case VIDEO_ONLY:
                                    mediaType = PickVisualMedia.VideoOnly.INSTANCE;
                                    break;
                                case IMAGE_AND_VIDEO:
                                    mediaType = PickVisualMedia.ImageAndVideo.INSTANCE;
                                    break;
                                default:
                                    // OTHER falls here along with IMAGE_ONLY, so both pick images
                                    // only.
                                    mediaType = PickVisualMedia.ImageOnly.INSTANCE;
                            }

                            PickVisualMediaRequest request = new PickVisualMediaRequest.Builder().setMediaType(mediaType).build();

                            // A multiple selection goes to the pick-file launcher and a single one
                            // to the scan launcher, and each returns right after launching.
                            if (isMultiple) {
                                webview.getPickFileLauncher().launch(request);
                                return;
                            }

                            webview.getScanLauncher().launch(request);
                            return;

                        } else {

                            Intent fileIntent = new Intent("android.intent.action.GET_CONTENT");
                            // OPENABLE limits results to content that can be opened as a stream.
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
                                    // The broad type and the MIME_TYPES extra together narrow the
                                    // choice to images plus videos.
                                    fileIntent.setType("*/*");
                                    mimeTypes = new String[]{"image/*", "video/*"};
                                    fileIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                                    break;
                                case OTHER:
                                    fileIntent.setType("*/*");
                                    String[] acceptTypes = state.acceptTypes;
                                    if (acceptTypes != null) {
                                        // Blank entries are dropped: for example {"image/png", "
                                        // ", "application/pdf"} becomes {"image/png",
                                        // "application/pdf"}.
                                        ArrayList filteredList = new ArrayList();
                                        for (String type : acceptTypes) {
                                            if (!StringsKt.isBlank(type)) {
                                                filteredList.add(type);
                                            }
                                        }
                                        mimeTypes = (String[]) filteredList.toArray(new String[0]);
                                    } else {
                                        mimeTypes = null;
                                    }
                                    // When the filtered list is empty, no MIME_TYPES extra is set,
                                    // so the chooser offers any type.
                                    if (mimeTypes != null && mimeTypes.length != 0) {
                                        fileIntent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                                    }
                                    break;
                            }

                            // The chooser has no title, and the fragment's result handling must
                            // match request code 165 to receive the selection.
                            webview.startActivityForResult(Intent.createChooser(fileIntent, null), 165);

                        }
                    }
                }
        }
    }
}
