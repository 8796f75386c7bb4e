/*
 * Gives Gson the array type SimpleGame[] at runtime, used by
 * SimpleGameListConverter.parseSimpleGames.
 */
package app.room.converter;

import com.gh.gamecenter.feature.entity.SimpleGame;
import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nExtensions.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt$toObject$1\n*L\n1#1,2096:1\n*E\n"})
public final class SimpleGameArrayToken extends TypeToken<SimpleGame[]> {
}
