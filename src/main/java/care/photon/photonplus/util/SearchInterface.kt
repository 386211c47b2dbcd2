/*
 * Callback contract for reporting that an item was selected, or deselected by item or by position.
 */
package care.photon.photonplus.util

interface SearchInterface {
    fun itemSelected(item: Any)
    fun itemDeselected(item: Any)
    fun itemDeselected(pos: Int)
}
