/*
 * Home screen fragment whose two controls either open settings or leave the app. Tapping exit
 * posts message 1001 to a main-thread Handler. That handler launches a fixed package, finishes the
 * host activity and kills this process. Queued messages are dropped when the view is destroyed.
 */
package com.lg.vspace.ui.home.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Process
import android.view.View

import com.lg.core.base.BaseBindingFragment
import app.base.BaseViewModel
import com.gh.gamecenter.R
import com.lg.vspace.databinding.FragmentHomeBinding
import com.lg.vspace.ui.setting.SettingActivity

import binding.viewBindings

import launcher.AppLauncher

class HomeFragment : BaseBindingFragment<FragmentHomeBinding, BaseViewModel>(R.layout.fragment_home) {

    override fun createViewModel(): BaseViewModel {
        TODO("Not yet implemented")
    }

    override val viewBinding: FragmentHomeBinding by viewBindings(FragmentHomeBinding::bind)
    /**
     * Bound to the main Looper, so message 1001 runs on the UI thread after the click callback has
     * returned.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1001 -> {
                    AppLauncher.launch(requireContext(), "com.gh.gamecenter")
                    requireActivity().finish()
                    // killProcess on this process's own pid ends everything here, so it must stay
                    // the last step.
                    Process.killProcess(Process.myPid())
                }
            }
        }

    }

    private fun onExitClick(view: View) {
        handler.sendEmptyMessage(1001)
    }

    private fun onSettingsClick(view: View) {
        // 打开设置页面
        val intent = Intent(requireContext(), SettingActivity::class.java)
        requireActivity().startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears queued messages so a pending 1001 cannot reach requireContext after the view is
        // gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.goHomeTv.setOnClickListener(this::onExitClick)
        viewBinding.settingIconIv.setOnClickListener(this::onSettingsClick)
    }
}
