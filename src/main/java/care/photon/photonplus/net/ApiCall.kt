package care.photon.photonplus.net

import android.util.Base64

import care.photon.photonplus.net.api.ApiResponse
import care.photon.photonplus.net.api.ApiToken
import care.photon.photonplus.net.api.enums.ResponseStatus
import care.photon.photonplus.util.NetworkingConstants
import care.photon.photonplus.util.ThirdPartyModules
import care.photon.photonplus.util._d
import care.photon.photonplus.util._e

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import java.nio.charset.Charset

import kotlin.concurrent.thread

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

class ApiCall(private val method: Method = Method.GET,
              private val base: String = NetworkingConstants.API_URL!!,
              private val path: String,
              private val body: Any? = null,
              private val client: OkHttpClient = OkHttpClient(),
              private val mapper: ObjectMapper = ThirdPartyModules.mapper(),
              private val onComplete: ((ApiResponse) -> Unit)? = null,
              private val onCompleteRaw: ((ByteArray) -> Unit) = {},
              private val onFailure: ((ApiResponse) -> Unit)? = null,
              private val onLogout: (() -> Unit)? = null) {

    private val apiKey = "YOUR_API_KEY"

    private val mediaType = "application/json; charset=utf-8".toMediaTypeOrNull()

    enum class Method(val value: String) {

        GET("GET"),
        PUT("PUT"),
        POST("POST"),
        DELETE("DELETE")

    }

    /**
     * @param apiToken - Added in header as authorization. Usually is user token
     */
    fun send(apiToken: ApiToken? = null, mapToApiResponse: Boolean = true): Thread {
        // Each send runs on a new thread, so all callbacks fire on that worker thread; the
        // returned Thread lets callers join it.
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
                // Base and path are joined with exactly one slash, and neither is trimmed.
                val url = base + "/" + path
                requestBuilder.url(url)
                _d(this, "REQUEST ${method.value}:$url")
                if (body != null)
                    _e(this, "BODY: ${mapper.writeValueAsString(body)}")

                if (apiToken != null) {
                    // The header value is Base64 of "apiKey:devToken:authToken" with no line
                    // breaks, and is sent only when apiToken is given.
                    val auth = "$apiKey:${apiToken.devToken}:${apiToken.authToken}"
                    b = auth.toByteArray()
                    requestBuilder.addHeader("Authorization", Base64.encodeToString(b, 0, b.size, Base64.NO_WRAP))
                }

                val response = client.newCall(requestBuilder.build()).execute()

                // Authorization is left out of the header log.
                response.request.headers.forEach {
                    if (!it.first.equals("Authorization", ignoreCase = true))
                        _d(this, "REQUEST Header $it")
                }
                val d = response.body?.bytes()

                // for binary data just let caller manage it
                var rawData =
                        try {
                            // Non-JSON bodies leave rawData null, and such bodies reach callers
                            // only through onCompleteRaw.
                            Api.mapper.convertValue(Api.mapper.readTree(d), JsonNode::class.java)
                        } catch (e: Exception) {
                            null
                        }

                try {
                    _d(this, "RESPONSE ${method.value}:$base/$path = ${d?.toString(Charset.defaultCharset())}")
                } catch (e: Exception) {
                }

                // Unmapped mode judges success by HTTP status alone, so the body need not parse as
                // ApiResponse.
                if (!mapToApiResponse) {
                    val willComplete = response.isSuccessful

                    if (willComplete) {
                        val resp = ApiResponse()
                        resp._data = rawData
                        resp.status = ResponseStatus.OK

                        onComplete?.invoke(resp)
                        onCompleteRaw.invoke(d!!)

                    } else {
                        _e(this, "Result is Total Failure from unmapped")
                        onFailure?.invoke(ApiResponse())
                    }

                } else {

                    val apiResponse =
                            try {
                                Api.mapper.convertValue(Api.mapper.readTree(d), ApiResponse::class.java)
                            } catch (e: Exception) {
                                null
                            }

                    // Success needs an HTTP 2xx, a body that parses as ApiResponse, and status OK;
                    // a parsed response with no status counts as OK.
                    val willComplete = response.isSuccessful &&
                                    (apiResponse?.status ?: ResponseStatus.OK) == ResponseStatus.OK &&
                                    apiResponse != null

                    if (willComplete) {
                        if (apiResponse != null)
                            onComplete?.invoke(apiResponse)

                        if (apiResponse == null && rawData != null) {
                            val resp = ApiResponse()
                            resp._data = rawData
                            resp.status = ResponseStatus.OK

                            onComplete?.invoke(resp)
                        }

                        onCompleteRaw.invoke(d!!)

                    } else {
                        // Only an ACCESS_DENIED whose message contains "invalid", outside login
                        // paths, triggers logout. Returning skips onFailure, so a failed login
                        // still reaches onFailure.
                        if (apiResponse?.status == ResponseStatus.ACCESS_DENIED
                                && apiResponse.message?.contains("invalid") == true
                                && !response.request.url.encodedPath.contains("login")
                        ) {
                            //logout
                            onLogout?.invoke()
                            return@thread

                        } else {
                            // failed on something else

                            _e(this, "Result is ${response.isSuccessful} and ${apiResponse?.status?.value}")

                            // When the body does not parse, onFailure gets an empty ApiResponse.
                            onFailure?.invoke(apiResponse ?: ApiResponse())
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()

                // Network and serialization errors, and exceptions thrown by callbacks, all land
                // here, so onFailure can follow onComplete.
                onFailure?.invoke(ApiResponse())
            }
        }
    }
}
