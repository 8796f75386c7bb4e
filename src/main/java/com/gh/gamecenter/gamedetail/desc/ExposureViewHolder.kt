/*
 * A view holder that runs onExposure 3000 ms after scheduleExposure posts to the shared handler;
 * cancelExposure removes a post that is still pending.
 */
package com.gh.gamecenter.gamedetail.desc

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ExposureViewHolder(view: View, val handler: Handler) : RecyclerView.ViewHolder(view){
    var pendingRunnable: Runnable? = null

    open fun onExposure(){

    }

    /**
     * 取消
     */
    fun cancelExposure(){
        pendingRunnable?.apply {
            handler.removeCallbacks(this)
            pendingRunnable = null
        }
    }

    /**
     * 安排曝光
     */
    fun scheduleExposure(){
        // The runnable is not cleared after it runs, so later calls do nothing until
        // cancelExposure resets it.
        if(pendingRunnable == null){
            pendingRunnable = Runnable {
                onExposure()
            }
            handler.postDelayed(pendingRunnable!!, 3000)
        }
    }
}
