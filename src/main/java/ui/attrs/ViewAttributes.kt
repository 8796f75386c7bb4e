package ui.attrs

import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

/**
 * @param view View to obtain styled attributes from
 * @param attrs Set of attributes which you extract
 * @param attrsRes List of attributes to be obtained
 * @param defStyleAttr Default style attribute, see [android.content.Context.obtainStyledAttributes]
 * @param defStyleRes Default style resource, see [android.content.Context.obtainStyledAttributes]
 * @param func Function to extract attribute values from the obtained [TypedArray] with
 * @return the value returned by [func]
 */
fun <R> obtainAttributes(
        view: View,
        attrs: AttributeSet,
        attrsRes: IntArray,
        defStyleAttr: Int,
        defStyleRes: Int,
        func: TypedArray.() -> R
): R {
    return view.withStyledAttributes(attrs, attrsRes, defStyleAttr, defStyleRes, func)
}

// Obtains the styled attributes, runs func on them and recycles the array afterwards
inline fun <R> View.withStyledAttributes(
        attrs: AttributeSet,
        attrsRes: IntArray,
        defStyleAttr: Int,
        defStyleRes: Int = 0,
        func: TypedArray.() -> R
): R {
    // A defStyleRes of 0 means no default style resource is looked up.
    val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            attrsRes,
            defStyleAttr,
            defStyleRes
    )

    return typedArray.run {
        // func's result is taken before recycle(), so values read from the array stay valid; func
        // must not return or keep the TypedArray itself, which is no longer usable once recycled.
        return@run func().also {
            recycle()
        }
    }
}
