package com.brivofen.evoucher.change.data.remote

import java.io.IOException

/**
 * Result of a service call. T is the body of a successful reply, U the error body the server
 * sends with an HTTP error.
 */
sealed class NetworkResponse<out T : Any, out U : Any> {
    /**
     * A 2xx reply with its converted body.
     */
    data class Success<T : Any>(val body: T) : NetworkResponse<T, Nothing>()

    /**
     * An HTTP error whose body converted to the error type.
     */
    data class ApiError<U : Any>(val body: U?, val code: Int) : NetworkResponse<Nothing, U>()

    /**
     * The request never got a reply: no connection, timeout, broken stream.
     */
    data class NetworkError(val error: IOException) : NetworkResponse<Nothing, Nothing>()

    /**
     * An HTTP error without a readable error body; 511 (token expired) arrives this way.
     */
    data class DefaultApiError(val code: Int) : NetworkResponse<Nothing, Nothing>()

    /**
     * Anything else, e.g. a reply body that does not parse.
     */
    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing, Nothing>()

    /**
     * Made by the repositories, never by the adapter: there was nothing to send.
     */
    data class Empty(val success: Boolean) : NetworkResponse<Nothing, Nothing>()
}
