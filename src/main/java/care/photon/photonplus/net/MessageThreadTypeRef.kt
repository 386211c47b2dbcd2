/*
 * A Jackson type token that lets Api.mapper convert one JSON element into a MessageThreadResponse.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.api.responses.MessageThreadResponse
import com.fasterxml.jackson.core.type.TypeReference

class MessageThreadTypeRef : TypeReference<MessageThreadResponse>()
