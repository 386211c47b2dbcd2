/*
 * Describes an API request as a route, a method that starts as GET, and query parameters, and
 * turns them into a Uri under NetworkingConstants.API_URL. Callers start with from(path), chain
 * addParam and method, call build, then read method() and toUri().
 */
package care.photon.photonplus.models.api.requests

import android.net.Uri
import care.photon.photonplus.util.NetworkingConstants
import java.util.HashMap

class RequestObservable private constructor(private val mRoute: String) {
    /**
     * If addParam is called twice with the same key, the later value replaces the earlier one, and
     * query order follows HashMap iteration rather than the order of the calls.
     */
    private val mParams: MutableMap<String, String> = HashMap()
    private var mMethod: String

    init {
        mMethod = "GET"
    }

    fun method(): String {
        return mMethod
    }

    fun toUri(): Uri {
        val uriBuilder = Uri.Builder()

        // For route "x" the path is API_URL + "/x" and is taken as already encoded, while
        // appendQueryParameter encodes each key and value.
        uriBuilder.encodedPath(String.format("%s/%s", NetworkingConstants.API_URL, mRoute))

        if (mParams.size > 0) {
            val it: Iterator<*> = mParams.entries.iterator()
            while (it.hasNext()) {
                val (key, value) = it.next() as MutableMap.MutableEntry<*, *>
                uriBuilder.appendQueryParameter(key as String?, value as String?)
            }
        }

        return uriBuilder.build()
    }

    class Builder(path: String) {
        private val request: RequestObservable

        fun addParam(key: String, value: String): Builder {
            request.mParams[key] = value
            return this
        }

        fun method(method: String): Builder {
            request.mMethod = method
            return this
        }

        /**
         * Returns the very instance the builder edits, so builder calls made after build still
         * change it.
         */
        fun build(): RequestObservable {
            return request
        }

        init {
            request = RequestObservable(path)
        }
    }

    companion object {
        fun from(path: String): Builder {
            return Builder(path)
        }
    }
}
