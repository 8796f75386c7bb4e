/*
 * Shows a centered privacy policy dialog, 300 dp wide, that Back keys and outside touches do not
 * close. Callers use showDialog, which either reuses a fragment registered under the class-name
 * tag or creates one, and gives it the caller's callback. Once the view exists, setupPolicyText
 * builds the body with a colored, clickable policy title that opens a web page, and wires the
 * refuse and agree buttons. Each button passes false or true to the callback, then dismisses.
 */
package com.lg.vspace.ui.privacy.fragment

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lg.common.widget.BetterLinkMovementMethod
import com.gh.gamecenter.R
import com.lg.vspace.databinding.DialogPrivacyProtocolBinding
import kp.dp
import pr.WebLauncher

class PrivacyPolicyDialogFragment : DialogFragment() {

    /**
     * Held only in memory, so a fragment recreated by the framework starts with null and its
     * buttons then just dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null
    /**
     * Inflated on first use in onCreateView; later reads return the same views.
     */
    private val binding by lazy {
        DialogPrivacyProtocolBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogWindowTransparent).apply {
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        return binding.root
    }


    override fun onStart() {
        super.onStart()
        // 300 dp converted to pixels, with height following content; skipped when the dialog or
        // its window is null.
        val width = 300f.dp
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPolicyText()
    }

    /**
     * 配置隐私政策文本和点击事件
     */
    private fun setupPolicyText() {
        val policyText = "1.您可以通过《畅玩助手隐私政策》，了解我们如何收集、使用、存储、保护、对外提供您的个人信息以及您享有的权利\n" +
                "2.畅玩助手主要提供光环助手内畅玩游戏的插件功能支持；\n" +
                "3.保护用户隐私是畅玩助手的基本政策；我们不会泄露您的个人信息；"

        // 定义需要设置可点击的文本
        val spannableText = SpannableStringBuilder(policyText)
        
        // 需要点击的文本列表
        val clickableTexts = arrayListOf(
            "《畅玩助手隐私政策》",
        )
        // 查询要变换字符串颜色的字符
        // 获取所有匹配文本的产生的索引位置
        val indexSet = arrayListOf<Pair<Int, Int>>()
        // Collects every occurrence of each target: the policy title sits at index 7 with length
        // 10, giving (7, 17); the next search from 17 returns -1 and ends the loop.
        clickableTexts.forEach {
            var index = 0
            var last = 0
            while (index != -1) {
                index = spannableText.indexOf(it, last)
                last = index + it.length

                if (index != -1) {
                    indexSet.add(Pair(index, last))
                }
            }
        }
        // 为每个可点击文本添加点击事件
        indexSet.forEach { pair ->
            spannableText.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // 处理文字点击事件
                    WebLauncher.launch(
                        requireContext(),
                        getString(R.string.privacy_policy_address),
                        getString(R.string.privacy_policy_title)
                    )
                }

                // Calls super first so the defaults apply, then replaces the color and removes the
                // underline.
                override fun updateDrawState(ds: TextPaint) {
                    // 设置文字的颜色
                    super.updateDrawState(ds)
                    ds.color = ContextCompat.getColor(
                        requireContext(),
                        R.color.theme_font
                    )
                    ds.isUnderlineText = false
                }

            }, pair.first, pair.second, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置文本并启动点击事件支持
        binding.contentTv.apply {
            // A movement method is needed for taps to reach the ClickableSpan; the text is set on
            // the view that apply returns.
            movementMethod = BetterLinkMovementMethod.getInstance()
        }.text = spannableText
        
        binding.refuseTv.setOnClickListener(this::onDenyClick)
        binding.agreeTv.setOnClickListener(this::onAgreeClick)
    }

    /**
     * Reports before dismissing; dismissAllowingStateLoss does not throw if state was already
     * saved.
     */
    private fun onDenyClick(v: View) {
        callback?.invoke(false)
        dismissAllowingStateLoss()
    }

    private fun onAgreeClick(v: View) {
        callback?.invoke(true)
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * 显示对话框
         * @param activity 父容器
         */
        @JvmStatic
        fun showDialog(activity: FragmentActivity, callback: ((Boolean) -> Unit)?) {
            // Looks up a dialog already registered under the class-name tag so a second call does
            // not add another one.
            val fragment = activity.supportFragmentManager
                .findFragmentByTag(PrivacyPolicyDialogFragment::class.java.name)

            val pop = if (fragment is PrivacyPolicyDialogFragment) {
                fragment
            } else null

            // A found instance gets the new callback and is made visible again with a show
            // transaction.
            val instance = if (pop != null) {
                pop.callback = callback
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.show(pop)
                transaction.commit()
                pop
            } else {
                val target = PrivacyPolicyDialogFragment()
                target.callback = callback
                target
            }
            // isAdded keeps an instance from being added twice; a new one is shown under the same
            // tag the lookup uses.
            if (!instance.isAdded) instance.show(activity.supportFragmentManager, PrivacyPolicyDialogFragment::class.java.name)
        }
    }
}
