package app.analytics;

import json.JsonObjectBuilder;

import functions.l_2;

import za0.m2_2;

import zb0.l0_2;

import zb0.n0_2;

/**
 * Logs "cloud_save_game_download_dialog_click" with the button type given at construction.
 */
public final class CloudSaveDownloadDialogClickEvent extends n0_2 implements l_2 {
    public final String $buttonType;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("event", "cloud_save_game_download_dialog_click");
        json.put("button_type", $buttonType);
        // Handed to the shared event builder only after both keys are set.
        EventLogUtils.getEventBuilder(EventLogUtils.instance).invoke(json);
    }

    public CloudSaveDownloadDialogClickEvent(String buttonType) {
        super(1);
        $buttonType = buttonType;
    }
}
