/*
 * Subclasses Gson's TypeToken so likeComment can pass the full ErrorEntity type to Gson when
 * parsing an error response body.
 */
package com.gh.gamecenter.gamedetail.rating;

import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,1861:1\n*E\n")
public final class ErrorEntityType extends TypeToken<ErrorEntity> {
}
