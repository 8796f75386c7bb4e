/*
 * A lifecycle-bound view whose binding is inflated with the application context. On create it adds
 * the binding root, then runs the view, observer and first-load hooks in that order.
 */
package com.lg.cloud.base

import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.lg.cloud.view.LifecycleView
import com.va.plugin.base.extensions.AppContextHolder
import com.va.plugin.base.extensions.layoutInflater

abstract class BasePage<T : ViewBinding>(
    context: Context
) : LifecycleView(context) {

    private val appContext = AppContextHolder.get().applicationContext

    protected val mainBodyContext get() = appContext

    protected val mainBodyLayoutInflater = appContext.layoutInflater()

    /**
     * Lazy, so createBinding runs on first access, at the latest in onCreate.
     */
    protected val mBinding: T by lazy { createBinding(mainBodyLayoutInflater) }

    abstract fun createBinding(layoutInflater: LayoutInflater): T

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The root is attached before the hooks, so initViews already works on views that are in
        // the hierarchy.
        addView(mBinding.root)
        initViews()
        observeData()
        loadFirstPage()
    }


    protected open fun observeData() {

    }

    protected open fun initViews() {

    }

    protected open fun loadFirstPage() {

    }
}
