/*
 * Parses an .xapk's JSON manifest from a stream into this data class, listing its split APKs and
 * expansion files; isMultiApks reports whether more than one split APK is listed.
 */
package com.gh.gamecenter.xapk.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.InputStream
import kotlin.io.readText
import kotlin.io.use

/**
 * 解析 .xapk 中的 manifest
 */
data class XApkManifest(
    @SerializedName("package_name")
    val packageName: String,
    @SerializedName("total_size")
    val totalSize: Long,
    val expansions: List<Expansion>? = null,
    @SerializedName("split_apks")
    val splitApks: List<Apk> = emptyList(),
) {
    data class Expansion(
        val file: String,
        @SerializedName("install_location")
        val installLocation: String,
        @SerializedName("install_path")
        var installPath: String
    )

    data class Apk(
        val file: String,
        val id: String,
    )

    companion object {
        /**
         * Reads the whole stream as UTF-8 text and closes it, even when parsing throws.
         */
        fun fromInputStream(inputStream: InputStream): XApkManifest {
            return inputStream.use {
                Gson().fromJson(
                    it.bufferedReader().readText(),
                    XApkManifest::class.java
                )
            }
        }
    }

    fun isMultiApks(): Boolean {
        // Gson can leave splitApks null when split_apks is absent, so the nullable cast guards
        // that; one listed APK gives false, two give true.
        return ((splitApks as List<Apk>?)?.size ?: 0) > 1
    }
}
