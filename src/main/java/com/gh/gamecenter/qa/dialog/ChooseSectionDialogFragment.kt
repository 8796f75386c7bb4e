/*
 * Shows a bottom-anchored dialog listing the sections of one forum and hands the picked section
 * back to whoever opened it. The arguments written by show() are read in onViewCreated: the forum
 * id and moderator flag configure the view model, and the current section id preselects a row in
 * the adapter. The view model's list feeds the adapter. When a row is picked, the section goes
 * into an Intent with RESULT_CODE and is delivered to either the rich editor activity or a
 * fragment found by tag, and then the dialog closes.
 */
package com.gh.gamecenter.qa.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.base.BaseRichEditorActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseDialogFragment
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.databinding.DialogChooseSectionBinding
import com.gh.gamecenter.entity.ForumDetailEntity
import com.fenrovio.assistant.HaloApp

class ChooseSectionDialogFragment : BaseDialogFragment() {
    private lateinit var binding: DialogChooseSectionBinding

    private var viewModel: ChooseSectionViewModel? = null

    private var adapter: ChooseSectionAdapter? = null

    private var itemDecoration: RecyclerView.ItemDecoration? = null

    private var sectionId = ""

    /**
     * Touching outside dismisses the dialog. The window is pinned to the bottom of the screen and
     * uses a slide-style window animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.DialogWindowAnim)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChooseSectionBinding.inflate(inflater, null, false)
        return binding.root
    }

    /**
     * The layout is set after super.onStart() so the dialog's window already exists. The width is
     * the full screen width, and the current height is kept, falling back to wrap content when no
     * window attributes are available.
     */
    override fun onStart() {
        super.onStart()
        val width = HaloApp.getInstance().application.resources.displayMetrics.widthPixels
        val height = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bbsID = requireArguments().getString("bbs_id") ?: ""
        // show() accepts a null tagSectionId, which bundleOf stores as null, so this falls back to
        // "" and no real section is preselected.
        sectionId = requireArguments().getString(TAG_SECTION_ID) ?: ""
        val isModerator = requireArguments().getBoolean(IS_MODERATOR)
        viewModel = ViewModelProviders.of(this, ChooseSectionViewModel.Factory(bbsID, isModerator)).get(ChooseSectionViewModel::class.java)
        // The adapter starts with a section built from the current id as its selection. The lambda
        // runs on each pick and reads adapter.selectedSection, not a parameter, for the "data"
        // extra.
        adapter = ChooseSectionAdapter(requireContext(), ForumDetailEntity.Section(sectionId)) {
            val intent = Intent()
            intent.putExtra("data", adapter?.selectedSection)

            // The rich editor activity receives the result directly, any other parent is looked up as a fragment by tag
            val parentFragmentTag = requireArguments().getString("parent_tag")
            if (parentFragmentTag == "editorActivity") {
                // This path requires the host activity to be a BaseRichEditorActivity, because the
                // cast throws otherwise.
                val baseRichEditorActivity = requireActivity() as BaseRichEditorActivity<*>
                baseRichEditorActivity.handleActivityResult(RESULT_CODE, Activity.RESULT_OK, intent)
            } else {
                val targetFragment = requireActivity().supportFragmentManager.findFragmentByTag(parentFragmentTag)
                // If no fragment carries that tag, nothing is delivered, but the dialog still
                // dismisses below.
                targetFragment?.onActivityResult(RESULT_CODE, Activity.RESULT_OK, intent)
            }
            // Dismissing allowing state loss avoids an exception when the pick lands after the
            // activity saved its state.
            dismissAllowingStateLoss()
        }
        binding.sectionRv.layoutManager = LinearLayoutManager(requireContext())
        binding.sectionRv.adapter = adapter
        // Change animations are switched off, so re-binding rows when the selection moves does not
        // cross-fade them.
        val itemAnimator = binding.sectionRv.itemAnimator as DefaultItemAnimator
        itemAnimator.supportsChangeAnimations = false
        itemDecoration = VerticalItemDecoration(requireContext(), 0.5f, false, R.color.divider_08)
        binding.sectionRv.addItemDecoration(itemDecoration!!)

        // Null emissions are skipped, and each non-null list replaces the adapter's contents.
        viewModel?.getSections()?.observeNonNull(this) { data ->
            adapter?.submitList(data)
        }
        binding.closeTv.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {
        const val TAG_SECTION_ID = "tagSectionId"

        const val IS_MODERATOR = "is_moderator"

        /**
         * Receivers compare against this code to recognise the section result.
         */
        const val RESULT_CODE = 1106

        /**
         * Passing "editorActivity" as parentTag routes the result to the host activity, and any
         * other value is treated as a fragment tag. The dialog itself is added under its class
         * name.
         */
        fun show(
                activity: AppCompatActivity, bbsId: String, tagSectionId: String? = "", isModerator: Boolean = false, parentTag: String
        ) {
            ChooseSectionDialogFragment().apply {
                arguments = bundleOf(
                        TAG_SECTION_ID to tagSectionId,
                        "bbs_id" to bbsId,
                        IS_MODERATOR to isModerator,
                        "parent_tag" to parentTag
                )
            }.show(activity.supportFragmentManager, ChooseSectionDialogFragment::class.java.name)
        }
    }
}
