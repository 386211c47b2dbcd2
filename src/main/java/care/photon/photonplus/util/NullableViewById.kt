/*
 * Property delegate that looks up a view by id each time the property is read, returning null
 * instead of failing when the view is absent.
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

class NullableViewById<T : View>(val id: Int) : ReadOnlyProperty<Any, T?> {
    /**
     * A Fragment whose view is not created yet gives null through view?. Any receiver that is not
     * a Fragment, an Activity or a View throws Error.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): T? = when (thisRef) {
        is ListFragment -> thisRef.view?.findViewById(id)
        is Fragment -> thisRef.view?.findViewById(id)
        is Activity -> thisRef.findViewById(id)
        is ProgressBar -> thisRef.findViewById(id)
        is ViewGroup -> thisRef.findViewById(id)
        is View -> thisRef.findViewById(id)
        else -> throw Error("View $id not found")
    }
}
