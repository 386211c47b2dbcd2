/*
 * Property delegate that finds a view by id on every read and returns it as a non-null T. It
 * dispatches on the receiver: a fragment searches its root view, and an activity or a view
 * searches its own hierarchy.
 */
package care.photon.photonplus.util

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.ListFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewById<T : View>(val id: Int) : ReadOnlyProperty<Any, T> {

    /**
     * requireView throws IllegalStateException when the fragment's view has not been created or
     * has been destroyed, so reads must happen while the view exists. The cast to T is unchecked,
     * so a view of another class fails only where the value is used. Receivers of any other kind
     * throw Error.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T = when (thisRef) {
        is ListFragment -> thisRef.requireView().findViewById<View>(id) as T
        is Fragment -> thisRef.requireView().findViewById<View>(id) as T
        is Activity -> thisRef.findViewById<View>(id) as T
        is ProgressBar -> thisRef.findViewById<View>(id) as T
        is ViewGroup -> thisRef.findViewById<View>(id) as T
        is View -> thisRef.findViewById<View>(id) as T
        else -> throw Error("View $id not found")
    }

    // Variant for a receiver that is itself a view of type T
    fun getValue(thisRef: T?, property: KProperty<*>): T = when (thisRef) {
        is ListFragment -> thisRef.requireView().findViewById<View>(id) as T
        is Fragment -> thisRef.requireView().findViewById<View>(id) as T
        is Activity -> thisRef.findViewById<View>(id) as T
        is ProgressBar -> thisRef.findViewById<View>(id) as T
        is ViewGroup -> thisRef.findViewById<View>(id) as T
        is View -> thisRef.findViewById<View>(id) as T
        else -> throw Error("View $id not found")
    }
}
