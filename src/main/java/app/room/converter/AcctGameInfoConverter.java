/*
 * Converts account game data to and from JSON strings so Room can keep a GameEntity, a ZoneInfo or
 * a list of AcctGameInfo in a single column. Each to-string method hands its value to
 * JsonUtils.toJson. Each parse method reads the text back with the shared Gson from JsonUtils and
 * a TypeToken subclass that carries the full target type. Parse errors are caught and printed.
 * After an error parseGame yields null, while parseZoneInfo and parseZoneList substitute an empty
 * value.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.feature.entity.AcctGameInfo;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nAcctGameInfoConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AcctGameInfoConverter.kt\ncom/gh/gamecenter/room/converter/AcctGameInfoConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,44:1\n468#2:45\n459#2,5:46\n468#2:51\n459#2,5:52\n468#2:57\n459#2,5:58\n*S KotlinDebug\n*F\n+ 1 AcctGameInfoConverter.kt\ncom/gh/gamecenter/room/converter/AcctGameInfoConverter\n*L\n15#1:45\n21#1:46,5\n26#1:51\n31#1:52,5\n36#1:57\n41#1:58,5\n*E\n"})
public final class AcctGameInfoConverter {

    @TypeConverter
    @NotNull
    public final String gameToString(@NotNull GameEntity game) {
        // The Kotlin null check throws IllegalArgumentException at once for a null game, so a null
        // never reaches the serializer.
        Intrinsics.checkNotNullParameter(game, "game");

        return JsonUtils.toJson(game);
    }

    @TypeConverter
    @NotNull
    public final String zoneInfoToString(@NotNull AcctGameInfo.ZoneInfo zoneInfo) {
        Intrinsics.checkNotNullParameter(zoneInfo, "zoneInfo");

        return JsonUtils.toJson(zoneInfo);
    }

    @TypeConverter
    @NotNull
    public final String zoneListToString(@NotNull List<AcctGameInfo> zoneList) {
        Intrinsics.checkNotNullParameter(zoneList, "zoneList");

        return JsonUtils.toJson(zoneList);
    }

    @TypeConverter
    @Nullable
    public final GameEntity parseGame(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        // Stays null when Gson throws, so unreadable JSON makes the method return null instead of
        // passing the exception to Room.
        Object result = null;

        try {
            Gson gson = JsonUtils.getGson();
            // The token subclass keeps GameEntity as a generic type argument that getType can read
            // at runtime.
            Type tToken = (new GameEntityToken()).getType();
            result = gson.fromJson(value, tToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return (GameEntity) result;
    }

    @TypeConverter
    @NotNull
    public final AcctGameInfo.ZoneInfo parseZoneInfo(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object result = null;

        try {
            Gson gson = JsonUtils.getGson();
            Type tToken = (new ZoneInfoToken()).getType();
            result = gson.fromJson(value, tToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AcctGameInfo.ZoneInfo info = (AcctGameInfo.ZoneInfo) result;
        // A null result, from a caught parse error or from Gson itself, is replaced by a new
        // ZoneInfo built with 0 and null arguments, which keeps the declared non-null return.
        return info == null ? new AcctGameInfo.ZoneInfo(0, null, null, 6, (DefaultConstructorMarker) null) : info;
    }

    @TypeConverter
    @NotNull
    public final List<AcctGameInfo> parseZoneList(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        Object result = null;

        try {
            Gson gson = JsonUtils.getGson();
            Type tToken = (new GameListToken()).getType();
            result = gson.fromJson(value, tToken);
        } catch (Exception e) {
            e.printStackTrace();
        }

        List list = (List) result;
        // For example, malformed text makes fromJson throw, result stays null, and the caller gets
        // Kotlin's shared empty list, which cannot be modified.
        return list == null ? CollectionsKt.emptyList() : list;
    }
}
