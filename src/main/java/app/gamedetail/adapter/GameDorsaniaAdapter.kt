/*
 * Shows a game's gift list in a RecyclerView, one card per DorsaniaEntity, plus an expand row that
 * limits the list to three cards until tapped. getItemViewType and getItemCount both read libaos,
 * maxVisibleCount and the mutable expanded flag, so the expand row's position and the row count
 * stay in step. onExpandClick flips that flag and refreshes the whole list. onBindViewHolder hands
 * each card to DorsaniaViewHolder.bind. bind chooses how the code line, progress bar and buttons
 * look from the gift's receive method, universal flag, status and login state. It also wires
 * clicks that either open the detail screen with REQUEST_CODE_DETAIL or copy a code.
 */
package app.gamedetail.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.analytics.DorsaniaUtils
import app.gamedetail.viewholder.GameDetailViewHolder
import app.tracking.SensorsBridge
import app.extensions.copyToClipboard
import app.tracking.dpToPxFloat
import app.tracking.fromHtmlSpanned
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import app.utils.ColoredSpanBuilder
import account.UserSession
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.databinding.ItemGameDorsaniaBinding
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity
import com.facebook.drawee.drawable.ScalingUtils
import h9.b_2
import com.facebook.drawee.generic.RoundingParams

/**
 * libaos is read on every count, type and bind call, so replacing it needs a notify call on the
 * adapter. trace and codeProvider are used only together, for module click tracking.
 */
class GameDorsaniaAdapter(
    val context: Context,
    var libaos: ArrayList<DorsaniaEntity>,
    val gameName: String,
    val gameId: String,
    useLimitCount: Boolean = true,
    private val trace: GameDetailViewHolder.GameDetailModuleTrackData? = null,
    private val codeProvider: (() -> String)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder. Any value
     * other than TYPE_DORSANIA and TYPE_FOOTER creates the expand row.
     */
    companion object {
        const val TYPE_MORE = 0
        const val TYPE_DORSANIA = 1
        const val TYPE_FOOTER = 2

        /**
         * Shared by both detail launches, from the row click and from the receive button, so the
         * hosting Activity gets the same request code for either.
         */
        const val REQUEST_CODE_DETAIL = 100
    }

    /**
     * Whether every gift is listed. It starts collapsed and is changed only by onExpandClick.
     */
    private var expanded = false
    /**
     * Cards shown while collapsed. Int.MAX_VALUE means libaos.size can never exceed it, so with
     * limiting off the expand row never appears.
     */
    private val maxVisibleCount = if (useLimitCount) 3 else Int.MAX_VALUE

    /**
     * The expand row sits right after the last visible card. With 5 gifts and a limit of 3:
     * collapsed, positions 0–2 are cards and 3 is TYPE_MORE; expanded, positions 0–4 are cards and
     * 5 is TYPE_MORE.
     */
    override fun getItemViewType(position: Int): Int {
        if (libaos.size > maxVisibleCount) {
            return if (expanded) {
                if (position == libaos.size) TYPE_MORE else TYPE_DORSANIA
            } else {
                if (position == maxVisibleCount) TYPE_MORE else TYPE_DORSANIA
            }
        }
        return TYPE_DORSANIA
    }

    /**
     * One extra row for the expand row exists only when gifts outnumber the limit. 5 gifts give 4
     * rows collapsed and 6 expanded, while 3 gifts give exactly 3.
     */
    override fun getItemCount(): Int {
        return when {
            libaos.size > maxVisibleCount -> if (expanded) libaos.size + 1 else maxVisibleCount + 1
            else -> libaos.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DORSANIA -> {
                DorsaniaViewHolder(
                    ItemGameDorsaniaBinding.inflate(layoutInflaterOf(parent), parent, false)
                )
            }
            TYPE_FOOTER -> {
                FooterViewHolder(
                    RefreshFooterviewBinding.inflate(layoutInflaterOf(parent), parent, false)
                )
            }
            else -> {
                MoreViewHolder(
                    ItemGameDetailMoreBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Card positions index libaos directly, which works because the expand row always comes after
     * every visible card.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DorsaniaViewHolder) {
            holder.bind(
                context = context,
                adapter = this,
                gameId = gameId,
                gameName = gameName,
                dorsaniaEntity = libaos[position],
                trace = trace,
                codeProvider = codeProvider,
            )
        } else if (holder is MoreViewHolder) {
            // The arrow is set again on every bind, since notifyDataSetChanged rebinds this row
            // after each toggle.
            updateExpandState(holder)
            holder.itemView.setOnClickListener { onExpandClick(it) }
        } else if (holder is FooterViewHolder) {
            holder.binding.loadingText.setTextColor(
                getColorWithContext(R.color.text_instance, context)
            )
            holder.binding.loadingText.text = "没有更多内容了"
            holder.binding.loadingText.isVisible = false
        }
    }

    private fun updateExpandState(holder: MoreViewHolder) {
        holder.binding.arrowIv.rotation = if (expanded) 180f else 0f
    }

    /**
     * Flipping the flag changes both the row count and the expand row's position, so the whole
     * list is refreshed rather than one row.
     */
    private fun onExpandClick(view: View) {
        expanded = !expanded
        notifyDataSetChanged()
        GameBbsTracker.trackGameGiftClick(gameName, gameId, "展开")
    }

    class FooterViewHolder(var binding: RefreshFooterviewBinding) : RecyclerView.ViewHolder(binding.root)

    class DorsaniaViewHolder(var binding: ItemGameDorsaniaBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            context: Context,
            adapter: RecyclerView.Adapter<*>,
            gameId: String,
            gameName: String,
            dorsaniaEntity: DorsaniaEntity,
            trace: GameDetailViewHolder.GameDetailModuleTrackData? = null,
            codeProvider: (() -> String)? = null,
        ) {
            // Read once at bind time and captured by the gift-button callback and the row click
            // tracker below.
            val position = bindingAdapterPosition
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The first card has no top margin; every later card gets 8 dp of spacing above
                // it.
                topMargin = if (position == 0) 0 else dpToPxFloat(8f)
            }
            binding.root.background = getDrawableWithContext(R.drawable.bg_shape_f8_radius_8, context)
            binding.dorsaniaNameTv.setTextColor(getColorWithContext(R.color.text_primary, context))
            binding.contentTv.setTextColor(getColorWithContext(R.color.text_tertiary, context))
            binding.remainingTv.setTextColor(getColorWithContext(R.color.text_theme, context))
            binding.dorsaniaCodeTv.setTextColor(getColorWithContext(R.color.text_secondary, context))
            binding.dorsaniaNameTv.text = dorsaniaEntity.title
            binding.contentTv.text = dorsaniaEntity.content?.fromHtmlSpanned()

            binding.horizontalScrollView.setVisibleOrHide(dorsaniaEntity.materials.isEmpty()) {
                // The tag records which gift's thumbnails the container holds. When a recycled
                // card is bound to the same gift id, the existing image views are kept and only
                // their rounding is applied again, so images are not rebuilt or reloaded.
                if (binding.imagesContainer.tag == dorsaniaEntity.id) {
                    val childViews = binding.imagesContainer
                    if (childViews.childCount > 0) {
                        for (i in 0 until childViews.childCount) {
                            val view = childViews.getChildAt(i)
                            if (view is SimpleDraweeView) {
                                val hierarchy = view.hierarchy
                                val roundingParams = RoundingParams()
                                roundingParams.t(dpToPxFloat(4f))
                                roundingParams.u(getColorWithContext(R.color.ui_container_1, context))
                                hierarchy.setRoundingParams(roundingParams)
                            }
                        }
                    }
                } else {
                    // For a different gift, the old thumbnails are dropped and one 24×24 dp image
                    // view is built per material.
                    binding.imagesContainer.removeAllViews()

                    // Filled inside the loop and captured by every click listener. By the time a
                    // thumbnail is tapped, the list holds all of this card's views, and these go
                    // to the image viewer together with the tapped index.
                    val imageViews = ArrayList<View>()

                    dorsaniaEntity.materials.forEachIndexed { index, materialEntity ->
                        val imageView = SimpleDraweeView(context)

                        val roundingParams = RoundingParams()
                        roundingParams.t(dpToPxFloat(4f))
                        roundingParams.u(getColorWithContext(R.color.ui_container_1, context))

                        val hierarchy =
                            b_2(imageView.resources)
                                .B(500)
                                .Z(roundingParams)
                                .K(R.drawable.occupy, ScalingUtils.ScaleType.a)
                                .a()
                        imageView.hierarchy = hierarchy
                        ImageUtils.loadImage(imageView, materialEntity.img)

                        imageViews.add(imageView)

                        imageView.setOnClickListener {
                            context.startActivity(
                                ImageViewerActivity.createIntent(
                                    context,
                                    dorsaniaEntity.materialImages,
                                    index,
                                    imageViews,
                                    null
                                )
                            )
                        }

                        val layoutParams = LinearLayout.LayoutParams(
                            dpToPxFloat(24f),
                            dpToPxFloat(24f)
                        )
                        // The first thumbnail is inset 8 dp; each later one sits 16 dp after the
                        // previous one.
                        layoutParams.setMargins(
                            dpToPxFloat(if (index == 0) 8f else 16f),
                            0,
                            0,
                            0
                        )

                        binding.imagesContainer.addView(imageView, layoutParams)
                    }
                    // Set only after all thumbnails are added, so the reuse check above matches a
                    // fully built strip.
                    binding.imagesContainer.tag = dorsaniaEntity.id
                }
            }

            // Gifts received by copying show their code directly and never open the detail page on
            // row click. trackDorsaniaClick ignores them.
            val history = dorsaniaEntity.receiveMethod == "copy"

            if (history) {
                binding.dorsaniaSchedulePb.isVisible = false
                binding.remainingTv.isVisible = false
                binding.dorsaniaCodeTv.isVisible = true
                // The span starts at index 4, just after the four-character prefix, so only the
                // code itself is tinted.
                val content = "兑换码：" + dorsaniaEntity.code
                binding.dorsaniaCodeTv.text = ColoredSpanBuilder(content)
                    .withColor(binding.root.context, 4, content.length, R.color.text_theme)
                    .build()

                binding.copyDorsaniaCodeIv.isVisible = true
                // Tapping the copy icon on these rows triggers the receive button's own click
                // handler rather than copying directly.
                binding.copyDorsaniaCodeIv.setOnClickListener { onCodeClick(it) }
            } else if (dorsaniaEntity.universal || dorsaniaEntity.status == "check") {
                binding.dorsaniaSchedulePb.isVisible = false
                binding.remainingTv.isVisible = false
                binding.dorsaniaCodeTv.isVisible = true
                binding.copyDorsaniaCodeIv.isVisible = false
                if (UserSession.instance.isLoggedIn) {
                    when (dorsaniaEntity.status) {
                        "linged", "repeatTao", "taoed", "repeatLing", "repeatTaoed", "repeatLinged" -> {
                            // The code shown comes from the last entry of the user's
                            // userDataLibaos. A null list or a null code falls back to an empty
                            // string, leaving only the prefix.
                            val lastDorsania = dorsaniaEntity.me?.userDataLibaos?.run {
                                this[this.size - 1]?.code ?: ""
                            } ?: ""
                            val content = "礼包码：$lastDorsania"
                            binding.dorsaniaCodeTv.text = ColoredSpanBuilder(content)
                                .withColor(binding.root.context, 4, content.length, R.color.text_theme)
                                .build()
                            binding.copyDorsaniaCodeIv.isVisible = true
                            binding.copyDorsaniaCodeIv.setOnClickListener { copyCodeOnClick(lastDorsania, it) }
                        }
                        else -> {
                            // Any other status shows the prefix followed by a dash.
                            binding.dorsaniaCodeTv.text = "礼包码：-"
                        }
                    }
                } else {
                    binding.dorsaniaCodeTv.text = "礼包码：-"
                }
            } else {
                // Ordinary gifts show the received code for the listed statuses. Other statuses,
                // and all logged-out users, see the remaining-stock bar instead.
                if (UserSession.instance.isLoggedIn) {
                    when (dorsaniaEntity.status) {
                        "linged", "repeatTao", "taoed", "repeatLing", "repeatTaoed", "repeatLinged" -> {
                            binding.dorsaniaSchedulePb.isVisible = false
                            binding.remainingTv.isVisible = false
                            binding.dorsaniaCodeTv.isVisible = true
                            val lastDorsania = dorsaniaEntity.me?.userDataLibaos?.run {
                                this[this.size - 1]?.code ?: ""
                            } ?: ""
                            val content = "礼包码：$lastDorsania"
                            binding.dorsaniaCodeTv.text = ColoredSpanBuilder(content)
                                .withColor(binding.root.context, 4, content.length, R.color.text_theme)
                                .build()
                            binding.copyDorsaniaCodeIv.isVisible = true
                            binding.copyDorsaniaCodeIv.setOnClickListener { copyCodeOnClick(lastDorsania, it) }
                        }
                        else -> {
                            binding.dorsaniaSchedulePb.isVisible = true
                            binding.remainingTv.isVisible = true
                            binding.dorsaniaCodeTv.isVisible = false
                            binding.copyDorsaniaCodeIv.isVisible = false
                            updateProgress(dorsaniaEntity)
                        }
                    }
                } else {
                    binding.dorsaniaSchedulePb.isVisible = true
                    binding.remainingTv.isVisible = true
                    binding.dorsaniaCodeTv.isVisible = false
                    binding.copyDorsaniaCodeIv.isVisible = false
                    updateProgress(dorsaniaEntity)
                }
            }

            // The trailing callback rebinds this card through notifyItemChanged, using the
            // position captured at bind time.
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
                onItemChanged(adapter, position)
            }

            // This runs after bindGiftButton, so on gifts with a package name it replaces any
            // click listener that call put on receiveTv. The button then opens the detail screen.
            if (!dorsaniaEntity.packageName.isNullOrEmpty()) {
                binding.receiveTv.setOnClickListener { onReceiveClick(context, dorsaniaEntity, it) }
            }

            itemView.setOnClickListener {
               trackDorsaniaClick(history, context, dorsaniaEntity, gameName, gameId, trace, codeProvider, position, it)
            }
        }

        private fun onCodeClick(view: View) {
            binding.receiveTv.performClick()
        }

        private fun copyCodeOnClick(code: String, view: View) {
            // The toast text includes the copied code.
            copyToClipboard(code, "$code 复制成功")
        }

        private fun onItemChanged(adapter: RecyclerView.Adapter<*>, position: Int) {
            adapter.notifyItemChanged(position)
        }

        private fun onReceiveClick(
            context: Context,
            dorsaniaEntity: DorsaniaEntity,
            view: View,
        ) {
            val intent = DorsaniaDetailActivity.createIntentWithClick(context, dorsaniaEntity, true, "游戏详情")
            // Only an Activity context can start for a result; with any other context the tap
            // launches nothing.
            if (view.context is Activity) {
                (view.context as Activity).startActivityForResult(intent, REQUEST_CODE_DETAIL)
            }
        }

        /**
         * Shows the available stock as a whole-number percentage of total. A nonzero share below
         * 1% is raised to 1 so the gift doesn't read as empty. With total 200: 1 available gives
         * 0.5 → 1, 50 gives 25 and 0 gives 0. Shares of 1% or more are truncated, so 99.9 shows
         * 99.
         */
        private fun updateProgress(entity: DorsaniaEntity) {
            val total = entity.total
            val take = entity.available
            // With total 0 neither the text nor the bar is written, which also avoids dividing by
            // zero.
            if (total != 0) {
                var percent: Int
                val percentFloat = take.toFloat() / total * 100
                percent = when {
                    percentFloat >= 1 -> {
                        percentFloat.toInt()
                    }
                    percentFloat == 0f -> 0
                    else -> 1
                }
                binding.remainingTv.text = "剩余$percent%"
                binding.dorsaniaSchedulePb.progress = percent
            }
        }

        private fun trackDorsaniaClick(history: Boolean, context: Context,
                                    dorsaniaEntity: DorsaniaEntity,
                                    gameName: String,
                                    gameId: String,
                                    trace: GameDetailViewHolder.GameDetailModuleTrackData? = null,
                                    codeProvider: (() -> String)? = null,
                                    position: Int,
                                    view: View,) {
            // Gifts received by copying (history true) do nothing on row click.
            if (!history) {
                val intent = DorsaniaDetailActivity.getIntent(context, dorsaniaEntity, "游戏详情")
                if (view.context is Activity) {
                    (view.context as Activity).startActivityForResult(intent, REQUEST_CODE_DETAIL)
                }
                GameBbsTracker.trackGameGiftClick(gameName, gameId, "礼包详情")

                // Module tracking runs only when both trace and codeProvider are present.
                // codeProvider is invoked at click time, and position + 1 reports a 1-based rank.
                if (trace != null && codeProvider != null) {
                    SensorsBridge.trackGameDetailModuleClick(
                        trace.gameId, trace.gameName, trace.gameType,
                        "组件内容", trace.moduleType, trace.moduleName,
                        trace.sequence, dorsaniaEntity.title, position + 1,
                        "dorsania", dorsaniaEntity.id, dorsaniaEntity.title,
                        codeProvider.invoke()
                    )
                }
            }
        }

    }

    /**
     * Row that toggles expanded. updateExpandState rotates its arrow 180° while the list is
     * expanded.
     */
    class MoreViewHolder(var binding: ItemGameDetailMoreBinding) : RecyclerView.ViewHolder(binding.root)
}
