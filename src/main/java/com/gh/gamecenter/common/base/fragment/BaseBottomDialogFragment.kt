/*
 * Hosts a view-binding dialog at the bottom of the screen. onCreateView builds the binding by
 * reflection and keeps it in mBinding. onCreateDialog sets bottom gravity, outside-touch
 * cancelling and a window animation style, and onStart then widens the window.
 */
package com.gh.gamecenter.common.base.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.getSuperClassGenericType
import com.gh.common.util.DisplayUtils

abstract class BaseBottomDialogFragment<T : ViewBinding> : BaseDialogFragment() {
    lateinit var mBinding: T

    // Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the binding class given as type argument
    @Suppress("UNCHECKED_CAST")
    fun inflateBinding(inflater: LayoutInflater): T {
        // The resolved class must declare a static inflate(LayoutInflater, ViewGroup, boolean), or
        // getMethod throws NoSuchMethodException.
        val inflate = getSuperClassGenericType(this::class.java).getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
        // A null receiver works because inflate is static; with no parent, the root is created
        // without attaching.
        return inflate.invoke(null, inflater, null, false) as T
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            window?.run {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.community_publication_animation)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reading mBinding before this line throws UninitializedPropertyAccessException.
        mBinding = inflateBinding(inflater)
        return mBinding.root
    }

    fun isFullWidth() = true

    override fun onStart() {
        super.onStart()
        // isFullWidth always returns true, so the width becomes the screen width; the height keeps
        // its current value.
        val width = if (isFullWidth()) DisplayUtils.getScreenWidth(activity) else dialog?.window?.attributes?.width ?: ViewGroup.LayoutParams.WRAP_CONTENT
        val height = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }
}
