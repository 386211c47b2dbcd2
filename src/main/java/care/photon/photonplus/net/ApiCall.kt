/*
 * Builds and runs one JSON HTTP request on a background thread, and reports the outcome through
 * callbacks given at construction. send serializes body with mapper and adds a Base64
 * Authorization header when a token is given. It then executes the call synchronously with client
 * and chooses a mode. When file is set, HTTP status alone decides success; otherwise the body must
 * parse as an ApiResponse whose status is OK. Results go to success (through value), failure or
 * the retry hook, all called on the worker thread.
 */
package care.photon.photonplus.net

import android.util.Base64

import care.photon.photonplus.net.api.ApiResponse
import care.photon.photonplus.net.api.ApiToken
import care.photon.photonplus.net.api.enums.ResponseStatus
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.ThirdPartyModules
import care.photon.photonplus.util._d
import care.photon.photonplus.util._e

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import java.nio.charset.Charset

import kotlin.concurrent.thread

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * type decides what success receives: when it is null, success gets the ApiResponse itself;
 * otherwise it gets _data converted to type. Resp must match that choice, because value casts
 * without a check.
 */
class ApiCall<Req, Resp, File>(private val method: Method = Method.GET,
              private val basePath: String = NetworkingConstants.API_URL!!,
              private val path: String,
              private val body: Req? = null,
              private val client: OkHttpClient = OkHttpClient(),
              private val mapper: ObjectMapper = ThirdPartyModules.mapper(),
              private val success: ((Resp) -> Unit)? = null,
              private val file: ((File) -> Unit)? = null,
              private val failure: ((ApiResponse) -> Unit)? = null,
              private val retry: (() -> Unit)? = null,
              private val type: TypeReference<*>? = null) {

    private val apiKey = "YOUR_API_KEY"

    private val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    enum class Method(val value: String) {

        GET("GET"),
        PUT("PUT"),
        POST("POST"),
        DELETE("DELETE")

    }

    /**
     * The value handed to success: the ApiResponse itself, or its data converted to type.
     */
    @Suppress("UNCHECKED_CAST")
    private fun value(r: ApiResponse) = (if (type == null) r else mapper.convertValue<Any>(r._data, mapper.typeFactory.constructType(type))) as Resp

    /**
     * @param apiToken - Added in header as authorization. Usually is user token
     * @param retry - false keeps the retry hook from running on an invalid token
     */
    fun send(apiToken: ApiToken? = null, retry: Boolean = true): Thread {
        // The work runs on a new thread, and so do all the callbacks. The returned Thread lets a
        // caller join it.
        return thread {
            try {
                var b: ByteArray?
                val requestBuilder = Request.Builder()

                val rb: RequestBody?
                if (body == null) {
                    rb = null
                } else {
                    b = mapper.writeValueAsBytes(body)
                    rb = RequestBody.create(mediaType, b)
                }

                requestBuilder.method(method.value, rb)
                // The two parts are joined with one slash, so basePath "base" and path "users/1"
                // give "base/users/1".
                val url = basePath + "/" + path
                requestBuilder.url(url)
                _d("REQUEST ${method.value}:$url")
                if (body != null)
                    _d("BODY: ${rb?.contentLength()} bytes")

                if (apiToken != null) {
                    // The header is the Base64 form, without line breaks, of apiKey, devToken and
                    // authToken joined by colons. AuthInterceptor builds the same layout from
                    // preferences.
                    val auth = "$apiKey:${apiToken.devToken}:${apiToken.authToken}"
                    b = auth.toByteArray()
                    requestBuilder.addHeader("Authorization", Base64.encodeToString(b, 0, b.size, Base64.NO_WRAP))
                }

                val response = client.newCall(requestBuilder.build()).execute()

                // Logs the headers as sent but skips Authorization, so the credential is not
                // written to the log.
                response.request.headers.forEach {
                    if (!it.first.equals("Authorization", ignoreCase = true))
                        _d("REQUEST Header $it")
                }
                // The body is read fully into memory once. d then feeds both parses, the log and
                // file.
                val d = response.body?.bytes()

                // for binary data just let caller manage it
                var rawData =
                        try {
                            // Non-JSON bodies leave rawData null, and such bodies reach callers
                            // only through file.
                            Api.mapper.convertValue(Api.mapper.readTree(d), JsonNode::class.java)
                        } catch (e: Exception) {
                            null
                        }

                // A failure while logging is swallowed, so it cannot change the outcome.
                try {
                    _d("RESPONSE ${method.value}:$basePath/$path = ${d?.toString(Charset.defaultCharset())}")
                } catch (e: Exception) {
                }

                // Unmapped mode (a call with file) judges success by HTTP status alone, so the body
                // need not parse as ApiResponse.
                if (file != null) {
                    val willComplete = response.isSuccessful

                    if (willComplete) {
                        // Wraps the parsed JSON, or null for non-JSON bodies, in an OK response,
                        // so success sees the same shape as in mapped mode.
                        val resp = ApiResponse()
                        resp._data = rawData
                        resp.status = ResponseStatus.OK

                        success?.invoke(value(resp))
                        // file gets the raw body bytes, cast unchecked to File.
                        file.invoke(d!! as File)

                    } else {
                        _e(this, "Result is Total Failure from unmapped")
                        // failure gets an empty ApiResponse that carries no server detail.
                        failure?.invoke(ApiResponse())
                    }

                } else {

                    val apiResponse =
                            try {
                                // If parsing fails, the result is null, which willComplete treats
                                // as failure even on HTTP 200.
                                Api.mapper.convertValue(Api.mapper.readTree(d), ApiResponse::class.java)
                            } catch (e: Exception) {
                                null
                            }

                    // Success needs all three checks. For example, HTTP 200 with status
                    // ACCESS_DENIED fails, HTTP 500 with status OK fails, and HTTP 200 with an
                    // unparseable body fails.
                    val willComplete = response.isSuccessful &&
                                    (apiResponse?.status ?: ResponseStatus.OK) == ResponseStatus.OK &&
                                    apiResponse != null

                    if (willComplete) {
                        if (apiResponse != null)
                            success?.invoke(value(apiResponse))

                        if (apiResponse == null && rawData != null) {
                            val resp = ApiResponse()
                            resp._data = rawData
                            resp.status = ResponseStatus.OK

                            success?.invoke(value(resp))
                        }

                        file?.invoke(d!! as File)

                    } else {
                        // The retry hook runs only when four things hold: the status is
                        // ACCESS_DENIED, the message contains "invalid", the URL path does not
                        // contain "login", and the send parameter retry is true. this.retry is the
                        // constructor hook, not that parameter.
                        if (apiResponse?.status == ResponseStatus.ACCESS_DENIED
                                && apiResponse.message?.contains("invalid") == true
                                && !response.request.url.encodedPath.contains("login")
                                && retry
                        ) {
                            //logout
                            this.retry?.invoke()
                            // Returning here skips failure, so the caller hears of this outcome
                            // only through the retry hook.
                            return@thread

                        } else {
                            // failed on something else

                            _e(this, "Result is ${response.isSuccessful} and ${apiResponse?.status?.value}")

                            // failure gets the server's parsed response when there is one, so its
                            // status and message are available.
                            failure?.invoke(apiResponse ?: ApiResponse())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // An exception from the network, from serialization or from the success or file
                // callbacks ends here as failure with an empty ApiResponse.
                failure?.invoke(ApiResponse())
            }
        }
    }
}
