/*
 * Fetches upload parameters from a repository and puts an image file into object storage with the
 * OBS client. getUploadInfo places the repository's answer in uploadResult; a caller then hands an
 * UploadImage to upLoadImage. That call builds a client from the endpoint, keys and optional
 * token, uploads the file under the object key, and posts that key to objectKeyData on success.
 * Failures are only logged, so observers receive nothing.
 */
package com.velmebex.creditpay.authentication

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velmebex.creditpay.authentication.image.CreditImageRepository
import com.velmebex.creditpay.authentication.image.data.UploadImage
import com.velmebex.express.network.result.NetworkResult
import com.velmebex.express.network.result.ResultLiveData
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ImageViewModel(private val repository: CreditImageRepository) : ViewModel() {
    val uploadResult = ResultLiveData<UploadImage>()

    val uploadStatus = ResultLiveData<String>()

    val objectKeyData: MutableLiveData<String> = MutableLiveData()

    private suspend fun uploadPhoto(image: Uri, uploadParams: UploadImage) {
        val uploadImageFile = withContext(Dispatchers.Default) {
            // The file is built from the URI's path component, so the URI has to name a local file
            // path.
            File(image.path!!)
        }
        val filePath = uploadImageFile!!.absolutePath
        var obsClient: ObsClient? = null
        var callServerObjKey: String? = null

        try {
            val endPoint = uploadParams.objectUrl
            val accessKey = uploadParams.accessKeyId
            val secretKey = uploadParams.secretKey

            val config = ObsConfiguration()
            // A cname of 1 turns custom-domain mode on, and any other value leaves it off.
            config.isCname = (uploadParams.cname == 1)
            config.setEndPoint(endPoint)

            // A null or empty token gives a client with only the access and secret keys; otherwise
            // the token is passed as well.
            obsClient = if (TextUtils.isEmpty(uploadParams.securityToken)) {
                ObsClient(accessKey, secretKey, config)
            } else {
                ObsClient(accessKey, secretKey, uploadParams.securityToken, config)
            }
            val client: ObsClient = obsClient
            // putObject blocks on the network, so it runs on the IO dispatcher.
            val result = withContext(Dispatchers.IO) {
                client.putObject(uploadParams.bucketName, uploadParams.objectKey, File(filePath))
            }
            result.toString()
            // This is set only when putObject returned without throwing, so the check below also
            // serves as the success test.
            callServerObjKey = uploadParams.objectKey
        } catch (ex: ObsException) {
            Log.e("PutObject", "Response Code: " + (ex.responseCode))
            Log.e("PutObject", "Error Message: " + ex.errorMessage)
            Log.e("PutObject", "Error Code:       " + ex.errorCode)
            Log.e("PutObject", "Request ID:      " + ex.errorRequestId)
            Log.e("PutObject", "Host ID:           " + ex.errorHostId)
            ex.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                // An IOException from close is ignored, so it cannot change the upload's outcome.
                obsClient?.close()
            } catch (ignore: IOException) {
            }
        }
        if (!callServerObjKey.isNullOrEmpty()) {
            // postValue is used because this may run off the main thread.
            objectKeyData.postValue(callServerObjKey)
        }
    }

    fun upLoadImage(fragmentActivity: me.yokeyword.fragmentation.SupportActivity?, fileName: Uri, uploadImage: UploadImage?) {
        viewModelScope.launch {
            uploadPhoto(fileName, uploadImage!!)
        }

    }

    /**
     * Asks where and with which keys fileName may be uploaded; the answer comes in uploadResult.
     */
    fun getUploadInfo(fileName: String, folder: String?) {
        // viewModelScope runs on the main dispatcher, so setting value directly is allowed here.
        viewModelScope.launch { uploadResult.value = NetworkResult(repository.getUploadInfo(fileName, folder)) }
    }
}
