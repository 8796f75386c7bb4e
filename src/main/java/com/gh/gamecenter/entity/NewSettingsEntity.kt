package com.gh.gamecenter.entity

import com.google.gson.annotations.SerializedName

/**
 * The "new_settings" answer (ApiService2.getNewSettings). installModel says how downloaded games
 * are installed: mode "matched" means through the browser; else the package lists decide.
 */
class NewSettingsEntity {
    @SerializedName("install_model")
    var installModel: InstallModel? = null

    class InstallModel {
        var mode: String? = null

        @SerializedName("black_list")
        var blackList: List<String>? = null // 包名

        @SerializedName("white_list")
        var whiteList: List<String>? = null // 包名

        @SerializedName("white_keywords")
        var whiteKeywords: List<String>? = null // 包名关键字
    }
}
