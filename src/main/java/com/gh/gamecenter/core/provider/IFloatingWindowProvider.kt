/*
 * Manages floating windows through an ARouter provider that is generic in T, the item type passed
 * to its callbacks. getAndShowFloatingWindow and getFloatingWindowWithCallback return an RxJava
 * Disposable, which the caller keeps and disposes to stop the pending work.
 */
package com.gh.gamecenter.core.provider

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.template.IProvider
import io.reactivex.disposables.Disposable

interface IFloatingWindowProvider<T> : IProvider {

    fun getAndShowFloatingWindow(
        gameId: String,
        gameName: String,
        tabName: String,
        fragment: Fragment,
        recyclerView: RecyclerView,
        onSuccess: ((T) -> Unit)? = null
    ): Disposable

    /**
     * floatingWindowList is an ArrayList of unknown element type, so nothing here checks its items
     * against T.
     */
    fun showFloatingWindowOnly(
        fragment: Fragment,
        recyclerView: RecyclerView,
        floatingWindowList: ArrayList<*>,
        onDismiss: ((T) -> Unit)? = null
    )

    fun showFloatingWindowWithInfo(
        id: String,
        path: String,
        iconUrl: String,
        title: String,
        subtitle: String,
        sourceId: String,
        entrance: String,
        bravimexPath: String
    )

    fun removeFloatingWindow(context: Activity)

    fun dismissFloatingWindow(context: Activity)

    /**
     * The callback receives the list and a nullable Throwable in one call, so a caller checks
     * exception before relying on the list.
     */
    fun getFloatingWindowWithCallback(
        callback: (floatingWindowList: ArrayList<*>, exception: Throwable?) -> Unit
    ): Disposable
}
