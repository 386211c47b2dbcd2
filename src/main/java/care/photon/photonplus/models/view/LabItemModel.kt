package care.photon.photonplus.models.view

import care.photon.photonplus.models.view.enums.Normality

/**
 * Object representing a lab item.
 */
class LabItemModel
/**
 * Constructor for LabItem
 *
 * @param labName           Test name
 * @param currentValue      Test value
 * @param hasMultipleValues Are there multiple values for this single test
 * @param itemId            A unique identifier for this lab item ie diastolic blood pressure
 * @param normality         1 - High, 3 - Low, anything else - None
 * @param units             Units of the lab item
 */
constructor(
    /**
     * Gets the name of the lab this result item describes
     *
     * @return Lab item name
     */
    val labName: String,
    /**
     * Gets the current value of the lab item report
     *
     * @return Value of the lab
     */
    val currentValue: String,
    /**
     * Does this lab have multiple results per recording ie diastolic blood pressure is considered a
     * part of the systolic blood pressure recording but still behaves like an independent lab item
     */
    private val hasMultipleValues: Boolean,
    /**
     * Gets the Id of this lab test item
     *
     * @return Id of the lab item
     */
    val itemId: Int, normality: Int,
    /**
     * Gets the units of measurement for this item ie 'mmHg'
     *
     * @return units of lab item
     */
    val units: String
) {
    /**
     * Gets if the result of this item comes to the caller 'None', 'High', or 'Low'
     *
     * @return Normality of the result
     */
    val normality: Normality


    // Inside init the bare name means the Int constructor parameter, so the property has to be set
    // through this.
    init {
        // Raw codes map as 3 to LOW and 1 to HIGH. Every other value, such as 0, 2 or a negative
        // number, falls to NONE rather than failing, so an unknown code reads as a normal result.
        this.normality = when (normality) {
            3      //Low
            -> Normality.LOW
            1      //High
            -> Normality.HIGH
            else                //Normal
            -> Normality.NONE
        }
    }

    /**
     * Get whether or not this lab item has multiple values
     * for this single organized result ie diastolic blood pressure has other values.
     *
     * @return Does this item have multiple values
     */
    fun hasMultipleValues(): Boolean {
        return hasMultipleValues
    }
}
