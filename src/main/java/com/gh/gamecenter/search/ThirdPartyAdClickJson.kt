/*
 * Writes a third-party search-result ad's fields into a JSON builder: ad source, slot id, format,
 * space id and name, position, and a fixed placement label; a null input passes null to put.
 */
package com.gh.gamecenter.search

import com.gh.gamecenter.entity.AdConfig
import json.JsonObjectBuilder

class ThirdPartyAdClickJson(
    private val adEntity: AdConfig.ThirdPartyAd?,
    private val slotId: String?,
    private val adConfig: AdConfig?
) : (JsonObjectBuilder) -> Unit {

    override fun invoke(json: JsonObjectBuilder) {
        json.put("ad_source", adEntity?.sourceName)
        json.put("ad_id", slotId)
        json.put("ad_format", adConfig?.typeLabel)
        json.put("ad_placement", "搜索结果")
        json.put("ad_space_id", adConfig?.id)
        json.put("ad_space_name", adConfig?.name)
        json.put("position", adConfig?.position)
    }

}
