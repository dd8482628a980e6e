package com.tools.base.utils.ext

import com.obraren.tool.network.response.IResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.NetworkCall

// Suspends until the callback reports success (resumes with the data) or failure (throws).
suspend inline fun <reified T> awaitResponse(call: NetworkCall): T? = suspendCoroutine { continuation ->
    call.request(object : IResponse<T> {
        override fun onSuccess(data: T?) {
            continuation.resume(data)
        }

        override fun onFailure(code: String?, message: String?) {
            continuation.resumeWithException(Exception(message))
        }
    })
}
