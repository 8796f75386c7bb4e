/*
 * Shows a centered 300 dp dialog, with a back button and a review button, that Back keys and
 * outside touches do not close. The back button passes false and the review button passes true to
 * the caller's callback, and then the dialog dismisses. showDialog reuses a fragment found under
 * the class-name tag, giving it the new callback, or creates a new one.
 */
package com.lg.vspace.ui.privacy.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.gh.gamecenter.R
import com.lg.vspace.databinding.DialogNoAllowPrivacyPolicyBinding
import kp.dp

class PrivacyPolicyNoAllowDialogFragment : DialogFragment() {

    /**
     * Not saved with fragment state, so a framework-recreated dialog has no callback and its
     * buttons only dismiss.
     */
    private var callback: ((Boolean) -> Unit)? = null
    private val binding by lazy {
        DialogNoAllowPrivacyPolicyBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.DialogWindowTransparent).apply {
            setCanceledOnTouchOutside(false)
            setOnKeyListener(NoAllowBackKeyListener())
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
        // Width is fixed at 300 dp in pixels, and height wraps content.
        val width = 300f.dp
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()
    }

    /**
     * 配置按钮点击事件
     */
    private fun setupButtons() {
        binding.backButton.setOnClickListener(this::onDenyClick)
        binding.reviewButton.setOnClickListener(this::onAgreeClick)
    }

    private fun onDenyClick(v: View) {
        // The callback runs before dismissal; state loss is allowed, so dismissing after
        // onSaveInstanceState does not throw.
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
            val fragment = activity.supportFragmentManager
                .findFragmentByTag(PrivacyPolicyNoAllowDialogFragment::class.java.name)

            val pop = if (fragment is PrivacyPolicyNoAllowDialogFragment) {
                fragment
            } else null

            val instance = if (pop != null) {
                pop.callback = callback
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.show(pop)
                transaction.commit()
                pop
            } else {
                val target = PrivacyPolicyNoAllowDialogFragment()
                target.callback = callback
                target
            }
            // Only a newly created instance is shown here; a reused one was already handled by the
            // show transaction above.
            if (pop == null) instance.show(activity.supportFragmentManager, PrivacyPolicyNoAllowDialogFragment::class.java.name)
        }
    }
}
