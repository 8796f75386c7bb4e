/*
 * Maps platform codes to display names, labels and colors, and keeps those maps in step with the
 * server. loadPlatforms builds the three maps from a string set stored in the "gh_platform"
 * SharedPreferences, and seeds that set from the platform.properties asset when nothing is stored.
 * refreshPlatforms fetches the list from the API, stores it, reloads the maps and posts a
 * "PlatformChanged" event. The icon helpers skip icons already present in the platform picture
 * directory and post the same event once every missing icon downloads. The downloadingIcons and
 * refreshing flags track work in progress, and the instance is created lazily by getInstance.
 */
package gamehelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.core.utils.PluginRedirectHelper;
import com.gh.gamecenter.feature.entity.PlatformEntity;
import com.gh.gamecenter.feature.retrofit.RetrofitManager;

import com.gh.gamecenter.R;

import app.tracking.FileUtils;

import org.greenrobot.eventbus.EventBus;

import app.AppContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Properties;
import java.util.Set;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import core.AppExecutors;

import retrofit2.HttpException;

public class PlatformManager {
    /**
     * Created on the first getInstance call; later calls ignore their context argument.
     */
    public static PlatformManager instance;
    /**
     * Holds the application context, not the one passed in, so the manager does not keep an
     * activity alive.
     */
    public Context context;
    public ArrayMap<String, String> platformNames;
    public ArrayMap<String, String> platformLabels;
    public ArrayMap<String, String> platformColors;
    /**
     * True from the start of downloadMissingIcons until nothing needs downloading or the download
     * pass ends.
     */
    public boolean downloadingIcons = false;
    /**
     * Guards refreshPlatforms so only one request runs at a time. It is reset on both success and
     * failure.
     */
    public boolean refreshing = false;

    public static PlatformManager getInstance(Context context) {
        if (instance == null) {
            instance = new PlatformManager(context);
        }
        return instance;
    }

    /**
     * Builds the maps synchronously, so construction reads SharedPreferences, and on first run the
     * asset file, on the calling thread.
     */
    public PlatformManager(Context context) {
        this.context = context.getApplicationContext();
        loadPlatforms();
    }

    public static void notifyPlatformChanged() {
        EventBus.getDefault().post(new EBReuse("PlatformChanged"));
    }

    private void downloadPlatformIcons(ArrayList<String> needDownloadIcons) {
        int downloadSuccessCount = 0;
        for (int i = 0; i < needDownloadIcons.size(); i++) {
            String platformUrl = needDownloadIcons.get(i);
            // The file name is the text after the last slash, so "a/b/mi.png" gives "mi.png". A
            // URL with no slash uses the whole string, because lastIndexOf returns -1 and adding 1
            // gives 0.
            String platformPicName = platformUrl.substring(platformUrl.lastIndexOf("/") + 1);
            int downloadState = FileUtils.downloadFile(platformUrl, FileUtils.getPlatformPicDir(context) + File.separator + platformPicName);
            // Only a return value of 200 counts as a success.
            if (downloadState == 200) {
                downloadSuccessCount++;
            }
        }

        // The change event is posted on the main thread only when every icon succeeded. One
        // failure means no notification.
        if (downloadSuccessCount == needDownloadIcons.size()) {
            Handler handler = new Handler(context.getMainLooper());
            handler.post(PlatformManager::notifyPlatformChanged);
        }

        // Cleared even after failures, so a later call can try again.
        downloadingIcons = false;
    }

    public final void downloadMissingIcons(ArrayList<String> needDownloadIcons) {
        // Trims the caller's list in place to the URLs whose file names are not yet in the icon
        // directory, then downloads those on the IO executor.
        downloadingIcons = true;
        File dir = new File(FileUtils.getPlatformPicDir(context));
        if (dir.isDirectory()) {
            // Each existing file removes at most one matching URL, because the inner loop breaks.
            // If two URLs share a file name, one of them stays in the list and is downloaded.
            for (File file : dir.listFiles()) {
                for (int j = 0; j < needDownloadIcons.size(); j++) {
                    String url = needDownloadIcons.get(j);
                    String picName = url.substring(url.lastIndexOf("/") + 1);
                    if (file.getName().equals(picName)) {
                        needDownloadIcons.remove(j);
                        break;
                    }
                }
            }
        }

        // Nothing is missing, so the flag is cleared here, because the download pass that would
        // clear it never starts.
        if (needDownloadIcons.size() == 0) {
            downloadingIcons = false;
        } else {
            // downloadPlatformIcons runs off the calling thread on the trimmed list and resets the
            // flag when it finishes.
            AppExecutors.ioExecutor().execute(() -> downloadPlatformIcons(needDownloadIcons));
        }
    }

    /** 从服务器刷新渠道信息 */
    public void refreshPlatforms() {
        // A refresh is already running. This call does nothing, and callers learn of new data only
        // through the change event.
        if (refreshing) {
            return;
        }
        refreshing = true;
        RetrofitManager.Companion.getInstance().getApi().getGamePlatform()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<PlatformEntity>>() {
                    @Override
                    public void onResponse(List<PlatformEntity> platformEntityList) {
                        // Each entity is stored through its toString text. loadPlatforms later
                        // splits these strings on "=", so they depend on that text form.
                        Set<String> platformSet = new HashSet<>();
                        for (PlatformEntity entity : platformEntityList) {
                            platformSet.add(entity.toString());
                        }
                        SharedPreferences sp = getContext(PlatformManager.this).getSharedPreferences("gh_platform", Context.MODE_PRIVATE);
                        sp.edit().putStringSet("platform", platformSet).apply();
                        // The maps are rebuilt from the just-saved set before the change event is
                        // posted, so listeners read the new values.
                        reloadPlatforms(PlatformManager.this);
                        EventBus.getDefault().post(new EBReuse("PlatformChanged"));// 通知渠道信息已变更
                        // 记录渠道信息的刷新日期
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                        // Today's date is written in yyyy-MM-dd form with the default locale.
                        String lastRefreshTimeStr = format.format(new Date());
                        sp.edit().putString("refresh_time", lastRefreshTimeStr).apply();
                        setRefreshing(PlatformManager.this, false);
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        // On failure only the flag is cleared, and the current maps stay as they
                        // are.
                        setRefreshing(PlatformManager.this, false);
                    }
                });
    }

    /**
     * 获取渠道颜色，官方版返回固定颜色，未配置颜色的渠道使用默认颜色
     *
     * @param platform 渠道信息
     * @return 渠道颜色
     */
    public String getPlatformColor(String platform) {
        // An empty code and the official-version name both use the fixed official color, without
        // consulting the map.
        if ("".equals(platform) || "官方版".equals(platform)) {
            return "#BB3D42";
        }

        String color = platformColors.get(platform);
        if (color == null) {
            // Falls back to the primary theme color as "#RRGGBB". The mask drops the alpha byte,
            // so 0xFF2496FF becomes "#2496FF".
            return String.format("#%06X", Integer.valueOf(ContextCompat.getColor(AppContext.INSTANCE.getContext(), R.color.primary_theme) & 0xFFFFFF));
        }

        return color;
    }

    /**
     * 获取渠道名称
     * 官方版返回固定名称
     *
     * @return 渠道名称
     */
    public String getPlatformName(String platform) {
        if ("".equals(platform) || "官方版".equals(platform)) {
            return "官方版";
        }

        String platformName = platformNames.get(platform);
        // 未找到渠道名称时刷新渠道信息
        if (TextUtils.isEmpty(platformName)) {
            // Every missed lookup calls refreshPlatforms, and the refreshing flag limits this to
            // one request at a time. Meanwhile the raw code is returned below.
            refreshPlatforms();
        }
        if (!TextUtils.isEmpty(platformName)) {
            return platformName;
        }
        return platform;
    }

    public String getPlatformLabel(String label) {
        // Returns null for a code that has no label.
        return platformLabels.get(label);
    }

    /**
     * Swaps in the three maps by reference, so later lookups use the new maps.
     */
    public final void setPlatformMaps(ArrayMap<String, String> platNames, ArrayMap<String, String> platLabels, ArrayMap<String, String> platColors) {
        this.platformNames = platNames;
        this.platformLabels = platLabels;
        this.platformColors = platColors;
    }

    public final void loadPlatforms() {
        // 预设渠道颜色
        ArrayMap<String, String> colors = new ArrayMap<>();
        colors.put("360", "#218FA4");
        colors.put("37wan", "#F5BD20");
        colors.put("91", "#6A63CB");
        colors.put("9u", "#E17237");
        colors.put("anzhi", "#58BB3D");
        colors.put("baidu", "#537CB3");
        colors.put("dangle", "#E1842B");
        colors.put("ewan", "#36A3DC");
        colors.put("gf", "#BB3D42");
        colors.put("gf-w", "#BB3D42");
        colors.put("huawei", "#EB2526");
        colors.put("mi", "#DC552B");
        colors.put("oppo", "#2A8A64");
        colors.put("ouwan", "#E6D66D");
        colors.put("pps", "#FF8C27");
        colors.put("vivo", "#3FA5E3");
        colors.put("wdj", "#5ABA3F");

        ArrayMap<String, String> names = new ArrayMap<>();
        ArrayMap<String, String> labels = new ArrayMap<>();
        SharedPreferences sp = context.getSharedPreferences("gh_platform", Context.MODE_PRIVATE);
        // Null when nothing has been stored under this key yet.
        Set<String> platformSet = sp.getStringSet("platform", null);
        if (platformSet == null) {
            Properties properties = new Properties();
            // On first load, reads code=name pairs from the bundled asset and stores each as
            // "code=name==". Later loads then parse them with an empty label and an empty color.
            try (InputStream in = PluginRedirectHelper.openAsset(context.getAssets(), "platform.properties")) {
                properties.load(in);
                Set<String> set = new HashSet<>();
                for (Object o : properties.keySet()) {
                    names.put(o.toString(), (String) properties.get(o));
                    set.add(o.toString() + "=" + (String) properties.get(o) + "==");
                }
                SharedPreferences.Editor edit = sp.edit();
                edit.putStringSet("platform", set);
                edit.apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ArrayList<String> keys = new ArrayList<>();
            for (String platform : platformSet) {
                // The -1 limit keeps trailing empty strings: "a=b==" and "a=b=L=" yield 4 parts
                // like "a=b=L=#FFFFFF". Labels and colors are read only when there are exactly 4
                // parts and skipped when empty. An entry without "=" throws
                // ArrayIndexOutOfBoundsException at [1].
                String[] platformArr = platform.split("=", -1);
                names.put(platformArr[0], platformArr[1]);

                if (platformArr.length == 4 && !TextUtils.isEmpty(platformArr[2])) {
                    labels.put(platformArr[0], platformArr[2]);
                    keys.add(platformArr[2]);
                }

                if (platformArr.length == 4 && !TextUtils.isEmpty(platformArr[3])) {
                    colors.put(platformArr[0], platformArr[3]);
                }
            }
            keys.size();
        }
        // Installs the maps built above. On the asset path only names and the preset colors are
        // filled, and labels is empty.
        setPlatformMaps(names, labels, colors);
    }

    /**
     * Static accessors that the anonymous Response in refreshPlatforms uses. setRefreshing returns
     * the value it set.
     */
    public static Context getContext(PlatformManager m) { return m.context; }
    public static void reloadPlatforms(PlatformManager m) { m.loadPlatforms(); }
    public static boolean setRefreshing(PlatformManager m, boolean v) { m.refreshing = v; return v; }
}
