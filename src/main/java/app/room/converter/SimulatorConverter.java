/*
 * Stores a SimulatorEntity in Room as JSON text and rebuilds it on read. Reading uses the shared
 * Gson with SimulatorToken and prints rather than throws on bad input. When input is null or
 * parsing yields null, a new SimulatorEntity built with null arguments is returned, so the result
 * is not null. Writing returns JsonUtils.toJson output, or an empty string when the entity or the
 * output is null.
 */
package app.room.converter;

import androidx.room.TypeConverter;

import com.gh.gamecenter.feature.entity.SimulatorEntity;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.JsonUtils;

@SourceDebugExtension({"SMAP\nSimulatorConverter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SimulatorConverter.kt\ncom/gh/gamecenter/room/converter/SimulatorConverter\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,18:1\n468#2:19\n459#2,5:20\n*S KotlinDebug\n*F\n+ 1 SimulatorConverter.kt\ncom/gh/gamecenter/room/converter/SimulatorConverter\n*L\n11#1:19\n16#1:20,5\n*E\n"})
public final class SimulatorConverter {

    @TypeConverter
    @NotNull
    public final SimulatorEntity parseSimulator(@Nullable String list) {
        SimulatorEntity result;
        // A null string goes directly to the fallback entity.
        if (list != null) {
            Object parsed = null;

            try {
                Gson gson = JsonUtils.getGson();
                Type tToken = (new SimulatorToken()).getType();
                parsed = gson.fromJson(list, tToken);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The cast yields null after a caught exception, which sends control to the fallback.
            result = (SimulatorEntity) parsed;
            if (result != null) {
                return result;
            }
        }

        // Passes null for all seven constructor arguments. This fallback covers null input, bad
        // JSON and a null parse result.
        result = new SimulatorEntity(null, null, null, null, null, null, null, 127, (DefaultConstructorMarker) null);
        return result;
    }

    @TypeConverter
    @NotNull
    public final String simulatorToString(@Nullable SimulatorEntity list) {
        String result;
        if (list != null) {
            String json = JsonUtils.toJson(list);
            if (json != null) {
                result = json;
                return result;
            }
        }

        // Returned for a null entity or a null serialization result.
        result = "";
        return result;
    }
}
