/*
 * Turns the reply of a user-account request into one call on the strategy listener, carrying
 * either an error code or the time left on acceleration. onFailure reports 2700 for HTTP 403 and
 * 2600 otherwise. onSuccess parses the body as AccDomesticUserBean and finds the duration_account
 * entry whose duration_type equals member.equities.label. It multiplies that entry's expiry by
 * 1000 and subtracts the synced current time. No call is made when back is null.
 */
package app.accelerator.process

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.AccDomesticUserBean
import com.renvatec.qyvpn.strategy.QyUnifiedProcessStrategy
import com.qy.req.requester.listener.QyReqRequesterAllCallback
import unnamed.JsonUtils2
import unnamed.AppLogger

class AccExpiredDateCallback(
    private val back: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?,
) : QyReqRequesterAllCallback {
    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance().logMessage("=====load====user acc expired date====err=>($httpCode)$errMsg")
        if (back != null) {
            // Only httpCode 403 yields 2700; any other code, including 0, yields 2600.
            back.callback(
                notAcc = false,
                code = if (httpCode == 403) 2700 else 2600,
                msg = errMsg
            )
        }
        return false
    }

    override fun onSuccess(successReqFlag: String?, qyUserInfo: Any?, reqFlagParam: Any?) {
        val accDomesticUserBean: AccDomesticUserBean? = JsonUtils2.fromJson(successReqFlag, AccDomesticUserBean::class.java)
        // A null bean, member or equities, or a blank label, all end here with 2400, so the later
        // !! on member and equities cannot throw.
        if (accDomesticUserBean?.member?.equities?.label.isNullOrBlank()) {
            if (back != null) {
                back.callback(
                    notAcc = false,
                    code = 2400,
                    msg = "The user\u2019s accelerated expiration time information is empty!",
                )
            }
            return
        }

        var openAtMill: Long? = null
        // A null duration_account list counts as empty; only the first entry whose type matches
        // the label is used, then the loop stops.
        for (item in accDomesticUserBean!!.member!!.duration_account ?: emptyList()) {
            if (item != null) {
                if (item.duration_type == accDomesticUserBean.member!!.equities!!.label) {
                    // A non-numeric expiry such as "abc" throws NumberFormatException and becomes
                    // null; a value of "1700000000" becomes 1700000000000.
                    openAtMill = try {
                        item.duration_expire_at?.toLong()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }?.let {
                        it * 1000L
                    }
                    break
                }
            }
        }

        // No matching entry, an unparsable expiry or a non-positive one all report 2500.
        if (openAtMill == null || openAtMill <= 0L) {
            val msg = "The user has no accelerated expiration time information!"
            if (back != null) {
                back.callback(
                    notAcc = false,
                    code = 2500,
                    msg = msg,
                )
            }
            return
        }

        // With no accelerator instance the current time is 0, so restTimeMill equals the whole
        // expiry; once the expiry has passed, restTimeMill is negative but is still sent with
        // notAcc true.
        val curDateTimeMill: Long = QyAccelerator.peekInstance()?.curSyncDateTimeMill() ?: 0L
        val restTimeMill: Long = openAtMill - curDateTimeMill
        val date = AppLogger.getInstance().getFormatDate(openAtMill, "yyyy-MM-dd HH:mm:ss")
        AppLogger.getInstance().logMessage("=====load====user acc expired date====role_expire_time===>${openAtMill}==>${curDateTimeMill}==>${restTimeMill}==>$date")
        if (back != null) {
            back.callback(
                notAcc = true,
                restDateTimeMill = restTimeMill,
                endDateTimeMill = openAtMill,
                endDateTimeFormat = date
            )
        }
    }
}
