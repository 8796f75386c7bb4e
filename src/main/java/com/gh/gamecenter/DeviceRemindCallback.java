/*
 * Caches the device dialog list returned at startup as JSON under the device_remind key; an empty
 * list is skipped, so any earlier cached value stays in place.
 */
package com.gh.gamecenter;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.DeviceDialogEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

public final class DeviceRemindCallback extends BiResponse<List<? extends DeviceDialogEntity>> {
    @Override
    public void onSuccess(@NotNull List<? extends DeviceDialogEntity> data) {
        if (!data.isEmpty()) {
            SharedPrefsHelper.putString2("device_remind", JsonUtils.toJson(data));
        }
    }
}
