/*
 * Shows a paged list of gift entries with a trailing footer for loading, failure or end-of-list.
 * Construction loads page 1 at once. Each loadData call fetches the next page off the main thread
 * and passes it, with the entries already held, through DorsaniaUtils.removeDrawnGifts. It then
 * appends the result and requests statuses for the new entries, and when those arrive every row is
 * refreshed. The loading, noMore and loadFailed flags drive the footer and block overlapping
 * loads, and a tap on a failed footer starts a retry. Load outcomes go to callBackListener, and
 * row button taps go to listListener.
 */
package dorsania

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DorsaniaUtils
import app.install.GameItemViewHolder
import com.gh.gamecenter.common.utils.setBackgroundColorRes
import com.gh.common.util.StringUtils
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.databinding.DorsaniaItemBinding
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import gamehelper.PlatformManager
import ui.events.LegacyStateListener
import ui.events.ViewEventCallback
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import viewholder.DorsaniaViewHolder
import retrofit2.HttpException

/**
 * 展示 礼包中心的礼包 的adapter
 */
class DorsaniaAdapter2(
    context: Context,
    private val callBackListener: LegacyStateListener<Any>,
    private val listListener: ViewEventCallback,
    private val filterKey: String?
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Holds all entries loaded so far, in arrival order; row positions index straight into it.
     */
    private val entityList = mutableListOf<DorsaniaEntity>()

    /**
     * Loading变量：标记是否正在加载数据
     * noMore变量：标记是否没有更多数据加载
     * loadFailed变量：标记上一次加载是否失败
     *
     * 当loading为true时，会阻止本次loadData的加载，防止多次加载同样的数据到LibaoAdapter里面
     * 当loading为false时，才会正常加载数据，会把标记改为true
     *
     * 加载结束（无论成功或失败），都会把loading标记回false
     * 如果数据加载成功了，但是本次返回的数据量不够10，那么说明没有更多数据了，noMore标记变为true
     * 数据加载如果不成功，loadFailed变量就会被标记为true，底部展示失败的界面
     * 用户点击失败的界面后，loadFailed变量改为false，并重新加载数据
     */
    var loading: Boolean = false
        private set
    var noMore: Boolean = false
        private set
    var loadFailed: Boolean = false
        private set
    var position: Int = -1
    /**
     * Next page to fetch. It advances only after a successful response, so a failed page is
     * requested again on retry.
     */
    private var page = 1

    init {
        page = 1
        // Loading starts during construction, so both listeners must be usable as soon as the
        // adapter exists.
        loadData()
    }

    /**
     * 加载数据
     */
    fun loadData() {
        //如果当前正在加载,则无需进行加载动作
        if (loading) return

        loading = true

        //刷新底部加载栏，展示正在加载状态
        notifyItemChanged(itemCount - 1)
        val api = RetrofitManager.getInstance().api
        api.getDorsania(page)
            .map { list ->
                DorsaniaUtils.removeDrawnGifts(entityList, list)
            }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Response<List<DorsaniaEntity>>() {
                override fun onResponse(entities: List<DorsaniaEntity>?) {
                    entityList.addAll(entities!!)
                    notifyDataSetChanged()
                    // A page shorter than 10 entries is taken as the last one. For example, 7
                    // entries set noMore and notify the listener.
                    if (entities.size < 10) {
                        noMore = true
                        callBackListener.onBind("TAG")
                    }
                    // After each page, an empty total list and a non-empty one trigger different
                    // listener callbacks.
                    if (entityList.size == 0) {
                        callBackListener.onStop2()
                    } else {
                        callBackListener.onClear()
                    }
                    // Statuses are requested only for this page's entries, not the whole list.
                    if (entities.isNotEmpty()) {
                        fetchStatuses(entities)
                    }
                    //还原标志位
                    page++
                    loading = false
                    loadFailed = false
                }

                override fun onFailure(exception: HttpException?) {
                    // On failure page stays unchanged and the footer is redrawn to show the failed
                    // state.
                    callBackListener.onStart2()
                    loadFailed = true
                    loading = false
                    notifyItemChanged(itemCount - 1)
                }
            })
    }

    fun getEntityCount(): Int {
        return entityList.size
    }

    /**
     * Sends one status request for all ids of the given entries joined by "-", so ids 3, 8 and 12
     * give "3-8-12". The trailing separator is dropped, and an empty list sends nothing.
     */
    fun fetchStatuses(entities: List<DorsaniaEntity>) {
        //拼接礼包 id，以 - 分隔
        var gidArr = StringBuilder()
        for (i in 0 until entities.size) {
            gidArr.append(entities[i].getId())
            gidArr.append("-")
        }
        if (gidArr.isEmpty()) return

        gidArr.deleteCharAt(gidArr.length - 1)
        DorsaniaUtils.requestGiftStatuses(gidArr.toString(), object : DorsaniaUtils.ResponseCallback {
            override fun onSuccess(result: Any?) {
                // Results are applied across the whole list, and then every row is redrawn.
                DorsaniaUtils.applyGiftStatuses(result as List<DorsaniaStatusEntity>, entityList)
                notifyItemRangeChanged(0, itemCount)
            }
            override fun onError(error: Throwable?) {
            }
        })

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DorsaniaViewHolder -> {
                bindItem(holder, position)
            }
            is ProgressStateView -> {
                bindFooter(holder)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 14 is the footer; every other type builds a gift row holder that shares
        // listListener.
        return if (viewType == 14) {
            val view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            ProgressStateView(view)
        } else {
            val view = mLayoutInflater.inflate(R.layout.dorsania_item, parent, false)
            val binding = DorsaniaItemBinding.bind(view)
            DorsaniaViewHolder(binding,listListener)
        }
    }


    private fun bindFooter(holder: ProgressStateView) {
        holder.resetPadding()
        // The footer is drawn from the three flags and a hint string resource.
        holder.showFooterState(loading, loadFailed, noMore, R.string.load_history_dorsania_hint)
        // Tapping the footer only acts when the last load failed.
        holder.itemView.setOnClickListener {
            onRetryClick(it)
        }
    }


    @Suppress("NAME_SHADOWING")
    private fun bindItem(holder: DorsaniaViewHolder, position: Int) {
        val dorsaniaEntity = entityList[position]

        holder.setItem(dorsaniaEntity)
        holder.binding.nameTv.text = dorsaniaEntity.getTitle()
        holder.binding.root.setBackgroundColorRes(R.color.ui_surface)
        // Without a platform the game's base name stands alone; otherwise the platform name
        // follows it after " - ".
        if (TextUtils.isEmpty(dorsaniaEntity.getPlatform())) {
            holder.binding.gameNameTv.text = dorsaniaEntity.getGame()?.getBaseName()
        } else {
            holder.binding.gameNameTv.text = StringUtils.buildString(dorsaniaEntity.getGame()?.getBaseName(),
                " - ", PlatformManager.getInstance(mContext).getPlatformName(dorsaniaEntity.getPlatform()))
        }
        holder.binding.gameIcon.setIcon(dorsaniaEntity.getDisplayIcon(), dorsaniaEntity.getGameSubtitle(), dorsaniaEntity.getGame()?.getIconFloat())


        // Line breaks written as <br/> in the content are shown as spaces.
        holder.binding.desTv.text = if (dorsaniaEntity.getContent()!!.contains("<br/>")) {
            dorsaniaEntity.getContent()!!.replace("<br/>".toRegex(), " ")
        } else {
            dorsaniaEntity.getContent()!!
        }

        // The status button is bound only once statuses have arrived, and its retry callback
        // redraws just this row.
        if (dorsaniaEntity.getStatus() != null) {
            DorsaniaUtils.bindGiftButton(
                mContext,
                holder.binding.btnStatusTv,
                dorsaniaEntity,
                false,
                null,
                true,
                "${filterKey}+(礼包中心:最新)",
                "礼包中心-最新"
            ) {
                onItemRetry(position)
            }
            // Entries with a package name send button taps to listListener. This is set after
            // bindGiftButton, so it replaces any click handler set there, since a view keeps one
            // click listener.
            if (dorsaniaEntity.getPackageName()?.isNotEmpty() == true) {
                holder.binding.btnStatusTv.setOnClickListener {
                    onItemClick(holder, position, dorsaniaEntity, it)
                }
            }
        }

        // 有对应游戏时展示游戏副标题
        dorsaniaEntity.getGame()?.let {
            val entity = it.toGameEntity()
            entity?.let { gameEntity ->
                val subTitleView = holder.binding.subtitleTv
                GameItemViewHolder.bindSubtitleFull(gameEntity, subTitleView)
            }
        }

    }

    private fun onRetryClick(view: View) {
        // Clears the failure flag and redraws the footer before reloading, so the footer leaves
        // its failed state.
        if (loadFailed) {
            loadFailed = false
            notifyItemChanged(itemCount - 1) // 刷新底部加载栏
            loadData()
        }
    }

    private fun onItemRetry(position: Int) {
        notifyItemChanged(position)
    }

    private fun onItemClick(holder: DorsaniaViewHolder, position: Int, dorsaniaEntity: DorsaniaEntity, view: View) {
        listListener.onViewEvent(holder.binding.btnStatusTv, position, dorsaniaEntity)
    }

    /**
     * There is no footer while there are no entries; otherwise one footer follows them.
     */
    override fun getItemCount(): Int {
        return if (entityList.size == 0) {
            0
        } else entityList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer (type 14); all others are rows (type 15).
        return if (position == (itemCount - 1)) {
            14
        } else {
            15
        }

    }
}
