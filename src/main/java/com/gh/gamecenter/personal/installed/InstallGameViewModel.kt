/*
 * Builds the list of installed games shown to the user. On construction it reads the install
 * records and makes one entry per installed package name, then keeps one game per package. It
 * orders those entries newest install first and requests each game's details from the server. The
 * responses are gathered in a list shared by the subscriber callbacks and published once the
 * merged stream ends or fails. Publishing trims multi-package games to the installed package,
 * attaches download entries, stores each game and posts the list, or null, to gamesLiveData.
 */
package com.gh.gamecenter.personal.installed

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.MutableLiveData
import android.support.v4.util.ArrayMap

import com.gh.common.util.ApkActiveUtils
import com.gh.common.util.PackageUtils
import com.gh.download.DownloadManager
import com.gh.gamecenter.db.info.InstallInfo
import com.gh.gamecenter.entity.ApkEntity
import com.gh.gamecenter.entity.GameEntity
import com.gh.gamecenter.entity.GameInfoEntity
import com.gh.gamecenter.manager.GameManager
import com.gh.gamecenter.manager.InstallManager
import com.gh.gamecenter.retrofit.Response
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class InstallGameViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Receives null when there are no install records or no details arrived; otherwise it receives
     * the fetched games.
     */
    private val gamesLiveData = MutableLiveData<List<GameEntity>?>()
    private var gameList = ArrayList<GameEntity>()

    /**
     * Orders entries by install time, newest first; e.g. times 200 and 100 sort as 200, 100, and
     * equal times return 0 so they keep their current order.
     */
    private object InitInstalledDataComparator : Comparator<GameInfoEntity> {
        override fun compare(lhs: GameInfoEntity, rhs: GameInfoEntity): Int {
            return compareInstallTime(lhs, rhs)
        }

        private fun compareInstallTime(lhs: GameInfoEntity, rhs: GameInfoEntity): Int {
            return if (lhs.installTime > rhs.installTime) {
                -1
            } else if (lhs.installTime < rhs.installTime) {
                1
            } else {
                0
            }
        }
    }

    // 将 List<InstallInfo> 转换为 List<GameInfoEntity>
    private fun transformationData(list: List<InstallInfo>, gameInfos: ArrayList<GameInfoEntity>) {
        val gameInfoListWithoutSort = arrayListOf<GameInfoEntity>()
        val signatureList = arrayListOf<GameInfoEntity>()
        val notSignatureList = arrayListOf<GameInfoEntity>()

        // Only package names whose flag is true become entries, and each entry reads that
        // package's signature status and install time from the system.
        list.forEach {
            it.packageNames.forEach { (t, u) ->
                if (u) {
                    val gameInfoEntity = GameInfoEntity()
                    gameInfoEntity.id = it.id
                    gameInfoEntity.packageName = t
                    gameInfoEntity.signature = PackageUtils.isSignature(getApplication<Application>(), t)
                    gameInfoEntity.installTime = PackageUtils.getInstalledTime(getApplication<Application>(), t)
                    gameInfoListWithoutSort.add(gameInfoEntity)
                }
            }
        }
        // Groups entries by package name, because several game ids can claim the same installed
        // package and only one may be kept per package.
        val sortMap = ArrayMap<String, ArrayList<GameInfoEntity>>()

        for (i in 0 until gameInfoListWithoutSort.size) {
            var list = sortMap[gameInfoListWithoutSort[i].packageName]
            if (list == null) {
                list = arrayListOf()
                sortMap[gameInfoListWithoutSort[i].packageName] = list
            }
            list.add(gameInfoListWithoutSort[i])
        }

        sortMap.keys.forEach {
            sortMap[it]!!.let { gameInfoList ->

                // 同一个安装包装了多个游戏，根据 游戏 id 进行排序
                if (gameInfoList.size > 1) {
                    // Sorts by id, highest first, so the choice below is the same on every run
                    // when several ids share the package.
                    gameInfoList.sortWith(TransformationDataComparator)
                }

                // 已安装的游戏已一个包含签名，一个不包含签名
                if (gameInfoList[0].isSignature) {
                    // A null "gh_id" accepts the first game in the sorted group; otherwise the
                    // first game whose id equals it is taken, and if none matches, nothing from
                    // this package is added.
                    val signId = PackageUtils.getMetaData(getApplication<Application>(), it, "gh_id")
                    // 当一个包名安装了多个游戏，取出 // 与签名id相同相同的游戏添加至 signatureList
                    for (game in gameInfoList) {
                        // 签名id 保存 游戏id
                        if (signId == null || game.id == signId) {
                            signatureList.add(game)
                            break
                        }
                    }
                } else {
                    // Unsigned packages keep only the first entry, which after the sort above has
                    // the highest id when there were several.
                    notSignatureList.add(gameInfoList[0])
                }
            }
        }
        // 拼接两段数据
        gameInfos.addAll(signatureList)
        // Signed entries come before unsigned ones; the later install-time sort is stable, so this
        // order still decides ties in install time.
        gameInfos.addAll(notSignatureList)
    }

    /**
     * Sorts by id in descending order; both ids must be non-null or the !! throws.
     */
    private object TransformationDataComparator : Comparator<GameInfoEntity> {
        override fun compare(lhs: GameInfoEntity, rhs: GameInfoEntity): Int {
            return compareId(lhs, rhs)
        }

        private fun compareId(lhs: GameInfoEntity, rhs: GameInfoEntity): Int {
            return rhs.id!!.compareTo(lhs.id!!)
        }
    }

    // 通过 id 获取游戏详情
    private fun fetchGameDetails(gameInfos: ArrayList<GameInfoEntity>) {
        val games = arrayListOf<GameEntity>()

        // One digest request per entry; merge emits results in arrival order, so games may not
        // follow the order of gameInfos.
        val observableList = arrayListOf<Observable<GameEntity>>()
        gameInfos.forEach {
            observableList.add(RetrofitManager.getInstance(getApplication<Application>()).api.getGameDigest(it.id))
        }

        Observable.merge(observableList)
                .subscribeOn(Schedulers.b())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Response<GameEntity>() {
                    override fun onNext(response: GameEntity?) {
                        // The response must be non-null here, or the !! throws inside the
                        // subscriber.
                        collectGame(response!!)
                    }

                    // Completion and HTTP failure both publish what was collected so far, so a
                    // failed request still shows the games that arrived before it.
                    override fun onComplete() {
                        publishGames(games,gameInfos)
                    }

                    override fun onFailure(e: HttpException?) {
                        publishGames(games,gameInfos)
                    }

                    fun collectGame(response: GameEntity) {
                        // Each game passes through ApkActiveUtils.filterApk before it joins the
                        // shared list that publishGames reads.
                        ApkActiveUtils.filterApk(response)
                        games.add(response)
                    }
                })
    }

    // 将游戏数据发布到 LiveData
    private fun publishGames(games: ArrayList<GameEntity>, gameInfos: ArrayList<GameInfoEntity>) {
        // An empty result posts null, the same signal used when nothing is installed.
        if (games.size != 0) {
            for (i in 0 until gameInfos.size) {
                val id = gameInfos[i].id

                for (game in games) {
                    // Only games with more than one apk are trimmed; a game with a single apk
                    // keeps it even if its package name differs.
                    if (game.id == id && game.apk.size >1) {
                        // 同一游戏有多个安装包时，只保留与已安装包名一致的安装包
                        for (apk in game.apk) {
                            // If no apk matches the installed package name, the game's apk list
                            // stays as it was.
                            if (gameInfos[i].packageName == apk.packageName) {
                                val apkList = arrayListOf<ApkEntity>()
                                apkList.add(apk)
                                game.apk = apkList
                                break
                            }
                        }
                        break
                    }
                }
            }

            val gameManager = GameManager(getApplication<Application>())
            for (game in games) {
                // Download entries are looked up by the game's name, not its id.
                game.setEntryMap(DownloadManager.getInstance(getApplication<Application>()).getEntryMap(game.name))
                gameManager.addOrUpdate(game)
            }
            gameList = games
            gamesLiveData.postValue(games)
        } else {
            gamesLiveData.postValue(null)
        }
    }

    /**
     * Loading starts as soon as the view model is created; initInstalledData is public and builds
     * fresh lists on each call.
     */
    init {
        initInstalledData()
    }

    fun initInstalledData() {
        val gameInfoList = arrayListOf<GameInfoEntity>()
        val installInfoList = InstallManager(getApplication<Application>()).getInstallList()
        if (installInfoList.isEmpty()) {
            gamesLiveData.postValue(null)
        } else {
            // Conversion, sorting and request setup run on the app's mainExecutor rather than the
            // calling thread; results are posted with postValue, which may be called from any
            // thread.
            HaloApp.getInstance()
                .mainExecutor
                .execute {
                    transformationData(installInfoList, gameInfoList)
                    // 对数据进行一次安装时间排序
                    gameInfoList.sortWith(InitInstalledDataComparator)

                    fetchGameDetails(gameInfoList)
                }
        }
    }

    companion object
}
