/*
 * Declares the hooks an identity-certification flow calls out to: approval queries and
 * submissions, image upload, album picking, navigation and result reporting. Methods that end in a
 * Continuation are Kotlin suspend functions as seen from Java. Each one returns either its result
 * or a suspension marker, and in the second case the result arrives later through that
 * continuation.
 */
package com.velmebex.identity.certification;

import androidx.fragment.app.Fragment;

import com.velmebex.identity.data.ApproveBody;
import com.velmebex.identity.data.UpdateApproveBody;
import com.velmebex.identity.widget.PhotoView;

import kotlin.coroutines.Continuation;

public interface CertificationCallback {
    Object getApproveReject(me.yokeyword.fragmentation.SupportActivity fragmentation, Continuation continuation);

    Object getApproveState(me.yokeyword.fragmentation.SupportActivity fragmentation, Continuation continuation);

    Object requestApprove(ApproveBody approveBody, Continuation continuation);

    Object requestUploadImage(String type, String sourcePath, Continuation continuation);

    void openCod(Fragment fragment);

    Object searchApprove(Continuation continuation);

    void onBack(me.yokeyword.fragmentation.SupportActivity fragmentation);

    void chooseAlbumNewApi(Fragment fragment, int callbackCode, PhotoView photoView);

    Object updateApprove(UpdateApproveBody updateApproveBody, Continuation continuation);

    void afterSucceeded(me.yokeyword.fragmentation.SupportActivity fragmentation);

    void approveResult(boolean result);

    void skip(me.yokeyword.fragmentation.SupportActivity fragmentation);

    void codResult(boolean result);

}
