// Stand-in for kotterknife (view-binding property delegates, not served): `bindView(id)` finds
// the view with that id on first read and keeps it.
@file:JvmName("ButterKnifeKt")

package kotterknife

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = Lazy(id) { findViewById(id) }

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = Lazy(id) { requireView().findViewById(id) }

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    Lazy(id) { itemView.findViewById(id) }

private class Lazy<T, V : View>(private val id: Int, private val finder: () -> View?) : ReadOnlyProperty<T, V> {
    private var view: View? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (view == null) {
            view = finder() ?: throw IllegalStateException("View ID $id for '${property.name}' not found.")
        }
        return view as V
    }
}
