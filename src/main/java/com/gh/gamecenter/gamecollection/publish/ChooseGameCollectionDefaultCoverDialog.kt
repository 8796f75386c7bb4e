/*
 * A bottom-sheet style dialog shows a two-column grid of default cover images for a game
 * collection and sends the one the user taps back to a parent fragment. The caller opens it
 * through show() with the parent fragment's tag, and that tag is kept in the arguments. Covers
 * come from GameCollectionCoverViewModel's coverList LiveData and are pushed into
 * GameCollectionCoverAdapter. A tap calls the parent's onActivityResult with REQUEST_CODE and
 * closes the dialog. Theme changes are handled in onConfigChanged, which recolours the views and
 * rebuilds the grid divider.
 */
package com.gh.gamecenter.gamecollection.publish

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.tabs.BaseDialogFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogChooseGameCollectionDefaultCoverBinding
import com.fenrovio.assistant.HaloApp
import app.gamecollection.GameCollectionCoverAdapter
import app.gamecollection.GameCollectionCoverViewModel
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.analytics.GameBbsTracker
import app.utils.DensityUtils
import app.ui.widget.GridDividerItemDecoration
import kotlin.math.ceil

class ChooseGameCollectionDefaultCoverDialog : BaseDialogFragment() {
    private lateinit var binding: DialogChooseGameCollectionDefaultCoverBinding
    private var viewModel: GameCollectionCoverViewModel? = null
    private var adapter: GameCollectionCoverAdapter? = null

    /**
     * Kept so onConfigChanged can remove the old divider before adding a new one; without the
     * removal, the dividers would pile up on the RecyclerView.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChooseGameCollectionDefaultCoverBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        GameBbsTracker.trackCollectChooseDefaultPicture("关闭弹窗")
    }

    override fun onStart() {
        super.onStart()
        // Makes the window as wide as the screen while keeping its current height, or WRAP_CONTENT
        // if there is none yet.
        val w = HaloApp.getInstance().asApplication().resources.displayMetrics.widthPixels
        val h = dialog?.window?.attributes?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(w, h)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside closes the dialog, and the window slides in from the bottom edge.
        dialog.setCanceledOnTouchOutside(true)

        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.community_publication_animation)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 按图片比例 160*69 计算图片高度：3 行高度 + 间距
        val coverHeight = ((DensityUtils.getScreenWidth() - dpToPxFloat(16f) * 2 - dpToPxFloat(8f)) / 2 * 69 / 160f * 3 + dpToPxFloat(8f) * 2)
        binding.coverRv.layoutParams = (binding.coverRv.layoutParams as ConstraintLayout.LayoutParams).apply {
            height = ceil(coverHeight).toInt()
        }
        // The adapter is created once and reused if the view is created again. Its callback gets
        // the tapped cover as `it` and puts it into the "data" extra.
        if (adapter == null) {
            adapter = GameCollectionCoverAdapter(requireContext()) {
                val tag = requireArguments().getString("parent_tag")
                val intent = Intent().apply {
                    putExtra("data", it)
                }
                //向父 Fragment 传回选中的默认封面
                requireActivity().supportFragmentManager.findFragmentByTag(tag)?.onActivityResult(REQUEST_CODE, Activity.RESULT_OK, intent)
                dismissAllowingStateLoss()
            }
        }
        binding.coverRv.adapter = adapter
        binding.coverRv.layoutManager = GridLayoutManager(requireContext(), 2)
        itemDecoration = GridDividerItemDecoration(binding.coverRv.context, 8, R.color.ui_surface)?.apply {
            binding.coverRv.addItemDecoration(this)
        }

        viewModel = ViewModelProvider(this)[GameCollectionCoverViewModel::class.java]

        // The loading view is hidden on every emission, including null. Only non-null lists reach
        // the adapter.
        viewModel?.coverList?.observe(viewLifecycleOwner) {
            binding.reuseLoading.root.visibility = View.GONE
            it?.let {
                adapter?.setData(it)
            }
        }

        // Asks the ViewModel for another batch. The new list arrives through the coverList
        // observer above.
        binding.changeBatchBtn.setOnClickListener {
            viewModel?.loadCovers()

            GameBbsTracker.trackCollectChooseDefaultPicture("换一换")
        }

        binding.cancelBtn.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onConfigChanged() {
        super.onConfigChanged()

        // Rebinds every item so the cells pick up resources for the new configuration.
        adapter?.notifyItemRangeChanged(0, adapter?.itemCount?: 0)

        // 视图尚未创建时无需刷新
        if (::binding.isInitialized) {
            binding.root.setBackgroundResource(R.drawable.background_shape_white_radius_12_top_only)
            binding.cancelBtn.background = getDrawableWithContext(
                R.drawable.bg_shape_f5_radius_999, requireContext()
            )
            binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
            binding.changeBatchBtn.setTextColor(getColorWithContext(R.color.text_theme, requireContext()))
            binding.cancelBtn.setTextColor(getColorWithContext(R.color.text_secondary, requireContext()))

            itemDecoration?.let {
                binding.coverRv.removeItemDecoration(it)
            }

            // The decoration is rebuilt from the RecyclerView's context so the divider colour
            // follows the new configuration.
            itemDecoration = GridDividerItemDecoration(binding.coverRv.context, 8, R.color.ui_surface)?.apply {
                binding.coverRv.addItemDecoration(this)
            }
        }

    }

    companion object {
        const val REQUEST_CODE = 104

        /**
         * parentTag must match the tag of a fragment in the same activity's
         * supportFragmentManager, or the selected cover goes nowhere.
         */
        fun show(activity: AppCompatActivity, parentTag: String) {
            val dialog = ChooseGameCollectionDefaultCoverDialog()
            dialog.arguments = bundleOf("parent_tag" to parentTag)
            dialog.show(activity.supportFragmentManager, ChooseGameCollectionDefaultCoverDialog::class.java.name)
        }
    }
}
