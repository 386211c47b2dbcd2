/*
 * Pairs a message id with a field type code, sent under the JSON keys MessageId and Type.
 */
package care.photon.photonplus.models.api.requests

import com.fasterxml.jackson.annotation.JsonProperty

class MessageFieldRequestBody(@JsonProperty("MessageId") val messageId:Int,
                              @JsonProperty("Type") val messageFieldType:Int){
}
