/*
 * Nests two enums, one for message row kinds and one for holder kinds.
 */
package care.photon.photonplus.models.api

class MessagingModels {
    enum class MessageType{
        ME_NEW,
        ME_APPEND,
        YOU_NEW,
        YOU_APPEND,
        DATE
    }

    enum class HolderType{
        MESSAGE,
        DATE
    }
}
