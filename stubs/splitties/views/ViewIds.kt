// Stand-in for splitties' existingOrNewId (splitties.views, not served): the view's id, after
// giving it a fresh one if it had none.
@file:JvmName("ViewIdsKt")

package splitties.views

import android.view.View

val View.existingOrNewId: Int
    get() {
        if (id == View.NO_ID) id = View.generateViewId()
        return id
    }
