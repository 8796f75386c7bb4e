/*
 * Provides a PluginBridge that does nothing, plus a process-wide slot that holds whichever bridge
 * is in use. Companion.obtain fills the slot once. It asks TheRouter for a PluginBridge
 * implementation, falls back to a new StubVCore when the lookup returns null, and caches the
 * result in the volatile instance field. StubVCore's own methods only run the null checks on their
 * non-null parameters. They then return neutral values such as empty strings, empty collections,
 * zero or false. isPluginLoaded returns true, and isInitialized defers to the interface default.
 */
package sn;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.plugin.host.PluginBridge;

import callback.PluginCallback;

import app.install2.InstalledAppInfo;
import app.install2.VaInstallResult;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import java.io.File;
import java.util.List;
import java.util.Map;

import com.therouter.TheRouter;

public final class StubVCore implements PluginBridge {
    
    /**
     * Starts as null and is written by setInstance, including from obtain. It is volatile so that
     * the unlocked first read in obtain sees a bridge that another thread has fully stored.
     */
    @Nullable
    public static volatile PluginBridge instance;

    @NotNull
    public static final Companion companion = new Companion(null);

    
    public static final PluginBridge getInstance() {
        return instance;
    }

    /**
     * Replaces the cached bridge directly. After this call, obtain returns the new value without
     * doing any lookup.
     */
    public static final void setInstance(PluginBridge pluginBridge) {
        instance = pluginBridge;
    }

    @NotNull
    @Override
    public VaInstallResult getPluginInfo(@Nullable String packagePath) {
        // Returns a result object with code -1 and an empty message rather than null, so callers
        // can read it without a null check.
        return new VaInstallResult(-1, "");
    }

    @NotNull
    @Override
    public List<InstalledAppInfo> filterPlugins(@NotNull List<InstalledAppInfo> source) {
        Intrinsics.checkNotNullParameter(source, "source");
        // Ignores the source list entirely and always returns Kotlin's read-only empty list.
        return CollectionsKt.emptyList();
    }

    
    @NotNull
    @Override
    public ContentValues buildPluginValues(@NotNull String token,
                                           @Nullable String username,
                                           @Nullable String avatar) {
        Intrinsics.checkNotNullParameter(token, "token");
        return new ContentValues();
    }

    
    @Override
    public boolean isInitialized() {
        // Defers to the interface's default implementation instead of a fixed value.
        return PluginBridge.Defaults.isSupported(this);
    }

    
    @NotNull
    @Override
    public Map<String, String> getPluginMeta(@NotNull String gid,
                                             @NotNull String oaid,
                                             @NotNull String hostVersion,
                                             @NotNull String hostChannel) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(oaid, "oaid");
        Intrinsics.checkNotNullParameter(hostVersion, "hostVersion");
        Intrinsics.checkNotNullParameter(hostChannel, "hostChannel");
        // Returns Kotlin's read-only empty map, so callers must not try to add entries to it.
        return MapsKt.emptyMap();
    }

    @Override
    public void setExtras(@NotNull Map<String, String> kv) {
        // The map is checked for null and then discarded.
        Intrinsics.checkNotNullParameter(kv, "kv");
    }

    @Override
    public boolean isPluginFile(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return false;
    }

    @Override
    public long getPluginSize(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return 0;
    }

    @Override
    public boolean canLaunch(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return false;
    }

    @Override
    @NotNull
    public String getPluginVersion() {
        return "";
    }

    @Override
    @NotNull
    public String getHostVersion() {
        return "";
    }

    @Override
    public boolean isAppInstalled(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return false;
    }

    @Override
    public boolean isPluginLoaded(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Reports true, unlike this class's other boolean queries, which report false.
        return true;
    }

    @Override
    public boolean isPluginEnabled(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return false;
    }

    @Override
    public boolean setPluginState(@NotNull String packageName,
                                  @NotNull String archiveConfigJsonStr,
                                  boolean archiveExt) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(archiveConfigJsonStr, "archiveConfigJsonStr");
        return false;
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @NotNull
    @Override
    public String getHostName() {
        return "";
    }

    @NotNull
    @Override
    public String getPluginPath(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        return "";
    }

    @Override
    public <T> void launchPlugin(@NotNull Context context,
                                   @NotNull String packageName,
                                   @NotNull String archiveConfig,
                                   T param,
                                   @NotNull PluginCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(archiveConfig, "archiveConfig");
        // Only checks its arguments. The listener is never invoked, so a caller waiting on it
        // receives no callback.
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public <T> void launchPluginWithArgs(@NotNull Context context,
                              @NotNull String packageName,
                              T param,
                              @Nullable String extra,
                              @NotNull PluginCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // As in launchPlugin, the listener is never called and param and extra are unused.
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public boolean isFeatureEnabled(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return false;
    }

    @Override
    public long getPluginLastUpdate(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        return 0;
    }

    @SourceDebugExtension("SMAP\nVCore.kt\nKotlin\n*S Kotlin\n*F\n+ 1 VCore.kt\ncom/gh/gamecenter/va/VCore$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,96:1\n1#2:97\n*E\n")
    public static final class Companion {
        public Companion() {
        }

        /**
         * Never returns null. A cached bridge is returned without locking. Otherwise the bridge is
         * looked up through TheRouter, falling back to a new StubVCore, and the result is
         * cached.
         */
        @NotNull
        public final PluginBridge obtain() {
            PluginBridge plugin = StubVCore.getInstance();
            if (plugin != null) {
                return plugin;
            }

            synchronized (this) {
                // The slot is read again under the lock because another thread may have filled it
                // after the unlocked check. Without this second read, two bridges could be created
                // and the first one overwritten.
                PluginBridge cached = StubVCore.getInstance();
                if (cached != null) {
                    return cached;
                }
                PluginBridge newPlugin = TheRouter.get(PluginBridge.class);
                if (newPlugin == null) {
                    // A null lookup result means no provider was found, and in that case the no-op
                    // stub is used.
                    newPlugin = new StubVCore();
                }
                // The stub is cached as well, so later calls to obtain never retry the TheRouter
                // lookup.
                StubVCore.setInstance(newPlugin);
                return newPlugin;
            }
        }

        /**
         * The marker argument is ignored. It only tells this overload apart from the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
