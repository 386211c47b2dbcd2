/*
 * Holds one help topic read from JSON: body, description, title, creation date string, topic id
 * and URL key. The setters are private, so callers outside the class cannot change these values.
 */
package care.photon.photonplus.models.api.responses

import com.fasterxml.jackson.annotation.JsonProperty

class HelpResponse {
    @field:JsonProperty("Body")
    var body: String? = null
        private set
    @field:JsonProperty("DateCreated")
    var dateCreated: String? = null
        private set
    @field:JsonProperty("Description")
    var description: String? = null
        private set
    @field:JsonProperty("Title")
    var title: String? = null
        private set
    @field:JsonProperty("TopicID")
    var topicId: Int = 0
        private set
    @field:JsonProperty("UrlKey")
    var urlKey: String? = null
        private set
}
