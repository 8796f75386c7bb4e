/*
 * Static entry points for Java callers, each forwarding to LogWriter's companion. One fills log
 * fields from a player and a game config, one returns the shared LogWriter, and getDeviceId
 * returns what the companion's getNetworkType gives for the context.
 */
package app.log;

import android.content.Context;

import com.lg.core.common.log.LogWriter;

import com.elrozo.virtual.remote.GameConfigEntity;

import logmodel.GameCollectionPlayerCreationAdapter;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class LogFacade {
    @JvmStatic
    public static void logGameConfig(@NotNull GameCollectionPlayerCreationAdapter player, @NotNull GameConfigEntity entity) {
        // Both arguments are passed through unchecked; the companion decides which fields get
        // written.
        LogWriter.Companion.fillLogFields(player, entity);
    }

    @JvmStatic
    @NotNull
    public static LogWriter getLogger() {
        return LogWriter.Companion.getInstance();
    }

    @JvmStatic
    @NotNull
    public static String getDeviceId(@NotNull Context context) {
        return LogWriter.Companion.getNetworkType(context);
    }

    static {
        // Referencing the companion makes LogWriter initialise together with this class.
        LogWriter.Companion companion = LogWriter.Companion;
    }
}
