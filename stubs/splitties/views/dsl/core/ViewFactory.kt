// Stand-in for splitties views-dsl's ViewFactory (splitties.views.dsl.core, not served): makes a
// view of the given class through its (Context) constructor.
@file:JvmName("ViewFactoryKt")

package splitties.views.dsl.core

import android.content.Context
import android.view.View

class ViewFactory {
    operator fun <V : View> invoke(clazz: Class<out V>, context: Context): V =
        clazz.getConstructor(Context::class.java).newInstance(context)
}

private val defaultViewFactory = ViewFactory()

val Context.viewFactory: ViewFactory
    get() = defaultViewFactory
