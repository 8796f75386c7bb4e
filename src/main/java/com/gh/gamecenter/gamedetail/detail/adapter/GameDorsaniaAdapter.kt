/*
 * Shows a game's dorsania entries as a RecyclerView list that can be collapsed to three rows
 * behind a More row, which expands or collapses the list when tapped. Row counts and types come
 * from collapsedCount and the expanded flag, and onBindViewHolder sends each row to its holder.
 * DorsaniaViewHolder.bindItem fills one entry: name, HTML content, material thumbnails, and either
 * a progress bar or a code line. Which of these shows depends on receiveMethod, isUniversal,
 * status and whether the user is logged in. Taps open the image viewer or the detail screen, or go
 * through DorsaniaUtils, and log analytics with the game name and id.
 */
package com.gh.gamecenter.gamedetail.detail.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.common.utils.ImageUtils
import app.extensions.copyText as copyToClipboardWithToast
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.htmlToSpanned
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.databinding.ItemGameDorsaniaBinding
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity
import helper.AnalyticsTracker
import app.analytics.DorsaniaUtils
import app.utils.ColoredSpanBuilder as SpanTextBuilder
import account.UserSession as UserManager

/**
 * isCollapse only sets collapsedCount at construction. The listener and pageNameSupplier must both
 * be non-null for module analytics to be logged on row clicks.
 */
class GameDorsaniaAdapter(
    val context: Context,
    var libaos: ArrayList<DorsaniaEntity>,
    val gameName: String,
    val gameId: String,
    isCollapse: Boolean = true,
    private val listener: BaseGameDetailItemViewHolder.GameDetailModuleTrackData? = null,
    private val pageNameSupplier: (() -> String)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * TYPE_MORE and TYPE_DORSANIA come from getItemViewType. onCreateViewHolder also builds a
         * footer holder for TYPE_FOOTER.
         */
        const val TYPE_MORE = 0
        const val TYPE_DORSANIA = 1
        const val TYPE_FOOTER = 2
        /**
         * This request code is passed to startActivityForResult both by the receive button, when a
         * package name exists, and by the row click.
         */
        const val REQUEST_CODE = 100
    }

    // 折叠到几个
    private val collapsedCount = if (isCollapse) 3 else Int.MAX_VALUE

    /**
     * Toggled only by the More row. When isCollapse is false, collapsedCount is Int.MAX_VALUE, so
     * every list is at most collapsedCount and this flag never matters.
     */
    private var expanded = false

    /**
     * Dorsania rows always take positions 0..n-1, and the More row, when present, comes last. For
     * example, 5 libaos collapsed give 4 rows (3 libaos plus More); expanded they give 6 rows
     * (More at position 5). With 3 or fewer libaos there is no More row.
     */
    override fun getItemCount(): Int {
        return if (libaos.size <= collapsedCount) {
            libaos.size
        } else {
            if (!expanded) {
                collapsedCount + 1
            } else {
                libaos.size + 1
            }
        }
    }

    /**
     * The More row is at index collapsedCount while collapsed and at libaos.size while expanded,
     * and every other index is a dorsania. Example: with 5 libaos collapsed, position 3 is More
     * and 0 to 2 are dorsanias. Expanded, position 5 is More.
     */
    override fun getItemViewType(position: Int): Int {
        if (libaos.size <= collapsedCount || position != (if (!expanded) collapsedCount else libaos.size)) {
            return TYPE_DORSANIA
        } else {
            return TYPE_MORE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DorsaniaViewHolder -> {
                // Indexing by adapter position is valid only because dorsania rows precede the More
                // row.
                val dorsania = libaos[position]
                holder.bindItem(
                    context,
                    this,
                    gameId,
                    gameName,
                    dorsania,
                    listener,
                    pageNameSupplier
                )
            }

            is MoreViewHolder -> {
                // The arrow points one way while collapsed and is turned 180 degrees while
                // expanded.
                holder.binding.arrowIv.rotation = if (!expanded) 0f else 180f
                holder.itemView.setOnClickListener {
                    expanded = !expanded
                    // A full refresh is needed because the item count and the More row's position
                    // both change. Going from collapsed to expanded with 5 libaos, the count goes
                    // from 4 to 6 and More moves from position 3 to 5.
                    notifyDataSetChanged()

                    AnalyticsTracker.logGameDetailDorsaniaClick(gameName, gameId, "展开")
                }
            }

            is FooterViewHolder -> {
                // The footer is drawn in its end state: tertiary-colored end text with the
                // progress bar hidden.
                holder.binding.loadingText.setTextColor(
                    getColorByIdWithContext(R.color.text_tertiary, context)
                )
                holder.binding.loadingText.text = "没有更多内容了"
                holder.binding.progressBar.visibility = View.GONE
            }

        }
    }

    /**
     * View types map one-to-one to holders: dorsania, footer, and More as the fallback.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DORSANIA -> {
                DorsaniaViewHolder(ItemGameDorsaniaBinding.inflate(parent.layoutInflater, parent, false))
            }

            TYPE_FOOTER -> {
                FooterViewHolder(RefreshFooterviewBinding.inflate(parent.layoutInflater, parent, false))
            }
            else -> {
                // Any view type other than dorsania or footer, including TYPE_MORE, gets the More
                // row.
                MoreViewHolder(ItemGameDetailMoreBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        }
    }

    /**
     * The More holder has no state of its own. Its click handling is set in onBindViewHolder
     * because it must flip the adapter's expanded flag.
     */
    class MoreViewHolder(var binding: ItemGameDetailMoreBinding) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(var binding: RefreshFooterviewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds one dorsania row. Its views are reused across binds, so every visibility, text and
     * listener is set again on each bind instead of being left over from an earlier entry.
     */
    class DorsaniaViewHolder(var binding: ItemGameDorsaniaBinding) : RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bindItem(
            context: Context,
            adapter: RecyclerView.Adapter<*>,
            gameId: String,
            gameName: String,
            dorsaniaEntity: DorsaniaEntity,
            listener: BaseGameDetailItemViewHolder.GameDetailModuleTrackData? = null,
            pageNameSupplier: (() -> String)? = null
        ) {
            // The position is read once, at bind time. The top margin, the notifyItemChanged
            // callback and the 1-based analytics rank all use this value, including inside click
            // lambdas that run later.
            val position = bindingAdapterPosition

            // The first row sits flush with the top and every later row is pushed down by 8dp. The
            // cast assumes the parent gives this row MarginLayoutParams.
            binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = if (position == 0) {
                    0
                } else {
                    8f.dpToPx()
                }
            }
            // Background and all four text colors are resolved from context resources on every
            // bind, not taken from the inflated layout.
            binding.root.background = getDrawableByIdWithContext(R.drawable.bg_shape_f8_radius_8, context)

            binding.dorsaniaNameTv.setTextColor(getColorByIdWithContext(R.color.text_title, context))
            binding.contentTv.setTextColor(getColorByIdWithContext(R.color.text_theme, context))
            binding.remainingTv.setTextColor(getColorByIdWithContext(R.color.text_theme_golden, context))
            binding.dorsaniaCodeTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, context))

            binding.dorsaniaNameTv.text = dorsaniaEntity.name
            // When content is null the text is set to null, which clears anything left from a
            // previous entry.
            binding.contentTv.text = dorsaniaEntity.content?.htmlToSpanned()

            // 礼包素材图片
            binding.horizontalScrollView.setVisibilityWithCallback(dorsaniaEntity.materials.isEmpty()) {
                // 图片已按当前礼包生成时只更新圆角
                if (binding.imagesContainer.tag == dorsaniaEntity.id) {
                    // The tag holds the id of the dorsania whose thumbnails were last built into this
                    // container. On a match the existing views are reused.
                    with(binding.imagesContainer) {
                        // Only SimpleDraweeView children get new rounding. Corner radius and
                        // overlay color match the values used when the thumbnails are built below.
                        if (childCount > 0) {
                            repeat(childCount) {
                                val child = getChildAt(it)
                                if (child is SimpleDraweeView) {
                                    child.hierarchy.setRoundingParams(
                                        RoundingParams()
                                            .apply {
                                                setCornersRadius(4f.dpToPx().toFloat())
                                                setOverlayColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, context))
                                            }
                                    )
                                }
                            }
                        }
                    }
                } else {

                    // Drop thumbnails left from a previously bound dorsania before building new ones.
                    binding.imagesContainer.removeAllViews()

                    // Filled during the loop. Each click listener reads it only when tapped, so by
                    // then it holds every thumbnail of this dorsania.
                    val imageViews = ArrayList<SimpleDraweeView>()
                    // Thumbnails are built in materials order, so thumbPosition is also the index
                    // of the same view in imageViews and of its entry in the list passed to the
                    // viewer.
                    dorsaniaEntity.materials.forEachIndexed { thumbPosition, thumbEntity ->
                        val imageView = SimpleDraweeView(context).apply {
                            hierarchy = GenericDraweeHierarchyBuilder(resources)
                                .setFadeDuration(500)
                                .setRoundingParams(
                                    RoundingParams()
                                        .apply {
                                            setCornersRadius(4f.dpToPx().toFloat())
                                            setOverlayColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, context))
                                        }
                                )
                                .setPlaceholderImage(R.drawable.placeholder, ScalingUtils.ScaleType.FIT_XY)
                                .build()
                            // Each thumbnail loads its image from the material's img and shows the
                            // placeholder, stretched, until the load finishes.
                            ImageUtils.display(this, thumbEntity.img)
                            // The view is added to the list before its click listener exists. The
                            // listener captures the list object, not a copy, so it sees every
                            // thumbnail added after it.
                            imageViews.add(this)

                            setOnClickListener {
                                // Opens the viewer on all of the dorsania's material images,
                                // starting at the tapped index, with the thumbnail views passed
                                // along as well.
                                context.startActivity(
                                    ImageViewerActivity.createIntentFromViews(
                                        context,
                                        dorsaniaEntity.materialImages,
                                        thumbPosition,
                                        imageViews,
                                        null
                                    )
                                )
                            }
                        }

                        // Each thumbnail is 24dp square. The first has an 8dp left margin and
                        // later ones 16dp, so three thumbnails start at 8, 48 and 88dp.
                        val layoutParams = LinearLayout.LayoutParams(24f.dpToPx(), 24f.dpToPx())
                        layoutParams.setMargins(if (thumbPosition == 0) 8f.dpToPx() else 16f.dpToPx(), 0, 0, 0)
                        binding.imagesContainer.addView(imageView, layoutParams)
                    }

                    // Set only after all thumbnails are added, so a later bind of the same dorsania
                    // can skip rebuilding.
                    binding.imagesContainer.tag = dorsaniaEntity.id

                }
            }

            // Copy-type entries always show their exchange code and never a progress bar, whatever
            // the user's login or status.
            val isCopy = dorsaniaEntity.receiveMethod == "copy"
            // 复制类型直接显示兑换码
            if (isCopy) {
                binding.dorsaniaSchedulePb.visibility = View.GONE
                binding.remainingTv.visibility = View.GONE
                binding.dorsaniaCodeTv.visibility = View.VISIBLE

                // The prefix before the code is 4 characters long, so the span from 4 to the end
                // colors only the code golden.
                val text = "兑换码：${dorsaniaEntity.code}"
                binding.dorsaniaCodeTv.text = SpanTextBuilder(text)
                    .withColor(binding.root.context, 4, text.length, R.color.text_theme_golden)
                    .build()

                binding.copyDorsaniaCodeIv.visibility = View.VISIBLE
                // The copy icon does not copy anything itself. It replays a tap on receiveTv, so
                // the action is whatever listener receiveTv has at that moment.
                binding.copyDorsaniaCodeIv.setOnClickListener {
                    binding.receiveTv.performClick()
                }

            } else {

                // Non-universal entries not in "check" status show either progress or the user's
                // code. Universal or "check" entries always show the code line and never the
                // progress bar.
                if (!dorsaniaEntity.isUniversal && dorsaniaEntity.status != "check") {
                    // 非兑换码包，用户未登录直接显示进度
                    if (!UserManager.getInstance().isLoggedIn) {
                        binding.dorsaniaSchedulePb.visibility = View.VISIBLE
                        binding.remainingTv.visibility = View.VISIBLE
                        binding.dorsaniaCodeTv.visibility = View.GONE
                        binding.copyDorsaniaCodeIv.visibility = View.GONE
                        updateProgress(dorsaniaEntity)
                    } else {
                        // 用户已登录且处于领取、淘号相关状态时直接显示礼包码
                        if (dorsaniaEntity.status in setOf(
                                "linged",
                                "repeatTao",
                                "taoed",
                                "repeatLing",
                                "repeatTaoed",
                                "repeatLinged"
                            )
                        ) {
                            // Logged in, with a status in this set: the code line and copy icon
                            // replace the progress bar and remaining text.
                            binding.dorsaniaSchedulePb.visibility = View.GONE
                            binding.remainingTv.visibility = View.GONE
                            binding.dorsaniaCodeTv.visibility = View.VISIBLE
                            val code = kotlin.run {
                                // Uses the code of the last entry in the user's dorsania list; it is
                                // "" when me or the list is null.
                                val codes = dorsaniaEntity.me?.userDataDorsaniaList
                                codes?.get(codes.size - 1)?.code
                            } ?: ""
                            val text = "礼包码：$code"
                            binding.dorsaniaCodeTv.text = SpanTextBuilder(text)
                                .withColor(binding.root.context, 4, text.length, R.color.text_theme_golden)
                                .build()
                            binding.copyDorsaniaCodeIv.visibility = View.VISIBLE
                            binding.copyDorsaniaCodeIv.setOnClickListener {
                                code.copyToClipboardWithToast("$code 复制成功")
                            }

                        } else {

                            // Logged in, but with a status outside the set: this is handled the
                            // same way as a logged-out user, with remaining progress and no code.
                            binding.dorsaniaSchedulePb.visibility = View.VISIBLE
                            binding.remainingTv.visibility = View.VISIBLE
                            binding.dorsaniaCodeTv.visibility = View.GONE
                            binding.copyDorsaniaCodeIv.visibility = View.GONE
                            updateProgress(dorsaniaEntity)
                        }
                    }
                } else {
                    // The code line is always visible here. The copy icon stays hidden unless a
                    // code is found below, so a dash placeholder never offers copying.
                    binding.dorsaniaSchedulePb.visibility = View.GONE
                    binding.remainingTv.visibility = View.GONE
                    binding.dorsaniaCodeTv.visibility = View.VISIBLE
                    binding.copyDorsaniaCodeIv.visibility = View.GONE
                    if (UserManager.getInstance().isLoggedIn) {
                        if (dorsaniaEntity.status in setOf(
                                "linged",
                                "repeatTao",
                                "taoed",
                                "repeatLing",
                                "repeatTaoed",
                                "repeatLinged"
                            )
                        ) {
                            // Same code lookup as in the non-universal branch: the last entry of
                            // the user's dorsania list, or "" when me or the list is null.
                            val code = kotlin.run {
                                val codes = dorsaniaEntity.me?.userDataDorsaniaList
                                codes?.get(codes.size - 1)?.code
                            } ?: ""
                            val text = "礼包码：$code"
                            binding.dorsaniaCodeTv.text = SpanTextBuilder(text)
                                .withColor(binding.root.context, 4, text.length, R.color.text_theme_golden)
                                .build()
                            binding.copyDorsaniaCodeIv.visibility = View.VISIBLE
                            binding.copyDorsaniaCodeIv.setOnClickListener {
                                code.copyToClipboardWithToast("$code 复制成功")
                            }
                        } else {
                            // Logged in, with a status outside the set: a dash placeholder is
                            // shown instead of a code.
                            binding.dorsaniaCodeTv.text = "礼包码：-"
                        }
                    } else {
                        binding.dorsaniaCodeTv.text = "礼包码：-"
                    }
                }
            }

            // DorsaniaUtils styles and wires the receive button for this entry. Its callback
            // refreshes only this row, using the position captured at bind time.
            DorsaniaUtils.bindGiftButton(
                context,
                binding.receiveTv,
                dorsaniaEntity,
                false,
                null,
                true,
                "游戏详情",
                "礼包列表页"
            ) {
                // Rebinds just this row after the helper changes the dorsania's state.
                adapter.notifyItemChanged(position)
            }

            // setOnClickListener replaces any click listener already on receiveTv. For entries
            // with a package name, a tap opens the detail screen for a result instead of the
            // action set up just above.
            if (!dorsaniaEntity.packageName.isNullOrEmpty()) {
                binding.receiveTv.setOnClickListener { view ->
                    val intent = DorsaniaDetailActivity.createIntentWithClick(context, dorsaniaEntity, true, "游戏详情")
                    if (view.context is Activity) {
                        (view.context as Activity).startActivityForResult(intent, REQUEST_CODE)
                    }
                }
            }

            // Row taps act only for non-copy entries, and tapping a copy-type row does nothing.
            // The detail screen opens only when the view's context is an Activity, because
            // startActivityForResult needs one. Both analytics logs still run either way.
            itemView.setOnClickListener { view ->
                if (!isCopy) {
                    val intent = DorsaniaDetailActivity.createIntent(context, dorsaniaEntity, "游戏详情")
                    if (view.context is Activity) {
                        (view.context as Activity).startActivityForResult(intent, REQUEST_CODE)
                    }
                    AnalyticsTracker.logGameDetailDorsaniaClick(gameName, gameId, "礼包详情")
                    // Module click analytics is logged only when both the listener and the
                    // page-name supplier were given. The row is reported as position + 1, a
                    // 1-based rank.
                    if (listener != null && pageNameSupplier != null) {
                        AnalyticsTracker.logModuleContentClick(
                            listener.gameId,
                            listener.gameName,
                            listener.gameType,
                            "组件内容",
                            listener.moduleType,
                            listener.moduleName,
                            listener.sequence,
                            dorsaniaEntity.name,
                            position + 1,
                            "dorsania",
                            dorsaniaEntity.id,
                            dorsaniaEntity.name,
                            pageNameSupplier.invoke()
                        )
                    }
                }
            }

        }

        /**
         * Called only after bind has made remainingTv and the progress bar visible. It fills both
         * from available and total, or hides them again when total is 0.
         */
        @SuppressLint("SetTextI18n")
        private fun updateProgress(dorsaniaEntity: DorsaniaEntity) {
            val total = dorsaniaEntity.total
            val remaining = dorsaniaEntity.available
            // A total of 0 would divide by zero, so the text and progress bar are hidden instead.
            if (total != 0) {
                // The float conversion keeps the fraction before scaling. Integer division would
                // make every share below the total 0 before the 100 was applied.
                val percent = remaining.toFloat() / total * 100
                // Whole percents are floored, but any nonzero share below 1% shows as 1 so a
                // nearly empty dorsania never reads as empty. Example: 3 of 500 gives 0.6% and shows
                // 1%; 0 remaining shows 0%; 250 of 500 shows 50%.
                val donePercent = if (percent >= 1) {
                    percent.toInt()
                } else {
                    if (percent == 0f) {
                        0
                    } else {
                        1
                    }
                }
                // The text and the progress bar get the same whole-number percent, so they always
                // agree, for example 50% and progress 50.
                binding.remainingTv.text = "剩余$donePercent%"
                binding.dorsaniaSchedulePb.progress = donePercent
            } else {
                // This undoes the VISIBLE set by bind just before, so an entry with no total shows
                // neither the remaining text nor the bar.
                binding.remainingTv.visibility = View.GONE
                binding.dorsaniaSchedulePb.visibility = View.GONE
            }
        }

    }

}
