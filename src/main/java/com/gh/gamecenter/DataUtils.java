/*
 * Connects the app to TalkingData, Tencent MTA and Bugly through static methods, and the class
 * itself keeps no state. initThirdPartySdks configures the SDKs from the Application and a channel
 * string. The tracking methods then send each event to both TalkingData and MTA. Events with
 * parameters all pass through trackEventWithParams, which hands the map to TalkingData as is and
 * copies it into Properties for MTA.
 */
package com.gh.gamecenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.stat.MtaSDkException;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatCrashReporter;
import com.tencent.stat.StatReportStrategy;
import com.tencent.stat.StatService;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class DataUtils {
    /**
     * Each SDK is set up in its own try block, so a caught failure in one still lets the later
     * ones run.
     */
    public static void initThirdPartySdks(Application application, String channel) {


        try {
            // TalkingData
            TCAgent.LOG_ON = false;
            TCAgent.init(application, "YOUR_TALKINGDATA_APP_ID", channel);
            // 是否统计未捕获的异常
            TCAgent.setReportUncaughtExceptions(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            // 腾讯移动分析
            StatConfig.setAutoExceptionCaught(false);
            StatCrashReporter.getStatCrashReporter(application).setJavaCrashHandlerStatus(false);

            // 是否开启debug版本上打印日志
            StatConfig.setDebugEnable(false);

            // 上报策略：定时发送
            StatConfig.setStatSendStrategy(StatReportStrategy.PERIOD);
            StatConfig.setSendPeriodMinutes(5);
            StatConfig.setTLinkStatus(true);

            StatConfig.init(application);
            StatConfig.setInstallChannel(channel);
            StatConfig.setAntoActivityLifecycleStat(true);
            StatConfig.setAppVersion(app.analytics.PackageUtils.getAppVersionName());

            StatService.startStatService(application, "YOUR_MTA_APP_KEY", "3.3.1");

            StatService.registerActivityLifecycleCallbacks(application);

        } catch (MtaSDkException e){
            e.printStackTrace();
        }

         try{
             // 初始化bugly
             CrashReport.setIsDevelopmentDevice(application, "GH_TEST".equals(channel));
             CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);

             strategy.setEnableANRCrashMonitor(false);
             strategy.setEnableNativeCrashMonitor(false);
             //渠道
             strategy.setAppChannel(channel);
             //版本号
             strategy.setAppVersion(app.analytics.PackageUtils.getAppVersionName());

             CrashReport.initCrashReport(application, "YOUR_BUGLY_APP_ID", false, strategy);


        }  catch (Exception e){
            e.printStackTrace();
        }
    }


    public static void trackEvent(Context context, String eventId, String label) {

        TCAgent.onEvent(context, eventId, label);

        StatService.trackCustomEvent(context,eventId,label);

    }


    /**
     * The page name is the Activity's simple class name, derived the same way in onPageStart, so
     * the start and end calls for one Activity carry the same name.
     */
    public static void onPageEnd(Activity activity) {
        TCAgent.onPageEnd(activity, activity.getClass().getSimpleName());

        StatService.onPause(activity);
    }

    public static void onPageStart(Activity activity) {

        TCAgent.onPageStart(activity, activity.getClass().getSimpleName());
        StatService.onResume(activity);
    }

    /**
     * The game name becomes the event label, and the version and page go in as parameters.
     */
    public static void trackGameStart(Context context, String gameName, String version, String page) {

        Map<String, Object> map = new HashMap<>();
        map.put("版本", version);
        map.put("页面", page);

        trackEventWithParams(context,"游戏启动",gameName,map);



    }

    /**
     * map must not be null, because its keys are iterated below. The label must not be null
     * either, since Properties rejects null values.
     */
    public static void trackEventWithParams(Context context, String eventId, String label, Map<String,Object> map) {

        TCAgent.onEvent(context,eventId,label,map);

        Properties properties = new Properties();
        properties.setProperty("label",label);
        // Values are turned into strings with ""+, so a null value arrives as "null". Map keys are
        // copied after "label", so a map key named "label" replaces it. For example, label "A"
        // with {版本=1.2} gives {label=A, 版本=1.2}.
        for (String key : map.keySet()) {
            properties.setProperty(key, ""+map.get(key));
        }

        StatService.trackCustomKVEvent(context, eventId, properties);


    }


    /**
     * Sends three events for one download: version and status, then the same with the location
     * added, then one keyed by location.
     */
    public static void trackGameDownload(Context context, String gameName, String version, String location, String status) {

        //一个下载事件
        Map<String, Object> map1 = new HashMap<>();
        map1.put("版本", version);
        map1.put("状态", status);

        trackEventWithParams(context, "游戏下载", gameName,map1);




        //一个下载位置事件
        Map<String, Object> map2 = new HashMap<>();
        map2.put("版本", version);
        map2.put("状态", status);
        map2.put("位置", location);

        trackEventWithParams(context,"游戏下载位置",gameName,map2);



        Map<String, Object> param = new HashMap<>();
        param.put(location,"下载数");
        param.put(location,status);

        trackEventWithParams(context,"应用数据",gameName,param);

    }

    /**
     * Sends a single update event, with version and status as parameters and the game name as the
     * label.
     */
    public static void trackGameUpdate(Context context, String gameName, String version, String status) {

        Map<String, Object> map1 = new HashMap<>();
        map1.put("版本", version);
        map1.put("状态", status);

        trackEventWithParams(context,"游戏更新",gameName,map1);



    }


    /**
     * Any exception from either SDK is dropped, so reporting through one still runs if the other
     * fails.
     */
    public static void reportException(Context context, Throwable e) {
        try {
            StatService.reportException(context,e);
        } catch (Exception ex){
        }

        try{
            TCAgent.onError(context,e);
        } catch (Exception ex){
        }
    }
}
