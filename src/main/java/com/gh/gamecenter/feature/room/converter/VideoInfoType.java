/*
 * A Gson TypeToken that supplies VideoInfo as the target type for the parse in VideoInfoConverter.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.VideoInfo;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class VideoInfoType extends TypeToken<VideoInfo> {
}
