/*
 * Handles the region setting response. On success it applies the setting to RegionSettingHelper's
 * shared static state and stores it as JSON under region_setting. On failure it falls back to that
 * stored JSON when it parses, and then records the failure flag.
 */
package com.gh.common.filter;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

public final class RegionSettingCallback extends com.gh.gamecenter.common.retrofit.BiResponse<com.gh.common.filter.RegionSetting> {
    
    public RegionSettingCallback() {
        super();
    }
    
    @java.lang.Override()
    public void onSuccess(@org.jetbrains.annotations.NotNull()
    com.gh.common.filter.RegionSetting data) {
        RegionSettingHelper.access$applyRegionSetting(RegionSettingHelper.INSTANCE, data);
        SharedPrefsHelper.putString("region_setting", JsonUtils.toJson(data));
    }
    
    @java.lang.Override()
    public void onFailure(@org.jetbrains.annotations.NotNull()
    java.lang.Exception exception) {
        String json = SharedPrefsHelper.getString("region_setting");
        RegionSetting cachedSetting;
        try {
            // A parse error is printed and treated as no cached setting, so the helper's current
            // state stays as it was.
            cachedSetting = (RegionSetting) JsonUtils.getGson().fromJson(json, new CachedRegionSettingType().getType());
        } catch (Exception e) {
            e.printStackTrace();
            cachedSetting = null;
        }
        if (cachedSetting != null) {
            RegionSettingHelper.access$applyRegionSetting(RegionSettingHelper.INSTANCE, cachedSetting);
        }
        // Set whether or not a cached setting was applied.
        SharedPrefsHelper.putBoolean("region_setting_failure", true);
    }
}
