/*
 * Forwards analytics to two SDKs at once: TalkingData through TCAgent, and Tencent Mta through
 * StatService. init must run with the Application before events are sent. onResume and onPause
 * should be called in pairs from an activity's matching lifecycle callbacks.
 */
package com.gh.common.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tendcloud.tenddata.TCAgent;

import java.util.Map;
import java.util.Properties;

/**
 * 数据统计
 */
public class DataUtils {

    public static void init(Application application) {
        // TalkingData
        TCAgent.LOG_ON = false;
        TCAgent.init(application);
        TCAgent.setReportUncaughtExceptions(true);

        // 腾讯Mta
        StatConfig.setDebugEnable(false);
        StatConfig.setAutoExceptionCaught(true);
        // Mta batches its reports and sends them every five minutes instead of one at a time.
        StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
        StatConfig.setSendPeriodMinutes(5);
        String TA_APPKEY = (String) PackageUtils.getMetaData(application, application.getPackageName(), "TA_APPKEY");
        // A failing Mta start is only logged, so TalkingData stays active and the app keeps
        // running.
        try {
            StatService.startStatService(application, TA_APPKEY, "2.2.0");
        } catch (MtaSDkException e) {
            e.printStackTrace();
        }
    }

    public static void onEvent(Context context, String eventId, String label) {
        TCAgent.onEvent(context, eventId, label);
        StatService.trackCustomEvent(context, eventId, label);
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> params) {
        // Talking Data
        TCAgent.onEvent(context, eventId, label, params);
        // 腾讯
        Properties prop = new Properties();
        prop.setProperty("label", label);
        // params must not be null. Each value becomes a string by concatenation, so null turns
        // into "null", and a key named label replaces the label set above.
        for (String key : params.keySet()) {
            prop.setProperty(key, params.get(key) + "");
        }
        StatService.trackCustomKVEvent(context, eventId, prop);
    }

    public static void onPause(Activity activity) {
        TCAgent.onPause(activity);
        StatService.onPause(activity);
    }

    public static void onResume(Activity activity) {
        TCAgent.onResume(activity);
        StatService.onResume(activity);
    }

}
