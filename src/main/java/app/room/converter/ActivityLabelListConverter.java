/*
 * Lets Room store a list of ActivityLabelEntity as one JSON string and read it back. Reading
 * decodes the text into an array through ActivityLabelArrayToken and copies that array into a new
 * ArrayList. Writing goes through JsonUtils.toJson. On read, null input, parse errors and null
 * results all become an empty list. On write, they become an empty string.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nActivityLabelListConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityLabelListConverter.kt\ncom/gh/gamecenter/room/converter/ActivityLabelListConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,19:1\n468#2:20\n459#2,5:21\n*S KotlinDebug\n*F\n+ 1 ActivityLabelListConverter.kt\ncom/gh/gamecenter/room/converter/ActivityLabelListConverter\n*L\n11#1:20\n16#1:21,5\n*E\n"})
public final class ActivityLabelListConverter {

    @TypeConverter
    @NotNull
    public final ArrayList<ActivityLabelEntity> parseActivityLabels(@Nullable String list) {
        ActivityLabelEntity[] result;
        // A null column value skips Gson entirely and ends in an empty list.
        if (list != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new ActivityLabelArrayToken()).getType();
                parsed = gson.fromJson(list, tToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A caught parse error leaves parsed null, which arrives here and is swapped for an
            // empty array.
            result = (ActivityLabelEntity[]) parsed;
            if (result == null) {
                result = new ActivityLabelEntity[0];
            }
        } else {
            result = new ActivityLabelEntity[0];
        }

        // Copying the fixed-size array view into a new ArrayList gives the caller a list it can
        // grow or shrink. For example, a JSON array of two labels becomes an ArrayList of size 2.
        return new ArrayList<>(kotlin.collections.ArraysKt.asList(result));
    }

    @TypeConverter
    @NotNull
    public final String activityLabelsToString(@Nullable ArrayList<ActivityLabelEntity> list) {
        String result;
        if (list != null) {
            String json = JsonUtils.toJson(list);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Reached when the list is null or when JsonUtils.toJson returns null.
        result = "";
        return result;
    }
}
