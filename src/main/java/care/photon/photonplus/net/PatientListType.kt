/*
 * Jackson type token that keeps the List<Patient> element type at runtime.
 */
package care.photon.photonplus.net

import care.photon.photonplus.models.view.Patient
import com.fasterxml.jackson.core.type.TypeReference

class PatientListType : TypeReference<List<Patient>>()
