/*
 * Shows a game's gift packages in a list that, when there are more than three, starts with the
 * first three plus a trailing "more" row, and lists them all once expanded. The `expanded` flag is
 * the only state shared across calls. It decides the item count, each position's view type and the
 * arrow rotation, and `onMoreClick` flips it and rebinds every row. For each package row,
 * `onBindViewHolder` chooses one of three displays: a copyable redeem code, a received or pending
 * code line, or a remaining-stock progress bar. The choice depends on `receiveType`, `isReceived`,
 * `status` and login state. The receive button comes from `LibaoBinder`, whose callback rebinds
 * the row, and row or button taps can open `DorsaniaDetailActivity` with request code 100.
 */
package com.gh.gamecenter.gamedetail.desc

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.copyTextAndToast
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.toDisplayText
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.databinding.ItemGameDorsaniaBinding
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.dorsania.DorsaniaDetailActivity
import helper.AnalyticsTracker
import helper.LibaoBinder
import user.UserHelper
import util.SpanTextBuilder

class GameDorsaniaAdapter(val context: Context, val libaos: ArrayList<DorsaniaEntity>,
                       val gameName: String, val gameId: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MoreViewHolder(var binding: ItemGameDetailMoreBinding) : RecyclerView.ViewHolder(binding.root)
    class DorsaniaViewHolder(var binding: ItemGameDorsaniaBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Number of package rows shown while collapsed; the "more" row appears only when `libaos`
     * holds more than this.
     */
    private val previewCount = 3

    /**
     * Public and mutable, but only the "more" row toggles it here; any change needs a full rebind
     * because the count and view types depend on it.
     */
    var expanded = false

    /**
     * The "more" row is always the last position. With 5 packages collapsed, positions 0–2 are
     * items and 3 is "more"; expanded, 0–4 are items and 5 is "more". With 3 or fewer packages
     * every position is an item.
     */
    override fun getItemViewType(position: Int): Int {
        return if (libaos.size > previewCount) {
            if (expanded) {
                if (position == libaos.size) {
                    TYPE_MORE
                } else {
                    TYPE_ITEM
                }
            } else {
                if (position == previewCount) TYPE_MORE else TYPE_ITEM
            }
        } else {
            TYPE_ITEM
        }
    }

    /**
     * One extra slot is added for the "more" row: 5 packages give 4 rows collapsed and 6 expanded,
     * while 2 packages give exactly 2 rows.
     */
    override fun getItemCount(): Int {
        return if (libaos.size > previewCount) {
            if (expanded) {
                libaos.size + 1
            } else {
                previewCount + 1
            }
        } else {
            libaos.size
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            // Looks up the binding's static `inflate(LayoutInflater, ViewGroup, boolean)` by
            // reflection and calls it with a null receiver and attach set to false; the result is
            // cast to the binding type.
            val binding = ItemGameDorsaniaBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE).invoke(null, parent.layoutInflater(), parent, false) as ItemGameDorsaniaBinding
            DorsaniaViewHolder(binding)
        } else {
            val binding = ItemGameDetailMoreBinding.inflate(LayoutInflater.from(context), parent, false)
            MoreViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DorsaniaViewHolder) {
            // Indexing `libaos` directly by position works because item rows always come before
            // the "more" row.
            val dorsania = libaos[position]
            holder.binding.nameTv.text = dorsania.name
            holder.binding.contentTv.text = dorsania.content?.toDisplayText()
            // The copy type is checked first, so it wins over the received and pending states
            // below.
            val isCopy = dorsania.receiveType == "copy"
            when {
                isCopy -> {
                    holder.binding.progressBar.visibility = View.GONE
                    holder.binding.remainingTv.visibility = View.GONE
                    holder.binding.codeTv.visibility = View.VISIBLE
                    val code = "兑换码：${dorsania.code}"
                    // The label before the code is four characters long, so the colour span from 4
                    // to the end covers only the code: for code "AB12" the string has length 8 and
                    // the span covers 4–8.
                    holder.binding.codeTv.text = SpanTextBuilder(code).color(holder.binding.root.context, 4, code.length, R.color.text_theme).build()
                    holder.binding.copyBtn.visibility = View.VISIBLE
                    // Tapping copy simulates a tap on the receive button, so it runs whatever
                    // listener that button ends up with after the rest of this bind.
                    holder.binding.copyBtn.setOnClickListener { triggerInnerClick(holder, it) }
                }
                dorsania.isReceived || dorsania.status == "check" -> {
                    holder.binding.progressBar.visibility = View.GONE
                    holder.binding.remainingTv.visibility = View.GONE
                    holder.binding.codeTv.visibility = View.VISIBLE
                    holder.binding.copyBtn.visibility = View.GONE
                    if (UserHelper.getInstance().isLoggedIn()) {
                        when (dorsania.status) {
                            "linged", "taoed", "repeatLing", "repeatTaoed", "repeatLinged", "repeatTao" -> {
                                // The shown code is the last entry in the user's code list; if
                                // `me` or the list is null, an empty code is shown and copied.
                                val link = dorsania.me?.userDataDorsaniaList?.size ?: 0
                                val dorsaniaCode = dorsania.me?.userDataDorsaniaList?.get(link - 1)?.code ?: ""
                                val code = "礼包码：$dorsaniaCode"
                                holder.binding.codeTv.text = SpanTextBuilder(code).color(holder.binding.root.context, 4, code.length, R.color.text_theme).build()
                                holder.binding.copyBtn.visibility = View.VISIBLE
                                holder.binding.copyBtn.setOnClickListener { onCopyCodeClick(dorsaniaCode, it) }
                            }
                            else -> {
                                // Any other status, or a logged-out user, gets a dash instead of a
                                // code.
                                holder.binding.codeTv.text = "礼包码：-"
                            }
                        }
                    } else {
                        holder.binding.codeTv.text = "礼包码：-"
                    }
                }
                else -> {
                    if (UserHelper.getInstance().isLoggedIn()) {
                        when (dorsania.status) {
                            "linged", "taoed", "repeatLing", "repeatTaoed", "repeatLinged", "repeatTao" -> {
                                holder.binding.progressBar.visibility = View.GONE
                                holder.binding.remainingTv.visibility = View.GONE
                                holder.binding.codeTv.visibility = View.VISIBLE
                                val link = dorsania.me?.userDataDorsaniaList?.size ?: 0
                                val dorsaniaCode = dorsania.me?.userDataDorsaniaList?.get(link - 1)?.code ?: ""
                                val code = "礼包码：$dorsaniaCode"
                                holder.binding.codeTv.text = SpanTextBuilder(code).color(holder.binding.root.context, 4, code.length, R.color.text_theme).build()
                                holder.binding.copyBtn.visibility = View.VISIBLE
                                holder.binding.copyBtn.setOnClickListener { onCopyExchangeCodeClick(dorsaniaCode, it) }
                            }
                            else -> {
                                // Every visibility is set explicitly because a recycled holder
                                // still carries the previous package's layout state.
                                holder.binding.progressBar.visibility = View.VISIBLE
                                holder.binding.remainingTv.visibility = View.VISIBLE
                                holder.binding.codeTv.visibility = View.GONE
                                holder.binding.copyBtn.visibility = View.GONE
                                bindProgress(dorsania, holder)
                            }
                        }
                    } else {
                        holder.binding.progressBar.visibility = View.VISIBLE
                        holder.binding.remainingTv.visibility = View.VISIBLE
                        holder.binding.codeTv.visibility = View.GONE
                        holder.binding.copyBtn.visibility = View.GONE
                        bindProgress(dorsania, holder)
                    }
                }
            }
            // The callback rebinds only this row, using the position captured when the row was
            // bound.
            LibaoBinder.bindReceiveButton(context, holder.binding.receiveBtn, dorsania,
                false,
                null,
                true,
                "游戏详情",
                "游戏详情") {
                refreshItem(position)
            }

            // When a description exists, this replaces the receive button's click listener, so a
            // tap opens the detail screen with the detail flag instead.
            if (!dorsania.description.isNullOrEmpty()) {
                holder.binding.receiveBtn.setOnClickListener {
                    onDorsaniaDetailClick(dorsania, it)
                }
            }
            holder.itemView.setOnClickListener {
                // Rows of the copy type do nothing on tap.
                onDorsaniaClick(isCopy, dorsania, it)
            }
        } else if (holder is MoreViewHolder) {
            holder.binding.arrowIv.rotation = if (expanded) 180f else 0f
            holder.itemView.setOnClickListener { onMoreClick(it) }
        }
    }

    private fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    private fun onMoreClick(v: View) {
        val lastState = expanded
        expanded = !expanded
        // A full rebind is used because both the item count and the position of the "more" row
        // change.
        notifyDataSetChanged()
        AnalyticsTracker.trackDorsaniaClick(gameName, gameId, "展开")
    }

    private fun onDorsaniaClick(isCopy: Boolean, dorsania: DorsaniaEntity, v: View) {
        if (!isCopy) {
            val intent = DorsaniaDetailActivity.getIntent(context, dorsania, "游戏详情")
            // Navigation happens only from an Activity context, but the click is tracked either
            // way.
            if (v.context is Activity) {
                (v.context as Activity).startActivityForResult(intent, 100)
            }
            AnalyticsTracker.trackDorsaniaClick(gameName, gameId, "礼包详情")
        }
    }

    private fun onDorsaniaDetailClick(dorsania: DorsaniaEntity, v: View) {
        val intent = DorsaniaDetailActivity.getDetailIntent(context, dorsania, true, "游戏详情")
        if (v.context is Activity) {
            (v.context as Activity).startActivityForResult(intent, 100)
        }
    }

    private fun onCopyCodeClick(code: String, v: View) {
        // The toast repeats the copied code before the success text.
        copyTextAndToast(code, "$code 复制成功")
    }

    private fun onCopyExchangeCodeClick(exchangeCode: String, v: View) {
        copyTextAndToast(exchangeCode, "$exchangeCode 复制成功")
    }

    private fun triggerInnerClick(holder: DorsaniaViewHolder, view: View) {
        holder.binding.receiveBtn.performClick()
    }

    /**
     * Shows the share of `available` in `total` as a whole percent, rounded down, except that a
     * nonzero share below 1% shows as 1%. For example, 37 of 200 gives 18.5 and shows 18, 1 of 500
     * gives 0.2 and shows 1, and 0 shows 0.
     */
    fun bindProgress(dorsania: DorsaniaEntity, holder: DorsaniaViewHolder) {
        val total = dorsania.total
        val wels = dorsania.available
        // A total of zero would divide by zero. In that case the text and progress bar are hidden.
        if (total == 0) {
            holder.binding.remainingTv.visibility = View.GONE
            holder.binding.progressBar.visibility = View.GONE
            return
        }
        // Converting to float before dividing avoids integer division, which would round every
        // partial stock down to 0.
        var progress = wels * 1f / total * 100
        // 剩余不足 1% 但不为 0 时按 1% 显示
        progress = if (progress >= 1) {
            progress.toInt().toFloat()
        } else {
            if (progress == 0f) 0f else 1f
        }
        holder.binding.remainingTv.text = "剩余${progress.toInt()}%"
        holder.binding.progressBar.progress = progress.toInt()

    }

    companion object {
        /**
         * View types compared in `onCreateViewHolder`; the "more" row type is 0.
         */
        const val TYPE_MORE = 0
        const val TYPE_ITEM = 1
    }
}
