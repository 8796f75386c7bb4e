/*
 * Implements PluginBridge on top of VirtualEngine. It installs package files into the virtual
 * space, lists installed apps and sums their storage, answers per-package status queries, and
 * opens archive dialogs through ArchiveManager. Several queries catch exceptions and return a
 * neutral value, such as false or the caller's own list, instead of propagating them. A
 * per-package long is kept in preferences under packageName + "_appTotalTime". getPluginLastUpdate
 * reads it, and isPluginLoaded deletes it together with the package's GameConfigDB rows after
 * uninstalling the package.
 */
package sn;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import core.VirtualEngine;

import com.blankj.utilcode.util.c0_2;
import com.lg.core.common.log.NewFlatLogUtils;
import com.lg.vspace.archive.ArchiveExtHelper;
import com.lg.vspace.common.db.GameConfigDB;
import com.lg.vspace.ui.launcher.LaunchActivity;
import com.elrozo.virtual.remote.InstalledAppInfo;
import com.elrozo.virtual.remote.VAppInstallerParams;
import com.elrozo.virtual.remote.VAppInstallerResult;
import com.va.host.Constants;
import com.va.host.HostUtils;

import utils.PreferenceHelper;
import plugin.NdkPackageInfo;
import app.plugin.PluginLoader;
import app.plugin.host.PluginBridge;
import callback.PluginCallback;
import app.install2.InstalledAppInfo2;
import app.install2.VaInstallResult;
import archive.ArchiveManager;
import archive3.ArchiveUtils;
import plugin.info.PackageFilters;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.therouter.inject.ServiceProvider;

import rom.GameDetailLinkBinder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import device.DeviceInfo;
import abi.AbiUtils;
import env.VirtualPaths;
import app.room.converter.PackageManagerClient;

@ServiceProvider
@SourceDebugExtension("SMAP\nVa.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Va.kt\ncom/gh/gamecenter/va/Va\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,194:1\n766#2:195\n857#2,2:196\n1549#2:198\n1620#2,3:199\n*S KotlinDebug\n*F\n+ 1 Va.kt\ncom/gh/gamecenter/va/Va\n*L\n67#1:195\n67#1:196,2\n68#1:198\n68#1:199,3\n*E\n")
public final class VaVirtualCore implements PluginBridge {

    @Override
    public void setExtras(@NotNull Map<String, String> kv) {
        Intrinsics.checkNotNullParameter(kv, "kv");
        // Hands the map to the logging utility. Nothing is kept in this class.
        NewFlatLogUtils.logKeyValues(kv);
    }

    @Override
    public boolean isPluginFile(@NotNull File file) {
        try {
            Intrinsics.checkNotNullParameter(file, "file");
            // Any Throwable from the check, checked or not, is rethrown unchanged through
            // sneakyThrow. Writing throw in front of the call ends the catch branch without
            // needing a return value.
            return NdkPackageInfo.isPackageFile(file);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @NotNull
    @Override
    public VaInstallResult getPluginInfo(@Nullable String packagePath) {
        // Both null and "" count as empty and return code 11. A string of spaces is not empty, so
        // it goes on to the install attempt.
        boolean isPathEmpty = (packagePath == null || packagePath.length() == 0);
        if (isPathEmpty) {
            return new VaInstallResult(11, "安装函数输入参数path为空");
        }

        try {
            VAppInstallerParams installerParams = new VAppInstallerParams(2);
            // The path is wrapped as a file Uri before the engine installs it.
            VAppInstallerResult installerResult = VirtualEngine.get().installPackage(
                    Uri.fromFile(new File(packagePath)),
                    installerParams
            );

            if (installerResult == null) {
                // A null installer result becomes code 10. An exception becomes code 9, with the
                // stack trace appended to the message. In every case the result's b and d fields
                // are copied into the returned VaInstallResult.
                installerResult = VAppInstallerResult.b(10, "安装返回空对象");
            }

            return new VaInstallResult(installerResult.b, installerResult.d);
        } catch (Exception e) {
            VAppInstallerResult errorResult = VAppInstallerResult.b(9,
                    "安装异常，堆栈信息：" + Log.getStackTraceString(e)
            );

            return new VaInstallResult(errorResult.b, errorResult.d);
        }
    }

    @Override
    public boolean isDebugBuild() {
        return VirtualEngine.get().isDebugMode();
    }

    @Override
    public long getPluginSize(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        long totalSize = 0;
        // Adds up c0_2.Z for four locations of the package: the app dir, the package dir under
        // user dir 0, data dir 0 and external data dir 0. Each call goes through VirtualPaths, and
        // nothing is cached between calls.
        totalSize += c0_2.Z(VirtualPaths.getAppDir(packageName).getPath());
        totalSize += c0_2.Z(VirtualPaths.getPackageDir(VirtualPaths.getUserDir(0), packageName).getAbsolutePath());
        totalSize += c0_2.Z(VirtualPaths.getDataDir(packageName, 0).getPath());
        totalSize += c0_2.Z(VirtualPaths.getExternalDataDir(packageName, 0).getPath());
        return totalSize;
    }

    @NotNull
    @Override
    public List<InstalledAppInfo2> filterPlugins(@NotNull List<InstalledAppInfo2> source) {
        Intrinsics.checkNotNullParameter(source, "source");

        try {
            // Passes 0 to getInstalledApps.
            List<InstalledAppInfo> installedPlugins = VirtualEngine.get().getInstalledApps(0);
            // The source list is returned unchanged when the engine returns null or anything in
            // the block throws. Otherwise source is not read at all and is replaced by the
            // engine's mapped list.
            if (installedPlugins != null) {
                List<InstalledAppInfo> filteredPlugins = new ArrayList<>();
                for (Object plugin : installedPlugins) {
                    PackageFilters.Companion filter = PackageFilters.Companion;
                    InstalledAppInfo info = (InstalledAppInfo) plugin;
                    String packageName = info.a;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");

                    // Keeps only packages for which isWhitelisted is false, so whitelisted
                    // packages are dropped from the result.
                    if (!filter.isWhitelisted(packageName)) {
                        filteredPlugins.add((InstalledAppInfo) plugin);
                    }
                }

                List<InstalledAppInfo2> mappedPlugins = new ArrayList<>();
                for (InstalledAppInfo pkgApp : filteredPlugins) {
                    String packageName = pkgApp.a;
                    Intrinsics.checkNotNullExpressionValue(packageName, "packageName");
                    // Each kept entry is converted by copying its a and g fields into an
                    // InstalledAppInfo2.
                    boolean is64bit = pkgApp.g;
                    mappedPlugins.add(new InstalledAppInfo2(packageName, is64bit));
                }

                source = mappedPlugins;
            }
        } catch (Exception ignored) {
        }
        return source;
    }

    @NotNull
    @Override
    public ContentValues buildPluginValues(@NotNull String token,
                                           @Nullable String username,
                                           @Nullable String avatar) {
        Intrinsics.checkNotNullParameter(token, "token");

        ContentValues contentValues = new ContentValues();
        // Null username or avatar values are stored as null entries under their keys rather than
        // being left out.
        contentValues.put("token", token);
        contentValues.put("user_name", username);
        contentValues.put("user_avatar", avatar);
        return contentValues;
    }

    @Override
    public boolean isInitialized() {
        // Always false, whatever state the engine is in.
        return false;
    }

    @Override
    public boolean canLaunch(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // True for LaunchActivity and any subclass of it, and false for every other activity.
        return activity instanceof LaunchActivity;
    }

    @NotNull
    @Override
    public String getPluginVersion() {
        final String pluginVersion = HostUtils.getPluginVersion();
        // A null plugin version is turned into "" so the non-null return contract holds.
        return pluginVersion == null ? "" : pluginVersion;
    }

    @Override
    public boolean isAppInstalled(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        try {
            return VirtualEngine.get().isAppInstalled(packageName);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isPluginLoaded(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        // Runs three steps in order: uninstall the package, remove its _appTotalTime preference,
        // then delete its GameConfigDB rows. If a step throws, the exception propagates and the
        // later steps are skipped. When no step throws, the method returns true.
        VirtualEngine.get().uninstallPackage(packageName);

        final String appTotalTimeKey = packageName + "_appTotalTime";
        PreferenceHelper.remove(appTotalTimeKey);

        GameConfigDB.Companion companion = GameConfigDB.companion;
        Context context = VirtualEngine.get().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        companion.getDatabase(context)
                .getGameDao()
                .deleteByPackageName(packageName);

        return true;
    }

    @Override
    public boolean isPluginEnabled(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        boolean installed;
        try {
            // Checks installation for user 0. Any exception from the client counts as not
            // installed.
            installed = PackageManagerClient.get().isInstalledAsUser(0, packageName);
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }

    @Override
    public boolean setPluginState(@NotNull String packageName,
                                  @NotNull String archiveConfigJsonStr,
                                  boolean archiveExt) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(archiveConfigJsonStr, "archiveConfigJsonStr");

        // archiveExt selects the check. When true, ArchiveExtHelper looks for an existing archive.
        // When false, ArchiveUtils looks for matching files using the same JSON config string.
        return archiveExt
                ? ArchiveExtHelper.checkArchiveExists(packageName, archiveConfigJsonStr)
                : ArchiveUtils.instance.hasMatchingFiles(packageName, archiveConfigJsonStr);
    }

    @NotNull
    @Override
    public String getHostName() {
        return Constants.INSTANCE.getUriAuthorizationString();
    }

    @NotNull
    @Override
    public String getPluginPath(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "id");

        PluginLoader instance = PluginLoader.getInstance();
        // The id is passed straight to PluginLoader. A null name would fail the check on the next
        // line with an exception, not return "".
        String fileName = instance.getPluginUpdateFileName(id);
        Intrinsics.checkNotNullExpressionValue(fileName, "getPluginUpdateFileName(...)");
        return fileName;
    }

    @Override
    public <T> void restoreArchive(@NotNull Context context,
                                   @NotNull String packageName,
                                   @NotNull String archiveConfig,
                                   T param,
                                   @NotNull PluginCallback listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(archiveConfig, "archiveConfig");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Every argument, including the generic param, goes to the restore dialog unchanged. The
        // result is reported through the listener, not a return value.
        ArchiveManager.INSTANCE.showRestoreDialog(
                context,
                packageName,
                archiveConfig,
                param,
                listener
        );
    }

    @Override
    public <T> void archiveApp(
            @NotNull Context context,
            @NotNull String packageName,
            T param,
            @Nullable String extra,
            @NotNull PluginCallback listener
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // Forwards the arguments unchanged to the archive-bind dialog, which also reports back
        // through the listener.
        ArchiveManager.INSTANCE.showArchiveBindDialog(
                context,
                packageName,
                param,
                extra,
                listener
        );
    }

    @NotNull
    @Override
    public Map<String, String> getPluginMeta(
            @NotNull String gid,
            @NotNull String oaid,
            @NotNull String hostVersion,
            @NotNull String hostChannel
    ) {
        Intrinsics.checkNotNullParameter(gid, "gid");
        Intrinsics.checkNotNullParameter(oaid, "oaid");
        Intrinsics.checkNotNullParameter(hostVersion, "hostVersion");
        Intrinsics.checkNotNullParameter(hostChannel, "hostChannel");

        // A null network value is replaced by "". app_64_version is fixed, and app_32_version,
        // jnfj and mac are always empty. rom joins the binder's name and version with one space,
        // for example a name "X" and version "1" give "X 1".
        String network = DeviceInfo.getInstance().getNetwork();
        // mapOf with these 16 distinct keys returns a read-only map that keeps the order in which
        // they are listed.
        return MapsKt.mapOf(
                TuplesKt.to("android_version", Build.VERSION.RELEASE),
                TuplesKt.to("app_64_version", "2.1.0"),
                TuplesKt.to("app_32_version", ""),
                TuplesKt.to("va_version", HostUtils.getPluginVersion()),
                TuplesKt.to("architecture", AbiUtils.is64Bit() ? "64" : "32"),
                TuplesKt.to("dia", DeviceInfo.getDeviceIdentifier()),
                TuplesKt.to("gid", gid),
                TuplesKt.to("jnfj", ""),
                TuplesKt.to("mac", ""),
                TuplesKt.to("manufacturer", Build.MANUFACTURER),
                TuplesKt.to("model", Build.MODEL),
                TuplesKt.to("network", network != null ? network : ""),
                TuplesKt.to("rom", GameDetailLinkBinder.getInstance().getName() + " " + GameDetailLinkBinder.getInstance().getVersion()),
                TuplesKt.to("host_version", hostVersion),
                TuplesKt.to("host_channel", hostChannel),
                TuplesKt.to("oaid", oaid)
        );
    }

    @Override
    public boolean isFeatureEnabled(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        boolean installed;
        try {
            // Passes 0 as the second argument. Any exception counts as inactive.
            installed = VirtualEngine.get().isPackageActive(packageName, 0);
        } catch (Exception e) {
            installed = false;
        }

        return installed;
    }

    @Override
    public long getPluginLastUpdate(@NotNull String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");

        final String appTotalTimeKey = packageName + "_appTotalTime";
        // Returns 0 when the key is absent, which includes any time after isPluginLoaded has
        // removed it for that package.
        return PreferenceHelper.getLong(appTotalTimeKey, 0L);
    }

    @NotNull
    @Override
    public String getHostVersion() {
        // Returns a fixed constant string that does not depend on any runtime state.
        return "https://cdn.example/va/plugin/2025/08/18/3.0.0_64_1755486862193.zip";
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged and
        // the method never returns normally.
        throw (T) thrown;
    }
}
