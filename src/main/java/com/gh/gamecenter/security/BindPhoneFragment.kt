/*
 * Drives a phone-binding screen, for either a first bind or a change of number, in two steps:
 * request an SMS code, then submit the code with an optional invite code. The fragment watches
 * three view-model results: a code was sent, a number is held by another user, and the bind
 * outcome. A handler message loop counts down before the code can be requested again. The phone
 * field reformats itself as 3-4-4 digit groups, and spaces are stripped before any number is sent.
 */
package com.gh.gamecenter.security

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import butterknife.OnClick
import com.gh.common.util.ClickUtils
import com.gh.common.util.EmojiUtils
import com.gh.common.util.AnalyticsUtils
import com.gh.common.util.SpUtils
import com.gh.common.util.CommonDialogUtils
import com.gh.common.util.addTextChangedListener
import com.gh.common.util.getColor
import app.tracking.setVisible
import com.gh.common.util.showKeyboard
import com.gh.gamecenter.common.view.ClearEditTextNormal
import com.gh.gamecenter.R
import account.UserSession as UserManager
import app.base.BaseFragment
import kotterknife.bindView
import toast.ToastUtils

/**
 * The main button's text is the step flag: "下一步" sends a code, and after codeSent it becomes "完成",
 * which submits the bind.
 */
class BindPhoneFragment : BaseFragment() {

    private val mBindPhoneTitle by bindView<TextView>(R.id.bind_phone_title)
    private val mBindPhoneDesc by bindView<TextView>(R.id.bind_phone_desc)
    private val mBindPhoneSkip by bindView<TextView>(R.id.bind_phone_skip)
    val mBindPhoneEt by bindView<ClearEditTextNormal>(R.id.bind_phone_et)
    val mBindPhoneBtn by bindView<TextView>(R.id.bind_phone_btn)
    private val mBindPhoneErrorTv by bindView<TextView>(R.id.bind_phone_error_tv)
    val mBindPhonePasswordContainer by bindView<View>(R.id.bind_phone_password_container)
    val mBindPhonePassEt by bindView<EditText>(R.id.bind_phone_pass_et)
    val mBindPhoneCaptcha by bindView<TextView>(R.id.bind_phone_captcha)
    val mBindPhoneCaptchaErrorTv by bindView<TextView>(R.id.bind_phone_captcha_error_tv)
    private val mBindPhoneInviteContainer by bindView<View>(R.id.bind_phone_invite_container)
    val mBindPhoneInviteEt by bindView<EditText>(R.id.bind_phone_invite_et)

    /**
     * When true, the skip link is hidden.
     */
    private var fromLogin = false
    /**
     * Switches the title and description, uses the rebind calls, and rejects a number equal to the
     * current one.
     */
    private var changePhone = false
    private lateinit var mViewModel: BindPhoneViewModel

    override fun getLayoutId(): Int {
        return R.layout.fragment_bind_phone
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without arguments.
        fromLogin = requireArguments().getBoolean("fromLogin")
        changePhone = requireArguments().getBoolean("changePhone")
        mViewModel = ViewModelProviders.of(this).get(BindPhoneViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBindPhoneSkip.setVisible(!fromLogin)
        mBindPhoneTitle.text = if (changePhone) {
            requireContext().resources.getString(R.string.bind_phone_title2)
        } else {
            requireContext().resources.getString(R.string.bind_phone_title1)
        }
        // Masks the current number, keeping characters 0-2 and 9-10, so 13812345678 shows as
        // 138******78.
        mBindPhoneDesc.text = if (changePhone) {
            val phone = UserManager.getInstance().userInfo?.loginMobile ?: ""
            "当前手机号：${phone.substring(0, 3)}******${phone.substring(9, 11)}"
        } else {
            requireContext().resources.getString(R.string.bind_phone_desc)
        }
        initTextWatchers()
        // Unlocks the code field and locks the button until the password watcher sees more than
        // five characters. It then starts the resend countdown at 60.
        mViewModel.codeSent.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            mBindPhonePasswordContainer.visibility = View.VISIBLE
            showKeyboard(mBindPhonePassEt)
            mBindPhoneBtn.apply {
                alpha = 0.6f
                isEnabled = false
                text = "完成"
            }
            ToastUtils.toast(requireContext(), "验证码短信已发送，请注意查收")
            val msg = Message()
            msg.what = 0
            msg.arg1 = 60
            mBaseHandler.sendMessage(msg)
            mBindPhoneCaptcha.setTextColor(getColor(R.color.hint))
            mBindPhoneCaptcha.isEnabled = false
        })
        // A conflicting account opens BindPhoneActivity with request code 0, showing the number
        // masked as 3+****+4, so 13812345678 becomes 138****5678.
        mViewModel.conflictUser.observe(viewLifecycleOwner, androidx.lifecycle.Observer { user ->
            var phone = mBindPhoneEt.text.toString().trim { it <= ' ' }
            phone = phone.replace(" ".toRegex(), "")
            if (phone.length >= 11) {
                phone = phone.substring(0, 3) + "****" + phone.substring(7, 11)
            }
            startActivityForResult(BindPhoneActivity.launcher.createIntent(requireContext(), phone, user), 0)
        })

        // The invite code is read again here, at success time, rather than taken from the request.
        mViewModel.bindSuccess.observe(viewLifecycleOwner, androidx.lifecycle.Observer { isSuccess ->
            if (isSuccess) {
                AnalyticsUtils.onEvent("bind_mobile")
                val inviteCode = mBindPhoneInviteEt.text.toString().trim()
                if (inviteCode.isNotBlank()) {
                    SpUtils.put("has_complete_invite_code", true)
                    AnalyticsUtils.onInviteCodeEvent(inviteCode, "mobile_binding") {}
                }

                var phone = mBindPhoneEt.text.toString().trim { it <= ' ' }
                phone = phone.replace(" ".toRegex(), "")
                // Stores the space-free number in the cached user info so later screens see the
                // new number.
                UserManager.getInstance().userInfo = UserManager.getInstance().userInfo?.apply {
                    loginMobile = phone
                }
                val loginToken = UserManager.getInstance().loginToken
                // Only an 11-character loginType is replaced with the new number; other login
                // types stay as they are.
                if (loginToken != null && loginToken.loginType != null && loginToken.loginType!!.length == 11) {
                    loginToken.loginType = phone
                }
                // On failure the screen stays open and shows the code error.
                requireActivity().finish()
            } else {
                mBindPhoneCaptchaErrorTv.visibility = View.VISIBLE
            }
        })
        showKeyboard(mBindPhoneEt)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 411 closes this screen as well; any other result returns focus to the phone
        // field.
        if (resultCode == 411) {
            requireActivity().finish()
        } else {
            showKeyboard(mBindPhoneEt)
        }
    }

    /**
     * Both watchers write the main button's enabled state and alpha, so the field edited last
     * decides it.
     */
    private fun initTextWatchers() {
        mBindPhoneEt.addTextChangedListener { s, _, _, _ ->
            if (s.isNotEmpty()) {
                mBindPhoneBtn.isEnabled = true
                mBindPhoneBtn.alpha = 1f
            } else {
                mBindPhoneBtn.isEnabled = false
                mBindPhoneBtn.alpha = 0.4f
            }
            // 按 3-4-4 位插入空格格式化手机号
            val format = StringBuilder()
            // Spaces are dropped except at indexes 3 and 8, where the formatter itself puts them.
            // Each time the built text reaches length 4 or 9, a space is inserted before its last
            // char. Example: 13812345678 becomes 138 1234 5678.
            for (i in s.indices) {
                if (i == 3 || i == 8 || s[i] != ' ') {
                    format.append(s[i])
                    if (format.length == 4 || format.length == 9) {
                        if (format[format.length - 1] != ' ') {
                            format.insert(format.length - 1, ' ')
                        }
                    }
                }
            }
            // setText fires this watcher again. The second pass yields the same string, so the
            // recursion stops, and the cursor moves to the end.
            if (format.toString() != s.toString()) {
                mBindPhoneEt.setText(format.toString())
                mBindPhoneEt.setSelection(mBindPhoneEt.text.toString().length)
            }
        }
        // More than five characters of code enables submit. Five or fewer greys the button to 0.4
        // alpha.
        mBindPhonePassEt.addTextChangedListener { s, _, _, _ ->
            if (s.length > 5) {
                mBindPhoneBtn.isEnabled = true
                mBindPhoneBtn.alpha = 1f
            } else {
                mBindPhoneBtn.isEnabled = false
                mBindPhoneBtn.alpha = 0.4f
            }
        }
    }

    @OnClick(R.id.bind_phone_btn, R.id.bind_phone_captcha, R.id.bind_phone_skip)
    override fun onClick(view: View) {
        // Rapid repeat taps are ignored for all three views.
        if (ClickUtils.isFastClick()) {
            return
        }
        if (view.id == R.id.bind_phone_btn) {
            val phone = UserManager.getInstance().userInfo?.loginMobile ?: ""
            var str = mBindPhoneEt.text.toString()
            str = str.trim { it <= ' ' }
            str = str.replace(" ".toRegex(), "")
            // In change mode, entering the current number opens a dialog, and confirming it clears
            // the field.
            if (changePhone && str == phone) {
                CommonDialogUtils.showConfirmDialog(requireContext(), null,
                        getString(R.string.change_phone_same),
                        object : CommonDialogUtils.OnConfirmListener {

                            override fun onConfirm() {
                                mBindPhoneEt.setText("")
                            }
                        })
                return
            }
            if (mBindPhoneBtn.text == "下一步") {
                // The number needs both EmojiUtils.isValidPhone and exactly 11 digits after spaces
                // are removed; otherwise the error text is shown and nothing is sent.
                if (EmojiUtils.isValidPhone(str) && str.length == 11) {
                    mBindPhoneErrorTv.visibility = View.GONE
                    if (changePhone) {
                        mViewModel.sendRebindCode(phone, str, requireContext())
                    } else {
                        mViewModel.sendBindCode(str, requireContext())
                    }
                } else {
                    mBindPhoneErrorTv.visibility = View.VISIBLE
                }
                return
            }
            // Second step: the code and invite code are trimmed and sent, with the old number as
            // well when changing. The result arrives through bindSuccess or conflictUser.
            if (changePhone) {
                mViewModel.rebindPhone(phone, str, mBindPhonePassEt.text.toString().trim(), mBindPhoneInviteEt.text.toString().trim(), requireContext())
            } else {
                mViewModel.bindPhone(str, mBindPhonePassEt.text.toString().trim(), mBindPhoneInviteEt.text.toString().trim(), requireContext())
            }

        }
        // Resending uses the field's current digits without checking them again. In change mode
        // the old number is sent along with it.
        if (view.id == R.id.bind_phone_captcha) {
            val phone = mBindPhoneEt.text.toString().trim { it <= ' ' }
            val formatPhone = phone.replace(" ".toRegex(), "")
            if (changePhone) {
                val nowphone = UserManager.getInstance().userInfo?.loginMobile ?: ""
                mViewModel.sendRebindCode(nowphone, formatPhone, requireContext())
            } else {
                mViewModel.sendBindCode(formatPhone, requireContext())
            }
        }
        // Skipping only closes the activity after the user confirms.
        if (view.id == R.id.bind_phone_skip) {
            CommonDialogUtils.showSkipDialog(requireContext(), object : CommonDialogUtils.OnConfirmListener {
                override fun onConfirm() {
                    requireActivity().finish()
                }
            })
        }
    }

    /**
     * Each what=0 message carries the seconds left. It shows arg1-1 and reposts that value after
     * 1000 ms. Starting from 60, the label goes 59s, 58s and on to 0s, and one second later the
     * code link is enabled again.
     */
    override fun handleMessage(msg: Message) {
        if (msg.what == 0) {
            val time = msg.arg1 - 1
            if (time >= 0) {
                val msg1 = Message()
                msg1.what = 0
                msg1.arg1 = time
                mBaseHandler.sendMessageDelayed(msg1, 1000)
                mBindPhoneCaptcha.text = "${time}s"
            } else {
                mBindPhoneCaptcha.text = "重新获取"
                mBindPhoneCaptcha.setTextColor(getColor(R.color.theme_font))
                mBindPhoneCaptcha.isEnabled = true
            }
        }
    }
}
