/*
 * Presents a bottom-anchored dialog that hosts a ForumSelectFragment and hands the community the
 * user picks to a caller-supplied callback. The companion show() either creates the dialog or
 * reuses one already registered under the class name, refreshing its callback in both cases.
 * onViewCreated wires the child fragment's onCommunitySelected to selectCallback and then
 * dismisses the dialog, while onCreateDialog and onStart shape the window into a full-width sheet
 * that animates from the bottom.
 */
package com.gh.gamecenter.qa.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.gh.base.fragment.BaseDialogFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogChooseForumBinding
import com.gh.gamecenter.entity.CommunityEntity
import com.gh.gamecenter.forum.select.ForumSelectFragment
import com.fenrovio.assistant.HaloApp

class ChooseForumDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogChooseForumBinding

    /**
     * Held only in memory and set again by show() each time; when it is null, a selection still
     * closes the dialog but notifies no one.
     */
    var selectCallback: ((CommunityEntity) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChooseForumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val transaction = childFragmentManager.beginTransaction()
        // Looking up the child by tag reuses an instance the child FragmentManager already holds
        // instead of adding a second one, and the selection handler is reassigned on whichever
        // instance is used.
        val fragment: ForumSelectFragment = (childFragmentManager.findFragmentByTag(ForumSelectFragment::class.java.simpleName) as? ForumSelectFragment
            ?: ForumSelectFragment())
            .apply {
                onCommunitySelected = {
                    selectCallback?.invoke(it)
                    dismissAllowingStateLoss()
                }
            }
        transaction.replace(binding.container.id, fragment, ForumSelectFragment::class.java.simpleName)
        transaction.commit()

        binding.close.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            window?.run {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.AnimBottom)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val width = HaloApp.getInstance().application.resources.displayMetrics.widthPixels
        dialog?.window?.run {
            // Width becomes the full screen width; height keeps the window's current value and
            // falls back to WRAP_CONTENT only when attributes is null.
            setLayout(width, attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        fun show(activity: AppCompatActivity, onSelectCallback: (CommunityEntity) -> Unit) {
            // This tag must match the one passed to show() below, so an already added dialog is
            // found and shown again rather than duplicated.
            val fragment = activity.supportFragmentManager.findFragmentByTag(
                ChooseForumDialogFragment::class.java.name
            ) as? ChooseForumDialogFragment
            if (fragment == null) {
                ChooseForumDialogFragment().run {
                    selectCallback = onSelectCallback
                    show(activity.supportFragmentManager, ChooseForumDialogFragment::class.java.name)
                }
            } else {
                fragment.selectCallback = onSelectCallback
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.show(fragment)
                transaction.commit()
            }
        }
    }
}
