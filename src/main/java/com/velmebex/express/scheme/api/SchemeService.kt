package com.velmebex.express.scheme.api

import android.net.Uri
import android.os.Bundle

interface SchemeService {

    fun process(uri: Uri): Int

    fun process(bundle: Bundle): Int

    companion object {
        val SCHEME: String = "velmebex"
        val HOST: String = "fe"

        val PREFIX: String = "${SCHEME}://${HOST}/"

        val FLM_SCHEME: String = "flashmoney"
        val FLM_HOST: String = "fm"
    }

}
