// Stand-in for splitties views-dsl's ConstraintLayout.lParams (splitties.views.dsl.constraintlayout,
// not served): new layout params of the given size (0 is match-constraints).
@file:JvmName("ConstraintLayoutKt")

package splitties.views.dsl.constraintlayout

import androidx.constraintlayout.widget.ConstraintLayout

@Suppress("UnusedReceiverParameter")
fun ConstraintLayout.lParams(width: Int, height: Int): ConstraintLayout.LayoutParams =
    ConstraintLayout.LayoutParams(width, height)
