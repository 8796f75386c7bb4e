/*
 * Shows a paged list of gift-pack entries followed by one footer row, fetching pages from
 * getLatestLibaos as soon as the adapter is built and again on each later loadData call. Each page
 * goes through LibaoHelper.removeDuplicates along with the held entities, is appended, and then
 * triggers a second request for per-entry statuses that redraws every row. The loading, noMore and
 * loadFailed flags are shared by loadData, the footer binding and the public getters, so callers
 * check them before asking for the next page. A failed request leaves page unchanged, so a retry
 * from the footer asks for the same page again.
 */
package com.gh.gamecenter.dorsania

import android.content.Context
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.DorsaniaNormalViewHolder
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.DorsaniaItemBinding
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenvifen.adapter.BaseRecyclerAdapter
import helper.LibaoHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import listener.CallbackListener
import com.gh.gamecenter.listener.ItemClickListener
import retrofit2.HttpException
import ma.SearchLogFormatter
import com.gh.common.util.PlatformUtils

/**
 * callBackListener hears about load results (done, empty, error); listListener gets row clicks and
 * status-button clicks.
 */
class DorsaniaNewAdapter(context: Context, private val callBackListener: CallbackListener<Any>, private val listListener: ItemClickListener, private val pageName: String?) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    private var loading = false
    private var noMore = false
    private var loadFailed = false
    private val entities = ArrayList<DorsaniaEntity>()
    var selectedPosition = -1
    /**
     * The 1-based page number of the next request; it advances only after a successful response.
     */
    private var page = 1

    init {
        page = 1
        // The first request starts during construction, so the flags may already be set before the
        // caller attaches the adapter.
        loadData()
    }

    fun isLoading(): Boolean {
        return loading
    }

    fun isLoadFailed(): Boolean {
        return loadFailed
    }

    fun isNoMore(): Boolean {
        return noMore
    }

    fun getEntityCount(): Int {
        return entities.size
    }

    /**
     * The footer is counted only once data exists: 0 entries gives 0 rows, while 10 entries give
     * 11 rows with the footer at position 10.
     */
    override fun getItemCount(): Int {
        return if (entities.size == 0) {
            0
        } else {
            entities.size + 1
        }
    }

    // 14: footer, 15: dorsania item
    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer; with 11 rows, position 10 gives 14 and positions
        // 0 to 9 give 15.
        return if (position == itemCount - 1) {
            14
        } else {
            15
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DorsaniaNormalViewHolder) {
            bindNormalItem(holder, position)
        } else if (holder is FooterViewHolder) {
            bindFooter(holder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 14) {
            val footerView = inflater.inflate(R.layout.layout_empty_rv_footer, parent, false)
            FooterViewHolder(footerView)
        } else {
            val dorsaniaView = inflater.inflate(R.layout.dorsania_item, parent, false)
            DorsaniaNormalViewHolder(DorsaniaItemBinding.bind(dorsaniaView), listListener)
        }
    }

    private fun bindNormalItem(holder: DorsaniaNormalViewHolder, position: Int) {
        val dorsaniaEntity = entities[position]
        holder.setItem(dorsaniaEntity)
        holder.binding.dorsaniaName.text = dorsaniaEntity.name
        holder.binding.root.setBackgroundColorRes(com.gh.gamecenter.baselist.R.color.white)
        if (TextUtils.isEmpty(dorsaniaEntity.platform)) {
            holder.binding.dorsaniaGameName.text = dorsaniaEntity.game?.name
        } else {
            holder.binding.dorsaniaGameName.text = SearchLogFormatter.concat(dorsaniaEntity.game?.name, " - ", PlatformUtils.getInstance(context).getPlatformName(dorsaniaEntity.platform))
        }
        holder.binding.dorsaniaGameIcon.displayGameIcon(dorsaniaEntity.icon, dorsaniaEntity.iconSubscript, dorsaniaEntity.game?.iconFloat)
        // Every "<br/>" becomes a space, so "a<br/>b" is shown as "a b".
        holder.binding.dorsaniaContent.text = if (dorsaniaEntity.content!!.contains("<br/>")) {
            dorsaniaEntity.content!!.replace("<br/>".toRegex(), " ")
        } else {
            dorsaniaEntity.content!!
        }
        // The status button is set up only once a status is known; statuses arrive later through
        // fetchStatuses, which redraws the rows so this branch runs then.
        if (dorsaniaEntity.status != null) {
            LibaoHelper.initDorsaniaButton(context, holder.binding.dorsaniaBtnStatus, dorsaniaEntity, false, null, true, "$pageName+(礼包中心:最新)", "礼包中心-最新") { notifyItemChanged(position) }
            // Setting a listener here replaces any click listener the button already has, sending
            // the click to listListener together with the entity.
            if (!dorsaniaEntity.code.isNullOrEmpty()) {
                holder.binding.dorsaniaBtnStatus.setOnClickListener { listListener.onItemClick(holder.binding.dorsaniaBtnStatus, position, dorsaniaEntity) }
            }
        }
        // The subtitle is applied only when the entry has a game.
        val gameSubtitle = dorsaniaEntity.game?.toGameEntity()
        gameSubtitle?.let {
            GameItemViewHolder.applyGameSubtitle(it, holder.binding.gameSubtitleTv)
        }

    }

    fun loadData() {
        // While a request is in flight, more calls are ignored, so the same page is never
        // requested twice at once.
        if (loading) return
        loading = true
        // Redraws the footer so it shows the loading state.
        notifyItemChanged(itemCount - 1)
        RetrofitManager.getInstance().api
                .getLatestLibaos(page)
                .map {
                    // The map step runs on the io scheduler chosen by subscribeOn, and its result
                    // is the list seen by onResponse.
                    LibaoHelper.removeDuplicates(entities, it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : com.gh.gamecenter.common.retrofit.Response<List<DorsaniaEntity>>() {
                    override fun onResponse(response: List<DorsaniaEntity>?) {
                        entities.addAll(response!!)
                        notifyDataSetChanged()
                        // A short page marks the end. The size checked is the list after
                        // removeDuplicates, so 10 results that come back as 8 also stop paging. On
                        // the last page the callback gets loadDone("TAG") and then loadDone() or
                        // loadEmpty().
                        if (response.size < 10) {//未满页数
                            noMore = true
                            callBackListener.loadDone("TAG")
                        }
                        if (entities.size == 0) {
                            callBackListener.loadEmpty()
                        } else {
                            callBackListener.loadDone()
                        }
                        // Statuses are requested only for the entries that just arrived.
                        if (response.isNotEmpty()) {
                            fetchStatuses(response)
                        }
                        page++
                        loading = false
                        loadFailed = false
                    }

                    // page is not incremented, and loadFailed lets the footer offer a retry of the
                    // same page.
                    override fun onFailure(e: HttpException?) {
                        callBackListener.loadError()
                        loadFailed = true
                        loading = false
                    }
                })
    }

    /**
     * Joins the ids with "-" and removes the trailing dash, so ids a, b, c become "a-b-c".
     */
    private fun fetchStatuses(response: List<DorsaniaEntity>) {
        val builder = StringBuilder()
        response.forEach {
            builder.append(it.id)
            builder.append("-")
        }
        // Guards against an empty builder, where deleteCharAt(-1) would throw.
        if (builder.isEmpty()) {
            return
        }
        builder.deleteCharAt(builder.length - 1)
        LibaoHelper.getDorsaniaStatus(builder.toString(), object : LibaoHelper.StatusCallback {
            override fun onSuccess(data: Any?) {
                // Statuses are applied across the whole entity list, then every row including the
                // footer is redrawn. A failure is ignored, so those buttons stay uninitialized.
                LibaoHelper.updateStatus(data as List<DorsaniaStatusEntity>, entities)
                notifyItemRangeChanged(0, itemCount)
            }

            override fun onFailure(throwable: Throwable?) {
            }
        })
    }

    private fun bindFooter(holder: FooterViewHolder) {
        holder.resetPadding()
        holder.showFooterState(loading, loadFailed, noMore, R.string.load_history_dorsania_hint)
        holder.itemView.setOnClickListener {
            // Only a failed state reacts to taps. The flag is cleared and the footer redrawn
            // before retrying, so the error hint goes away at once.
            if (loadFailed) {
                loadFailed = false
                notifyItemChanged(itemCount - 1)
                loadData()
            }
        }
    }
}
