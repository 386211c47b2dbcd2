/*
 * Models a user's notification schedule. Jackson maps it to and from JSON through its field
 * annotations, and Android components pass it around as a Parcelable. Seven minute slots, 0
 * through 30 in steps of five, each carry an integer type code and an audio filename, and list
 * helpers translate these by index to and from the NotificationType and Chime enums. Start and end
 * times are held twice: as date-time strings for the API, and as LocalTime values that the init
 * block rebuilds after construction. The parcel writer and the Creator must keep the same field
 * order.
 */
package care.photon.photonplus.models.api.responses

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import care.photon.photonplus.R
import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * This entity is a bi-directional API model. It is passed back and forth between JSON and kotlin.
 * The consumer of this class is allowed to set any property; setting the startDate or endDate field to a
 * LocalTime value also updates the matching startTime or endTime String field.
 */
data class NotificationSchedule(
  @field:JsonProperty("IsActive")
  var enabled: Boolean = true,

  @field:JsonProperty("Id")
  var id: Int = 0,

  @field:JsonProperty("Minute0Type")
  var minute0type: Int = 1,

  @field:JsonProperty("Minute0AudioName")
  var minute0audio: String? = "photon.wav",

  @field:JsonProperty("Minute5Type")
  var minute5type: Int = 1,

  @field:JsonProperty("Minute5AudioName")
  var minute5audio: String? = "photon.wav",

  @field:JsonProperty("Minute10Type")
  var minute10type: Int = 1,

  @field:JsonProperty("Minute10AudioName")
  var minute10audio: String? = "photon.wav",

  @field:JsonProperty("Minute15Type")
  var minute15type: Int = 2,

  @field:JsonProperty("Minute15AudioName")
  var minute15audio: String? = "photon.wav",

  @field:JsonProperty("Minute20Type")
  var minute20type: Int = 1,

  @field:JsonProperty("Minute20AudioName")
  var minute20audio: String? = "photon.wav",

  @field:JsonProperty("Minute25Type")
  var minute25type: Int = 1,

  @field:JsonProperty("Minute25AudioName")
  var minute25audio: String? = "photon.wav",

  @field:JsonProperty("Minute30Type")
  var minute30type: Int = 2,

  @field:JsonProperty("Minute30AudioName")
  var minute30audio: String? = "photon.wav",

  @field:JsonProperty("StartTime")
  var startTime: String? = null,

  @field:JsonProperty("EndTime")
  var endTime: String? = null,

  @field:JsonProperty("UserId")
  var userId: Int? = null,

  ) : Parcelable, Serializable {
  /**
   * Holder pairing a nullable type code with a nullable chime.
   */
  class AlertStructure(var type: Int?, var chime: Chime?)

  /**
   * Each chime ties a display label to the audio filename stored in the minute audio fields;
   * notificationChimes matches on filename, so a filename must stay unique to map back to one
   * entry.
   */
  enum class Chime(val label: String, val filename: String, val rawItem: Int) : Parcelable {
    DEFAULT("Default", "photon.wav", R.raw.photon),
    THUMP("Thump", "notify1.wav", R.raw.photon),
    BUTTON_SMASH("Button Smash", "notify2.wav", R.raw.photon),
    NEW_WAVE("New Wave", "notify3.wav", R.raw.photon),
    JITTER("Jitter", "notify4.wav", R.raw.photon),
    DING_DONG("Ding Dong Dash", "notify5.wav", R.raw.photon),
    TIDAL("Tidal", "notify6.wav", R.raw.photon),
    SO_INCREDIBLE("So Incredible", "notify7.wav", R.raw.photon),
    TRUMPET("Trumpet", "notify8.wav", R.raw.photon),
    BALLOON("Balloon Bounce", "notify9.wav", R.raw.photon),
    RED_ALERT("Red Alert", "notify10.mp3", rawItem = R.raw.photon),
    ALL_ABOARD("All Aboard", "notify11.wav", R.raw.photon),
    AMBULANCE("Ambulance", "notify12.mp3", rawItem = R.raw.photon),
    BOOM_BOX("Boom Box", "notify13.wav", R.raw.photon),
    CYMBAL("Cymbal", "notify14.wav", R.raw.photon),
    DEEP_BASS("Deep Bass", "notify15.wav", R.raw.photon),
    ELECTRICITY("Electricity", "notify16.mp3", rawItem = R.raw.photon),
    FACTORY_WHISTLE("Factory Whistle", "notify17.mp3", rawItem = R.raw.photon),
    FANFARE("Fanfare", "notify18.mp3", rawItem = R.raw.photon),
    FUTURE("Future", "notify19.mp3", rawItem = R.raw.photon),
    HIGH_PITCH("High Pitch", "notify20.mp3", rawItem = R.raw.photon),
    HORN_BLOW("Horn Blow", "notify21.wav", R.raw.photon),
    LITTLE_ROBOT("Little Robot", "notify22.mp3", rawItem = R.raw.photon),
    MACHINE_GUN("Machine Gun", "notify23.wav", R.raw.photon),
    SIREN("Siren", "notify25.mp3", rawItem = R.raw.photon),
    SIREN_2("Siren 2", "notify24.mp3", rawItem = R.raw.photon),
    SPRING("Spring", "notify26.wav", R.raw.photon),
    TRUCK_HORN("Truck Horn", "notify27.mp3", rawItem = R.raw.photon),
    WOOSH("Whoosh", "notify28.wav", R.raw.photon),
    WOODWORD("Woodward", "notify29.wav", R.raw.photon);

    override fun describeContents(): Int = 0

    /**
     * Only the constant name is written, so reordering the entries does not break parcelled
     * values, but renaming one does.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
      writeString(name)
    }

    class Creator : Parcelable.Creator<Chime> {
      override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<Chime?> = Array(size) { null }
    }

    /**
     * The companion is named CREATOR so Android finds the Parcelable creator, delegating to an
     * instance of the nested Creator.
     */
    companion object CREATOR : Parcelable.Creator<Chime> by Creator()

  }

  /**
   * The stored type code is ordinal plus one, so PUSH is 1 and ROBOCALL is 2; reordering these
   * entries changes what the API values mean.
   */
  enum class NotificationType(val label: String) : Parcelable {
    PUSH("Push"),
    ROBOCALL("Robocall");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
      writeString(name)
    }

    class Creator : Parcelable.Creator<NotificationType> {
      override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

      override fun newArray(size: Int): Array<NotificationType?> = Array(size) { null }
    }

    companion object CREATOR : Parcelable.Creator<NotificationType> by Creator()
  }

  /**
   * Maps each slot's code back to an enum by subtracting one from the ordinal match. With the
   * defaults, slots 15 and 30 hold 2 and give ROBOCALL, the rest give PUSH; any code other than 1
   * or 2, such as 0, also falls back to PUSH.
   */
  fun getNotificationTypes(): List<NotificationType> {
    return listOf<Int>(
      minute0type,
      minute5type,
      minute10type,
      minute15type,
      minute20type,
      minute25type,
      minute30type
    ).map { type ->
      NotificationType.values().find { it.ordinal == type - 1 } ?: NotificationType.PUSH
    }
  }

  /**
   * Index i of the list sets the slot at minute 5 times i, so index 3 writes minute15type.
   */
  fun setNotificationTypes(value: List<NotificationType>) {
    // Exactly seven entries are required, one per slot; any other size throws before any field
    // changes.
    if(value.size != 7) throw IllegalStateException("Invalid length")
    minute0type  = value[0].ordinal + 1
    minute5type  = value[1].ordinal + 1
    minute10type = value[2].ordinal + 1
    minute15type = value[3].ordinal + 1
    minute20type = value[4].ordinal + 1
    minute25type = value[5].ordinal + 1
    minute30type = value[6].ordinal + 1
  }

  /**
   * A null or unrecognised filename in any slot becomes DEFAULT rather than failing.
   */
  val notificationChimes: List<Chime> get() {
    return listOf<String?>(
      minute0audio,
      minute5audio,
      minute10audio,
      minute15audio,
      minute20audio,
      minute25audio,
      minute30audio
    ).map { chime ->
      Chime.values().find { it.filename == chime } ?: Chime.DEFAULT
    }
  }

  /**
   * Index i writes the filename of the slot at minute 5 times i; the size check runs before any
   * field is touched.
   */
  fun setNotificationChimes(value: List<Chime>) {
    if(value.size != 7) throw IllegalStateException("Invalid length")
    minute0audio  = value[0].filename
    minute5audio  = value[1].filename
    minute10audio = value[2].filename
    minute15audio = value[3].filename
    minute20audio = value[4].filename
    minute25audio = value[5].filename
    minute30audio = value[6].filename
  }

  /**
   * These hold the parsed LocalTime views of startTime and endTime; they are not Jackson fields
   * and are not parcelled, so they come only from the init block or the setters.
   */
  private var startDateField: LocalTime? = null
  private var endDateField: LocalTime? = null

  fun getStartDate(): LocalTime? = startDateField

  /**
   * The time is pinned to today's date in the system zone and shifted to the same instant in
   * America/Chicago before formatting. For example, 07:00 on a device one hour ahead of Chicago is
   * stored as 06:00 with the Chicago date. startDateField keeps the unshifted value.
   */
  fun setStartDate(value: LocalTime?) {
    startDateField = value

    /** convert out and store */
    startTime = if (value == null) null else dateFormatIn.format(
      value
        ?.atDate(LocalDate.now())?.atZone(ZoneId.systemDefault())
        ?.withZoneSameInstant(ZoneId.of("America/Chicago"))
        ?.toLocalDateTime()!!,
    )
  }

  fun getEndDate(): LocalTime? = endDateField


  /**
   * Same conversion as setStartDate, applied to endTime.
   */
  fun setEndDate(value: LocalTime?) {
    endDateField = value

    /** convert out and store */
    endTime = if (value == null) null else dateFormatIn.format(
      value
        ?.atDate(LocalDate.now())?.atZone(ZoneId.systemDefault())
        ?.withZoneSameInstant(ZoneId.of("America/Chicago"))
        ?.toLocalDateTime()
    )
  }

  /**
   * Runs after the field initializers above, so it overwrites their nulls. It keeps the clock time
   * exactly as written in the string and does not shift it back out of the Chicago zone.
   */
  init {
    // Missing or unparsable times leave the dates null
    try {
      // LocalTime.from takes only the time part of the parsed date-time; a null startTime makes
      // parse throw, which the catch absorbs.
      startDateField = LocalTime.from(dateFormatIn.parse(startTime))
    } catch (e: Exception) { }

    try {
      endDateField = LocalTime.from(dateFormatIn.parse(endTime))
    } catch (e: Exception) { }
  }

  override fun describeContents() = 0

  @SuppressLint("NewApi")
  override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel)
  {
    // The Boolean is written as an int, 1 for true and 0 for false, and the Creator treats any
    // nonzero value as true.
    writeInt(if (enabled) 1 else 0)
    writeInt(id)
    writeInt(minute0type)
    writeString(minute0audio)
    writeInt(minute5type)
    writeString(minute5audio)
    writeInt(minute10type)
    writeString(minute10audio)
    writeInt(minute15type)
    writeString(minute15audio)
    writeInt(minute20type)
    writeString(minute20audio)
    writeInt(minute25type)
    writeString(minute25audio)
    writeInt(minute30type)
    writeString(minute30audio)
    // The strings are parcelled instead of the LocalTime fields; the receiving side's init block
    // rebuilds those from these strings.
    writeString(startTime)
    writeString(endTime)
    // A presence flag precedes the optional user id
    val userIdValue = userId
    if (userIdValue == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // Written only after the flag 1, so the reader consumes a second int only when the flag is
      // nonzero.
      writeInt(userIdValue)
    }
  }

  companion object {

    /**
     * ISO_DATE_TIME formats a LocalDateTime without an offset, and when parsing it accepts an
     * optional offset or zone.
     */
    val dateFormatIn: DateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME

    @JvmField
    val CREATOR: Parcelable.Creator<NotificationSchedule> = Creator()
  }

  /**
   * Arguments are evaluated left to right, so each read below consumes the value written in the
   * same position by writeToParcel.
   */
  class Creator : Parcelable.Creator<NotificationSchedule> {
    @SuppressLint("NewApi")
    override fun createFromParcel(parcel: Parcel) = NotificationSchedule(parcel.run {
      readInt() != 0
    }, parcel.readInt(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readInt(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.run { if (readInt() == 0) null else readInt() })

    /**
     * Returns an array of nulls of the requested size, as Parcelable.Creator expects.
     */
    override fun newArray(size: Int): Array<NotificationSchedule?> = arrayOfNulls(size)
  }
}
