/*
 * Names the kinds of profile setting as plain constants that carry no data.
 */
package care.photon.photonplus.models.view.enums

enum class ProfileSettingType {
    Password,
    Username,
    Name,
    Email,
    Phone,
    Specialties,
    ResetPassword,
    Shift
}
