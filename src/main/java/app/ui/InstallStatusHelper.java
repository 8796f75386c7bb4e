/*
 * Classifies the current launch as a new install, an update or a reinstall. It combines version
 * keys read from preferences with a marker file on external storage. Version keys have the form
 * VERSION_PREFIX plus a version name and are read from the set returned by
 * PreferenceHelper.checkHttpErrorCodeHint. The marker lives at <external storage>/lg/<package
 * name>. detectInstallType reads both before it stores the current version and rewrites the
 * marker, so each result depends on what earlier runs stored.
 */
package app.ui;

import android.os.Environment;

import app.extensions.AppGlobals;

import java.io.File;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * 安装状态检测相关
 *
 * 安装包类型: {
 *      brand_new_install: 全新安装
 *      update_install: 更新安装
 *      re_install: 重复安装
 * }
 */
public final class InstallStatusHelper {

    public static final String VERSION_PREFIX = "lg_common_new_to_version_prefix_";

    public static final InstallStatusHelper INSTANCE = new InstallStatusHelper();

    /**
     * String.valueOf turns a null package name into the text "null".
     */
    public static final Lazy packageNameLazy = LazyKt.lazy(new Function0() {
        public final String invoke() {
            return String.valueOf(AppGlobals.INSTANCE.getApp().getPackageName());
        }
    });

    public static final Lazy versionLazy = LazyKt.lazy(new Function0() {
        public final String invoke() {
            // Looked up once for this app's package, then cached.
            return PackageHelper.getVersion(InstallStatusHelper.INSTANCE.getPackageName());
        }
    });

    /**
     * Example: stored key VERSION_PREFIX + "1.0" with current version "1.1" gives UPDATE_INSTALL;
     * no stored keys and an existing marker gives RE_INSTALL; no keys and no marker gives
     * BRAND_NEW_INSTALL.
     */
    public final InstallType detectInstallType() {
        InstallType installType = null;
        /**
         * 首先读取更新安装状态, 然后进行存储
         */
        Set<String> set = PreferenceHelper.checkHttpErrorCodeHint();
        if (!set.isEmpty()) {
            for (String str : set) {
                // Any prefixed key that differs from the current version marks an update, and
                // later keys in the loop cannot undo it.
                if (kotlin.text.StringsKt.contains(str, VERSION_PREFIX, false) && !Intrinsics.areEqual(str, VERSION_PREFIX + INSTANCE.getVersion())) {
                    installType = InstallType.UPDATE_INSTALL;
                }
            }
        }
        // 无更新安装，在检查是否全新安装
        if (installType == null) {
            InstallType type = InstallType.BRAND_NEW_INSTALL;
            if (markerExists()) {
                type = InstallType.RE_INSTALL;
            }
            installType = type;
        }
        // Storing happens only after the decision, so this call is judged on the state left by
        // earlier runs.
        String mVersion = getVersion();
        saveVersion(mVersion);
        writeMarker(getPackageName());
        Intrinsics.checkNotNull(installType);
        return installType;
    }

    public final String getPackageName() {
        return (String) packageNameLazy.getValue();
    }

    public final String getVersion() {
        return (String) versionLazy.getValue();
    }


    /**
     * The path depends on the package name and lies on shared external storage.
     */
    public final File getMarkerFile() {
        // 使用外存储
        return new File(Environment.getExternalStorageDirectory().getPath() + "/lg/" + getPackageName());
    }

    public final boolean markerExists() {
        return Boolean.valueOf(getMarkerFile().exists()).booleanValue();
    }

    /**
     * Returns false only when the exact key for the current version is already stored; this method
     * never writes anything itself.
     */
    public final boolean isFirstLaunchOfVersion() {
        Set<String> set = PreferenceHelper.checkHttpErrorCodeHint();
        if (!set.isEmpty()) {
            for (String str : set) {
                if (kotlin.text.StringsKt.contains(str, VERSION_PREFIX, false) && Intrinsics.areEqual(str, VERSION_PREFIX + INSTANCE.getVersion())) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Any exception while creating the directory or writing the file is caught and printed, so
     * detectInstallType still returns its result.
     */
    public final void writeMarker(String str) {
        File markerFile = getMarkerFile();
        try {
            File parentFile = markerFile.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            kotlin.io.FilesKt.G(markerFile, str, null, 2, null);
            new StringBuilder().append("保存成功SDCard目录为：").append(markerFile.getPath());
        } catch (Exception e) {
            new StringBuilder().append("保存u").append(getPackageName()).append("到SDCard异常").append(markerFile.getPath()).append(' ').append(e);
            e.printStackTrace();
        }
    }

    public final void saveVersion(String str) {
        // Uses the same key form that detectInstallType and isFirstLaunchOfVersion compare
        // against.
        PreferenceHelper.getHotSpotPort(VERSION_PREFIX + str, false);
    }
}
