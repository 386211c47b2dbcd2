/*
 * Holds one page of items of any type T, filled by Jackson from the PascalCase JSON keys named on
 * each property.
 */
package care.photon.photonplus.models

import com.fasterxml.jackson.annotation.JsonProperty

import java.io.Serializable

class GenericPagedResponse<T> : Serializable {
    @JsonProperty("TotalPages")
    var TotalPages:Int?=null
    @JsonProperty("PageSize")
    var pageSize:Int?=null
    @JsonProperty("PageNumber")
    var pageNumber:Int?=null
    @JsonProperty("Data")
    var data: List<T>?=null
}
