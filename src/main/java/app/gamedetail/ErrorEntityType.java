/*
 * A TypeToken capturing ErrorEntity, so its Type can be passed to Gson to decode ErrorEntity
 * objects.
 */
package app.gamedetail;

import com.gh.gamecenter.common.entity.ErrorEntity;

import kotlin.jvm.internal.SourceDebugExtension;

import com.google.gson.reflect.TypeToken;

@SourceDebugExtension("SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n")
public final class ErrorEntityType extends TypeToken<ErrorEntity> {
}
