/*
 * Turns a CommunityEntity into a JSON string for Room and back again. Reading uses the shared Gson
 * with CommunityToken. When the string is null, unreadable or parses to null, a new
 * CommunityEntity built with null arguments is returned, so the result is not null. Writing
 * returns the output of JsonUtils.toJson, or an empty string when the entity or that output is
 * null.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nCommunityConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CommunityConverter.kt\ncom/gh/gamecenter/room/converter/CommunityConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,18:1\n468#2:19\n459#2,5:20\n*S KotlinDebug\n*F\n+ 1 CommunityConverter.kt\ncom/gh/gamecenter/room/converter/CommunityConverter\n*L\n11#1:19\n16#1:20,5\n*E\n"})
public final class CommunityConverter {

    @TypeConverter
    @NotNull
    public final CommunityEntity parseCommunity(@Nullable String list) {
        CommunityEntity result;
        // A null column goes straight to the fallback entity below without touching Gson.
        if (list != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new CommunityToken()).getType();
                parsed = gson.fromJson(list, tToken);
            } catch (Exception e) {
                // Malformed JSON is only printed. parsed stays null and the fallback below is
                // used.
                e.printStackTrace();
            }

            result = (CommunityEntity) parsed;
            if (result != null) {
                return result;
            }
        }

        // Shared fallback for null input, parse errors and null parse results.
        result = new CommunityEntity(null, null, 3, (DefaultConstructorMarker) null);
        return result;
    }

    @TypeConverter
    @NotNull
    public final String communityToString(@Nullable CommunityEntity list) {
        String result;
        if (list != null) {
            String json = JsonUtils.toJson(list);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Reached for a null entity or a null result from JsonUtils.toJson.
        result = "";
        return result;
    }
}
