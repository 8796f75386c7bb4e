/*
 * Gson type token that lets the failure path parse cached RegionSetting JSON.
 */
package com.gh.common.filter;

import com.google.gson.reflect.TypeToken;

public final class CachedRegionSettingType extends TypeToken<com.gh.common.filter.RegionSetting> {
    
    public CachedRegionSettingType() {
        super();
    }
}
