/*
 * Holds one media item for display. It is built either from an Android Parcel or from one of three
 * API response types through the companion's from overloads. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order: thumbUrl, isNew, a presence flag
 * and then the mediaType name, mediaUrl, dateOrdered, count, mediaId and name. CREATOR gives
 * Android the Parcel constructor, so a new field must be added to both methods at the same
 * position.
 */
package care.photon.photonplus.models.view

import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.models.api.responses.MediaResponse
import care.photon.photonplus.models.api.responses.StudyImageResponse
import care.photon.photonplus.models.api.responses.StudyResponse
import care.photon.photonplus.models.view.utils.MediaType
import care.photon.photonplus.util.AppConstants
import care.photon.photonplus.util.NetworkingConstants
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat

data class PhotonMedia(
    var thumbUrl: String? = null,
    var isNew: Boolean = false,
    var mediaType: MediaType? = null,
    var mediaUrl: String? = null,
    var dateOrdered: String? = null,
    var count: Int = 0,
    var mediaId: Int = -1,
    var name: String? = null
) : Parcelable, Serializable {
    /**
     * Reads the values back in the order writeToParcel wrote them. The mediaType slot starts with
     * an int flag, and a name string follows only when that flag is non-zero; valueOf then turns
     * the name back into the enum constant.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readInt() != 0,
        source.readInt().let { if (it == 0) null else MediaType.valueOf(source.readString()!!) },
        source.readString(),
        source.readString(),
        source.readInt(),
        source.readInt(),
        source.readString()
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(thumbUrl)
        writeInt((if (isNew) 1 else 0))
        // A 0 marks a null type. Otherwise a 1 is followed by the constant's name, so PHOTO is
        // written as 1 and then the string PHOTO.
        if (mediaType == null) writeInt(0) else {
            writeInt(1)
            writeString(mediaType!!.name)
        }
        writeString(mediaUrl)
        writeString(dateOrdered)
        writeInt(count)
        writeInt(mediaId)
        writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotonMedia> = object : Parcelable.Creator<PhotonMedia> {
            override fun createFromParcel(source: Parcel): PhotonMedia = PhotonMedia(source)
            override fun newArray(size: Int): Array<PhotonMedia?> = arrayOfNulls(size)
        }

        /**
         * Form a PhotonMedia from a StudyResponse.
         *
         * @param study provide required response.
         * @return photon media object.
         */
        fun from(study: StudyResponse): PhotonMedia = PhotonMedia(
            mediaType = MediaType.PHOTO,
            dateOrdered = study.dateOrdered,
            mediaId = study.studyId,
            count = study.count,
            name = study.name,
            mediaUrl = study.imageUrl,
            isNew = study.isNewFlag
        )

        /**
         * Form a PhotonMedia from a MediaResponse.
         *
         * @param response provide required response.
         * @return photon media object.
         */
        @Throws(ParseException::class)
        fun from(response: MediaResponse, dateFormatter: SimpleDateFormat): PhotonMedia {
            // Here mediaId stays at -1, and thumbUrl and dateOrdered stay null. The count is 1 for
            // a new item and 0 otherwise. The name is the Date parsed from dateCreated, rendered
            // with Date.toString, and a dateCreated that does not match the formatter's pattern
            // throws ParseException.
            return PhotonMedia(
                mediaType = response.type,
                count = if (response.isNew) 1 else 0,
                isNew = response.isNew,
                name = dateFormatter.parse(response.dateCreated).toString(),
                mediaUrl = "${NetworkingConstants.BASE_URL}/${AppConstants.MEDIA_IMAGE_ROUTE}/${response.id}"
            )
        }

        /**
         * Form a PhotonMedia from a StudyImageResponse.
         *
         * @param studyImage supply required data.
         * @param pos        provide required position.
         * @return supplied objects as PhotonMedia object.
         */
        fun from(studyImage: StudyImageResponse, pos: Int): PhotonMedia {
            // Only the two URLs are set from the response. mediaId carries the caller's position
            // rather than a server id, and mediaType stays null, so it is written to a parcel as
            // the 0 flag.
            return PhotonMedia(
                mediaUrl = studyImage.imageUrl,
                thumbUrl = studyImage.thumbnailUrl,
                mediaId = pos
            )
        }
    }

}
