/*
 * Captures List<? extends SectionEntity> as a runtime Type, so that SectionConverter's parse
 * builds SectionEntity elements rather than untyped maps.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.SectionEntity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class SectionListType extends TypeToken<List<? extends SectionEntity>> {
}
