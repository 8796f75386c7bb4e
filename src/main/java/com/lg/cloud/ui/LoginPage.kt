/*
 * Shows a login prompt with a tips text, a policy-agreement checkbox, a policy text with two links
 * and an authorize button. The checkbox mirrors a shared StateLiveData: clicks write the inverted
 * state into it, and onChanged copies values back onto the checkbox while the page is attached to
 * a window. The authorize button reports the checkbox state, then runs the callback if agreed or
 * opens an AgreeDialog. Confirming that dialog marks the policy as agreed before running the same
 * callback.
 */
package com.lg.cloud.ui

import theme.ThemeHelper
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.lg.cloud.base.BasePage
import com.lg.cloud.base.StateLiveData
import com.lg.cloud.base.ValueObserver
import com.lg.cloud.dialog.AgreeDialog
import com.lg.cloud.utils.ResUtils
import com.lg.cloud.utils.WebNavigator
import com.lg.cloud.utils.buildSpannableString
import com.va.plugin.base.PluginCore
import com.va.plugin.base.statistics.StatisticsHelper
import com.gh.gamecenter.R
import databinding.LoginBinding

/**
 * The constructor is private, so instances come from FACTORY.create, which fills the three
 * lateinit fields; reading any of them before that throws UninitializedPropertyAccessException.
 */
class LoginPage private constructor(context: Context) : BasePage<LoginBinding>(context),
    ValueObserver<Boolean> {
    private lateinit var mTips: String
    //是否勾选了协议
    private lateinit var isAgreePolicy: StateLiveData<Boolean>

    private lateinit var mAuthorizeCallback: () -> Unit

    fun setAgreeChecked(agree: Boolean) {
        mBinding.agreeCheck.isChecked = agree
    }

    private fun setupAvatar() {
        mBinding.agreeCheck.also {
            it.setImageDrawable(ThemeHelper.getCheckDrawable(mainBodyContext))
        }
        mBinding.agreeCheck.setOnClickListener {
            //更新UI的勾选状态
            onAgreeToggle(it)
        }
    }
    override fun initViews() {
        mBinding.tipsTv.text = mTips
        //同意按钮触发事件
        mBinding.authorizeBtn.setOnClickListener {
            onCheckClick(it)
        }
        setupAvatar()
        setupPrivacyText()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The page observes only while attached, so live-data updates never reach the checkbox of
        // a detached page.
        isAgreePolicy.observe(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAgreePolicy.removeObserver(this)
    }

    override fun onChanged(t: Boolean) {
        setAgreeChecked(t)
    }

    override fun createBinding(layoutInflater: LayoutInflater): LoginBinding = LoginBinding.inflate(layoutInflater)

    companion object FACTORY {
        // The callback defaults to a no-op, so authorizing without one only reports the state.
        fun create(context: Context, tips: String, isAgreePolicy: StateLiveData<Boolean>, authorizeCallback: () -> Unit = {}): LoginPage = LoginPage(
            context)

            .also {
                it.mTips = tips
                it.isAgreePolicy = isAgreePolicy
                it.mAuthorizeCallback = authorizeCallback
            }
    }
    private fun onAgreeToggle(v: View){
        // This writes the opposite of the current box state instead of flipping the box directly.
        // For example, checked true gives setValue(false), and the box then follows through
        // onChanged.
        isAgreePolicy.setValue(!mBinding.agreeCheck.isChecked)
    }

    private fun onCheckClick(v: View) {
        val isAgree = mBinding.agreeCheck.isChecked
        // The report is sent on every click, before the agreed or not-agreed branch is chosen.
        StatisticsHelper.reportCheck(PluginCore.instance.getConfig().appId, mBinding.agreeCheck.isChecked)
        if (isAgree) {
            //执行登录操作
            mAuthorizeCallback()
        } else {
            showAgreeDialog()
        }
    }

    //显示协议窗
    private fun showAgreeDialog() {
        val dialog = AgreeDialog(context)
        dialog.setOnAgreeListener {
            //勾选协议
            isAgreePolicy.setValue(true)
            //执行登录操作
            mAuthorizeCallback()
        }
        dialog.show()
    }


    private fun setupPrivacyText() {
        val privacyPolicyTv = mBinding.privacyPolicyTv
        privacyPolicyTv.buildSpannableString {
            addText("我已阅读并同意") {
                textColor(ResUtils.getText(R.color.policy_text))
            }
            addText("《用户协议》") {
                textColor(ResUtils.getText(R.color.policy_link))
                // Each link's title and address strings come from mainBodyContext resources, and
                // the page opens with the view's context.
                clickable {
                    WebNavigator.openPage(context, mainBodyContext.getString(R.string.user_protocol_title), mainBodyContext.getString(R.string.user_protocol_address))
                }
            }
            addText("及")
            addText("《隐私政策》") {
                textColor(ResUtils.getText(R.color.policy_link))
                clickable {
                    WebNavigator.openPage(context, mainBodyContext.getString(R.string.privacy_policy_title), mainBodyContext.getString(R.string.privacy_policy_address))
                }
            }
        }
    }



}
