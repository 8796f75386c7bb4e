/*
 * Reads the user's acceleration expiry from the response and reports the remaining time through
 * the optional callback. Failures get the code 2500 for a failed request, 2400 for no account
 * info, or 2300 for a missing MOBILE_USER expiry.
 */
package unnamed

import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.bean.QyUserInfoBean
import com.renvatec.qyvpn.strategy.QyUnifiedProcessStrategy
import com.qy.req.requester.listener.QyReqRequesterAllCallback

/**
 * Class for handling data callback.
 */
internal class UserAccExpiredCallback(
    private val back: QyUnifiedProcessStrategy.OnLoadQyUserAccExpiredDateCallBack?
) : QyReqRequesterAllCallback {

    override fun onFailure(errMsg: String?, httpCode: Int, reqFlagParam: Any?): Boolean {
        AppLogger.getInstance().logMessage("=====load====user acc expired date====err=>($httpCode)$errMsg")
        back?.onResult(false, 2500, errMsg)
        return false
    }

    override fun onSuccess(s: String?, extra: Any?, reqFlagParam: Any?) {
        val accExpiredBean = AcctJsonHelper.fromJson(s, QyUserInfoBean::class.java)
        val acctInfoList = accExpiredBean?.member?.acct_info

        if (acctInfoList.isNullOrEmpty()) {
            back?.onResult(
                success = false,
                msgBizCode = 2400,
                errData = "The user has no accelerated expiration time information!"
            )
        } else {

            // Only the first account entry with role MOBILE_USER is used. A missing entry yields a
            // null expire time, which takes the 2300 branch below.
            val mobileUserAcctInfo =
                accExpiredBean?.member?.acct_info?.firstOrNull { it?.acct_role == "MOBILE_USER" }

            mobileUserAcctInfo?.role_expire_time.isNullOrBlank()
                .takeIf { it }
                ?.let {

                    back?.onResult(
                        success = false,
                        msgBizCode = 2300,
                        errData = "The user’s accelerated expiration time information is empty!"
                    )

                    // This returns from onSuccess itself, so no success result follows the 2300
                    // report.
                    return
                }

            // The time is parsed as a GMT+08 wall-clock value, and -1 is used when parsing gives
            // null.
            val expiredTimeMs = AppLogger.getInstance().parseDateToMillis(
                mobileUserAcctInfo?.role_expire_time,
                "yyyy-MM-dd HH:mm:ss",
                "GMT+08"
            ) ?: -1L
            val qyAccelerator = QyAccelerator.peekInstance()
            // Without an accelerator instance the current time is 0, so the remaining time equals
            // the expiry. Otherwise, with expiry 1,000,000 and now 400,000, the remaining time is
            // 600,000 ms, and it turns negative once expired.
            val curTimeMs = qyAccelerator?.curSyncDateTimeMill() ?: 0L
            val expiredTimeRemainingTimeMs = expiredTimeMs - curTimeMs

            // Formatted from the parsed millis, so an unparsable expiry is formatted from -1.
            val expiredTimeText =
                AppLogger.getInstance()
                    .formatMillis(expiredTimeMs, "yyyy-MM-dd HH:mm:ss")
            AppLogger.getInstance()
                .logMessage("=====load====user acc expired date====role_expire_time=>${mobileUserAcctInfo?.role_expire_time}==>$expiredTimeMs==>$curTimeMs==>$expiredTimeRemainingTimeMs==>$expiredTimeText")

            back?.onResult(
                success = true,
                expiredTimeRemainingMillis = expiredTimeRemainingTimeMs,
                expiredTimeMs = expiredTimeMs,
                expiredTimeText = expiredTimeText
            )

        }

    }

}
