/*
 * Gson type token used to parse the cached RegionSetting JSON on the fetcher's first run.
 */
package com.gh.common.filter;

import com.google.gson.reflect.TypeToken;

public final class RegionSettingType extends TypeToken<com.gh.common.filter.RegionSetting> {
    
    public RegionSettingType() {
        super();
    }
}
