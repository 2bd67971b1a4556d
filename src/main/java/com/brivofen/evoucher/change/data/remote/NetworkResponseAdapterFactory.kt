/*
 * Turns each outcome of a Retrofit call into a NetworkResponse value. For each service method,
 * Retrofit asks get for an adapter. get accepts only Call<NetworkResponse<S, E>>, tells Retrofit
 * to decode bodies as S, and resolves a converter for E. The adapter wraps each Call<S> in
 * NetworkResponseCall. That call sorts a completed response into success or API error and a
 * failure into network or unknown error, and reports each one through onResponse. Cancellation,
 * cloning, request and timeout pass straight through to the wrapped call.
 */
package com.brivofen.evoucher.change.data.remote

import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets service functions declare `suspend fun x(): NetworkResponse<S, E>`. Retrofit hands a
 * suspend function's result to a call adapter as `Call<NetworkResponse<S, E>>`; the call built
 * here never fails and always delivers a NetworkResponse.
 */
class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    /**
     * Returning null lets Retrofit try its next adapter factory, so methods with other return
     * types are left alone.
     */
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java) return null
        // A raw NetworkResponse without type arguments fails here with IllegalStateException when
        // the service method is set up.
        check(responseType is ParameterizedType) { "NetworkResponse must be parameterized as NetworkResponse<S, E>" }
        val successType = getParameterUpperBound(0, responseType)
        val errorType = getParameterUpperBound(1, responseType)
        // This runs once per service method, so if no converter can handle E, setup fails here
        // rather than on the first error response.
        val errorConverter = retrofit.nextResponseBodyConverter<Any>(null, errorType, annotations)
        return NetworkResponseAdapter<Any, Any>(successType, errorConverter)
    }
}

private class NetworkResponseAdapter<S : Any, E : Any>(
    private val successType: Type,
    private val errorConverter: Converter<ResponseBody, E>
) : CallAdapter<S, Call<NetworkResponse<S, E>>> {

    /**
     * Retrofit decodes a successful body to this type, S, before the adapter sees it.
     */
    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S, E>> = NetworkResponseCall(call, errorConverter)
}

private class NetworkResponseCall<S : Any, E : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, E>
) : Call<NetworkResponse<S, E>> {

    override fun enqueue(callback: Callback<NetworkResponse<S, E>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // Non-2xx statuses also arrive here rather than in onFailure; toNetworkResponse
                // tells them apart.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, throwable: Throwable) {
                val result: NetworkResponse<S, E> = when (throwable) {
                    is IOException -> NetworkResponse.NetworkError(throwable)
                    else -> NetworkResponse.UnknownError(throwable)
                }
                // The caller's onFailure is never called, so a suspending caller gets a value
                // instead of an exception.
                callback.onResponse(this@NetworkResponseCall, Response.success(result))
            }
        })
    }

    /**
     * Only Exception subclasses are caught below; an Error still propagates to the caller.
     */
    override fun execute(): Response<NetworkResponse<S, E>> {
        val result: NetworkResponse<S, E> = try {
            toNetworkResponse(delegate.execute())
        } catch (e: IOException) {
            NetworkResponse.NetworkError(e)
        } catch (e: Exception) {
            NetworkResponse.UnknownError(e)
        }
        return Response.success(result)
    }

    /**
     * For example, a 200 with a null body gives UnknownError(null), a 404 whose body converts
     * gives ApiError(body, 404), and a 500 with an empty body gives DefaultApiError(500).
     */
    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S, E> {
        if (response.isSuccessful) {
            val body = response.body() ?: return NetworkResponse.UnknownError(null)
            return NetworkResponse.Success(body)
        }
        // An error body that does not convert (none, empty, not JSON) leaves only the code.
        val errorBody = response.errorBody()?.takeIf { it.contentLength() != 0L }?.let {
            try {
                errorConverter.convert(it)
            } catch (e: Exception) {
                null
            }
        } ?: return NetworkResponse.DefaultApiError(response.code())
        return NetworkResponse.ApiError(errorBody, response.code())
    }

    override fun clone(): Call<NetworkResponse<S, E>> = NetworkResponseCall(delegate.clone(), errorConverter)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
