/*
 * Turns the game zone response into a map from package name to zone list and hands it to the
 * optional callback. Failures are reported with a business code: 930 when the request fails and
 * 920 when the list is missing or empty.
 */
package unnamed

import com.renvatec.qyvpn.bean.QyGameInfoBean
import com.renvatec.qyvpn.strategy.QyUnifiedProcessStrategy
import com.qy.req.requester.listener.QyReqRequesterAllCallback

/**
 * Class for handling data callback.
 */
internal class GameZoneDataCallback(
    private val back: QyUnifiedProcessStrategy.OnLoadQyGameZoneDataCallBack?
) : QyReqRequesterAllCallback {

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance().logMessage("=====load===game zone===err=>($httpCode)$errMsg")
        back?.onResult(false, 930, errMsg)
        return false
    }

    override fun onSuccess(s: String?, extra: Any?, reqFlagParam: Any?) {

        val gameInfoBean = AcctJsonHelper.fromJson(s, QyGameInfoBean::class.java)
        val gameList = gameInfoBean?.game_list
        if (gameList.isNullOrEmpty()) {
            back?.onResult(false, 920, "Return game zone data is empty, please try again!")
        } else {
            val dataMap = mutableMapOf<String, List<QyGameInfoBean.GameZone>?>()
            // Null entries and entries without package_name are skipped. If a package name
            // repeats, the later entry overwrites the earlier zone list.
            for (gameInfo in gameList) {
                gameInfo ?: continue
                val key = gameInfo.package_name ?: continue
                dataMap[key] = gameInfo.zone_info
            }
            back?.onResult(true, errData = dataMap)
        }

    }

}
