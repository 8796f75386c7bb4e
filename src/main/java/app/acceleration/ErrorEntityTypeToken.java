/*
 * Captures the ErrorEntity type for Gson, so that handleError can parse an HTTP error body into
 * that class.
 */
package app.acceleration;

import com.gh.gamecenter.common.entity.ErrorEntity;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class ErrorEntityTypeToken extends TypeToken<ErrorEntity> {
}
