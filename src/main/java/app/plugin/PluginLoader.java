/*
 * Installs, updates and launches plugins through a plugin manager built from pluginmanager.apk in
 * the app's files directory. init must run first, because it stores the application context and
 * resolves the three file paths the other methods use. Each install or update path unzips an
 * archive into the files directory and calls enter on a newly created manager, passing the
 * extracted plugin zip path in a Bundle. getPluginManager lazily caches one manager, and a
 * finished update replaces that cache under the same lock. Failures are logged rather than thrown,
 * except in readConfigJson, which wraps them in a RuntimeException.
 */
package app.plugin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.gh.gamecenter.core.utils.PluginRedirectHelper;
import com.lg.core.common.log.NewFlatLogUtils;
import com.tencent.shadow.core.common.Logger;
import com.tencent.shadow.core.common.LoggerFactory;
import com.tencent.shadow.dynamic.host.EnterCallback;
import com.tencent.shadow.dynamic.host.PluginManager;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

import plugin.PluginManagerFactory;

/**
 * 插件加载入口：安装、更新并启动插件。
 */
public class PluginLoader {
    public static final String PLUGIN_MANAGER_APK_NAME = "pluginmanager.apk";
    public static final String PLUGIN_ZIP_NAME = "plugin-release.zip";
    public static final String ARTIFACTS_ZIP_NAME = "artifacts.zip";
    /**
     * Created eagerly and returned by getInstance, though the public constructor still allows
     * other instances.
     */
    public static PluginLoader INSTANCE = new PluginLoader();
    public Logger logger = LoggerFactory.getLogger(PluginLoader.class);
    public Context context;
    public File artifactsFile;
    public File pluginManagerFile;
    public File pluginZipFile;
    public PluginManager pluginManager;

    public PluginLoader() {

    }

    static public PluginLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Keeping the application context stops this long-lived singleton from holding on to a
        // shorter-lived caller context.
        this.context = context.getApplicationContext();

        File filesDir = context.getFilesDir();
        artifactsFile = new File(filesDir, ARTIFACTS_ZIP_NAME);
        pluginManagerFile = new File(filesDir, PLUGIN_MANAGER_APK_NAME);
        pluginZipFile = new File(filesDir, PLUGIN_ZIP_NAME);

    }

    @SuppressWarnings("ResultOfMethodCallIgnored")
  @SuppressLint("CheckResult")
    public void startPlugin() {
        try {
            // Goes through getPluginManager, so after an update completes this reaches the
            // recreated manager; any exception is only logged.
            getPluginManager().enter(context, 1000, null, null);
        } catch (Exception e) {
            Log.w("xxx", "startPlugin fail: " + e);
        }
    }

    /**
     * 安装默认插件
     */
    public void installDefaultPlugin(File zipFile) {
        try {
            // The archive is expected to unpack pluginmanager.apk and plugin-release.zip at the
            // paths that init resolved.
            ZipUtils.unzipFile(zipFile, context.getFilesDir());
            Bundle bundle = new Bundle();
            bundle.putString("pluginZipPath", pluginZipFile.getAbsolutePath()); // 安装插件
            // Uses a fresh manager from the just-extracted apk and leaves the cached pluginManager
            // unchanged.
            PluginManagerFactory.create(pluginManagerFile).enter(context, 1004, bundle, null);
        } catch (Throwable e) {
            Log.w("xxx", "installDefaultPlugin fail: " + e);
        }
    }

    /**
     * 更新插件
     */
    public synchronized void updatePluginZip(File zipFile, Map<String, String> map) {
        try {
            Log.w("xxx", "updateZipFile: " + zipFile.getAbsolutePath());
            ZipUtils.unzipFile(zipFile, context.getFilesDir());
            Bundle bundle = new Bundle();
            bundle.putString("pluginZipPath", pluginZipFile.getAbsolutePath());

            // A missing config.json entry or bad JSON throws, and the catch below then skips the
            // whole install step.
            JSONObject json = readConfigJson(pluginZipFile);
            // optString returns an empty string for a missing key, which suppresses both the start
            // and completion log events.
            String targetVersion = json.optString("UUID_NickName");
            if (targetVersion != null && !targetVersion.isEmpty()) {
                // The caller's map is changed in place, and the callback later overwrites the same
                // event key with the completion event.
                map.put("event", "va_update");
                map.put("target_va_version", targetVersion);
                NewFlatLogUtils.logKeyValues(map);
            }
            PluginManagerFactory.create(pluginManagerFile).enter(context, 1005, bundle, new EnterCallback() {
                @Override
                public void onEnterComplete() {
                    try {
                        // Locks the same monitor as getPluginManager, so readers never see the
                        // cache while it is being swapped.
                        synchronized (PluginLoader.this) {
                            pluginManager = PluginManagerFactory.create(pluginManagerFile);
                        }
                        if (targetVersion != null && !targetVersion.isEmpty()) {
                            map.put("event", "va_update_complete");
                            map.put("target_va_version", targetVersion);
                            NewFlatLogUtils.logKeyValues(map);
                        }
                    } catch (Exception ignore) {
                    }
                }
            });
        } catch (Exception e) {
            Log.w("xxx", "updatePluginZip fail: " + e);
        }
    }

    /**
     * 安装artifacts.zip
     */
    public synchronized void installArtifacts() {
        try {
            // If init has not run yet, the method does nothing.
            if (pluginManagerFile == null) {
                return;
            }
            // The presence of pluginmanager.apk is the only install marker, so bundled artifacts
            // are copied only when it is absent.
            if (!pluginManagerFile.exists()) {
                // 将assets中的artifacts.zip拷贝到应用私有目录
                InputStream is = PluginRedirectHelper.openAsset(context.getAssets(), ARTIFACTS_ZIP_NAME);
                // The asset is first written to artifacts.zip, because ZipUtils.unzipFile works on
                // a file, not a stream.
                FileIOUtils.writeFileFromIS(artifactsFile, is);
                ZipUtils.unzipFile(artifactsFile, context.getFilesDir()); // 解压缩包
                // 开始安装插件
                Bundle bundle = new Bundle();
                bundle.putString("pluginZipPath", pluginZipFile.getAbsolutePath());
                PluginManagerFactory.create(pluginManagerFile).enter(context, 1004, bundle, null);
            }
        } catch (Exception e) {
            Log.w("xxx", "installArtifacts fail: " + e);
        }
    }

    public String getPluginZipName(String version) {
        // For example, version "3" gives "plugin3.zip".
        return "plugin" + version + ".zip";
    }

    public Context getContext() {
        return context;
    }

    /**
     * 读取 config.json
     */
    public JSONObject readConfigJson(File pluginZipFile) {
        // Declared outside the try block so that finally can close the archive even when reading
        // fails.
        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(pluginZipFile);
            InputStream myInput = zipFile.getInputStream(zipFile.getEntry("config.json"));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(myInput));
            String s;
            StringBuilder builder = new StringBuilder();
            // readLine drops the line breaks, which is harmless here because JSON treats them only
            // as whitespace.
            while ((s = bufferedReader.readLine()) != null) {
                builder.append(s);
            }
            return new JSONObject(builder.toString());
        } catch (JSONException | IOException e) {
            // Checked failures become unchecked, leaving the caller to decide whether to catch
            // them.
            throw new RuntimeException(e);
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    logger.warn("zip关闭时出错忽略", e);
                }
            }
        }

    }

    /**
     * PluginManager在插件更新后会改变，更新完成后会重新创建。
     *
     * @return 插件管理器.
     */
    public final synchronized PluginManager getPluginManager() {
        // Built lazily on first use, and later replaced by the update callback in updatePluginZip.
        if (pluginManager == null) {
            pluginManager = PluginManagerFactory.create(pluginManagerFile);
        }
        return pluginManager;
    }
}
