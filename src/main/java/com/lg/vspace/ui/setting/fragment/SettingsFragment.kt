/*
 * Builds the settings screen from its layout: a toolbar that closes the host activity and three
 * reused item rows. The toolbar is pushed below the status bar by a window insets listener. Two
 * rows open web pages, and the QQ row starts a chat using the same number string it displays. All
 * views are reached through viewBinding, which is first used in onViewCreated.
 */
package com.lg.vspace.ui.setting.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.lg.core.base.BaseBindingFragment
import app.base.BaseViewModel
import com.gh.gamecenter.R
import com.lg.vspace.databinding.FragmentSettingBinding
import viewbinding.viewBinding
import web.WebLauncher

class SettingsFragment :
    BaseBindingFragment<FragmentSettingBinding, BaseViewModel>(R.layout.fragment_setting) {

    /**
     * Built from the fragment's root view with the generated bind function, so it is only read
     * here once the view exists.
     */
    override val viewBinding: FragmentSettingBinding by viewBinding(FragmentSettingBinding::bind)

    override fun createViewModel(): BaseViewModel {
        TODO("Not yet implemented")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        // Push the toolbar below the status bar
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.toolbar) { _, windowInsets ->
            val params = viewBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            // The top system inset becomes the margin; for example, a 63 px top inset gives a 63
            // px topMargin.
            val statusBarHeight = windowInsets.systemWindowInsetTop
            params.topMargin = statusBarHeight
            // Returning consumed insets stops them from being passed on to the toolbar's children,
            // so the status bar height is not applied a second time as padding.
            windowInsets.consumeSystemWindowInsets()
        }
        bindSettingItems()
    }

    /**
     * Each item is a row binding with titleTv, arrowIv, descTv and root. The link rows show an
     * arrow and hide the description. The QQ row shows its number instead of an arrow and hides
     * its bottom divider.
     */
    fun bindSettingItems() {
        viewBinding.userProtocolItem.apply {
            titleTv.text = getString(R.string.user_protocol_title)
            arrowIv.visibility = View.VISIBLE
            descTv.visibility = View.GONE
            root.setOnClickListener { onUserProtocolClick(it) }
        }

        viewBinding.privacyPolicyItem.apply {
            titleTv.text = getString(R.string.privacy_policy_title)
            arrowIv.visibility = View.VISIBLE
            descTv.visibility = View.GONE
            root.setOnClickListener { onPrivacyPolicyClick(it) }
        }

        viewBinding.customerServiceQQItem.apply {
            titleTv.text = getString(R.string.service_qq_title)
            arrowIv.visibility = View.GONE
            descTv.visibility = View.VISIBLE
            descTv.text = getString(R.string.service_qq_number)
            bottomLineView.visibility = View.GONE
            root.setOnClickListener { onServiceQqClick(it) }
        }
    }

    /**
     * Back navigation closes the whole host activity rather than popping the fragment.
     */
    private fun onBackClick(view: View) = requireActivity().finish()

    /**
     * Opens the address string resource, using the same title string that the row displays.
     */
    private fun onUserProtocolClick(view: View) =
        WebLauncher.openWebPage(
            requireContext(),
            getString(R.string.user_protocol_address),
            getString(R.string.user_protocol_title),
        )

    private fun onPrivacyPolicyClick(view: View) =
        WebLauncher.openWebPage(
            requireContext(),
            getString(R.string.privacy_policy_address),
            getString(R.string.privacy_policy_title),
        )

    /**
     * The number passed to the chat is the same resource shown in the row's description.
     */
    private fun onServiceQqClick(view: View) =
        WebLauncher.startQqChat(requireContext(), getString(R.string.service_qq_number))
}
