/*
 * Renders a game-detail card that lists a game's info fields, privacy and permission links and an
 * HTML description, and routes taps on them to dialogs, web pages, QQ or the clipboard. bindData
 * is the entry point: it styles the card, hands the three link TextViews and the description to
 * the companion's bindStaticInfo, then fills a nested RecyclerView through InfoItemAdapter, whose
 * InfoItemViewHolder binds one field per row. The companion's key constants match the name of each
 * entry in GameDetailInfo.fields, and its itemLabels map both picks which fields become rows and
 * supplies their labels. Taps on the links, the more button, row values and the system-requirement
 * detail action are reported through SensorsBridge.trackModuleClick with the card's game and
 * module values.
 */
package app.gamedetail.viewholder

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameRouter
import app.gamedetail.GameDetailViewModel
import app.interceptor.ActionInterceptor
import app.tracking.DialogHelper
import app.tracking.HtmlImageGetter
import app.tracking.SensorsBridge
import app.tracking.ShareHelper
import app.extensions.copyToClipboard
import app.tracking.fromHtmlWithHandlers
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.hideOrVisible
import com.gh.gamecenter.common.utils.layoutInflater
import app.tracking.setCompoundDrawablesBounds
import com.gh.gamecenter.common.utils.setHtmlText
import app.tracking.startMarqueeIfNeeded
import app.tracking.stripColorStyles
import app.utils.TextFallbackAction
import app.utils.formatTime
import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.databinding.ItemGameDetailInfoBinding
import com.gh.gamecenter.databinding.SubItemGameDetailInfoBinding
import com.gh.gamecenter.feature.entity.GameInfo
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.entity.GameDetailData
import com.gh.gamecenter.gamedetail.entity.GameDetailInfo
import gamedetail.dialog.GameInfoDialogFragment
import gamedetail.dialog.GameInfoSubDialogFragment
import gamedetail.dialog.GamePermissionDialogFragment

/**
 * Binds one linkInfo block of GameDetailData; the game and tracking values it passes to
 * SensorsBridge (gameId, moduleName, sequence and so on) and context come from
 * GameDetailViewHolder.
 */
class GameDetailInfoItemViewHolder(val binding: ItemGameDetailInfoBinding, downloadButton: DownloadButton?, viewModel: GameDetailViewModel) : GameDetailViewHolder(binding.root, downloadButton, viewModel) {
    companion object {
        /**
         * These three keys are not in itemLabels, so they never become rows; bindStaticInfo shows
         * them as separate links instead.
         */
        const val PRIVACY_POLICY_URL = "privacy_policy_url"
        const val PERMISSIONS = "permissions"

        const val REQUEST_UPDATE_STATUS = "request_update_status"

        /**
         * Action texts shown on a row's action button; the click handler switches on the same
         * string, so the text chosen also decides the behaviour.
         */
        const val COPY_ACTION = "复制"
        const val JOIN_ACTION = "加入"
        const val ADD_ACTION = "添加"
        const val DETAIL_ACTION = "详细"
        /**
         * Field-name keys matched against GameDetailInfo.InfoItem.name when filtering, labelling
         * and formatting rows.
         */
        const val INTERNET_APP = "internet_app"
        const val ICP = "ICP"
        const val DEVELOPER = "developer"
        const val PUBLISHER = "publisher"
        const val MANUFACTURER = "manufacturer"
        const val VERSION = "version"
        const val UPDATE_TIME = "update_time"

        const val RECOMMEND_AGE = "recommend_age"
        const val CREDIT_CODE = "credit_code"
        const val SIZE = "size"
        const val SUPPLIER = "supplier"
        const val QQ_QUN = "qq/qq_qun"
        const val SYSTEM_REQUIRE = "system_require"

        /**
         * Display labels for the three link fields that bindStaticInfo handles.
         */
        private val privacyLabels = mapOf(
            PRIVACY_POLICY_URL to "隐私政策",
            PERMISSIONS to "权限及用途",
            REQUEST_UPDATE_STATUS to "版本求更新"
        )

        /**
         * Acts as a whitelist as well as a label table: bindData keeps only fields whose name is a
         * key here, so a field type without an entry is never listed.
         */
        private val itemLabels = mapOf(
            INTERNET_APP to "联网App",
            ICP to "ICP备案号",
            DEVELOPER to "开发者",
            PUBLISHER to "发行商",
            MANUFACTURER to "厂商",
            VERSION to "当前版本",
            UPDATE_TIME to "更新时间",
            RECOMMEND_AGE to "适龄等级",
            CREDIT_CODE to "统一社会信用代码",
            SIZE to "游戏大小",
            SUPPLIER to "供应商",
            QQ_QUN to "",
            SYSTEM_REQUIRE to "系统要求"
        )

        /**
         * Exposes the row label map to code outside this holder; mapOf builds it as a read-only
         * Map.
         */
        fun getItemLabels(): Map<String, String> = itemLabels

        fun getPrivacyLabels(): Map<String, String> = privacyLabels

        /**
         * Binds the privacy-policy, permissions and request-update links plus the description onto
         * any four TextViews; each link is looked up by field name with the first match used, and
         * onClickAction receives the link's label after its own action runs.
         */
        fun bindStaticInfo(context: Context,
                           entity: GameDetailInfo,
                           viewModel: GameDetailViewModel,
                           privacyPolicyTv: TextView,
                           permissionsTv: TextView,
                           requestUpdateTv: TextView,
                           desTv: TextView,
                           onClickAction: ((String) -> Unit)? = null) {
            val privacyPolicyUrlField = entity.fields.firstOrNull { it.name == PRIVACY_POLICY_URL }
            // hideOrVisible is passed the hide condition, so the link is hidden when no
            // privacy_policy_url field exists and is styled with a tinted arrow otherwise.
            hideOrVisible(privacyPolicyTv, privacyPolicyUrlField == null) {
                privacyPolicyTv.setTextColor(getColorWithContext(R.color.text_secondary, context))
                val drawable = getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_8, context)?.apply {
                    setColorFilter(PorterDuffColorFilter(getColorWithContext(R.color.text_secondary, context), PorterDuff.Mode.SRC_ATOP))
                }
                privacyPolicyTv.setCompoundDrawablesBounds(drawable)
                privacyPolicyTv.setOnClickListener {
                    val privacyPolicyUrl = privacyPolicyUrlField?.value
                    // The URL is handed to ActionInterceptor first; only when intercept returns
                    // false does WebActivity open it. The tracking callback below fires even when
                    // the field's value is null.
                    if (privacyPolicyUrl != null && !ActionInterceptor.intercept(context, privacyPolicyUrl, "隐私政策", "")) {
                        context.startActivity(WebActivity.buildWebIntent(context, privacyPolicyUrl, "隐私政策", false, false))
                    }
                    onClickAction?.invoke("隐私政策")
                }
            }

            val permissionsField = entity.fields.firstOrNull { it.name == PERMISSIONS }
            // Shown only when a permissions field exists; its permissions list is what the dialog
            // displays.
            hideOrVisible(permissionsTv, permissionsField == null) {
                permissionsTv.setTextColor(getColorWithContext(R.color.text_secondary, context))
                val drawable = getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_8, context)?.apply {
                    setColorFilter(PorterDuffColorFilter(getColorWithContext(R.color.text_secondary, context), PorterDuff.Mode.SRC_ATOP))
                }
                permissionsTv.setCompoundDrawablesBounds(drawable)
                permissionsTv.setOnClickListener {
                    var version: String? = ""
                    var developer: String? = ""
                    var publisher: String? = ""
                    var manufacturer: String? = ""
                    // Collect the fields shown in the permission dialog; the last maker field wins
                    for (filed in entity.fields) {
                        when (filed.name) {
                            DEVELOPER, MANUFACTURER, PUBLISHER -> {
                                manufacturer = filed.name
                                developer = filed.value
                            }

                            PRIVACY_POLICY_URL -> {
                                publisher = filed.value
                            }

                            VERSION -> {
                                version = filed.value
                            }
                        }
                    }
                    // The dialog's manufacturer slot gets the maker field's value, supplier gets
                    // that field's key (developer, manufacturer or publisher), and privacyPolicy
                    // gets the privacy URL. With no maker field, both stay as empty strings.
                    val gameInfo = GameInfo(version = version,
                        manufacturer = developer,
                        permissions = permissionsField?.permissions,
                        privacyPolicy = publisher,
                        supplier = manufacturer)
                    // Requires the context to be an AppCompatActivity; any other Context makes
                    // this cast throw when the link is tapped.
                    GamePermissionDialogFragment.show(context as AppCompatActivity, viewModel.gameEntity, gameInfo)
                    onClickAction?.invoke("权限及用途")
                }
            }

            val requestUpdateStatusField = entity.fields.firstOrNull { it.name == REQUEST_UPDATE_STATUS }
            // Hidden when the field is missing or its value is exactly "off"; any other value,
            // empty included, shows the link.
            hideOrVisible(requestUpdateTv, requestUpdateStatusField == null || requestUpdateStatusField.value == "off") {
                requestUpdateTv.setTextColor(getColorWithContext(R.color.text_theme, context))
                val drawable = getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_8, context)?.apply {
                    setColorFilter(PorterDuffColorFilter(getColorWithContext(R.color.text_theme, context), PorterDuff.Mode.SRC_ATOP))
                }
                requestUpdateTv.setCompoundDrawablesBounds(drawable)
                requestUpdateTv.setOnClickListener {
                    // Confirming the dialog calls viewModel.submitSuggestion; tracking fires on
                    // the tap itself, whether or not the user confirms.
                    DialogHelper.createAlertDialog(context,
                        title = "版本求更新",
                        content = "如果游戏上线了新版本，您可以提交申请，让小助手尽快更新版本喔！",
                        positiveText = "提交申请",
                        negativeText = "取消",
                        onPositive = {
                            viewModel.submitSuggestion()
                        }, config = DialogHelper.DialogConfig(contentCentered = true, titleCentered = true))
                    onClickAction?.invoke("版本求更新")
                }
            }

            // The description is hidden when empty; otherwise color styles are stripped, then it
            // is parsed as HTML with an image getter bound to desTv so embedded images can load
            // into it.
            hideOrVisible(desTv, entity.des.isEmpty()) {
                val content = entity.des.stripColorStyles(desTv.context)
                desTv.setHtmlText(content.fromHtmlWithHandlers(htmlImageGetter = HtmlImageGetter(desTv), tagHandler = TextFallbackAction()))
            }
        }
    }

    /**
     * Returns early without touching the views when linkInfo is null, so a recycled holder keeps
     * its previous content in that case.
     */
    override fun bindData(data: GameDetailData) {
        super.bindData(data)
        val entity = data.linkInfo ?: return
        binding.container.background = getDrawableWithContext(R.drawable.bg_shape_f8_radius_8, context)
        binding.titleTv.setTextColor(getColorWithContext(R.color.text_primary, context))
        binding.moreTv.setTextColor(getColorWithContext(R.color.text_theme, context))
        binding.moreTv.setCompoundDrawablesBounds(getDrawableWithContext(R.drawable.ic_auxiliary_arrow_right_text_theme_12, context))
        binding.titleTv.text = entity.name
        binding.divider1.setBackgroundColor(getColorWithContext(R.color.ui_divider, context))
        // The trailing lambda becomes onClickAction, so each link tap is tracked with the link's
        // label as clickName.
        bindStaticInfo(context = context,
            entity = entity,
            viewModel = viewModel,
            privacyPolicyTv = binding.privacyPolicyTv,
            permissionsTv = binding.permissionsTv,
            requestUpdateTv = binding.requestUpdateTv,
            desTv = binding.desTv) {
            SensorsBridge.trackModuleClick(gameId = gameId,
                gameName = gameName,
                gameType = gameType,
                source = "组件内容",
                moduleType = moduleName,
                moduleName = entity.name,
                sequence = sequence,
                clickName = it,
                buttonText = buttonText)
        }

        // The second divider follows the description's visibility so no divider sits above an
        // empty area.
        hideOrVisible(binding.divider2, entity.des.isEmpty()) {
            binding.divider2.setBackgroundColor(getColorWithContext(R.color.ui_divider, context))
        }
        // Opens the full info dialog for this block and tracks it with source "右上角" and no
        // clickName.
        binding.moreTv.setOnClickListener { view ->
            GameInfoDialogFragment.show(context, entity = viewModel.gameEntity, detailInfo = entity)
            SensorsBridge.trackModuleClick(gameId = gameId,
                gameName = gameName,
                gameType = gameType,
                source = "右上角",
                moduleType = moduleName,
                moduleName = entity.name,
                sequence = sequence,
                buttonText = buttonText)
        }

        // The adapter is created only on the first bind; later binds redraw the existing rows and
        // do not rebuild filteredList from the new entity.
        if (binding.gameInfoRv.adapter !is InfoItemAdapter) {
            // Keeps fields that have a label and are flagged isFirst, ordered by their order
            // value; for example, fields with order 3, 1, 2 are listed as 1, 2, 3.
            val filteredList = entity.fields.filter { field -> itemLabels.containsKey(field.name) && field.isFirst }.sortedBy { it.order }

            // Nested scrolling is off so the list scrolls with the outer page instead of on its
            // own.
            binding.gameInfoRv.setNestedScrollingEnabled(false)
            (binding.gameInfoRv.getItemAnimator() as DefaultItemAnimator).setSupportsChangeAnimations(false)
            binding.gameInfoRv.layoutManager = LinearLayoutManager(context)
            binding.gameInfoRv.adapter = InfoItemAdapter(filteredList)
        } else {
            // Rebinds every row in place, falling back to a count of 0 if the adapter is somehow
            // null.
            binding.gameInfoRv.adapter?.notifyItemRangeChanged(0, binding.gameInfoRv.adapter?.itemCount ?: 0)
        }
    }

    /**
     * Inner class so it can use the outer holder's context and tracking values when binding and
     * building callbacks.
     */
    inner class InfoItemAdapter(val dataList: List<GameDetailInfo.InfoItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getOrNull skips binding for a position outside dataList instead of throwing.
            val item = dataList.getOrNull(position) ?: return
            if (holder is InfoItemViewHolder) {
                holder.bindItem(context, item)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each row gets two tracking callbacks; moduleName is read from data at click time, so
            // it reflects the most recent bind.
            return InfoItemViewHolder(SubItemGameDetailInfoBinding.inflate(parent.layoutInflater, parent, false), onInfoClick = {
                SensorsBridge.trackModuleClick(gameId = gameId,
                    gameName = gameName,
                    gameType = gameType,
                    source = "组件内容",
                    moduleType = moduleName,
                    moduleName = data?.linkInfo?.name,
                    sequence = sequence,
                    buttonText = buttonText)
            }, onDetailClick = {
                SensorsBridge.trackModuleClick(gameId = gameId,
                    gameName = gameName,
                    gameType = gameType,
                    source = "组件内容",
                    moduleType = moduleName,
                    moduleName = data?.linkInfo?.name,
                    sequence = sequence,
                    clickName = "系统要求-详细",
                    buttonText = buttonText)
            })


        }

        /**
         * The row count is fixed by the list given at construction.
         */
        override fun getItemCount(): Int = dataList.size
    }

    /**
     * A nested, not inner, class, so the Context arrives as a bindItem parameter and tracking is
     * injected as the two optional callbacks.
     */
    class InfoItemViewHolder(val binding: SubItemGameDetailInfoBinding, private val onInfoClick: (() -> Unit)? = null, private val onDetailClick: (() -> Unit)? = null) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(context: Context, data: GameDetailInfo.InfoItem) {
            binding.nameText.setTextColor(getColorWithContext(R.color.text_tertiary, context))
            // ICP values use the theme color; tapping them opens the ICP web page, as handled
            // further down.
            binding.infoTv.setTextColor(if (data.name == ICP) getColorWithContext(R.color.text_theme, context) else getColorWithContext(R.color.text_secondary, context))
            binding.actionTv.setTextColor(getColorWithContext(R.color.text_theme, context))
            // QQ items carry their own label in text; every other name uses the itemLabels entry.
            binding.nameText.text = if (data.name == QQ_QUN) data.text else itemLabels[data.name]
            binding.infoTv.text = when (data.name) {
                // Only the exact value "yes" shows as 是; any other value, empty included, shows 否.
                INTERNET_APP -> if (data.value == "yes") "是" else "否"
                // A non-numeric update time gives null, which leaves the text empty.
                UPDATE_TIME -> data.value.toLongOrNull()?.formatTime()
                else -> data.value
            }

            // The action button is hidden unless the item is a QQ entry, or a system-requirement
            // entry with non-empty text; all other rows show a label and value only.
            hideOrVisible(binding.actionTv, data.name != QQ_QUN && (data.name != SYSTEM_REQUIRE || data.text.isEmpty())) {
                // Order matters: system requirement wins first, then type "qq" adds a contact,
                // then a non-empty key joins a group, else the value is copied. A QQ entry of a
                // type other than qq with key "k" gets 加入.
                val action = when {
                    data.name == SYSTEM_REQUIRE -> DETAIL_ACTION
                    data.type == "qq" -> ADD_ACTION
                    data.key.isNotEmpty() -> JOIN_ACTION
                    else -> COPY_ACTION
                }
                binding.actionTv.text = action
                binding.actionTv.setOnClickListener {
                    when (action) {
                        COPY_ACTION -> copyToClipboard(data.value, "已复制")
                        ADD_ACTION -> {
                            // Without QQ installed, fall back to copying the value
                            if (ShareHelper.isQqInstalled(context)) {
                                GameRouter.openQqChat(context, data.value)
                            } else {
                                copyToClipboard(data.value, "已复制")
                            }
                        }

                        DETAIL_ACTION -> {
                            GameInfoSubDialogFragment.show(binding.root.context, "系统兼容说明", data.text)
                            onDetailClick?.invoke()
                        }

                        JOIN_ACTION -> {
                            if (ShareHelper.isQqInstalled(context)) {
                                // Joining uses the group key, but the fallback copies the
                                // displayed value, not the key.
                                GameRouter.joinQqGroup(context, data.key)
                            } else {
                                copyToClipboard(data.value, "已复制")
                            }
                        }
                    }
                }
            }
            // Center the text and start the marquee only when it overflows the available width
            binding.infoTv.post {
                // Runs in post because the view's width is only known after layout; before that it
                // reads 0 and every text would count as overflowing.
                val availableWidth = binding.infoTv.width - binding.infoTv.compoundPaddingLeft - binding.infoTv.compoundPaddingRight;
                val textWidth = binding.infoTv.paint.measureText(binding.infoTv.text.toString());
                // Only overflowing text changes gravity and sets isSelected, which a TextView
                // needs before a marquee can scroll.
                if (textWidth > availableWidth) {
                    binding.infoTv.gravity = Gravity.CENTER_VERTICAL
                    binding.infoTv.isSelected = true
                }
            }
            // ICP rows open the ICP page from a string resource; other rows retry the marquee.
            // Every tap on the value is tracked through onInfoClick.
            binding.infoTv.setOnClickListener { view ->
                if (data.name == ICP) {
                    GameRouter.openWebPage(context, context.getString(R.string.icp_url))
                } else {
                    binding.infoTv.startMarqueeIfNeeded()
                }
                onInfoClick?.invoke()
            }
        }
    }
}
