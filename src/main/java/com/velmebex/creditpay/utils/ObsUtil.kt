/*
 * Uploads a local file to an OBS bucket using the endpoint, credentials, bucket and key carried by
 * an UploadImage. It returns that object key on success and null when any exception is thrown, and
 * the client it builds is closed in every case.
 */
package com.velmebex.creditpay.utils

import android.text.TextUtils
import android.util.Log
import com.velmebex.creditpay.authentication.image.data.UploadImage
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import java.io.File
import java.io.IOException

object ObsUtil {

    fun uploadImage(fileName: String, uploadImage: UploadImage): String? {
        var obsClient: ObsClient? = null
        try {
            val endPoint: String = uploadImage.objectUrl
            val ak: String = uploadImage.accessKeyId
            val sk: String = uploadImage.secretKey
            /*
             * Constructs a obs client instance with your account for accessing OBS
             */
            val config = ObsConfiguration()
            // A cname value of 1 marks the endpoint as a custom domain; any other value treats it
            // as a standard endpoint.
            config.isCname = (uploadImage.cname == 1)
            config.setEndPoint(endPoint)

            // A non-empty securityToken selects the constructor for temporary credentials;
            // otherwise only the access key pair is used.
            obsClient = if (TextUtils.isEmpty(uploadImage.securityToken)) {
                ObsClient(ak, sk, config)
            } else {
                ObsClient(
                    ak,
                    sk,
                    uploadImage.securityToken,
                    config
                )
            }

            /*
             * Upload an object to your bucket
             */
           val putResult  = obsClient.putObject(uploadImage.bucketName, uploadImage.objectKey, File(fileName))

            Log.i("PutObject", putResult.toString())
            // The returned key is the one requested, not a value read from putResult.
            return uploadImage.objectKey

        } catch (e: ObsException) {
            // Service-side failures log the response and error details, then fall through to
            // return null.
            Log.e("PutObject", "Response Code: " + e.responseCode)
            Log.e("PutObject", "Error Message: " + e.errorMessage)
            Log.e("PutObject", "Error Code:       " + e.errorCode)
            Log.e("PutObject", "Request ID:      " + e.errorRequestId)
            Log.e("PutObject", "Host ID:           " + e.errorHostId)
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closing runs on success and failure alike; an IOException from close is ignored so
            // it cannot replace the result.
            if (obsClient != null) {
                try {
                    /*
                     * Close obs client
                     */
                    obsClient.close()
                } catch (e: IOException) {
                }
            }
        }
        // Reached only after one of the exceptions above was caught.
        return null
    }

}
