/*
 * Uploads a list of local files concurrently and reports progress through two LiveData objects,
 * one for each file and one for the whole batch. asyncRun filters the paths, then either starts
 * the upload directly or first walks the interceptor chain, one interceptor at a time, with
 * doInterceptor and doInterceptImpl calling each other. multipleUpload starts one uploadSingle per
 * path at once, then awaits the results in list order. Each uploadSingle turns the callback-based
 * uploadNut call into a suspending call.
 */
package com.velmebex.upload.impl

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import b5.InterceptListener
import b5.Interceptor2
import c5.MultiUploadState
import c5.SingleUploadInfo
import c5.UploadCallback
import c5.postValueFix
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

/**
 * 多文件上传，内部多文件是并发上传
 */
class MultipleUploadManager(
    lifecycleOwner: LifecycleOwner?,
    private val paths: List<String>, //本地文件列表
    private val extraParams: HashMap<String, Any> //额外参数
) : UploadBuilder(lifecycleOwner) {


    /**
     * Handed to postValueFix so that per-file updates go through the main looper, even though
     * upload callbacks may arrive on other threads.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs one interceptor. The chain only moves on when the interceptor calls onNext with a list,
     * which launches the step for index + 1.
     */
    private fun doInterceptImpl(
        interceptor: Interceptor2,
        index: Int,
        scope: CoroutineScope,
        uploadList: List<String>,
        singleLiveData: MutableLiveData<SingleUploadInfo>,
        multipleLiveData: MutableLiveData<MultiUploadState>
    ) {
        interceptor.processMultiple(
            paths,
            object : InterceptListener {
                // The single-path callback does nothing, so an interceptor that calls only this
                // variant stops the chain without reporting anything.
                override fun onNext(path: String) {
                }

                override fun onNext(paths: MutableList<String>) {
                    scope?.launch {
                        doInterceptor(index + 1, scope, uploadList, singleLiveData, multipleLiveData)
                    }
                }

                // Stops the chain. A batch "Fail" state is posted only when a message is given, so
                // a null message ends the flow with no report.
                override fun onInterrupt(code: Int, s: String?) {
                    if (s != null) {
                        MultiUploadState().run {
                            currState = "Fail"
                            errMsg = s
                            multipleLiveData.postValue(this)
                        }
                    }
                }
            })

    }

    /**
     * Each interceptor is paired with a thread tag: "UI" runs it on Main, and any other tag runs
     * it on supportDispatcher. Once the index passes the last interceptor, the upload starts on
     * Main.
     */
    private suspend fun doInterceptor(
        index: Int,
        scope: CoroutineScope,
        uploadList: List<String>,
        singleLiveData: MutableLiveData<SingleUploadInfo>,
        multipleLiveData: MutableLiveData<MultiUploadState>
    ) {
        if (index < interceptors.size) {
            val pair = interceptors[index]
            val interceptor = pair.first
            if (pair.second == "UI") {
                withContext(Dispatchers.Main) {
                    doInterceptImpl(
                        interceptor,
                        index,
                        scope,
                        uploadList,
                        singleLiveData,
                        multipleLiveData
                    )
                }
            } else {
                withContext(supportDispatcher) {
                    doInterceptImpl(
                        interceptor,
                        index,
                        scope,
                        uploadList,
                        singleLiveData,
                        multipleLiveData
                    )
                }
            }
        } else {
            withContext(Dispatchers.Main) {
                multipleUpload(scope, uploadList, singleLiveData, multipleLiveData)
            }
        }
    }

    private suspend fun multipleUpload(
        scope: CoroutineScope,
        uploadList: List<String>,
        singleLiveData: MutableLiveData<SingleUploadInfo>,
        multipleLiveData: MutableLiveData<MultiUploadState>
    ) {
        val multipleInfo = MultiUploadState()
        val resultUrls = mutableListOf<String>()
        var currIndex = 0
        var successNum = 0
        // Counts down from the list size on each failure and is reported as size minus this value.
        // For example, with 3 files and 1 failure it goes 3 → 2 and is reported as 1.
        var failNum = uploadList.size

        val requestList = mutableListOf<Deferred<SingleUploadInfo>>()
        // All uploads start here at once, before anything is awaited, so the files upload
        // concurrently.
        uploadList.forEachIndexed { index, path ->
            requestList.add(scope.async(supportDispatcher) {
                uploadSingle(index, path, extraParams, singleLiveData)
            })
        }

        // Awaiting in list order means results are collected in input order, not in the order they
        // finish. flowOn moves only the awaiting onto supportDispatcher. The operators below run
        // in the caller's context.
        requestList.asFlow().map {
            //异步请求
            it.await()
        }.flowOn(supportDispatcher)
            .onStart {
                multipleInfo.currState = "Start"
                multipleLiveData.value = multipleInfo
            }.onCompletion {
                multipleInfo.currState = "Completion"
                multipleInfo.successNum = successNum
                multipleInfo.failNum = uploadList.size - failNum
                multipleInfo.urls = resultUrls.toMutableList()
                multipleLiveData.value = multipleInfo
                resultUrls.clear()
                successNum = 0
                failNum = uploadList.size
                currIndex = 0
            }.catch {
                multipleInfo.currState = "Fail"
                multipleInfo.errMsg = it.message
                // currIndex holds the index of the last result collected, not the index of the
                // file whose await threw.
                multipleInfo.catchIndex = currIndex
                multipleLiveData.value = multipleInfo
            }.collect {
                // The url is added for failed results too, so urls holds one entry per collected
                // result.
                resultUrls.add(it.url)
                currIndex = it.index
                if (it?.currState == "Success") {
                    successNum += 1
                } else if (it?.currState == "Fail") {
                    failNum -= 1
                }
            }
    }


    /**
     * Suspends until onUploadSuccess or onUploadFail resumes the continuation. Start and progress
     * only post updates. The same info object is changed and posted on every callback.
     */
    private suspend fun uploadSingle(
        index: Int,
        path: String,
        extraParams: HashMap<String, Any>,
        singleLiveData: MutableLiveData<SingleUploadInfo>
    ) = suspendCoroutine<SingleUploadInfo> { continuation ->
        val info = SingleUploadInfo()
        uploadNut?.uploadFile(path, extraParams, object : UploadCallback {
            override fun onUploadStart() {
                with(info) {
                    currState = "Start"
                    this.index = index
                    singleLiveData.postValueFix(mainHandler, this)
                }
            }

            override fun onUploadProgress(progress: Int, totalProgress: Int) {
                with(info) {
                    currState = "Progress"
                    this.progress = progress
                    this.totalProgress = totalProgress
                    this.index = index
                    singleLiveData.postValueFix(mainHandler, this)
                }
            }

            override fun onUploadSuccess(url: String, otherParams: HashMap<String, Any>?) {
                with(info) {
                    currState = "Success"
                    this.url = url
                    this.otherParams = otherParams
                    this.index = index
                    singleLiveData.postValueFix(mainHandler, this)
                    continuation.resume(this@with)
                }
            }


            override fun onUploadFail(errorCode: Int, errMsg: String?) {
                with(info) {
                    currState = "Fail"
                    this.errorCode = errorCode
                    this.errMsg = errMsg
                    this.index = index
                    singleLiveData.postValueFix(mainHandler, this)
                    continuation.resume(this@with)
                }
            }
        })
    }

    override fun asyncRun(
        scope: CoroutineScope?,
        singleLiveData: MutableLiveData<SingleUploadInfo>,
        multipleLiveData: MutableLiveData<MultiUploadState>
    ) {
        // Nothing is uploaded and nothing is posted when no uploader is set.
        if (uploadNut == null) return
        // Only paths for which the filter's apply returns true are kept. With no filter, every
        // path is uploaded.
        val uploadList = filter?.run {
            paths.filter {
                apply(it)
            }

        } ?: paths

        // An empty list, for example when every path is filtered out, posts no state at all.
        if (uploadList.isNotEmpty()) {
            scope?.launch {
                if (interceptors.isEmpty()) {
                    multipleUpload(this, uploadList, singleLiveData, multipleLiveData)
                } else {
                    doInterceptor(
                        0,
                        this,
                        uploadList,
                        singleLiveData,
                        multipleLiveData
                    )
                }
            }
        }
    }

}
