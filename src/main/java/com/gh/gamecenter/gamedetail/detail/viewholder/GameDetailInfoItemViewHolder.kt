/*
 * Renders a game-detail card of info fields: three fixed entries (privacy policy, permissions,
 * update request), an HTML description, and a RecyclerView of key/value rows. bind takes the
 * holder's GameDetailInfo, styles the card, hands the fixed entries to bindStaticInfo, and builds
 * InfoItemAdapter once from the rows whose keys appear in infoLabels. Each row's
 * InfoItemViewHolder chooses a copy, join or add action and turns on a marquee when its value
 * overflows. Taps on fixed entries, rows and the header link report clicks through
 * AnalyticsTracker, using tracking fields inherited from BaseGameDetailItemViewHolder.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.utils.ShareUtils
import app.extensions.copyText as copyToClipboardWithToast
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.htmlToSpannedWithHandlers
import com.gh.gamecenter.common.utils.restartMarquee
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setHtmlText
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.stripColorStyles
import com.gh.gamecenter.databinding.ItemGameDetailInfoBinding
import com.gh.gamecenter.databinding.SubItemGameDetailInfoBinding
import com.gh.gamecenter.feature.entity.GameInfo
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.dialog.GameInfoDialogFragment
import com.gh.gamecenter.gamedetail.dialog.GamePermissionDialogFragment
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailInfo
import app.analytics.GameRouter
import app.utils.TextFallbackAction as ListTagHandler
import app.utils.TimeUtils
import com.gh.common.DefaultUrlHandler
import app.analytics.DialogHelper
import helper.AnalyticsTracker
import util.SearchEntrance
import toast.ToastUtils

class GameDetailInfoItemViewHolder(val binding: ItemGameDetailInfoBinding,
                                   button: DownloadButton?,
                                   viewModel: GameDetailViewModel) : BaseGameDetailItemViewHolder(binding.root, button, viewModel) {

    companion object {

        /**
         * Keys of the fixed entries, matched against GameDetailInfo.fields by exact string
         * equality; they never become list rows because infoLabels lacks them.
         */
        const val keyPrivacyPolicyUrl = "privacy_policy_url"
        const val keyPermissions = "permissions"
        const val keyRequestUpdateStatus = "request_update_status"

        /**
         * Keys allowed as list rows; a field whose key is not one of these is never shown in
         * gameInfoRv.
         */
        const val keyInternetApp = "internet_app"
        const val keyIcp = "ICP"
        const val keyDeveloper = "developer"
        const val keyPublisher = "publisher"
        const val keyManufacturer = "manufacturer"
        const val keyVersion = "version"
        const val keyUpdateTime = "update_time"
        const val keyRecommendAge = "recommend_age"
        const val keyCreditCode = "credit_code"
        const val keySize = "size"
        const val keySupplier = "supplier"
        const val keyQqQun = "qq/qq_qun"

        /**
         * Display labels for the three fixed keys, which bindStaticInfo shows in their own
         * TextViews rather than as list rows.
         */
        val staticLabels = mapOf(
            keyPrivacyPolicyUrl to "隐私政策",
            keyPermissions to "权限及用途",
            keyRequestUpdateStatus to "版本求更新"
        )


        /**
         * Serves both as the whitelist filter in bind and as the row label source in
         * InfoItemViewHolder.bind. keyQqQun maps to an empty string because that row takes its
         * label from the item's own name.
         */
        val infoLabels = mapOf(
            keyInternetApp to "联网App",
            keyIcp to "ICP备案号",
            keyDeveloper to "开发者",
            keyPublisher to "发行商",
            keyManufacturer to "厂商",
            keyVersion to "当前版本",
            keyUpdateTime to "更新时间",
            keyRecommendAge to "适龄等级",
            keyCreditCode to "统一社会信用代码",
            keySize to "游戏大小",
            keySupplier to "供应商",
            keyQqQun to ""
        )

        /**
         * These labels are both the visible action text and the values the row click handler
         * switches on, so renaming one changes both together.
         */
        const val actionLabelFirst = "复制"
        const val actionLabelSecond = "加入"
        const val actionLabelThird = "添加"

        /**
         * Takes its views as parameters instead of a binding, so it depends on no holder state.
         * onClickAction receives the Chinese label of the tapped entry, and is called after that
         * entry's own handling has started.
         */
        fun bindStaticInfo(context: Context,
                           entity: GameDetailInfo,
                           viewModel: GameDetailViewModel,
                           privacyPolicyTv: TextView,
                           permissionsTv: TextView,
                           requestUpdateTv: TextView,
                           desTv: TextView,
                           onClickAction: ((action: String) -> Unit)? = null) {
            // firstOrNull means only the first field with this key is used if the key repeats.
            val privacyPolicyItem = entity.fields.firstOrNull { it.key == keyPrivacyPolicyUrl }
            // Visibility is driven by the item being missing; the block styles the view and wires
            // its click.
            privacyPolicyTv.setVisibilityWithCallback(privacyPolicyItem == null) {
                privacyPolicyTv.setTextColor(R.color.text_theme.getColorByIdWithContext(context))
                val leftDrawable = R.drawable.ic_auxiliary_arrow_right_8.getDrawableByIdWithContext(context)
                leftDrawable?.colorFilter = PorterDuffColorFilter(R.color.text_theme.getColorByIdWithContext(context), PorterDuff.Mode.SRC_ATOP)
                privacyPolicyTv.setCompoundDrawables(leftDrawable)
                privacyPolicyTv.setOnClickListener {
                    val url = privacyPolicyItem?.value
                    if (url != null) {
                        // DefaultUrlHandler gets the URL first; only when it returns false does a
                        // WebActivity open. If the value is null neither runs, but onClickAction
                        // still fires.
                        if (!DefaultUrlHandler.handleUrl(context, url, "隐私政策")) {
                            context.startActivity(WebActivity.buildWebIntent(context, url, "隐私政策", false, false))
                        }
                    }
                    onClickAction?.invoke("隐私政策")
                }
            }

            val permissionItem = entity.fields.firstOrNull { it.key == keyPermissions }
            permissionsTv.setVisibilityWithCallback(permissionItem == null) {
                permissionsTv.setTextColor(R.color.text_theme.getColorByIdWithContext(context))
                val leftDrawable = R.drawable.ic_auxiliary_arrow_right_8.getDrawableByIdWithContext(context)
                leftDrawable?.colorFilter = PorterDuffColorFilter(R.color.text_theme.getColorByIdWithContext(context), PorterDuff.Mode.SRC_ATOP)
                permissionsTv.setCompoundDrawables(leftDrawable)
                permissionsTv.setOnClickListener {
                    // Defaults stay empty strings when the matching keys are absent from fields.
                    var version = ""
                    var sdkDeveloper = ""
                    var privacyPolicyUrl = ""
                    var developerName = ""
                    // Fields are scanned in list order, so when several of manufacturer, developer
                    // and publisher exist the last one wins. With [developer=A, publisher=B],
                    // developerName ends as "publisher" and sdkDeveloper as "B".
                    entity.fields.forEach {
                        when (it.key) {
                            keyVersion -> {
                                version = it.value
                            }
                            keyManufacturer -> {
                                // The key string itself, not the field value, is recorded as the
                                // manufacturer type.
                                developerName = keyManufacturer
                                sdkDeveloper = it.value
                            }
                            keyDeveloper -> {
                                developerName = keyDeveloper
                                sdkDeveloper = it.value
                            }
                            keyPublisher -> {
                                developerName = keyPublisher
                                sdkDeveloper = it.value
                            }
                            keyPrivacyPolicyUrl -> privacyPolicyUrl = it.value
                        }
                    }

                    // Permissions come from the item found above; every other value comes from the
                    // scan.
                    val gameInfo = GameInfo().also { it.setPermissions(permissionItem?.permissions)
                        it.setPrivacyPolicyUrl(privacyPolicyUrl)
                        it.setManufacturerType(developerName)
                        it.setDeveloper(sdkDeveloper)
                        it.setVersion(version) }

                    // The permission dialog gets the view model's game entity plus the assembled
                    // GameInfo.
                    GamePermissionDialogFragment.show(context as AppCompatActivity, viewModel.gameEntity, gameInfo, null)
                    onClickAction?.invoke("权限及用途")
                }
            }

            val requestUpdateItem = entity.fields.firstOrNull { it.key == keyRequestUpdateStatus }
            // Hidden when the key is missing or when its value is exactly "off".
            requestUpdateTv.setVisibilityWithCallback(requestUpdateItem == null || requestUpdateItem.value == "off") {
                requestUpdateTv.setTextColor(R.color.text_secondary.getColorByIdWithContext(context))
                val leftDrawable = R.drawable.ic_auxiliary_arrow_right_8.getDrawableByIdWithContext(context)
                leftDrawable?.colorFilter = PorterDuffColorFilter(R.color.text_secondary.getColorByIdWithContext(context), PorterDuff.Mode.SRC_ATOP)
                requestUpdateTv.setCompoundDrawables(leftDrawable)
                requestUpdateTv.setOnClickListener {
                    // postUpdateSuggestion runs only when the user confirms; cancelling does
                    // nothing.
                    app.tracking.DialogHelper.buildAlertDialog(context,
                        "版本求更新",
                        "如果游戏上线了新版本，您可以提交申请，让小助手尽快更新版本喔！",
                        "提交申请",
                        "取消",
                        confirmClickCallback = { viewModel.postUpdateSuggestion() },
                        config = app.tracking.DialogHelper.DialogConfig(titleCentered = true, contentCentered = true)
                    )
                    // Tracking fires right after the dialog is built, whether or not the user
                    // later confirms.
                    onClickAction?.invoke("版本求更新")
                }
            }

            // The description is hidden when empty; otherwise its color styles are stripped, and
            // it is converted to spans with the given handlers before being set as HTML text.
            desTv.setVisibilityWithCallback(entity.des.isEmpty()) {
                desTv.setHtmlText(entity.des.stripColorStyles(desTv.context).htmlToSpannedWithHandlers(SearchEntrance(desTv), ListTagHandler()))
            }
        }
    }

    /**
     * super.bind runs first; gameId, gameName, sequence and the other tracking values read below
     * are inherited from the base holder.
     */
    override fun bind(data: GameDetailData) {
        super.bind(data)

        // With no linkInfo nothing below runs, so the views keep whatever a previous bind left.
        val entity = data.linkInfo ?: return

        // Colors and drawables are reapplied from resources on every bind rather than left to the
        // layout.
        binding.container.background = R.drawable.bg_shape_f8_radius_8.getDrawableByIdWithContext(context)
        binding.titleTv.setTextColor(R.color.text_title.getColorByIdWithContext(context))
        binding.moreTv.setTextColor(R.color.text_secondary.getColorByIdWithContext(context))
        binding.moreTv.setCompoundDrawables(R.drawable.ic_auxiliary_arrow_right_text_theme_12.getDrawableByIdWithContext(context))
        binding.titleTv.text = entity.name
        binding.divider1.setBackgroundColor(R.color.background_space_e.getColorByIdWithContext(context))

        // The trailing lambda forwards the tapped entry's label as the last trackClick argument,
        // so analytics can tell the three fixed entries apart.
        bindStaticInfo(context, entity, viewModel, binding.privacyPolicyTv, binding.permissionsTv, binding.requestUpdateTv, binding.desTv) {
            AnalyticsTracker.trackClick(gameId, gameName, gameStatus, "组件内容", moduleType, entity.name, sequence, it, downloadStatusText = downloadStatusText)
        }

        // Uses the same emptiness test as desTv, so the divider follows the description.
        binding.divider2.setVisibilityWithCallback(entity.des.isEmpty()) {
            binding.divider2.setBackgroundColor(R.color.background_space_e.getColorByIdWithContext(context))
        }

        // Opens the full info dialog and tracks the tap under a separate location label.
        binding.moreTv.setOnClickListener { onDetailClick(this, entity, it) }

        // The adapter and its row list are built only on the first bind. Later binds keep the
        // original infos and only re-run onBindViewHolder on the existing rows to reapply styling.
        if (binding.gameInfoRv.adapter !is InfoItemAdapter) {
            // Rows are fields whose keys are in infoLabels and whose isVisible is true, ordered by
            // their order value.
            val infos = entity.fields.filter { infoLabels.keys.contains(it.key) && it.isVisible }.sortedBy { it.order }
            // Nested scrolling is turned off and change animations disabled for the inner list.
            binding.gameInfoRv.isNestedScrollingEnabled = false
            (binding.gameInfoRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
            binding.gameInfoRv.layoutManager = LinearLayoutManager(context)
            binding.gameInfoRv.adapter = InfoItemAdapter(infos)
        } else {
            binding.gameInfoRv.adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }
        }
    }

    /**
     * Declared without inner, so it holds no outer-holder reference; tracking reaches it only
     * through the action callback.
     */
    class InfoItemViewHolder(val binding: SubItemGameDetailInfoBinding,
                             private val action: (() -> Unit)? = null) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All styling and listeners are set on every bind, so a recycled holder never keeps the
         * previous row's handlers.
         */
        fun bind(context: Context, data: GameDetailInfo.InfoItem) {
            binding.nameText.setTextColor(R.color.text_secondary_light.getColorByIdWithContext(context))
            // The ICP value uses the secondary color; every other value uses the theme color.
            binding.infoText.setTextColor((if (data.key == keyIcp)
                R.color.text_secondary.getColorByIdWithContext(context)
            else
                R.color.text_theme.getColorByIdWithContext(context)))
            binding.actionText.setTextColor(R.color.text_secondary.getColorByIdWithContext(context))

            // A qq row shows its own name as label; other keys use the infoLabels entry.
            binding.nameText.text = if (data.key == keyQqQun) data.name else infoLabels[data.key]
            binding.infoText.text = when (data.key) {
                // Internet-app values other than "yes", including empty, show the negative label.
                keyInternetApp -> if (data.value == "yes") "是" else "否"
                // A non-numeric update time yields null, so the value text is cleared.
                keyUpdateTime -> data.value.toLongOrNull()?.let { TimeUtils.formatTime(it) }
                else -> data.value
            }

            // The flag is false only for the qq key; the block picks the action label and its
            // handler.
            binding.actionText.setVisibilityWithCallback(data.key != keyQqQun) {
                // Order matters: a "qq" type wins even if a link is set; otherwise a non-empty
                // link gives the join label, and anything else the copy label.
                val actionText = when {
                    data.type == "qq" -> actionLabelThird
                    data.link.isNotEmpty() -> actionLabelSecond
                    else -> actionLabelFirst
                }
                binding.actionText.text = actionText
                binding.actionText.setOnClickListener {
                    when (actionText) {
                        actionLabelFirst -> data.value.copyToClipboardWithToast("已复制")
                        // Joining uses the link, but without QQ installed the row falls back to
                        // copying its value.
                        actionLabelSecond -> if (ShareUtils.isQqInstalled(context)) {
                            GameRouter.joinQqGroup(context, data.link)
                        } else {
                            data.value.copyToClipboardWithToast("已复制")
                        }

                        // Adding opens a chat with the value when QQ is installed; otherwise the
                        // value is copied.
                        actionLabelThird -> if (ShareUtils.isQqInstalled(context)) {
                            GameRouter.openQqChat(context, data.value)
                        } else {
                            data.value.copyToClipboardWithToast("已复制")
                        }
                    }
                }
            }

            // Posted so the measurement runs after layout, when the TextView has a real width.
            binding.infoText.post {
                marqueeIfOverflow(binding)
            }

            // Wired on every bind, so the handler always sees the current row's data.
            binding.infoText.setOnClickListener { onInfoTextClick(data, context, binding, this, it) }
        }

        companion object {

            /**
             * Compares the text's pixel width with the area inside the compound paddings. With
             * width 300 and paddings 10 and 10, the area is 280, so a 320 px string turns the
             * marquee on. Text that fits leaves gravity and selection as they were.
             */
            fun marqueeIfOverflow(binding: SubItemGameDetailInfoBinding) {
                val textWidth = binding.infoText.paint.measureText(binding.infoText.text.toString())
                val contentWidth = binding.infoText.width - binding.infoText.compoundPaddingLeft - binding.infoText.compoundPaddingRight
                if (textWidth > contentWidth) {
                    binding.infoText.gravity = Gravity.CENTER_VERTICAL
                    binding.infoText.isSelected = true // ~ 开启跑马灯
                }
            }

            /**
             * An ICP row shows an explanatory toast instead of restarting the marquee. In both
             * cases the holder's action, the tracking callback, runs afterwards.
             */
            fun onInfoTextClick(data: GameDetailInfo.InfoItem,
                                context: Context,
                                binding: SubItemGameDetailInfoBinding,
                                holder: InfoItemViewHolder,
                                view: View) {
                if (data.key == keyIcp) {
                    ToastUtils.show(context, context.getString(R.string.beian_description))
                } else {
                    restartMarquee(binding.infoText)
                }
                holder.action?.invoke()
            }
        }
    }

    /**
     * Declared inner so its rows can read the outer holder's context, tracking fields and
     * gameDetail.
     */
    inner class InfoItemAdapter(val infos: List<GameDetailInfo.InfoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Views are inflated with parent but not attached, as RecyclerView requires.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The item binding is inflated through its generated static inflate method
            val binding = SubItemGameDetailInfoBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.getLayoutInflater(), parent, false) as SubItemGameDetailInfoBinding
            // The row callback tracks with the card name from gameDetail's linkInfo; unlike the
            // fixed entries, it sends no entry label.
            return InfoItemViewHolder(binding, {
                AnalyticsTracker.trackClick(gameId, gameName, gameStatus, "组件内容", moduleType, gameDetail?.linkInfo?.name,
                        sequence, downloadStatusText = downloadStatusText)
            })
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull guards a position past the captured list; such a row is left unbound.
            val info = infos.getOrNull(position) ?: return
            if (holder is InfoItemViewHolder) {
                holder.bind(context, info)
            }
        }

        /**
         * Counts the list captured on the first bind, not the current fields.
         */
        override fun getItemCount(): Int = infos.size
    }

    /**
     * Opens GameInfoDialogFragment with the holder's context, then records the click under the
     * "右上角" location with the entity's name.
     */
    private fun onDetailClick(holder: GameDetailInfoItemViewHolder, entity: GameDetailInfo, view: View) {
        GameInfoDialogFragment.show(holder.context, holder.viewModel.gameEntity, entity)
        AnalyticsTracker.trackClick(holder.gameId, holder.gameName, holder.gameStatus, "右上角", holder.moduleType, entity.name,
                holder.sequence, downloadStatusText = holder.downloadStatusText)
    }

}
