/*
 * Shows the children/teen mode screen, reading the stored "teenager_mode" flag on every resume to
 * choose between the enabled and disabled layouts. The switch button and the change-password link
 * both open a PasswordSettingFragment over this screen, passing a "type" argument of "disable",
 * "enable" or "change_pwd". The view binding is created in createCustomView, and the other methods
 * reach the views through it.
 */
package com.gh.gamecenter.teenagermode

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.databinding.FragmentTeenagerModeBinding
import app.utils.ClickUtils
import utils.PreferenceHelper
import app.utils.ColoredSpanBuilder as SpanTextBuilder
import android.text.method.LinkMovementMethod

class TeenagerModeFragment : ToolbarFragment() {

    private var binding: FragmentTeenagerModeBinding? = null

    /**
     * Re-applies the colours and drawables after a theme change; all of it is skipped while
     * binding is still null.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        binding?.apply {
            root.setBackgroundColor(getColorByIdWithContext(R.color.background, requireContext()))
            includeToolbar.toolbarIconIv.setImageResource(R.drawable.ic_empty)
            titleTv.setTextColor(getColorByIdWithContext(R.color.ui_888, requireContext()))
            desTv.setTextColor(getColorByIdWithContext(R.color.ui_888, requireContext()))
            hintTv.setTextColor(getColorByIdWithContext(R.color.ui_999, requireContext()))
            changePwdTv.setTextColor(getColorByIdWithContext(R.color.theme_font, requireContext()))
            switchTv.background = getDrawableByIdWithContext(R.drawable.ic_tiemu_switch, requireContext())
        }
    }

    override fun getLayoutId2(): Int = 0

    override fun createCustomView(): ConstraintLayout {
        // The binding is kept in a field because every other method reaches the views through it;
        // those methods use safe calls, so they do nothing before this runs.
        binding = FragmentTeenagerModeBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // A fresh Bundle on each resume keeps the argument in step with the stored flag; for
        // example, a stored true gives type "disable".
        val arguments = Bundle()
        if (PreferenceHelper.getBoolean("teenager_mode", false)) {
            arguments.putString("type", "disable")
            showModeEnabled()
        } else {
            arguments.putString("type", "enable")
            showModeDisabled()
        }
        binding?.includeToolbar?.toolbarContainer?.setBackgroundColor(Color.TRANSPARENT)
        // Each resume replaces the listener, so it always captures the bundle built on that
        // resume.
        binding?.switchTv?.setOnClickListener { onSwitchClick(arguments, it) }
    }

    fun showModeEnabled() {
        binding?.hintTv?.visibility = View.GONE
        binding?.changePwdTv?.visibility = View.VISIBLE
        binding?.titleTv?.text = "儿童/青少年模式已开启"
        binding?.switchTv?.text = "关闭儿童/青少年模式"
        binding?.switchTv?.apply {
            // The cast requires switchTv's parent to be a ConstraintLayout; the enabled layout
            // sets a 68dp bottom margin.
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, 0, 0, 68F.dpToPx())
            }
        }
        // The listener is only attached in the enabled state, because the link is hidden
        // otherwise.
        binding?.changePwdTv?.setOnClickListener { onChangePasswordClick(it) }
    }

    fun showModeDisabled() {
        binding?.hintTv?.visibility = View.VISIBLE
        binding?.changePwdTv?.visibility = View.GONE
        binding?.titleTv?.text = "儿童/青少年模式"
        binding?.switchTv?.text = "开启儿童/青少年模式"

        val msg = "更多信息可阅读 " + "《儿童/青少年使用须知》"
        binding?.hintTv?.apply {
            // The trailing 12 characters are the clickable notice title
            text = SpanTextBuilder(msg)
                    .addClickableSpan(
                            requireContext(),
                            msg.length - 12,
                            msg.length,
                            R.color.theme_font,
                            false
                    ) {
                        // Opens the usage notice in WebActivity, using the same notice title as
                        // the page title.
                        val url = "https://assets.example/page/privacy_policies/teenager_privacy.html"
                        WebActivity.getWebIntent(requireContext(), "儿童/青少年使用须知", url).apply {
                            startActivity(this)
                        }
                    }
                    .build()
        }
        // Without LinkMovementMethod, the TextView would not pass taps to the clickable span.
        binding?.hintTv?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun onChangePasswordClick(view: View) {
        // The fast-click guard is keyed by the tapped view's id, so repeated taps in quick
        // succession are dropped.
        if (ClickUtils.isFastClick(view.id)) return
        val arguments = Bundle()
        arguments.putString("type", "change_pwd")

        // A fragment already found by this tag is reused as is and keeps the arguments it was
        // created with; only a new fragment gets the "change_pwd" bundle.
        var fragment = requireActivity().supportFragmentManager.findFragmentByTag(PasswordSettingFragment::class.java.name)

        if (fragment == null) {
            fragment = PasswordSettingFragment().withArguments(arguments)
        }

        // The fragment is added over this one in R.id.placeholder and put on the back stack, so
        // Back returns here; commitAllowingStateLoss lets the commit go ahead even after the state
        // has been saved.
        requireActivity().supportFragmentManager.beginTransaction()
                .addToBackStack(null)
                .add(R.id.placeholder, fragment!!, PasswordSettingFragment::class.java.name)
                .commitAllowingStateLoss()
    }

    private fun onSwitchClick(arguments: Bundle, view: View) {
        // The guard uses the fixed switchTv id rather than the view parameter, and a newly created
        // fragment gets the enable or disable bundle from onResume.
        if (!ClickUtils.isFastClick(R.id.switchTv)) {
            var fragment = requireActivity().supportFragmentManager.findFragmentByTag(PasswordSettingFragment::class.java.name)

            if (fragment == null) {
                fragment = PasswordSettingFragment().withArguments(arguments)
            }

            requireActivity().supportFragmentManager.beginTransaction()
                    .addToBackStack(null)
                    .add(R.id.placeholder, fragment!!, PasswordSettingFragment::class.java.name)
                    .commitAllowingStateLoss()
        }
    }
}
