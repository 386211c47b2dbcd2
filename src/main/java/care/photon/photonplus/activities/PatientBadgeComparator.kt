/*
 * Sorts patients by totalBadgeCount from highest to lowest. Because the arguments to compareValues
 * are swapped, counts 5 and 2 sort 5 first.
 */
package care.photon.photonplus.activities

import care.photon.photonplus.models.view.Patient

class PatientBadgeComparator<T : Patient> : Comparator<T> {

  override fun compare(dataA: T, dataB: T): Int {
    return compareValues(dataB.totalBadgeCount, dataA.totalBadgeCount)
  }
}
