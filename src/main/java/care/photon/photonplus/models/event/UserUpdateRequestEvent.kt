/*
 * Declares an event class with no fields, so only its type carries meaning.
 */
package care.photon.photonplus.models.event

class UserUpdateRequestEvent
