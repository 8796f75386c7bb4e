package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

public final class CloudSaveDownloadDialogShowEvent extends n0_2 implements l_2 {
    /**
     * Stateless, so one shared instance is reused, though the public constructor still allows
     * others.
     */
    public static final CloudSaveDownloadDialogShowEvent INSTANCE = new CloudSaveDownloadDialogShowEvent();

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        // Only the event name is sent.
        json.put("event", "cloud_save_game_download_dialog_show");
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public CloudSaveDownloadDialogShowEvent() {
        super(1);
    }
}
