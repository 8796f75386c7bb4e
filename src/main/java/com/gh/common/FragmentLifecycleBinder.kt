package com.gh.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.greenrobot.eventbus.EventBus

/**
 * Ties a DefaultJsApi to the fragment that hosts it: when that fragment is destroyed the bridge
 * leaves EventBus and this callback removes itself.
 */
class FragmentLifecycleBinder(
    private val fragment: Fragment,
    private val jsApi: DefaultJsApi
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if (f != fragment) return
        if (EventBus.getDefault().isRegistered(jsApi)) EventBus.getDefault().unregister(jsApi)
        fm.unregisterFragmentLifecycleCallbacks(this)
    }
}
