/*
 * Models the status, message and data envelope that Jackson maps from a response. It keeps the
 * status as a raw string and the data as an untyped JSON tree. The status property converts the
 * string through ResponseStatus.from on every read and stores the enum name on write. The data and
 * list helpers turn the tree into typed values with Jackson or Gson, and the two-argument data
 * call turns a value back into a tree.
 */
package care.photon.photonplus.net.api

import care.photon.photonplus.net.api.enums.ResponseStatus
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.module.kotlin.convertValue
import com.google.gson.Gson
import java.io.Serializable

data class ApiResponse(
    @field:JsonProperty("status")
    private var _status: String? = null,
    @field:JsonProperty("message")
    var message: String? = null,
    @field:JsonProperty("data")
    var _data: JsonNode? = null
) : Serializable {
    var status: ResponseStatus
        get() = ResponseStatus.from(_status)
        set(value) { _status = value.name }

    /**
     * The data node; a NullNode when there is none.
     */
    val json: JsonNode get() = _data ?: NullNode.instance

    /**
     * Every reader below throws a NullPointerException when no data node was received.
     */
    inline fun <reified T> data(mapper: ObjectMapper): T = mapper.convertValue(_data!!)
    /**
     * Gson parses the node's text, so the data node must be a string that itself holds JSON.
     */
    inline fun <reified T> data(mapper: Gson): T = mapper.fromJson(_data!!.asText(),T::class.java)
    /**
     * Converts each child of the data node, giving one entry per array item.
     */
    inline fun <reified E, T: Collection<E>> list(mapper: ObjectMapper): List<E> = _data!!.map{ mapper.convertValue(it) }
    inline fun <reified E, T: Collection<E>> list(mapper: Gson): List<E> = _data!!.map{ mapper.fromJson(it.asText(),E::class.java) }

    fun <T> data(mapper: ObjectMapper, value: T){
        _data = mapper.valueToTree(value)
    }
}
