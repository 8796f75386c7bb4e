/*
 * Runs the region setting load as a no-argument function, which
 * RegionSettingHelper.getRegionSetting passes to invokeIfNotRecent. While the helper's enabled
 * flag is still true, the cached JSON is applied first and the flag is cleared, so later runs skip
 * the cache. Every run then requests a fresh setting on the IO scheduler, and
 * RegionSettingCallback applies it or falls back to the cache.
 */
package com.gh.common.filter;

import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.schedulers.Schedulers;

import app.utils.JsonUtils;
import app.utils.SharedPrefsHelper;

public final class RegionSettingFetcher extends Lambda<Object> implements Function0<Object> {
    public static final RegionSettingFetcher INSTANCE;

    public RegionSettingFetcher() {
        super(0);
    }

    @Override
    public Object invoke() {
        fetchRegionSetting();
        return Unit.INSTANCE;
    }

    // Applies the cached setting on the first run, then requests a fresh one
    public final void fetchRegionSetting() {
        RegionSetting regionSetting;
        if (RegionSettingHelper.isEnabled()) {
            String json = SharedPrefsHelper.getString("region_setting");
            try {
                regionSetting = (RegionSetting) JsonUtils.getGson().fromJson(json, new RegionSettingType().getType());
            } catch (Exception e) {
                e.printStackTrace();
                regionSetting = null;
            }
            RegionSetting regionSetting2 = regionSetting;
            if (regionSetting2 != null) {
                RegionSettingHelper.access$applyRegionSetting(RegionSettingHelper.INSTANCE, regionSetting2);
            }
            // Cleared even when the cache was empty or failed to parse, so the cache is read once
            // unless enabled is set again.
            RegionSettingHelper.setEnabled(false);
        }
        RetrofitManager.getInstance().getApi().getRegionSetting(HaloApp.getInstance().getChannel(), "").subscribeOn(Schedulers.io()).subscribe(new RegionSettingCallback());
    }

    static {
        RegionSettingFetcher regionSettingFetcher = new RegionSettingFetcher();
        INSTANCE = regionSettingFetcher;
    }
}
