/*
 * Runs the upload of a single path: it checks the file filter, passes the path through the
 * interceptor list one at a time, then hands it to uploadNut and reports each stage through a
 * LiveData of SingleUploadInfo. asyncRun is the entry point. doIntercept and doInterceptImpl call
 * each other, so the next interceptor starts only after the previous one calls onNext. A failure
 * from an interceptor and a failure from the upload both appear as a "Fail" state.
 */
package com.velmebex.upload.impl

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import b5.InterceptListener
import b5.Interceptor2

import c5.MultiUploadState
import c5.SingleUploadInfo
import c5.UploadCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SingleUploadManager(owner: LifecycleOwner?, private val path: String, private val params: HashMap<String, Any>) :
    UploadBuilder(owner) {

    /**
     * Walks interceptors by index. Pairs tagged "UI" run on the main dispatcher and all others run
     * on supportDispatcher. With two interceptors, indexes 0 and 1 process the path, then index 2
     * equals the size, so the upload starts.
     */
    private suspend fun doIntercept(
        index: Int, scope: CoroutineScope?,
        singleLiveData: MutableLiveData<SingleUploadInfo>
    ) {
        if (index < interceptors.size) {
            val pair = interceptors[index]

            if (pair.second == "UI") {
                withContext(Dispatchers.Main) {
                    doInterceptImpl(pair.first, index, scope, singleLiveData)
                }
            } else {
                withContext(supportDispatcher) {
                    doInterceptImpl(pair.first, index, scope, singleLiveData)
                }
            }
        } else {
            // The upload is started on Main because its callbacks set LiveData.value, which
            // LiveData only allows on the main thread.
            withContext(Dispatchers.Main) {
                startUpload(singleLiveData)
            }
        }
    }

    private fun doInterceptImpl(
        interceptor: Interceptor2, index: Int, scope: CoroutineScope?,
        singleLiveData: MutableLiveData<SingleUploadInfo>
    ) {
        interceptor.processSingle(path, object : InterceptListener {
            // Only this callback advances the chain. The path it receives is ignored, so the
            // constructor's path is the one uploaded.
            override fun onNext(path: String) {
                scope?.launch {
                    doIntercept(index + 1, scope, singleLiveData)
                }
            }

            override fun onNext(paths: MutableList<String>) {
                //not need
            }

            // This uses postValue because the interceptor may call back from a worker thread. An
            // interrupt with a null message posts nothing.
            override fun onInterrupt(code: Int, msg: String?) {
                if (msg != null) {
                    val singleUploadInfo = SingleUploadInfo()
                    singleUploadInfo.currState = "Fail"
                    singleUploadInfo.errorCode = code
                    singleUploadInfo.errMsg = msg
                    singleLiveData.postValue(singleUploadInfo)
                }
            }

        })
    }

    private fun startUpload(
        singleLiveData: MutableLiveData<SingleUploadInfo>
    ) {
        // One instance is reused for every callback, so observers receive the same object, changed
        // in place from Start through Progress to Success or Fail.
        val singleUploadInfo = SingleUploadInfo()
        uploadNut?.uploadFile(path, params, object : UploadCallback {
            override fun onUploadStart() {
                singleUploadInfo.currState = "Start"
                singleLiveData.value = singleUploadInfo
            }

            override fun onUploadSuccess(url: String, otherParam: java.util.HashMap<String, Any>?) {
                singleUploadInfo.currState = "Success"
                singleUploadInfo.url = url
                singleUploadInfo.otherParams = otherParam
                singleLiveData.value = singleUploadInfo
            }

            override fun onUploadProgress(currVal: Int, totalVal: Int) {
                singleUploadInfo.currState = "Progress"
                singleUploadInfo.progress = currVal
                singleUploadInfo.totalProgress = totalVal
                singleLiveData.value = singleUploadInfo
            }

            override fun onUploadFail(code: Int, errMsg: String?) {
                singleUploadInfo.currState = "Fail"
                singleUploadInfo.errorCode = code
                singleUploadInfo.errMsg = errMsg
                singleLiveData.value = singleUploadInfo
            }

        })
    }

    override fun asyncRun(
        scope: CoroutineScope?,
        singleLiveData: MutableLiveData<SingleUploadInfo>,
        multipleLiveData: MutableLiveData<MultiUploadState>
    ) {
        //文件过滤
        val apply = filter?.apply(path)
        // A missing filter counts as a pass. Only an explicit false skips the upload, and in that
        // case no state is posted.
        if (apply == null || apply) {
            if (uploadNut == null) {
                return
            }

            //调用拦截器
            if (interceptors.isNullOrEmpty()) {
                // Without interceptors, the upload starts on the caller's thread instead of the
                // main dispatcher.
                startUpload(singleLiveData)
            } else {
                scope?.launch {
                    doIntercept(0, scope, singleLiveData)
                }
            }
        }
    }
}
