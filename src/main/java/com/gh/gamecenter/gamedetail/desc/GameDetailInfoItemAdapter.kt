/*
 * Builds a list of label and value rows from a game's info and shows them in a RecyclerView:
 * publisher and developer, supplier, credit code, contact, version, speed-up request, size, update
 * time, age rating, networking, ICP number, permissions and privacy policy. The init block fills
 * `datas` once, in display order, and adds a row only when its source field is present.
 * onBindViewHolder draws each row and wires its clicks. A tap on the row goes to onInfoItemClick,
 * which picks its behaviour by the row title. A tap on either action label goes to onActionClick,
 * which picks its behaviour by the label text. Because both handlers compare literal strings, the
 * titles and labels set in init must match the ones in the handlers exactly, or the click does
 * nothing.
 */
package com.gh.gamecenter.gamedetail.desc

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.R
import com.gh.gamecenter.WebActivity
import app.extensions.copyText
import com.gh.gamecenter.common.utils.copyTextAndToast
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.isVisible
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.ShareUtils
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.databinding.ItemGameInfoBinding
import com.gh.gamecenter.feature.entity.GameInfo
import com.gh.gamecenter.gamedetail.dialog.GamePermissionDialogFragment
import com.gh.gamecenter.gamedetail.entity.GameInfoItemData

import navigation.LinkHandler

import app.dialog3.DialogUtils

import app.analytics.GameRouter
import helper.AnalyticsTracker

import timeutils.ServerTimeUtils

/**
 * `context` is used both to show dialogs and, for the permissions row, is cast to
 * AppCompatActivity, so it must be such an activity when that row is tapped.
 */
class GameDetailInfoItemAdapter(
    val context: Context,
    val gameInfo: GameInfo,
    private val mViewModel: DescViewModel,
    val gameName:String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled only in init; position N of the list is row N on screen.
     */
    var datas = ArrayList<GameInfoItemData>()

    /**
     * Holds the binding so that bind can reach the row's views directly.
     */
    class GameDetailInfoItemViewHolder(binding: ItemGameInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        var binding: ItemGameInfoBinding

        init {
            this.binding = binding
        }
        
    }

    init {
        // manufacturerType decides how the company rows are labelled, and any other value adds no
        // company row. For example, with type "developer", manufacturer "A" and publisher "B", the
        // rows are 开发商 A and then 发行商 B; with type "publisher", the optional developer row comes
        // first instead.
        if (gameInfo.manufacturer.isNotEmpty()) {
            //开发或者厂商
            when (gameInfo.manufacturerType) {
                "publisher" -> {
                    if (gameInfo.developer.isNotEmpty()) {
                        datas.add(
                                GameInfoItemData(
                                        gameInfo.developer,
                                        "开发商"
                                )
                        )
                    }
                    datas.add(
                            GameInfoItemData(
                                    gameInfo.manufacturer,
                                    "发行商"
                            )
                    )
                }
                "developer" -> {
                    datas.add(
                            GameInfoItemData(
                                    gameInfo.manufacturer,
                                    "开发商"
                            )
                    )
                    if (gameInfo.publisher.isNotEmpty()) {
                        datas.add(
                                GameInfoItemData(
                                        gameInfo.publisher,
                                        "发行商"
                                )
                        )
                    }
                }
            "manufacturer" -> {
                    datas.add(
                            GameInfoItemData(
                                    gameInfo.manufacturer,
                                    "厂商"
                            )
                    )
                }
            }
        }

        if (gameInfo.supplier.isNotEmpty()) {
            datas.add(GameInfoItemData(gameInfo.supplier, "供应商"))
        }

        if (gameInfo.creditCode.isNotEmpty()) {
            datas.add(
                    GameInfoItemData(
                            gameInfo.creditCode,
                            "统一社会信用代码"
                    )
            )
        }

        // The action label decides what a tap does: type "qq" gives 咨询, which opens a chat using
        // info; otherwise an empty key gives 复制, which only copies; otherwise 加入 joins a group
        // using the stored key.
        if(gameInfo.contact != null){
            val contact = gameInfo.contact!!
            val title = contact.title
            val info = contact.info
            val button = if (contact.type == "qq") "咨询" else if(gameInfo.contact?.key.isNullOrEmpty()) "复制" else "加入"
            val key = contact.key
            datas.add(GameInfoItemData(info, title, button, key = key))
        }

        if (gameInfo.version.isNotEmpty()) {
            val gameVersion = gameInfo.version
            // 求更新 appears only when requests are "on" and the view model's game has a non-empty
            // apk; otherwise action2Str is empty and the second action stays unused.
            val action2Str = if(gameInfo.requestUpdateStatus == "on" && mViewModel.game?.apk?.isNotEmpty() == true) "求更新" else ""
            datas.add(GameInfoItemData(gameVersion, "当前版本", "", action2Str))
        }
        if (gameInfo.requestSpeedStatus == "on") {
            // Action-only row: the info is empty and the sole action is the 求加速 label.
            datas.add(GameInfoItemData("", "游戏加速", "求加速", ""))
        }
        if (gameInfo.size.isNotEmpty()) {
            datas.add(GameInfoItemData(gameInfo.size, "游戏大小"))
        }
        // 0 marks an unknown update time, so no row is added.
        if (gameInfo.updateTime != 0L) {
            val updateTime = ServerTimeUtils.formatTime(gameInfo.updateTime)
            datas.add(GameInfoItemData(updateTime, "更新时间"))
        }
        if (gameInfo.ageRating.isNotEmpty()) {
            datas.add(GameInfoItemData(gameInfo.ageRating, "适龄等级"))
        }
        if(!gameInfo.networking.isNullOrEmpty()){
            // Any value other than "yes", for example "no" or "unknown", is shown as 否.
            val netApp = if(gameInfo.networking == "yes") "是" else "否"
            datas.add(GameInfoItemData(netApp, "联网APP"))
        }

        if(gameInfo.icp != null){
            // The row is added whenever the icp object exists, even if its number is null, in
            // which case it shows empty text.
            val icmpNum = gameInfo.icp?.number.let {
                it ?: ""
            }
            datas.add(GameInfoItemData(icmpNum, "ICP备案号"))
        }
        // Both 查看 rows open content in onInfoItemClick, which matches them by their titles.
        if(!gameInfo.permissions.isNullOrEmpty()){
            datas.add(GameInfoItemData("查看","权限及用途"))
        }
        if(!gameInfo.privacyPolicyUrl.isNullOrEmpty()){
            datas.add(GameInfoItemData("查看","隐私政策"))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemGameInfoBinding.inflate(parent.layoutInflater, parent, false)
        return GameDetailInfoItemViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val data = datas[position]
        if (holder is GameDetailInfoItemViewHolder) {
            // Colours are set again on every bind because holders are recycled. Without this, the
            // theme colour given to a link row below would carry over to a plain row that reuses
            // its holder.
            holder.binding.divider.setBackgroundColor(R.color.ui_divider.toColor(holder.binding.divider.context))
            // A TextView only scrolls in marquee mode while it is selected.
            holder.binding.infoTv.isSelected = true
            holder.binding.infoTv.text = data.info
            holder.binding.titleTv.text = data.title
            holder.binding.infoTv.setTextColor(R.color.text_primary.toColor(holder.binding.infoTv.context))
            holder.binding.titleTv.setTextColor(R.color.text_primary.toColor(holder.binding.infoTv.context))
            isVisible(holder.binding.actionTv, data.actionStr.isEmpty()){
                holder.binding.actionTv.text = data.actionStr
                holder.binding.actionTv.setTextColor(R.color.text_theme.toColor(holder.binding.infoTv.context))
            }
            isVisible(holder.binding.action2Tv, data.action2Str.isEmpty()){
                holder.binding.action2Tv.text = data.action2Str
                holder.binding.action2Tv.setTextColor(R.color.text_theme.toColor(holder.binding.infoTv.context))
            }
            // When either action label is shown, an 8dp margin keeps the value off the label. It
            // is set back to 0 otherwise, because a recycled holder keeps its old margin.
            holder.binding.infoTv.layoutParams =
                (holder.binding.infoTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    this.rightMargin =
                        if (holder.binding.actionTv.visibility == View.VISIBLE || holder.binding.action2Tv.visibility == View.VISIBLE) 8F.dip2px() else 0
                }

            // These three rows open a page or dialog when tapped, so their value is shown in the
            // theme colour, as a link is.
            if (data.title == "权限及用途" || data.title == "隐私政策" || data.title == "ICP备案号") {
                    holder.binding.infoTv.setTextColor(ContextCompat.getColor(context, R.color.text_theme))
            }

            // Listeners are replaced on every bind so that they capture this position's data, not
            // that of the row the holder last showed.
            holder.binding.root.setOnClickListener {
                onInfoItemClick(data, this, holder, it)
            }

            for (item in listOf(holder.binding.actionTv, holder.binding.action2Tv)) {
                item.setOnClickListener {
                    onActionClick(item, holder, data, this, it)
                }
            }
        }
    }

    private fun onActionClick(
        textView: TextView,
        holder: RecyclerView.ViewHolder,
        gameInfoItemData: GameInfoItemData,
        targetAdapter: GameDetailInfoItemAdapter,
        it: View
    ) {
        // One handler serves both action views: it reads actionStr when the first view was tapped,
        // otherwise action2Str. Labels not listed below do nothing.
        when (if (textView == (holder as GameDetailInfoItemViewHolder).binding.actionTv) gameInfoItemData.actionStr else gameInfoItemData.action2Str) {
            "加入" -> {
                val gameName = targetAdapter.gameName

                // Without QQ installed, the fallback copies the displayed info, not the group key.
                if(ShareUtils.isQQInstalled(targetAdapter.context)){
                    GameRouter.joinQqGroup(targetAdapter.context, gameInfoItemData.key)
                } else {
                    copyTextAndToast(gameInfoItemData.info, "已复制")
                }
            }
            "咨询" -> {
                val gameName = targetAdapter.gameName
                if (ShareUtils.isQQInstalled(targetAdapter.context)) {
                    GameRouter.openQqChat(targetAdapter.context, gameInfoItemData.info)
                } else {
                    copyTextAndToast(gameInfoItemData.info, "已复制")
                }
            }
            "复制" -> {
                copyText(gameInfoItemData.info)
            }
            "求加速" -> {
                // The request runs only for a logged-in user. It records the request with the game
                // id, or an empty string when the id is null, and then asks for confirmation.
                // Confirming calls submitGameFeedback.
                textView.context.ifLogin("游戏详情-求加速") {
                    AnalyticsTracker.logSpeedUpRequest(targetAdapter.mViewModel.gameId ?: "", targetAdapter.gameName)
                    // 求加速申请弹窗
                    DialogUtils.showDialog(
                        context = targetAdapter.context,
                        title = "版本求加速",
                        hint = "如果游戏需要加速版本，您可以提交申请，让小助手尽快研究给您喔！",
                        confirmButtonLabel = "提交申请",
                        cancelButtonLabel = "取消",
                        confirmAction = { targetAdapter.mViewModel.submitGameFeedback() },
                        extraConfig = DialogUtils.Config(centerTitle = true, centerContent = true)
                    )
                }
            }
            "求更新" -> {
                val gameName = targetAdapter.gameName
                // Unlike 求加速, this dialog opens without a login check. Confirming calls
                // submitUpdateSuggestion.
                DialogUtils.showDialog(
                        context = targetAdapter.context,
                        title = "版本求更新",
                        hint = "如果游戏上线了新版本，您可以提交申请，让小助手尽快更新版本喔！",
                        confirmButtonLabel = "提交申请",
                        cancelButtonLabel = "取消",
                        confirmAction = { targetAdapter.mViewModel.submitUpdateSuggestion() },
                        extraConfig = DialogUtils.Config(centerTitle = true, centerContent = true)
                )
            }
        }
    }

    private fun onInfoItemClick(
        gameInfoItemData: GameInfoItemData,
        targetAdapter: GameDetailInfoItemAdapter,
        holder: RecyclerView.ViewHolder,
        it: View
    ) {
        when (gameInfoItemData.title) {
            "隐私政策" -> {
                // 隐私政策
                val url = targetAdapter.gameInfo.privacyPolicyUrl
                // A null URL makes the tap do nothing. Otherwise LinkHandler gets the first
                // chance, and WebActivity opens the URL only when handleLink returns false.
                if (url != null) {
                    holder as GameDetailInfoItemViewHolder
                    if (!LinkHandler.handleLink(holder.binding.root.context, url, "隐私政策", "")) {
                        val intent = WebActivity.getWebIntent(
                            holder.binding.root.context,
                            url,
                            "隐私政策",
                            false,
                            false
                        )
                        holder.binding.root.context.startActivity(
                            intent
                        )
                    }
                }
            }
            "权限及用途" -> {
                // Passes both the view model's game, which may be null, and this adapter's
                // GameInfo to the dialog.
                GamePermissionDialogFragment.show(
                    targetAdapter.context as AppCompatActivity,
                    targetAdapter.mViewModel.game,
                    targetAdapter.gameInfo
                )
            }
            "ICP备案号" -> {
                // Opens one fixed URL from resources for every game, whatever number the row
                // shows.
                val url = targetAdapter.context.getString(R.string.icp_url)
                GameRouter.openWebPage(targetAdapter.context, url)
            }
        }
    }

    /**
     * Matches the number of rows built in init.
     */
    override fun getItemCount(): Int {
        return datas.size
    }
}
