/*
 * Shows a bottom dialog where the user picks a forum section, then sends the choice back and
 * closes. show() puts the forum id, the current section id, a moderator flag and a parent tag into
 * the fragment arguments. onViewCreated reads them back, builds the view model from the forum id
 * and the flag, and loads the adapter each time the view model's sections LiveData emits. A row
 * tap puts the chosen section in an Intent under "data". It then sends the Intent with
 * REQUEST_CODE and RESULT_OK to either the editor activity or the fragment named by the parent
 * tag, and dismisses.
 */
package app.forum2

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.tabs.BaseDialogFragment
import app.tracking.observeLiveData
import com.gh.gamecenter.common.view.VerticalItemDecoration
import androidx.core.os.bundleOf
import com.gh.base.BaseRichEditorActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogChooseSectionBinding
import com.gh.gamecenter.entity.ForumDetailEntity
import com.fenrovio.assistant.HaloApp

class ChooseSectionDialogFragment : BaseDialogFragment() {

    private lateinit var binding: DialogChooseSectionBinding
    private var viewModel: ForumSectionViewModel? = null
    private var adapter: ChooseSectionAdapter? = null
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Holds the section id from the arguments, or "" when none was passed.
     */
    var sectionId = ""

    companion object {
        const val TAG_SECTION_ID = "tagSectionId"
        const val IS_MODERATOR = "is_moderator"
        /**
         * A parentTag of "editorActivity" sends the result to the host activity. Any other value
         * must be the tag of a fragment in the activity's support fragment manager. A null
         * sectionId is read back as "".
         */
        fun show(
            activity: AppCompatActivity,
            bbsId: String,
            sectionId: String? = "",
            isModerator: Boolean = false,
            parentTag: String
        ) {
            val fragment = ChooseSectionDialogFragment()
            val bundle = bundleOf(
                TAG_SECTION_ID to sectionId,
                "bbs_id" to bbsId,
                IS_MODERATOR to isModerator,
                "parent_tag" to parentTag
            )
            fragment.arguments = bundle

            val fm = activity.supportFragmentManager
            fragment.show(fm, ChooseSectionDialogFragment::class.java.name)
        }

        /**
         * The same code is used on both delivery paths, so either receiver can match the result
         * against it.
         */
        const val REQUEST_CODE = 1106

    }

    /**
     * Tapping outside closes the dialog, and the window is anchored to the bottom of the screen
     * with its own enter and exit animation.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
            window?.run {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(R.style.community_publication_animation)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChooseSectionBinding.inflate(inflater, null, false)
        return binding.root
    }


    /**
     * The size is set in onStart, after the dialog window exists. The width is the full screen
     * width. The height keeps the window's current value, or WRAP_CONTENT if there is no window.
     */
    override fun onStart() {
        super.onStart()
        val windowWidth = HaloApp.getInstance().asApplication().resources.displayMetrics.widthPixels
        val windowHeight = dialog?.window?.attributes?.height
        dialog?.window?.setLayout(windowWidth, windowHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bbsId = requireArguments().getString("bbs_id") ?: ""
        sectionId = requireArguments().getString(TAG_SECTION_ID) ?: ""
        val isModerator = requireArguments().getBoolean(IS_MODERATOR)

        // The factory carries bbsId and isModerator into the view model, which is scoped to this
        // fragment.
        viewModel = ViewModelProviders.of(this, ForumSectionViewModel.ForumSectionViewModelFactory(bbsId, isModerator)).get(ForumSectionViewModel::class.java)

        // The starting selection holds only the id, which is all the adapter compares.
        adapter = ChooseSectionAdapter(
            requireContext(),
            ForumDetailEntity.Section(id = sectionId),
        ) {
            // 选择了新的分区之后
            val intent = Intent()
            intent.putExtra("data", adapter?.selectedSection)
            // The Intent's contents are the same on both paths; only the receiver changes with
            // parent_tag.
            when (val parentTag = requireArguments().getString("parent_tag")) {
                "editorActivity" -> {
                    (requireActivity() as BaseRichEditorActivity<*>).onExtraResult(REQUEST_CODE, Activity.RESULT_OK, intent)
                }
                else -> {
                    // If no fragment has this tag, the result is dropped and the dialog still
                    // dismisses.
                    val parentFragment = requireActivity().supportFragmentManager.findFragmentByTag(parentTag)
                    parentFragment?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent)
                }
            }
            dismiss()
        }


        // Change animations are turned off because each tap rebinds every row. Leaving them on
        // would play a change animation on the whole list.
        binding.sectionRv.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChooseSectionDialogFragment.adapter
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            itemDecoration = VerticalItemDecoration(requireContext(), 0.5f, false, R.color.ui_divider)
            addItemDecoration(itemDecoration!!)
        }

        // The observer is tied to this fragment's lifecycle, and each emission replaces the whole
        // list in the adapter.
        viewModel?.sections?.observeLiveData(this) {
            adapter?.updateSections(it)
        }

        // Closing here dismisses without sending any result.
        binding.closeTv.setOnClickListener {
            dismiss()
        }
    }

}
