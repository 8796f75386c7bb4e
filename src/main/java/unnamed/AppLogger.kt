/*
 * Collects device, network, process, notification and formatting helpers for the accelerator SDK
 * in one shared instance, and it also runs the SDK's log pipeline. logMessage can encrypt a
 * message and splits long ones into chunks. logInternal then prints each chunk, buffers it in
 * logList and forwards it to logEventListener. flushAccLogToStorage later drains that buffer onto
 * a worker thread, where saveAccLogToFile writes a timestamped file in the cache directory that
 * listAccLogFiles and clearAccLogFiles find and prune. refreshNotification turns an AccNotifyState
 * into an ongoing notification or hands it to customNotifyListener, and killVpnProcesses tears
 * down the SDK's helper processes. Many helpers reach the application and config through
 * QyAccelerator.peekInstance() and return null, -1, false or a label instead of throwing when it
 * is missing.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import com.renvatec.qyvpn.QyAccelerator.AccMode
import res.AppStringRes
import com.renvatec.qyvpn.QyAccelerator
import com.renvatec.qyvpn.QyAccelerator.AccNotifyState
import com.renvatec.qyvpn.bean.QyAcctGameInfo
import com.renvatec.qyvpn.utils.OnCustomizedNotifyBarListener
import com.renvatec.qyvpn.utils.OnQyLogEventListener
import java.io.BufferedWriter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.RoundingMode
import java.net.InetAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.LinkedList
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor is private, so every caller goes through the companion's getInstance and shares
 * one logList, executor, deviceUuid and set of listeners.
 */
internal class AppLogger private constructor() {
    /**
     * Looks up the running process whose pid equals curPid and returns its name only when that
     * name differs from curProcessName; a matching name, an absent pid, a null context or any
     * exception all give null.
     */
    fun getProcessNameByPid(context: Context?, curPid: Int?, curProcessName: String?): String? {
        if (context == null) return null
        try {
            val processList = getRunningAppProcesses(context) ?: return null
            if (processList.isNullOrEmpty()) return null
            var otherProcessName: String? = null
            for (ip in processList) {
                if (ip.pid == curPid) {
                    // The loop stops at the first pid match, so at most one name is ever recorded.
                    if (ip.processName != curProcessName) otherProcessName = ip.processName
                    break
                }
            }
            return otherProcessName
        } catch (e: Exception) {
            logMessage("========isRunningProcessTask==Call==>exception:${e.message}")
        }
        return null
    }

    /**
     * Returns null for a null or non-positive timestamp or a blank pattern; for example, 0 yields
     * null rather than the epoch date.
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTime(
        timeMill: Long?,
        format: String? = "yyyy-MM-dd HH:mm:ss",
        convertTimeZone: String? = null
    ): String? {
        if (timeMill == null || timeMill <= 0) return null
        if (format.isNullOrBlank()) return null
        return try {
            SimpleDateFormat(format).apply {
                // A blank zone id uses the device default; a non-blank id goes through
                // TimeZone.getTimeZone, which gives GMT for an id it does not recognise.
                timeZone =
                    if (convertTimeZone.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(
                        convertTimeZone
                    )
            }.format(Date(timeMill))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Java-serializes obj and URL-encodes the bytes so the object can be kept as a plain string;
     * deserializeFromString reverses it, and a null obj yields an empty string. Serialization
     * errors are not caught here and reach the caller.
     */
    fun serializeToUrlString(obj: Any?): String? {
        var urlStr = ""
        if (obj != null) {
            val outputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(outputStream)
            objectOutputStream.writeObject(obj)
            // ISO-8859-1 maps each byte to exactly one char, so decoding with the same charset in
            // deserializeFromString recovers the original bytes unchanged.
            urlStr = URLEncoder.encode(outputStream.toString("ISO-8859-1"), "UTF-8")
            objectOutputStream.close()
            outputStream.close()
        }
        return urlStr
    }

    /**
     * Wraps one operation in the shape
     * {"operations":[{"type":type,"value":configProcessJsonValObj}]} and returns it as text.
     */
    fun buildOperationJson(type: String, configProcessJsonValObj: JSONObject): String {
        val operationObj = JSONObject()
        operationObj.put("type", type)
        operationObj.put("value", configProcessJsonValObj)
        val operationArray = JSONArray()
        operationArray.put(operationObj)
        val rootObj = JSONObject()
        rootObj.put("operations", operationArray)
        return rootObj.toString()
    }

    /**
     * Gathers DNS server addresses in three stages: getprop properties first, then the link
     * properties of networks matching the active network's type, and finally defaultDns or a fixed
     * address. Only entries without a colon, so IPv4 ones, survive.
     */
    @SuppressLint("MissingPermission")
    fun getDnsServers(context: Context?, defaultDns: String? = null): List<String> {
        val curDnsList = LinkedList<String>()
        var getpropProcess: Process? = null
        try {
            getpropProcess = Runtime.getRuntime().exec("getprop")
            val getpropOutput = getpropProcess.inputStream
            val lineNumberReader = LineNumberReader(InputStreamReader(getpropOutput))
            var line: String?
            while (true) {
                line = lineNumberReader.readLine()
                if (line == null) {
                    break
                }
                val split: Int = line.indexOf("]: [")
                if (split == -1) {
                    continue
                }
                val property: String = line.substring(1, split)
                val value: String = line.substring(split + 4, line.length - 1)
                // Any property whose name ends with .dns or .dns1 to .dns4 counts, whatever its
                // prefix.
                if (property.endsWith(".dns")
                    || property.endsWith(".dns1")
                    || property.endsWith(".dns2")
                    || property.endsWith(".dns3")
                    || property.endsWith(".dns4")
                ) {
                    // A literal address is parsed without a lookup, but a host name is resolved;
                    // any exception ends the whole read loop, and the addresses found before it
                    // are kept.
                    val byName = InetAddress.getByName(value) ?: continue
                    val ip = byName.hostAddress
                    if (ip.isNotEmpty()) curDnsList.add(ip)
                }
            }
        } catch (e: Exception) {
            logMessage("========curDnsList==1==>exception:${e.message}")
        } finally {
            // The getprop child process is destroyed in every case so it does not outlive this
            // call.
            getpropProcess?.destroy()
        }
        var tempDnsArray: Array<out String?> =
            if (curDnsList.isEmpty()) emptyArray<String?>() else curDnsList.toTypedArray()
        // Network APIs are asked only when getprop yielded nothing, and only when a context exists
        // and a network is active.
        if (tempDnsArray.isEmpty()) {
            val dnsList = LinkedList<String>()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (context != null) {
                    val connManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
                    if (connManager != null) {
                        val activeNetwork = connManager.activeNetworkInfo
                        if (activeNetwork != null) { // connected to the internet
                            val allNet = connManager.allNetworks
                            for (network in allNet) {
                                val networkInfo = connManager.getNetworkInfo(network)
                                // Only networks of the same transport type as the active one
                                // contribute servers, so a Wi-Fi connection does not also collect
                                // mobile DNS entries.
                                if (networkInfo != null && networkInfo.type == activeNetwork.type) {
                                    val linkProperties =
                                        connManager.getLinkProperties(network)
                                    if (linkProperties != null && !linkProperties.dnsServers.isNullOrEmpty()) {
                                        for (dns in linkProperties.dnsServers) {
                                            dnsList.add(dns.hostAddress)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            tempDnsArray = if (dnsList.isEmpty()) {
                emptyArray<String?>()
            } else {
                dnsList.toTypedArray()
            }
        }
        //过滤掉所有ipv6的IP
        var dnsTotalStr = ""
        // dnsTotalStr records every entry, IPv6 included, only so the log line can show the list
        // before and after filtering.
        val tempDnsList = ArrayList<String>()
        for (tempDns in tempDnsArray) {
            if (tempDns != null) {
                dnsTotalStr += "$tempDns,"
                if (!tempDns.contains(":")) {
                    tempDnsList.add(tempDns)
                }
            }
        }
        logMessage("======>dns过滤前:$dnsTotalStr=====>dns过滤后:$tempDnsList")


        //拆分用英文逗号连接的多个dns
        val splitDnsList = ArrayList<String>()
        if (tempDnsList.isNotEmpty()) for (dns in tempDnsList) {
            if (!dns.isNullOrBlank()) {
                try {
                    if (dns.contains(",")) {
                        val items = dns.split(",");
                        if (items != null && items.isNotEmpty()) for (item in items) {
                            if (!item.isNullOrBlank()) {
                                splitDnsList.add(item)
                            }
                        }
                    } else {
                        splitDnsList.add(dns)
                    }
                } catch (e: Exception) {
                    logMessage("========curDnsList==2==>exception:${e.message}")
                }
            }
        }
        // If nothing survived, the result is a single-item list holding defaultDns, or the fixed
        // address when defaultDns is blank; the list is never empty.
        return if (splitDnsList.isNullOrEmpty()) listOf(if (defaultDns.isNullOrBlank()) "119.29.29.29" else defaultDns) else splitDnsList
    }

    /**
     * A non-positive delay kills at once on the calling thread; otherwise delayExecute posts the
     * kill to the main looper.
     */
    fun killPidAfterDelay(delayMill: Long, killPid: Int) {
        if (delayMill <= 0) killPidByShell(killPid) else delayExecute(delayMill) {
            killPidByShell(killPid);//延迟一段时间杀死进程
        }
    }

    /**
     * First kills every running process named after the package with the ":qyvpn" or ":qyproxy"
     * suffix. Then, for each map entry with a positive pid, it broadcasts both stop actions; the
     * pid value itself is only checked for positivity.
     */
    fun killVpnProcesses(context: Context?, directlyKillPidMap: Map<AccMode?, Int?>? = null) {
        logMessage("========killVpnProcesses==Call==>directlyKillPidMap:${directlyKillPidMap}")
        try {
            if (context != null) {
                val processList = getRunningAppProcesses(context)
                // These process names follow the package-name-plus-colon form used for the app's
                // separate processes.
                val qyVpnTag: String = "${context.packageName}:qyvpn"
                val qyProxyTag: String = "${context.packageName}:qyproxy"
                logMessage("========killVpnProcesses==>processList:${processList}")
                if (!processList.isNullOrEmpty()) {
                    for (ip in processList) {
                        logMessage("========killVpnProcesses==>processItem:${ip.processName}")
                        if (!ip.processName.isNullOrEmpty()) {
                            if (ip.processName == qyVpnTag || ip.processName == qyProxyTag) {
                                // Each match is hit twice: by Process.killProcess and by an
                                // immediate shell "kill -9" through killPidAfterDelay with zero
                                // delay.
                                android.os.Process.killProcess(ip.pid)
                                killPidAfterDelay(0, ip.pid);
                                logMessage("========killVpnProcesses==>${ip.pid}===>${ip.processName}")
                            }
                        }
                    }
                }
            }
            if (directlyKillPidMap != null) {
                directlyKillPidMap.forEach { proxyModel, proxyPid ->
                    if (proxyPid != null && proxyPid > 0) {
                        logMessage("========killVpnProcesses==>【$proxyModel】directlyKillPid:${proxyPid}")
                        context?.sendBroadcast(Intent("com.renvatec.libsdk.qyvpn.STOP_SERVICE"))
                        context?.sendBroadcast(Intent("com.renvatec.libsdk.qyproxy.STOP_SERVICE"))
                    }
                }
            }

        } catch (e: Exception) {
            logMessage("========killVpnProcesses==Call==>exception:${e.message}")
        }
    }

    @SuppressLint("ObsoleteSdkInt", "InlinedApi")
    fun refreshNotification(
        curAccInfo: QyAcctGameInfo?,
        qyAccNotifyStatus: AccNotifyState,
        configProcessor: ICallBackService?,
        gameName: String?,
        lastModeName: String?
    ) {
        // Without an application there is no context for strings, the package manager or the
        // builder, so nothing is shown.
        val application = QyAccelerator.peekInstance()?.qyApplication;
        if (application == null) {
            logMessage("==execRefreshNotification======>application is null");
            return
        }
        try {
            // Each listed state writes its localized text into the state's own curMsg. States not
            // listed, such as AccSpeedEvent, keep whatever curMsg the caller already set.
            when (qyAccNotifyStatus) {
                AccNotifyState.AccStartBoot -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accStartBoot
                    )
                AccNotifyState.AccAuthIng -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accAuthIng
                    )
                AccNotifyState.AccConfigIng -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accConfigIng
                    )
                AccNotifyState.AccConnected -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accConnected
                    )
                AccNotifyState.AccNotConnected -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accNotConnected
                    )
                AccNotifyState.AccConnectTimeOut -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accConnectTimeOut
                    )
                AccNotifyState.AccAuthError -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accAuthError
                    )
                AccNotifyState.AccForceOffline -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accForceOffline
                    )
                AccNotifyState.AccDisConnected -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accDisConnected
                    )
                AccNotifyState.AccExitIng -> qyAccNotifyStatus.curMsg =
                    QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.accExitIng
                    )
                else -> {}
            }
            //通知相关配置
            val nameTemp: String? =
                if (curAccInfo?.accNotifyConfig?.notifyGameName.isNullOrBlank()) gameName else curAccInfo?.accNotifyConfig?.notifyGameName
            //通知回调为null,则直接运行内部的通知逻辑
            if (customNotifyListener != null) {
                logMessage("==execRefreshNotification======>onCustomizedNotifyBarListener is not null");
                // When a custom listener is registered, this method builds no notification; the
                // listener gets the state, name, mode and an adapter that forwards its result to
                // configProcessor.
                customNotifyListener?.onImplCustomizedNotification(
                    qyAccNotifyStatus,
                    nameTemp,
                    lastModeName,
                    NotifyCallbackAdapter(configProcessor)
                );
                return
            }
            // sdkId serves as the channel id here and is passed again to configProcessor below.
            val notificationBuilder =
                NotificationCompat.Builder(application, sdkId);
            var curNotifyGameSmallResPic: Int = -1;
            // A custom small logo and a title are applied only in the connected state; other
            // states keep the default title-less layout.
            if (qyAccNotifyStatus == AccNotifyState.AccConnected) {
                curNotifyGameSmallResPic =
                    curAccInfo?.accNotifyConfig?.notifyGameSmallLogo
                        ?: -1; //图片的ID,如果有传的,则按传的图片的ID变化
                if (curNotifyGameSmallResPic > 0) {
                    curNotifyGameSmallResPic =
                        curAccInfo?.accNotifyConfig?.notifyGameSmallLogo!!;
                }

                // A configured title text is used as is; otherwise the notifyGameTitle resource is
                // formatted with nameTemp.
                var notifyGameTxtTitle: String? =
                    if (curAccInfo?.accNotifyConfig?.notifyGameTxtTitle.isNullOrEmpty()) QyAccelerator.peekInstance()?.qyApplication?.getString(
                        AppStringRes.StringRes.notifyGameTitle,
                        nameTemp
                    ) else curAccInfo?.accNotifyConfig?.notifyGameTxtTitle

                notificationBuilder.setContentTitle(notifyGameTxtTitle);
            }
            // Icon choice: a positive custom logo (connected state only), else the state's
            // sysIconResId when positive, else the default drawable.
            notificationBuilder.setSmallIcon(
                if (curNotifyGameSmallResPic <= 0) {
                    if (qyAccNotifyStatus.sysIconResId > 0) qyAccNotifyStatus.sysIconResId else AppStringRes.Drawable.defaultNotifyIcon
                } else {
                    curNotifyGameSmallResPic
                }
            );

            val appPkg: PackageManager? = application.packageManager;
            if (appPkg != null) {
                val launchIntent = appPkg.getLaunchIntentForPackage(application.packageName);
                if (launchIntent != null) {
                    // The click parameter rides on the app's own launch intent as the NotifyParam
                    // extra, so the launched activity can read it.
                    if (!curAccInfo?.accNotifyConfig?.notifyClickParam.isNullOrBlank()) {
                        launchIntent.putExtra(
                            "NotifyParam", curAccInfo?.accNotifyConfig?.notifyClickParam
                        );
                    }

                    //设置通知的事件消息
                    val contentIntent = PendingIntent.getActivity(
                        QyAccelerator.peekInstance()?.qyApplication,
                        Integer.MAX_VALUE,
                        launchIntent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT
                    );
                    // A fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and
                    // replaces its extras each refresh. From Android S a mutability flag must be
                    // stated, so FLAG_MUTABLE is added there.
                    notificationBuilder.setContentIntent(contentIntent);
                }
            }

            //设置通知显示的文本
            val curOutPutTxt: String =
                if (qyAccNotifyStatus.curMsg.isNullOrBlank()) "${QyAccelerator.peekInstance()?.qyApplication?.getString(AppStringRes.StringRes.accSuccessPrefix)}加速成功!" else (if (qyAccNotifyStatus == AccNotifyState.AccSpeedEvent) {
                    // For AccSpeedEvent, curMsg is JSON such as
                    // {"send":{"value":"12","unit":"KB/s"},"receive":{...}}, which becomes the
                    // upload/download speed sentence. A missing key gives empty text, and a blank
                    // curMsg in any state gives the success prefix text.
                    val curJsonObj = parseJson(qyAccNotifyStatus.curMsg);
                    if (curJsonObj == null || !curJsonObj.has("send") || !curJsonObj.has("receive")) "" else {
                        val sendJsonObj = curJsonObj.optJSONObject("send");
                        val receiveJsonObj = curJsonObj.optJSONObject("receive");
                        "当前正在加速(上传速度:" + sendJsonObj?.optString("value") + sendJsonObj?.optString(
                            "unit"
                        ) + "/下载速度:" + receiveJsonObj?.optString("value") + receiveJsonObj?.optString(
                            "unit"
                        ) + ")"
                    }
                } else qyAccNotifyStatus.curMsg!!)
            notificationBuilder.setContentText(curOutPutTxt)
            // Only the first post alerts; later refreshes of the same notification update
            // silently, and ongoing keeps it from being swiped away.
            notificationBuilder.setOnlyAlertOnce(true)
            notificationBuilder.setOngoing(true)
            var curNotifyGameLgResPic: Int = -1;
            curNotifyGameLgResPic =
                curAccInfo?.accNotifyConfig?.notifyGameLargeLogo ?: -1;
            // The large icon is decoded only when a positive resource id is configured.
            if (curNotifyGameLgResPic > 0) {
                notificationBuilder.setLargeIcon(
                    BitmapFactory.decodeResource(
                        QyAccelerator.peekInstance()?.qyApplication?.resources,
                        curAccInfo?.accNotifyConfig?.notifyGameLargeLogo!!
                    )
                );
            }
            // Service category and local-only apply from Lollipop; the latter keeps the
            // notification off bridged devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder.setCategory(Notification.CATEGORY_SERVICE);
                notificationBuilder.setLocalOnly(true)
            }
            // Posting is left to configProcessor with the current mode name and a channel name
            // that falls back to appName; with a null configProcessor the built notification is
            // never shown.
            if (configProcessor != null) {
                val configName = QyAccelerator.peekInstance()?.lastAccModeName;
                val notification = notificationBuilder.build();
                configProcessor.refreshNotification(
                    configName,
                    notification,
                    0,
                    sdkId,
                    if (QyAccelerator.peekInstance()?.qyAccConfig?.notifyChannelName.isNullOrBlank()) appName else QyAccelerator.peekInstance()?.qyAccConfig?.notifyChannelName!!,
                    2,
                    null,
                    false,
                    false,
                    true
                );
            }
        } catch (e: Exception) {
            logMessage("==execRefreshNotification======>error:${e.message}");
        }
    }

    /**
     * Posts callBack to the main looper after delayMill when the delay is positive and the
     * application is available; otherwise it runs callBack at once on the calling thread.
     * Exceptions, including ones thrown by an immediate callBack, are logged and swallowed.
     */
    fun delayExecute(delayMill: Long?, callBack: () -> Unit) {
        try {
            logMessage("==delayExecute==delayMill:${delayMill}")
            if (delayMill != null && delayMill > 0 && QyAccelerator.peekInstance()?.qyApplication?.mainLooper != null) {
                // The handler is bound to the main looper, so delayed callbacks always run on the
                // main thread whatever thread scheduled them.
                val delayHandler = Handler(QyAccelerator.peekInstance()!!.qyApplication!!.mainLooper)
                val delayRunnable = Runnable {
                    callBack.invoke();
                }
                delayHandler.postDelayed(delayRunnable, delayMill)
            } else {
                logMessage("==delayExecute==skip:${delayMill}")
                callBack.invoke();//直接运行
            }
        } catch (e: Exception) {
            logMessage("==delayExecute==err:${e.message}")
        }
    }

    /**
     * Deletes every SDK log file in the cache directory unless an upload is in progress. It
     * returns false when uploading or when no log file exists, and true otherwise, even if a
     * delete fails.
     */
    fun clearAccLogFiles(clearSourceInfo: String?): Boolean {
        if (logUploading) {
            println("==clearAllAccLogFile===clearSourceInfo:${clearSourceInfo}===fail:log upload is on going");
            return false
        }
        val logFileList = listAccLogFiles();
        if (logFileList.isNullOrEmpty()) {
            println("==clearAllAccLogFile===clearSourceInfo:${clearSourceInfo}===fail:logFileList is null");
            return false
        }
        for (logFile in logFileList) {
            // The result of delete is ignored, so a file that cannot be removed still counts as
            // cleared.
            logFile.delete()
        }
        println("==clearAllAccLogFile===clearSourceInfo:${clearSourceInfo}===ok!");
        return true
    }

    /**
     * Returns the pid of the service named in the string, but only while the stored process tag
     * contains "QyPure"; otherwise it returns -1. A positive result is also saved under
     * "isLastExistQyPurePid".
     */
    fun findQyPurePid(context: Context?, sourceFlag: Int?): Int {
        var pid: Int = findRunningServicePid(context, "com.renvatec.qyproxy.core.QyProxyService");
        if (context != null) {
            val curProcessTag = PrefKeys.getString(
                context,
                PrefKeys.CUR_PROCESS_TAG
            );
            // A missing tag counts as a mismatch; with a null context the tag is not checked at
            // all.
            if (curProcessTag?.contains("QyPure") != true) {
                pid = -1;
            }
        }
        // The pid is only persisted when one was found, so an earlier saved value stays until a
        // new positive pid replaces it.
        if (pid > 0) {
            PrefKeys.putInt(
                context,
                "isLastExistQyPurePid",
                pid
            );
        }
        return pid;
    }

    /**
     * Scans the running services for one whose class name equals curProcessName and returns its
     * pid. A blank name, a null context, no match or an exception all give -1.
     */
    fun findRunningServicePid(context: Context?, curProcessName: String?): Int {
        try {
            if (context != null && !curProcessName.isNullOrBlank()) {
                val manager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager;
                val vpnServiceList = manager.getRunningServices(Int.MAX_VALUE);
                if (!vpnServiceList.isNullOrEmpty()) for (ta in vpnServiceList) {
                    if (!ta?.service?.className.isNullOrBlank() && curProcessName == ta?.service?.className) {
                        return ta!!.pid;
                    }
                }
            }
        } catch (e: Exception) {
            logMessage("========isRunningVpnTaskExist==Call==>exception:${e.message}")
        }
        return -1;
    }

    /**
     * Reverses serializeToUrlString: it URL-decodes, turns the chars back into bytes with
     * ISO-8859-1 and reads one object. A blank input or any failure returns null.
     */
    fun deserializeFromString(saveObjStr: String?): Any? {
        var curObject: Any? = null;
        try {
            if (!saveObjStr.isNullOrBlank()) {
                val urStr: String = URLDecoder.decode(saveObjStr, "UTF-8");
                val charSet = Charset.forName("ISO-8859-1");
                val backStrBytes: ByteArray = urStr.toByteArray(charSet);
                val inputStream: InputStream = ByteArrayInputStream(backStrBytes)
                val objectInputStream = ObjectInputStream(inputStream);
                curObject = objectInputStream.readObject();
                objectInputStream.close();
                inputStream.close();
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return curObject;
    }

    /**
     * Returns a copy of the buffered log lines so the caller can iterate while logInternal keeps
     * appending to logList.
     */
    @Synchronized
    fun getAccLogSnapshot(): MutableList<String> {
        return ArrayList(logList);
    }

    /**
     * Returns the system's running process list, or null when the service is missing or throws.
     */
    fun getRunningAppProcesses(context: Context): List<ActivityManager.RunningAppProcessInfo>? {
        try {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            return am?.runningAppProcesses
        } catch (e: Exception) {
            logMessage("========getCurRunningTaskList==Call==>exception:${e.message}")
        }
        return null
    }

    //强制杀死进程信息
    fun killPidByShell(pid: Int) {
        // Sends signal 9 to pid through a shell command; the command's result is not checked, and
        // only a failure to start it is logged.
        logMessage("=====killVpnProcesses===kill==-9==Exec==>${pid}")
        try {
            val runTime = Runtime.getRuntime()
            runTime.exec("kill -9 ${pid}");
        } catch (e: Exception) {
            logMessage("=====killVpnProcesses===kill==-9==Err==>${pid}==>${e.message}")
        }
    }

    /**
     * Returns null instead of throwing for blank or malformed JSON, so callers need only a null
     * check.
     */
    fun parseJson(json: String?): JSONObject? {
        if (json.isNullOrBlank()) return null
        return try {
            JSONObject(json)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Resolves an installed package's display label through the application's package manager; an
     * unknown package or a missing application gives null.
     */
    fun getAppLabel(packageName: String?): String? {
        if (packageName.isNullOrEmpty()) return null
        if (QyAccelerator.peekInstance()?.qyApplication == null) return null
        try {
            val packageManager = QyAccelerator.peekInstance()?.qyApplication?.packageManager
            val packageInfo = packageManager?.getPackageInfo(packageName, 0)
            return packageInfo?.applicationInfo?.loadLabel(packageManager)?.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Created on first use as a fixed pool of 10 threads with a 10-slot queue. With all threads
     * busy and the queue full, execute throws under the default rejection policy.
     */
    fun getWorkExecutor(): ExecutorService {
        if (executor == null) {
            executor = ThreadPoolExecutor(
                10,
                10,
                60,
                TimeUnit.SECONDS,
                ArrayBlockingQueue<Runnable>(10)
            )
        }
        return this.executor!!
    }

    /**
     * From Android P the long version code is read; before that, the int versionCode is widened to
     * Long.
     */
    fun getAppVersionCode(packageName: String?): Long? {
        if (packageName.isNullOrEmpty()) return null
        if (QyAccelerator.peekInstance()?.qyApplication == null) return null
        try {
            val packageManager = QyAccelerator.peekInstance()?.qyApplication?.packageManager
            val packageInfo = packageManager?.getPackageInfo(packageName, 0)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo?.longVersionCode
            } else packageInfo?.versionCode?.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Moves the buffered log lines into a new file on a worker thread. It first prunes old files
     * once five or more exist, and it keeps the buffer untouched when the application is missing
     * or uploading is switched off.
     */
    fun flushAccLogToStorage() {
        try {
            val logFileList = listAccLogFiles();
            // With five or more files all of them are removed, not only the oldest, and the
            // removal is refused while logUploading is true.
            if (!logFileList.isNullOrEmpty() && logFileList.size >= 5) {
                clearAccLogFiles("onceAccLogFallIntoStorage");
            }
            if (QyAccelerator.peekInstance()?.qyApplication == null) {
                if (QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) println("=======onceAccLogFallIntoStorage====>application is null");
                return
            }
            if (QyAccelerator.peekInstance()?.qyAccConfig?.isLogCanUpload != true) {
                if (QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) {
                    println("=======onceAccLogFallIntoStorage====>upload switch is off");
                }
                return
            }

            // Copy and clear happen under the list's own lock, so a line appended concurrently
            // lands either in this snapshot or in the fresh buffer, never in neither.
            val curAccLogList: MutableList<String> = synchronized(logList) {
                val snapshot: MutableList<String> = ArrayList(logList)
                //立即清空
                logList.clear()
                snapshot
            }
            if (curAccLogList.isNullOrEmpty()) {
                if (QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) {
                    println("=======onceAccLogFallIntoStorage====>curAccLogList is empty");
                }
                return
            }
            // File writing runs off the calling thread; a rejected task throws here and is caught
            // below, and the drained lines are then lost.
            getWorkExecutor().execute {
                saveAccLogToFile(curAccLogList)
            };
        } catch (e: Exception) {
            if (QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) {
                println("=======onceAccLogFallIntoStorage====>exception:${e.message}")
            }
        }
    }

    /**
     * Returns the installed package's versionName, or null when unknown or when the application is
     * missing.
     */
    fun getAppVersionName(packageName: String?): String? {
        if (packageName.isNullOrEmpty()) return null
        if (QyAccelerator.peekInstance()?.qyApplication == null) return null
        try {
            val packageManager = QyAccelerator.peekInstance()?.qyApplication?.packageManager;
            val packageInfo = packageManager?.getPackageInfo(packageName, 0)
            return packageInfo?.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds {"option":"add","destIp":…,"outTag":"local"}; destIp is left out entirely when
     * pureAccIpStr is null.
     */
    fun buildProxyJson(pureAccIpStr: String?): JSONObject {
        val bindHostObj = JSONObject();
        bindHostObj.put("option", "add");
        if (pureAccIpStr != null) {
            bindHostObj.put("destIp", pureAccIpStr);
        }
        bindHostObj.put("outTag", "local");
        return bindHostObj;
    }

    /**
     * Converts pairs of hex digits to bytes, case-insensitively; for example, "0aFF" gives 0x0A
     * and 0xFF. With an odd length the last digit is ignored, because the array size is length /
     * 2.
     */
    fun hexToBytes(hex: String): ByteArray? {
        val bytes = ByteArray(hex.length / 2)
        val hexBytes = hex.toCharArray()
        for (index in bytes.indices) {
            bytes[index] =
                (hexCharToInt(hexBytes[2 * index]).toInt() shl 4 or hexCharToInt(hexBytes[2 * index + 1]).toInt()).toByte()
        }
        return bytes
    }

    /**
     * Reports whether the package is installed by asking for its ApplicationInfo; a blank name or
     * a missing application gives false.
     */
    fun isAppInstalled(pkgName: String?): Boolean {//package name :com.android.vending
        if (pkgName.isNullOrEmpty()) {
            return false
        }
        if (QyAccelerator.peekInstance()?.qyApplication == null) return false;
        val packageManager = QyAccelerator.peekInstance()?.qyApplication?.packageManager
        return if (packageManager == null) true else {
            try {
                // An unknown package makes getApplicationInfo throw, which is turned into false.
                packageManager.getApplicationInfo(pkgName, 0);
                true;
            } catch (e: Exception) {
                logMessage("isAppInstalled pkgName:${pkgName} err:${e.message}")
                return false
            }
        }
    }

    fun isHttpUrl(apiUrlStr: String?): Boolean {
        return !apiUrlStr.isNullOrBlank() && (apiUrlStr.startsWith("http://", true) || apiUrlStr.startsWith("https://", true));
    }

    /**
     * Strips leading and trailing chars with code ≤ ' ', which covers control chars too; for
     * example, "\t ab \n" becomes "ab". The same instance is returned when nothing is stripped.
     */
    fun trimString(str: String?): String? {
        if (str.isNullOrEmpty()) return str
        var len = str.length
        var st = 0
        val chars = str.toCharArray()
        //去掉首尾所有不大于空格的字符
        while (st < len && chars[st] <= ' ') st++
        while (st < len && chars[len - 1] <= ' ') len--
        return if (st > 0 || len < str.length) str.substring(st, len) else str
    }

    /**
     * Maps the active connection to a label: a Wi-Fi band label, a 2G to 5G label, a raw subtype
     * name, or unknown when there is no context, no connection or an error.
     */
    @SuppressLint("MissingPermission")
    fun getNetworkType(context: Context?): String {
        if (context == null) return unknownLabel
        try {
            var wifiInfo: WifiInfo? = null
            val mWm = context.applicationContext
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            wifiInfo = mWm.connectionInfo

            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            if (activeNetwork != null && activeNetwork.isConnected) {
                when (activeNetwork.type) {
                    // On Lollipop and later the Wi-Fi label depends on the reported frequency;
                    // otherwise it is the plain Wi-Fi label.
                    ConnectivityManager.TYPE_WIFI -> return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && wifiInfo != null) wifiBandLabel(
                        wifiInfo.frequency
                    ) else wifiLabel

                    ConnectivityManager.TYPE_MOBILE -> {
                        // The radio subtype decides the generation; for example,
                        // NETWORK_TYPE_HSPAP maps to 3G and NETWORK_TYPE_LTE to 4G.
                        return when (activeNetwork.subtype) {
                            TelephonyManager.NETWORK_TYPE_NR -> label5G
                            TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_1xRTT -> label2G
                            TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> label3G
                            TelephonyManager.NETWORK_TYPE_LTE -> label4G
                            else -> {
                                // Subtypes without a constant above are matched by name, so the
                                // three named 3G standards still map to 3G and anything else is
                                // returned as its raw name.
                                val subTypeName: String = activeNetwork.subtypeName
                                if (subTypeName.equals(
                                        "TD-SCDMA",
                                        ignoreCase = true
                                    ) || subTypeName.equals(
                                        "WCDMA",
                                        ignoreCase = true
                                    ) || subTypeName.equals("CDMA2000", ignoreCase = true)
                                ) {
                                    label3G
                                } else {
                                    subTypeName
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return unknownLabel
    }

    /**
     * Adds a fixed prefix, then prints when there is no accelerator instance or debug is on. The
     * line is buffered for upload when there is no instance, or when upload is allowed and it is
     * not a ping-test line, and every line goes to the event listener.
     */
    private fun logInternal(content: String?) {
        val logTxt = "=======QyAccelerator==Log==>${content}";
        if (QyAccelerator.peekInstance() == null || QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) println(
            logTxt
        );
        // Ping-test lines are kept out of the upload buffer but are still printed and passed to
        // the listener.
        val curLogList = QyAccelerator.peekInstance() == null || (QyAccelerator.peekInstance()?.qyAccConfig?.isLogCanUpload == true && (!logTxt.contains(
            "QyAccPingTest==>"
        ))); //ping测试的特殊处理
        if (curLogList) {
            logList.add(logTxt)
        }
        // The listener gets every line, whatever the debug and upload switches say.
        logEventListener?.onEvent(logTxt)
    }

    /**
     * Same lookup as findQyPurePid, but it requires the stored process tag to contain "QyVpn" and
     * saves under "isLastExistQyVpnPid".
     */
    fun findQyVpnPid(context: Context?, sourceFlag: Int?): Int {
        var pid: Int = findRunningServicePid(context, "com.renvatec.qyproxy.core.QyProxyService");
        if (context != null) {
            val curProcessTag = PrefKeys.getString(
                context,
                PrefKeys.CUR_PROCESS_TAG
            );
            if (curProcessTag?.contains("QyVpn") != true) {
                pid = -1;
            }
        }
        if (pid > 0) {
            PrefKeys.putInt(
                context,
                "isLastExistQyVpnPid",
                pid
            );
        }
        return pid;
    }

    /**
     * Returns the configured useDeviceId when set. Otherwise it returns a UUID cached in memory
     * and in private preferences, made once from ANDROID_ID, the telephony deviceId or a random
     * value. It returns null when the context is null before any id exists or when creation
     * throws.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId2(context: Context?): String? {
        val useDeviceId: String? =
            QyAccelerator.peekInstance()?.qyAccConfig?.useDeviceId;
        if (!useDeviceId.isNullOrBlank()) {
            return useDeviceId;
        }
        // Checked again inside the class-wide lock so that only one thread creates and stores the
        // id.
        if (deviceUuid == null && context != null) {
            synchronized(AppLogger::class.java) {
                try {
                    if (deviceUuid == null) {
                        val sp = context.getSharedPreferences(
                            deviceIdFileName,
                            Context.MODE_PRIVATE
                        )
                        // A stored id is reused, so the value stays stable across launches until
                        // the preferences are cleared.
                        val id = sp.getString(deviceIdKey, null)

                        if (id != null) {
                            deviceUuid = UUID.fromString(id)
                        } else {
                            val androidId = Settings.Secure.getString(
                                context.contentResolver,
                                Settings.Secure.ANDROID_ID
                            )
                            var uid: UUID
                            // When ANDROID_ID equals the fixed literal, the telephony deviceId is
                            // hashed instead, and a random UUID is used when that is null.
                            if ("9774d56d682e549c" != androidId) {
                                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID
                                // always yields the same UUID.
                                uid = UUID.nameUUIDFromBytes(
                                    androidId.toByteArray(
                                        StandardCharsets.UTF_8
                                    )
                                )
                            } else {
                                val deviceId =
                                    (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                                        .deviceId
                                uid = if (deviceId != null) UUID.nameUUIDFromBytes(
                                    deviceId
                                        .toByteArray(
                                            StandardCharsets.UTF_8
                                        )
                                ) else UUID.randomUUID()
                            }
                            deviceUuid = uid
                            // apply() writes asynchronously; the in-memory deviceUuid is already
                            // set, so later calls in this process do not depend on the write.
                            sp.edit().putString(deviceIdKey, deviceUuid.toString()).apply()
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
        return if (deviceUuid != null) deviceUuid.toString() else null
    }

    /**
     * Lists the cache-directory files whose names contain "AccSdkLog", oldest first by
     * modification time. It returns null, not an empty list, when there are none or the
     * application is missing.
     */
    fun listAccLogFiles(): List<File>? {
        if (QyAccelerator.peekInstance()?.qyApplication == null) {
            if (QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) println("=======getAccLogFileStorageList====>application is null");
            return null
        }
        val filePathStr =
            QyAccelerator.peekInstance()!!.qyApplication!!.cacheDir.absolutePath;
        val logDir = File(filePathStr);
        if (logDir.exists() && logDir.isDirectory) {
            val files = logDir.listFiles();
            if (files != null) {
                // Ascending lastModified order puts the oldest file at index 0.
                Arrays.sort(files) { file, otherFile -> compareByModified(file, otherFile) }
                var logFileList: MutableList<File>? = null
                for (file in files) {
                    if (file == null) {
                        continue
                    }
                    val filePath = file.name
                    // Matches anywhere in the name, so any cache file containing that text counts
                    // as a log file.
                    if (filePath.contains("@AccSdkLog@".replace("@", ""))) {
                        if (logFileList == null) {
                            logFileList = mutableListOf<File>();
                        }
                        logFileList.add(file);
                    }
                }
                // The list stays null until the first match, so no match returns null.
                return logFileList
            }
        }
        return null
    }

    /**
     * Entry point for SDK logging. It encrypts the message when isLogEncrypt is on, splits text
     * longer than 3950 chars into numbered chunks and passes each to logInternal, and it swallows
     * any exception.
     */
    fun logMessage(message: String?) {
        try {
            var messageTemp = message;
            if (QyAccelerator.peekInstance() != null) {
                if (QyAccelerator.peekInstance()?.qyAccConfig?.isLogEncrypt == true) {
                    messageTemp = AccSdkHelper2.getInstance2().encryptAes(messageTemp)
                }
            }
            if (messageTemp.isNullOrBlank()) return //经过加密后可能为空
            // The loop runs ceil(len/3950 − 1)+1 times; for example, 8000 chars give chunks
            // 0–3950, 3950–7900 and 7900–8000, each labelled with its 1-based index.
            if (messageTemp.length > 3950) {
                var breakNum = 0;
                var lastBreakStartIndex = 0;
                while (breakNum <= ceil((messageTemp.length * 1.0 / 3950) - 1).toInt()) {
                    val curMsgBreak = messageTemp.substring(
                        lastBreakStartIndex,
                        min(lastBreakStartIndex + 3950, messageTemp.length)
                    );
                    logInternal("超长第" + (breakNum + 1) + "行:" + curMsgBreak)
                    lastBreakStartIndex += 3950;
                    breakNum += 1;
                }
            } else {
                logInternal(messageTemp);
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Returns the digit's value 0–15, matched case-insensitively against the digit string.
     */
    private fun hexCharToInt(c: Char): Byte {
        return "0123456789ABCDEF".indexOf(c, ignoreCase = true).toByte()
    }

    /**
     * Same lookup as findQyPurePid, but it requires the stored process tag to contain "QyProxy"
     * and saves under "isLastExistQyProxyPid".
     */
    fun findQyProxyPid(context: Context?, sourceFlag: Int?): Int {
        var pid: Int = findRunningServicePid(context, "com.renvatec.qyproxy.core.QyProxyService");
        if (context != null) {
            val curProcessTag = PrefKeys.getString(
                context,
                PrefKeys.CUR_PROCESS_TAG
            );
            if (curProcessTag?.contains("QyProxy") != true) {
                pid = -1;
            }
        }
        if (pid > 0) {
            PrefKeys.putInt(
                context,
                "isLastExistQyProxyPid",
                pid
            );
        }
        return pid;
    }

    /**
     * Parses date with format in the given zone, or the device zone when blank, and returns epoch
     * millis. Any failure, including a null date or format, returns null.
     */
    @SuppressLint("SimpleDateFormat")
    fun parseDateToMillis(
        date: String?, format: String?, convertTimeZone: String?
    ): Long? {
        return try {
            val resultCalender = Calendar.getInstance()
            resultCalender.time = SimpleDateFormat(format).apply {
                timeZone =
                    if (convertTimeZone.isNullOrBlank()) TimeZone.getDefault() else TimeZone.getTimeZone(
                        convertTimeZone
                    )
            }.parse(date)
            resultCalender.timeInMillis
        } catch (e: Exception) {
            e.printStackTrace();
            null
        }
    }

    /**
     * Formats with at most num decimals and no trailing zeros, with negative num treated as 0. For
     * example, num=2 builds "#.##", and num=0 builds "#".
     */
    fun formatFloat(floatVal: Float, num: Int): String? {
        var dec = num
        if (dec < 0) dec = 0
        var dec_format = "#"
        if (dec > 0) dec_format += "."
        var i = 0
        while (i < dec) {
            dec_format += "#"
            i++
        }
        return try {
            val decimalFormat = DecimalFormat(dec_format)
            // CEILING rounds toward positive infinity; for example, 3.141f with 2 decimals gives
            // "3.15", and with 0 decimals gives "4".
            decimalFormat.roundingMode = RoundingMode.CEILING
            decimalFormat.format(floatVal);
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Frequencies in MHz: 2401–2499 give the 2.4G label, 4901–5899 give the 5G label, and anything
     * else gives plain Wi-Fi, so 2412 maps to Wi-Fi-2.4G and 5180 to Wi-Fi-5G.
     */
    private fun wifiBandLabel(freq: Int): String {
        return if (2401 <= freq && freq < 2500) {
            wifi24gLabel
        } else if (4901 <= freq && freq < 5900) {
            wifi5gLabel
        } else {
            wifiLabel
        }
    }


    /**
     * Always returns the Build summary line. With a context it appends memory figures in MB; if
     * gathering them throws, the summary alone is returned.
     */
    fun getDeviceInfo(context: Context?): String {
        var deviceInfo: String =
            "当前Sdk版本:" + QyAccelerator.peekInstance()?.sdkVerCode + "\n厂商:" + Build.MANUFACTURER + "/品牌:" + Build.BRAND + "/型号:" + Build.MODEL + "/Android版本:" + Build.VERSION.RELEASE + "/AndroidSdk:" + Build.VERSION.SDK_INT + "/主板:" + Build.BOARD + "/设置参数:" + Build.DEVICE + "/cpu指令集:" + Build.CPU_ABI + "/cpu指令集2:" + Build.CPU_ABI2 + "/显示屏:" + Build.DISPLAY + "/硬件名称:" + Build.HARDWARE + "/手机制造商:" + Build.PRODUCT + "/Builder类型:" + Build.TYPE + "/编译时间:" + Build.TIME + "";
        if (context == null) return deviceInfo;
        try {
            //获取手机内存信息
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?;
            val outInfo = ActivityManager.MemoryInfo();
            manager!!.getMemoryInfo(outInfo);
            // memoryClass is already in MB; it is only widened to float.
            val vmMaxMemoryMbSize = (manager.memoryClass * 1.0f);
            val runtime: Runtime = Runtime.getRuntime();
            // Runtime figures are bytes divided by 1024×1024 to give MB.
            val maxMemory: Float = (runtime.maxMemory() * 1.0 / (1024 * 1024)).toFloat();
            val runtimeTotalMemory: Float =
                (runtime.totalMemory() * 1.0 / (1024 * 1024)).toFloat();
            val runtimeFreeMemory: Float = (runtime.freeMemory() * 1.0 / (1024 * 1024)).toFloat()
            ////剩余空间
            val availableMem: Float = ((outInfo.availMem shr 10) * 1.0 / 1024).toFloat();
            ////是否处于低内存
            val isLowPerformanceMode: Boolean = outInfo.lowMemory;
            ////在低内存阈下时的Mb数
            val lowMemValMb: Float = ((outInfo.threshold shr 10) * 1.0 / 1024).toFloat();
            // availMem and threshold are bytes: shr 10 gives KB and /1024 gives MB, so 2147483648
            // bytes become 2048.0Mb.
            val mbFlag = "Mb";
            deviceInfo =
                deviceInfo + "\n当前内存信息===>maxMemory1:" + vmMaxMemoryMbSize + mbFlag + ",maxMemory2:" + maxMemory + mbFlag + ",runtimeTotalMemory:" + runtimeTotalMemory + mbFlag + ",runtimeFreeMemory:" + runtimeFreeMemory + mbFlag + ",sysFreeMemory:" + availableMem + mbFlag + ",isSysLowMemory:" + isLowPerformanceMode + ",sysLowMemory:" + lowMemValMb + mbFlag + "!";
        } catch (e: Exception) {
        }
        return deviceInfo
    }

    fun emptyText(): String {
        return ""
    }

    /**
     * Callback handed to the custom notification listener; when it is invoked, the listener's
     * result is forwarded to configProcessor together with the current mode name.
     */
    class NotifyCallbackAdapter(private val configProcessor: ICallBackService?) :
        Function9<Notification?, Int, String?, String?, Int?, String?, Boolean, Boolean, Boolean, Unit> {

        override fun invoke(
            notification: Notification?,
            color: Int,
            title: String?,
            content: String?,
            firstPrivateId: Int?,
            secondPrivateId: String?,
            isAutoCancel: Boolean,
            showNotification: Boolean,
            showFloating: Boolean
        ) {
            // With a null configProcessor the callback does nothing, and a null firstPrivateId is
            // passed on as -1.
            if (configProcessor != null) {
                val configName =
                    QyAccelerator.peekInstance()?.lastAccModeName;
                configProcessor.refreshNotification(
                    configName,
                    notification,
                    color,
                    title,
                    content,
                    firstPrivateId ?: -1,
                    secondPrivateId,
                    isAutoCancel,
                    showNotification,
                    showFloating
                );
            }
        }
    }

    /**
     * Writes the given lines to cacheDir/AccSdkLog_<deviceId>_<time>.txt. It needs the accelerator
     * instance and application, which it dereferences with !!.
     */
    fun saveAccLogToFile(curAccLogList: MutableList<String>) {
        val logFileCurPath =
            QyAccelerator.peekInstance()!!
                .qyApplication!!.cacheDir.toString() + File.separator + ("@AccSdkLog@".replace(
                "@",
                ""
            ) + '_' + getDeviceId2(QyAccelerator.peekInstance()!!.qyApplication) + '_' + formatTime(
                QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                "yyyy-MM-dd HH:mm:ss"
            ) + ".txt");
        // 将日志记录到txt
        val curLogFile = File(logFileCurPath)
        var bWriter: BufferedWriter? = null
        try {
            // An existing file with the same name, which happens when two flushes land in the same
            // second, is replaced rather than appended to.
            if (curLogFile.exists()) {
                curLogFile.delete()
            }
            bWriter = BufferedWriter(FileWriter(curLogFile))
            for (logOnceRecord in curAccLogList) {
                // Each line is stamped with the time of writing, not the time it was logged, so
                // lines in one file usually share a stamp.
                bWriter.write(
                    "(" + formatTime(
                        QyAccelerator.peekInstance()?.curSyncDateTimeMill(),
                        "yyyy-MM-dd HH:mm:ss"
                    ) + ")" + logOnceRecord
                ) // 记录日志信息
                bWriter.newLine()
            }
            bWriter.flush()
            if (QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) {
                println("=======onceAccLogFallIntoStorage====>curAccLogList once save success");
            }
        } catch (ex: Exception) {
            if (QyAccelerator.peekInstance()?.qyAccConfig?.isDebug == true) {
                println("=======onceAccLogFallIntoStorage====>存储日志异常:${ex.message}");
            }
        } finally {
            // The writer is closed whether writing succeeded or not; a failure to close is printed
            // and not rethrown.
            try {
                bWriter?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Holds the single instance and the file-ordering helper used by listAccLogFiles.
     */
    companion object {
        private var instance: AppLogger? = null;

        /**
         * Synchronized lazy creation, so concurrent first calls still produce exactly one
         * AppLogger.
         */
        @Synchronized
        internal fun getInstance(): AppLogger {
            if (instance == null) {
                instance = AppLogger();
            }
            return instance!!;
        }

        /**
         * Orders files by ascending modification time, which puts the oldest first.
         */
        @JvmStatic
        private fun compareByModified(file: File, otherFile: File) =
            file.lastModified().compareTo(otherFile.lastModified())

    }

    /**
     * Used both as the notification channel id in the builder and as an argument to
     * configProcessor.
     */
    val sdkId = "QyAccSdkId";
    val appName = "QyAccSdk加速";
    /**
     * Name of the private preferences file and key under which getDeviceId2 stores the generated
     * UUID.
     */
    val deviceIdFileName = "device_id.xml";
    val deviceIdKey = "device_id";
    val wifiLabel = "Wi-Fi"
    val wifi5gLabel = "Wi-Fi-5G"
    val wifi24gLabel = "Wi-Fi-2.4G"
    val label3G = "3G"
    val label2G = "2G"
    val label4G = "4G"
    val label5G = "5G"
    val unknownLabel: String = "unknown";
    /**
     * Cached device id; once set, getDeviceId2 returns it without reading preferences again.
     */
    private var deviceUuid: UUID? = null;

    /**
     * Created lazily by getWorkExecutor and then reused for every log write.
     */
    private var executor: ExecutorService? = null

    /**
     * Receives every line that passes through logInternal.
     */
    internal var logEventListener: OnQyLogEventListener? =
        null; //日志事件回调

    /**
     * When set, refreshNotification delegates to it and builds nothing itself.
     */
    internal var customNotifyListener: OnCustomizedNotifyBarListener? =
        null; //自定义通知通道回调

    //是否正在上传日志中
    internal var logUploading: Boolean = false;

    /**
     * Buffer of log lines awaiting flushAccLogToStorage; each access is synchronized on the list,
     * and the flush also locks it while copying and clearing.
     */
    private val logList: MutableList<String> =
        Collections.synchronizedList(ArrayList<String>());//普通日志

}
