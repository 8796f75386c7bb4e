/*
 * Captures CommunityEntity as a runtime Type for Gson. CommunityConverter.parseCommunity passes it
 * to fromJson.
 */
package app.room.converter;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n"})
public final class CommunityToken extends TypeToken<CommunityEntity> {
}
