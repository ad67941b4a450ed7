package app.fileutil

import com.velmebex.core.persistence.ClientStore

object CloseHelper {
    /** The device id the app sends as X-DEVICE-ID: ClientStore's client id (stored client_id, else android_id). */
    @JvmStatic
    fun getDeviceId(): String = ClientStore.getInstance().clientId ?: ""
}
