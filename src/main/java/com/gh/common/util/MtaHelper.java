/*
 * Sends custom events to Tencent's MTA statistics with the application context from blankj's
 * Utils.getApp(): key/value events as a Properties set, plain events with one label.
 */
package com.gh.common.util;

import com.blankj.utilcode.util.Utils;
import com.tencent.stat.StatService;

import java.util.Properties;

/**
 * 腾讯Mta 自定义事件：事件名加上 key/value 对（按顺序成对，落单的最后一项只记 key）
 */
public class MtaHelper {

    public static void onEvent(String eventId, String[] kv) {
        Properties prop = new Properties();
        for (int i = 0; i < kv.length; i += 2) {
            // String.valueOf turns a null key or value into "null", and a repeated key keeps its
            // last value.
            prop.setProperty(String.valueOf(kv[i]), i + 1 < kv.length ? String.valueOf(kv[i + 1]) : "");
        }
        StatService.trackCustomKVEvent(Utils.getApp(), eventId, prop);
    }

    public static void onEvent(String eventId, String key, String value) {
        onEvent(eventId, new String[]{key, value});
    }

    public static void event(String eventId, String label) {
        StatService.trackCustomEvent(Utils.getApp(), eventId, label);
    }
}
