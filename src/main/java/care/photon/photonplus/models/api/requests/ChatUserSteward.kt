/*
 * Serializable class with no properties, so instances carry no data.
 */
package care.photon.photonplus.models.api.requests

import java.io.Serializable

class ChatUserSteward : Serializable

