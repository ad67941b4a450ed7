package com.velmebex.identity.certification

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.velmebex.identity.data.ApproveBody
import com.velmebex.identity.work.UploadParamWork
import java.io.File

// The Next step of IdCardFragment: its photos go up through UploadParamWork (the upload
// parameters from IdCertificationBiz.requestUploadImage, then the bucket), and the number with
// the uploaded keys goes to IdCertificationBiz.requestApprove.

/**
 * A file the certification sends as proof: path is the uploaded object key (or a value a photo
 * view holds), type its kind (3 for an ID photo).
 */
data class ProofFileDTO(
    val path: String,
    val type: Int
)

/**
 * The photo at path as bytes, with the object key its photo view (viewId) holds for a photo that
 * came back from the server. The bytes are empty when path names no local file.
 */
internal fun IdCardFragment.getImageToByteArray(path: String, viewId: Int): Pair<ByteArray, String?> {
    val file = File(path)
    val image = if (path.isNotEmpty() && file.isFile) file.readBytes() else ByteArray(0)
    return Pair(image, view?.findViewById<View>(viewId)?.getTag(viewId) as? String)
}

/**
 * Uploads one photo under fileName and gives it back as a proof of the given type. A photo with no
 * bytes stands for the object key it already has. Null when nothing could be uploaded.
 */
internal suspend fun IdCardFragment.upload(image: ByteArray, objectKey: String?, type: Int, fileName: String): ProofFileDTO? {
    val localCopy = if (image.isEmpty()) null else File(requireContext().cacheDir, fileName).apply { writeBytes(image) }
    val uploadedKey = UploadParamWork.uploadFile(fileName, localCopy?.absolutePath, objectKey)
    return uploadedKey?.let { ProofFileDTO(it, type) }
}

internal val IdCardFragment.payPresenter: IdCardApprovePresenter
    get() = IdCardApprovePresenter(arguments)

/**
 * With the number row hidden, a customer known by mobile (the arguments' customer_mobile) is
 * checked against the certification the server already holds: onSuccess when there is one, else
 * onError with the reason.
 */
internal suspend fun IdCardFragment.queryBySecurityQuestion(
    activity: Activity,
    customerMobile: String?,
    onSuccess: () -> Unit,
    onError: (String) -> Unit
) {
    val approveInfo = IdCertificationBizImplHelper.messageService.searchApprove()
    if (approveInfo != null) onSuccess() else onError(activity.getString(com.velmebex.express.R.string.failed))
}

/**
 * Sends the certification for approval with the screen's arguments (customer_type,
 * customer_mobile, open_cod_flag).
 */
class IdCardApprovePresenter(private val arguments: Bundle?) {

    /**
     * credentialsNum and the proofs' keys go out under the certificate kind certificatesFlag (1 the
     * ID card of a Thai national, 99 the passport of a foreigner; it stands for the nationality
     * too, as UpdateApproveBody's callers pass one category for both). onSuccess gets whether cash on delivery opens with it (the screen
     * was opened for that); a refused or failed approval calls onError (the refusal was already
     * shown).
     */
    suspend fun idCardSensitive(
        credentialsNum: String,
        certificatesType: String,
        certificatesFlag: Int,
        proofs: List<ProofFileDTO>,
        onSuccess: (Boolean) -> Unit,
        onError: (Throwable?) -> Unit
    ) {
        val body = ApproveBody(
            nationality_category = certificatesFlag,
            image_list = proofs.map { it.path },
            credentials_num = credentialsNum,
            customer_type_category = arguments?.getInt("customer_type"),
            mobile = arguments?.getString("customer_mobile"),
            credentials_category = certificatesFlag
        )
        val approved = try {
            IdCertificationBizImplHelper.messageService.requestApprove(body)
        } catch (e: Exception) {
            onError(e)
            return
        }
        if (approved) onSuccess(arguments?.getBoolean("open_cod_flag", false) == true) else onError(null)
    }
}
