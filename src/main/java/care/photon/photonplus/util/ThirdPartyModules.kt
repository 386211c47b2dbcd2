/*
 * Factory for JSON and HTTP tools. Each call builds a new, separately configured instance, so
 * nothing is shared between callers. The OkHttp client sends every request through an
 * AuthInterceptor built from the given Context.
 */
package care.photon.photonplus.util

import android.content.Context
import care.photon.photonplus.net.AuthInterceptor
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.gson.Gson
import java.util.TimeZone
import okhttp3.OkHttpClient

object ThirdPartyModules {

    /**
     * Unknown properties are skipped. An empty string bound to an object becomes null. Names match
     * regardless of case. Dates use America/Chicago. KotlinModule lets Jackson use Kotlin
     * constructors.
     */
    fun mapper(): ObjectMapper {
        val mapper = ObjectMapper()
        mapper.apply {
            disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            enable(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT)
            enable(MapperFeature.ACCEPT_CASE_INSENSITIVE_PROPERTIES)
            setTimeZone(TimeZone.getTimeZone("America/Chicago"))
            registerModule(KotlinModule())
        }
        return mapper
    }

    fun gson(): Gson {
        return Gson()
    }

    fun okHttpClient(context: Context): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(context))
            .build()
    }

}
