/*
 * Plain holder for one help article's fields, all read-only after construction.
 */
package care.photon.photonplus.models.api.responses.beans

class HelpItem(
    val labId: Int, val title: String, val urlKey: String, val description: String, val body: String,
    val dateCreated: String
)
