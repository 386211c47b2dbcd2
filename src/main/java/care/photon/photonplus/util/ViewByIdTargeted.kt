/*
 * Property delegate bound to a target fixed at construction: each read searches that target, not
 * the object that owns the property, for the given id.
 */
package care.photon.photonplus.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.ListFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewByIdTargeted<T : View>(val target: Any?, val id: Int) : ReadOnlyProperty<Any, T> {

    /**
     * thisRef is ignored. A null target, or one that is not a Fragment, Activity or View, throws
     * Error, and a fragment target needs a created view or requireView throws.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (target) {
        is ListFragment -> target.requireView().findViewById<View>(id) as T
        is Fragment -> target.requireView().findViewById<View>(id) as T
        is Activity -> target.findViewById<View>(id) as T
        is ViewGroup -> target.findViewById<View>(id) as T
        is View -> target.findViewById<View>(id) as T
        else -> throw Error("View $id not found")
    }

}
