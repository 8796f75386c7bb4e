/*
 * Builds and maintains the list of sections for a game's description screen, and sends two kinds
 * of user feedback about the game. A caller first passes raw sections through processDetailList,
 * which sets padding, groups neighbouring cards, expands pinned articles and fixes up custom
 * columns, and then hands the list to setDetailList. setDetailList decides whether a
 * recommendation section survives, fetches the recommended games if needed, and then
 * updateDetailIndexes records where key sections sit and publishes the list through
 * detailListLiveData. loadRecommendedColumnGames refills the column-recommendation section in
 * place and reports success or failure through resultLiveData, keeping its paging state in page
 * between calls.
 */
package com.gh.gamecenter.gamedetail.desc

import android.app.Application
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gh.gamecenter.R
import com.gh.gamecenter.common.retrofit.Response
import com.gh.gamecenter.common.utils.cleanText
import com.gh.gamecenter.common.utils.ioScheduler
import com.lg.vspace.data.common.toJsonRequestBody
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.GameInfo
import com.gh.gamecenter.gamedetail.entity.CustomColumn
import com.gh.gamecenter.gamedetail.entity.DetailEntity
import com.gh.gamecenter.gamedetail.entity.DetailEntity.DetailType
import com.gh.gamecenter.retrofit.RetrofitManager
import com.google.gson.g_2
import com.fenrovio.assistant.HaloApp
import g80.f0
import com.gh.common.util.ImageLoader
import org.json.JSONObject
import pm.a_2
import qd0.h_2
import qd0.m_2
import r10.b_2
import resource.ResourceUtils
import version.VersionUtils
import app.utils.DensityUtils
import app.utils.JsonUtils
import utils.ParamUtils
import utils.RandomUtils
import utils.PreferenceHelper
import toast.ToastUtils
import user.UserHelper
import rom.RomInfo

class DescViewModel(application: Application, var game: GameEntity?) : AndroidViewModel(application) {

    /**
     * Ignores modelClass and always builds a DescViewModel with the given application and game, so
     * it must only be used to request that type or the unchecked cast fails at the call site.
     */
    class Factory(val mApplication: Application, private val game: GameEntity?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return DescViewModel(mApplication, game) as T
        }
    }

    /**
     * Position of the last section that carries game info, or 0 until updateDetailIndexes finds
     * one; the other indexes below stay at -1 when no matching section exists.
     */
    var infoIndex = 0
        private set
    var gameInfo: GameInfo? = null
        private set

    var gameId = game?.id

    /**
     * Replaced wholesale by setDetailList, so the index fields and the LiveData value refer to the
     * most recently set list.
     */
    private var detailList = ArrayList<DetailEntity>()
    private var recommendedGames = ArrayList<GameEntity>()
    var dorsaniaIndex = -1
        private set
    var serverIndex = -1
        private set
    var dorsaniaPosition = -1
        private set
    var relatedVersionIndex = -1
        private set
    var columnGamesIndex = -1
        private set

    // game id -> recommendation source label
    private val mIdMaps = HashMap<String, String>()
    /**
     * Next page to request in loadRecommendedColumnGames; it advances after each successful load
     * and wraps back to 1 once the last page is reached.
     */
    private var page = 1

    var detailListLiveData = MutableLiveData<ArrayList<DetailEntity>>()
    var resultLiveData = MutableLiveData<Boolean>()

    /**
     * Scans every section and keeps the last index seen for each kind, so if two sections carry
     * the same field the later one wins.
     */
    private fun updateDetailIndexes() {
        detailList.forEachIndexed { index, detailEntity ->
            detailEntity.info?.let {
                infoIndex = index
                gameInfo = it
            }
            detailEntity.server?.let {
                serverIndex = index
            }
            detailEntity.dorsania?.let {
                dorsaniaIndex = index
            }
            detailEntity.columnGames?.let {
                columnGamesIndex = index
            }

            // Each section with related games is given the same shuffled recommendedGames list
            // object wrapped in a new SubjectEntity, so the order is reshuffled every time this
            // method runs.
            if (detailEntity.relatedGames != null) {
                recommendedGames.shuffle()

                val recommendedGames = SubjectEntity()
                recommendedGames.games = this.recommendedGames
                detailEntity.recommendedGames = recommendedGames
            }
        }

        // postValue is used because this method is also reached from the network callback in
        // requestGamesByIds, which is not on the main thread.
        detailListLiveData.postValue(detailList)
    }

    /**
     * Fetches the current page of a column's games and replaces the games in the first
     * column-recommendation section with randomCount of them picked by RandomUtils.randomIndices;
     * observers learn the outcome only through resultLiveData.
     */
    fun loadRecommendedColumnGames(subjectId: String, randomCount: Int) {
        RetrofitManager.getInstance().api.getColumnGamesByPublishMap(subjectId, page)
                .q0(ioScheduler)
                .subscribe(object : Response<m_2<g_2>>() {
                    override fun onResponse(response: m_2<g_2>?) {
                        super.onResponse(response)
                        val jsonObject = response ?: return
                        // 20 games per page
                        val hasMoreData = (jsonObject.f().d("total")?.toInt() ?: 0) - page * 20 > 0

                        val gameItemList = JsonUtils.gson().fromJson(jsonObject.a()?.let { JsonUtils.toJson(it) } ?: "", object : a_2<ArrayList<GameEntity>>() {}.h()) as ArrayList<GameEntity>
                        // If no column-recommendation section exists, the method returns here
                        // without posting a result and without moving page.
                        val columnRecommendList = detailList.firstOrNull { it.type == DetailType.COLUMN_RECOMMEND.value } ?: return
                        val columnGames = columnRecommendList.columnGames
                        val randomArray = RandomUtils.randomIndices(randomCount, gameItemList.size)
                        // The existing list is cleared and refilled in place rather than replaced,
                        // so anything already holding a reference to columnGames sees the new
                        // games.
                        if (columnGames != null) {
                            columnGames.clear()
                            for (index in 0 until randomArray.size) {
                                columnGames.add(gameItemList[randomArray[index]])
                            }
                        }

                        resultLiveData.postValue(true)

                        page = if (hasMoreData) {
                            page + 1
                        } else {
                            1
                        }
                    }

                    override fun onFailure(exception: h_2?) {
                        super.onFailure(exception)
                        resultLiveData.postValue(false)
                    }

                })
    }

    /**
     * Mutates the given sections in place and returns the same list. It must run before
     * setDetailList, because the positions it records and the custom columns it builds are read
     * later when the list is shown.
     */
    fun processDetailList(detailEntityList: ArrayList<DetailEntity>): ArrayList<DetailEntity> {
        val smallPadding = DensityUtils.dpToPx(12f)
        val normalPadding = DensityUtils.dpToPx(15f)

        var hasShowExpandTagsHint = PreferenceHelper.getBoolean("has_shown_expanded_game_detail_tags_hint")

        var index = 0
        // Every section gets 15dp top and bottom padding, except that the first gets a 12dp top
        // padding.
        detailEntityList.forEach {
            it.paddingTop = normalPadding
            it.paddingBottom = normalPadding

            if (index == 0) {
                it.paddingTop = smallPadding
            }

            index++
        }

        // Only the first description item is turned into a custom column
        for (detailEntity in detailEntityList) {
            if (detailEntity.type == DetailType.DES.value) {
                detailEntity.type = DetailType.CUSTOM_COLUMN.value
                val icon = ResourceUtils
                        .toUri(R.drawable.ic_game_desc)
                        .toString()

                // The description text moves into a custom column named "游戏简介", which later steps
                // treat specially, such as being exempt from forcing showDesType to "all".
                detailEntity.customColumn = CustomColumn(
                        name = "游戏简介",
                        icon = icon,
                        order = 1L,
                        des = detailEntity.des,
                        desMaxLines = 3,
                        showExpandTagsHint = false
                )
                break
            }
        }

        var isColumnFirstExpand = false
        // Neighbouring sections of type notice, custom column or game info are marked as bound to
        // each other; the last section is skipped because it has no next item.
        detailEntityList.forEachIndexed { index, detailEntity ->
            if ((detailEntity.type == DetailType.NOTICE.value || detailEntity.type == DetailType.CUSTOM_COLUMN.value || detailEntity.type == DetailType.GAME_INFO.value) && index != detailEntityList.size - 1) {
                val nextDetailEntity = detailEntityList[index + 1]
                if (nextDetailEntity.type == DetailType.CUSTOM_COLUMN.value || nextDetailEntity.type == DetailType.NOTICE.value || nextDetailEntity.type == DetailType.GAME_INFO.value) {
                    detailEntity.shouldBoundWithNextItem = true
                    nextDetailEntity.shouldBoundWithPreviousItem = true

                    if (detailEntity.type == DetailType.CUSTOM_COLUMN.value) {
                        // Two adjacent columns whose link url is "button" stay bound and both get
                        // small top padding; a button column followed by anything else is unbound
                        // from it and loses its bottom padding.
                        if (detailEntity.customColumn?.link?.url == "button") {
                            val shouldBoundWithNextItem = nextDetailEntity.type == DetailType.CUSTOM_COLUMN.value && nextDetailEntity.customColumn?.link?.url == "button"

                            detailEntity.paddingBottom = 0
                            detailEntity.shouldBoundWithNextItem = shouldBoundWithNextItem
                            nextDetailEntity.shouldBoundWithPreviousItem = shouldBoundWithNextItem

                            detailEntity.paddingTop = smallPadding
                            nextDetailEntity.paddingTop = smallPadding
                        }
                    }

                    // A button column that follows a non-button section is unbound from its
                    // predecessor and loses its bottom padding. Example: a notice followed by a
                    // button column leaves the notice bound to the next item but the column not
                    // bound back.
                    if (nextDetailEntity.type == DetailType.CUSTOM_COLUMN.value) {
                        if (nextDetailEntity.customColumn?.link?.url == "button") {
                            if (detailEntity.type == DetailType.CUSTOM_COLUMN.value) {
                                if (detailEntity.customColumn?.link?.url != "button") {
                                    nextDetailEntity.shouldBoundWithPreviousItem = false
                                    nextDetailEntity.paddingBottom = 0
                                }
                            } else {
                                nextDetailEntity.shouldBoundWithPreviousItem = false
                                nextDetailEntity.paddingBottom = 0
                            }
                        }
                    }
                }
            }

            // Pinned articles are moved to the front of the article list
            if (detailEntity.type == "article" && detailEntity.articleTop != null && detailEntity.articleTop?.size != 0) {
                detailEntity.articleTop?.forEachIndexed { articleIndex, newsEntity ->
                    newsEntity.sortIndex = Int.MAX_VALUE
                    detailEntity.article?.add(articleIndex, newsEntity)
                }
                detailEntity.articleTop?.clear()
            }

            if (detailEntity.type == DetailType.CUSTOM_COLUMN.value) {
                // The "first_expand" mode becomes "expand" only while the preference is unset. The
                // preference is written after the loop, so every such column in this same pass is
                // expanded.
                if (detailEntity.customColumn?.showInfoTagDesType == "first_expand" && !PreferenceHelper.getBoolean("has_expanded_game_detail_tags")) {
                    detailEntity.customColumn?.showInfoTagDesType = "expand"
                    isColumnFirstExpand = true
                }

                // A column showing info tags but with no description is always expanded, since
                // there is no text to collapse behind.
                if (detailEntity.customColumn?.showInfoTag == true) {
                    if (TextUtils.isEmpty(detailEntity.customColumn?.des)) {
                        detailEntity.customColumn?.showInfoTagDesType = "expand"
                    }
                }

                if (detailEntity.customColumn?.showInfoTagDes == true) {
                    // The hint is skipped only when the column has an info tag list that is empty;
                    // a null tag list still counts as needing the hint.
                    val needShowHint = !(detailEntity.customColumn != null &&
                            detailEntity.customColumn?.infoTag != null &&
                            detailEntity.customColumn?.infoTag?.size == 0)

                    if (needShowHint && detailEntity.customColumn?.showInfoTagDesType != "expand") {
                        // The local flag limits the expand-tags hint to at most one column per
                        // call, and to none if the preference already says it was shown; this
                        // method never writes that preference.
                        if (!hasShowExpandTagsHint) {
                            detailEntity.customColumn?.showExpandTagsHint = true
                            hasShowExpandTagsHint = true
                        }
                    }
                }

                // Columns without a brief description, other than the game introduction column,
                // always show their full text.
                if (TextUtils.isEmpty(detailEntity.customColumn?.desBrief)) {
                    if (detailEntity.customColumn?.name != "游戏简介") {
                        detailEntity.customColumn?.showDesType = "all"
                    }
                }

                if (!TextUtils.isEmpty(detailEntity.customColumn?.desBrief)) {
                    detailEntity.customColumn?.desFull = detailEntity.customColumn?.desFull?.cleanText()
                    detailEntity.customColumn?.desBrief = detailEntity.customColumn?.desBrief?.cleanText()
                }

                // The full description takes over des whenever it is present; otherwise des keeps
                // its earlier value.
                detailEntity.customColumn?.des = detailEntity.customColumn?.desFull ?: detailEntity.customColumn?.des
            }
        }

        // These positions come from the processed list. dorsaniaIndex comes from detailList in
        // updateDetailIndexes.
        detailEntityList.forEachIndexed { index, detailEntity ->
            if (detailEntity.dorsania != null) {
                dorsaniaPosition = index
            }

            if (detailEntity.relatedVersion != null) {
                relatedVersionIndex = index
            }
        }

        // Written only after all columns were processed so that the check above sees the old
        // preference value for the whole list.
        if (isColumnFirstExpand) {
            PreferenceHelper.setBoolean("has_expanded_game_detail_tags", true)
        }

        prefetchTagImages(detailEntityList)

        return detailEntityList
    }

    /**
     * Rebuilds the id-to-label map from the recommendation section. With no such section it
     * returns without publishing anything; with too few candidates it drops the section and
     * publishes at once; otherwise it publishes only after the games request completes.
     */
    fun setDetailList(mDataList: ArrayList<DetailEntity>) {
        this.detailList = mDataList

        mIdMaps.clear()

        val recommendedGamesEntity = mDataList.firstOrNull { it.type == DetailType.RECOMMENDED_GAMES.value } ?: return
        val mRelatedGames = recommendedGamesEntity.relatedGames
        val mInstallGames = recommendedGamesEntity.installGames
        val mDownloadGames = recommendedGamesEntity.downloadGames

        if (mRelatedGames.isNullOrEmpty() && mInstallGames.isNullOrEmpty() && mDownloadGames.isNullOrEmpty()) {
            updateDetailIndexes()
            return
        }

        // Collects the strings in every related game's tags list, in order, as keys for the
        // recommendation map.
        val labelGames = mutableListOf<String>()
        mRelatedGames.orEmpty().forEach {
            it.tags?.let { tagList ->
                labelGames.addAll(tagList)
            }
        }

        if (labelGames.isNotEmpty()) {
            labelGames.take(4).forEach {
                mIdMaps[it] = "标签推荐"
            }
        }

        // Recorded before install and download ids are added, so it counts only distinct label
        // keys among the first four tags and marks where the later fill-up starts.
        val recommendedGamesCount = mIdMaps.size

        // Up to four install ids and then up to four download ids are added; an id already present
        // keeps only the label written last.
        mInstallGames?.take(4)?.forEach {
            mIdMaps[it] = "安装推荐"
        }

        mDownloadGames?.take(4)?.forEach {
            mIdMaps[it] = "下载推荐"
        }

        // Fill up to 6 recommendations with the remaining label games
        if (mIdMaps.size < 6 && labelGames.size > recommendedGamesCount) {
            for (i in recommendedGamesCount until labelGames.size) {
                mIdMaps[labelGames[i]] = "标签推荐"

                if (mIdMaps.size >= 6) {
                    break
                }
            }
        }

        // Fewer than six distinct entries means the recommendation section is removed from the
        // list rather than shown with too few games.
        if (mIdMaps.size < 6) {
            mDataList.remove(recommendedGamesEntity)
            updateDetailIndexes()
            return
        }

        // The callback also runs with an empty list on failure, so recommendedGames is cleared and
        // the list is still published.
        requestGamesByIds { games ->
            this.recommendedGames.clear()
            this.recommendedGames.addAll(games)
            updateDetailIndexes()
        }
    }

    /**
     * Sends every key of mIdMaps joined with "-" as one game_ids parameter, then stamps each
     * returned game with its label from the map, or an empty tag when its id is not a key. The key
     * order follows HashMap iteration.
     */
    private fun requestGamesByIds(callback: (List<GameEntity>) -> Unit) {
        val gameIds = mIdMaps.keys.map { it }
        val params = ParamUtils.format("game_ids", gameIds.joinToString("-"))
        RetrofitManager.getInstance().api
                .getGamesByIds(params)
                .q0(ioScheduler)
                .subscribe(object : Response<List<GameEntity>>() {
                    override fun onResponse(games: List<GameEntity>?) {
                        super.onResponse(games)

                        games?.forEach {
                            it.tag = mIdMaps[it.id] ?: ""
                        }

                        callback(games ?: emptyList())
                    }

                    override fun onFailure(exception: h_2?) {
                        super.onFailure(exception)
                        callback(emptyList())
                    }
                })
    }

    /**
     * Starts image loads for the info tag icons of custom columns so they are ready when shown; a
     * failure on one tag is swallowed and the rest continue.
     */
    private fun prefetchTagImages(detailList: ArrayList<DetailEntity>) {
        detailList.forEach { detailEntity ->
            if (detailEntity.type != DetailType.CUSTOM_COLUMN.value) return@forEach

            detailEntity.customColumn?.infoTag?.forEach { tagEntity ->
                try {
                    ImageLoader.manager().v(tagEntity.imageUrl).g()
                } catch (ignore: Throwable) {}
            }
        }
    }

    /**
     * Reports a problem with the current game for the current user. Success shows a thank-you
     * toast; on failure only the already-submitted code in a JSON error body produces a toast, and
     * any other code, missing body or unparsable body is silent.
     */
    fun submitGameFeedback() {
        RetrofitManager.getInstance().newApi
                .submitFeedback(UserHelper.getInstance().userId, gameId)
                .H5(b_2.d())
                .Z3(r00.a_2.c())
                .subscribe(object : Response<f0>() {
                    override fun onResponse(response: f0?) {
                        super.onResponse(response)
                        ToastUtils.show("感谢您的反馈信息，我们将尽快处理~")
                    }

                    override fun onFailure(exception: h_2?) {
                        super.onFailure(exception)

                        if (exception?.response()?.e() != null) {
                            try {
                                val json = JSONObject(exception.response()?.e()?.string() ?: "")
                                when (json.getInt("code")) {
                                    // feedback was already submitted
                                    403208 -> {
                                        ToastUtils.show("您已经提交过反馈信息，我们将尽快处理~")
                                    }
                                }
                            } catch (ignore: Exception) {}
                        }
                    }
                })
    }

    /**
     * Posts a request to update the game, with app version, channel, device model, SDK level,
     * Android release, app name, ROM fingerprint, manufacturer and ROM name and version as a JSON
     * body.
     */
    fun submitUpdateSuggestion() {
        val param = HashMap<String, String>()
        param["from"] = ""

        param["ghversion"] = VersionUtils.getGhVersionName()
        param["channel"] = HaloApp.getInstance().channel

        param["type"] = Build.MODEL
        param["sdk"] = Build.VERSION.SDK_INT.toString()
        param["version"] = Build.VERSION.RELEASE
        param["source"] = HaloApp.getInstance().application.getString(R.string.app_name)
        param["jnfj"] = RomInfo.getFingerprint()
        param["manufacturer"] = Build.MANUFACTURER

        param["rom"] = "${RomInfo.getCurrentRom().name} ${RomInfo.getCurrentRom().versionName}"

        param["suggestion_type"] = "游戏求更新"
        param["game_id"] = game?.id ?: ""

        // The message uses the first APK's version name and code; with a null game or no APKs
        // these values are written as the text "null" by string interpolation.
        param["message"] = "求更新：${game?.name}(${game?.apks?.firstOrNull()?.versionName}, ${game?.apks?.firstOrNull()?.versionCode})"

        val body = param.toJsonRequestBody()
        RetrofitManager.getInstance().api
                .postSuggestion(body)
                .H5(b_2.d())
                .Z3(r00.a_2.c())
                .subscribe(object : Response<f0>() {
                    override fun onResponse(response: f0?) {
                        super.onResponse(response)
                        ToastUtils.show("感谢您的反馈信息，我们将尽快处理~")
                    }

                    override fun onFailure(exception: h_2?) {
                        super.onFailure(exception)

                        // The error handling matches submitGameFeedback: only the
                        // already-submitted code in a parsable JSON body shows a toast.
                        if (exception?.response()?.e() != null) {
                            try {
                                val json = JSONObject(exception.response()?.e()?.string() ?: "")
                                when (json.getInt("code")) {
                                    // feedback was already submitted
                                    403208 -> {
                                        ToastUtils.show("您已经提交过反馈信息，我们将尽快处理~")
                                    }
                                }
                            } catch (ignore: Exception) {}
                        }
                    }
                })
    }
}
