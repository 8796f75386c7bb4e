/*
 * A lazily created singleton that maps platform codes to display names, colors, bundled drawables
 * and remote icon URLs. At construction, initMap builds the maps: colors and drawables come from
 * fixed tables, and names come from a string set stored in the gh_platform preferences. On first
 * run that set is missing, so the names come from the platform.properties asset, which then seeds
 * the set. Stored entries of the form code=name=pic=color can override colors and add icon URLs,
 * whose files checkPlatformPic fetches in the background into the platform picture directory. When
 * a name lookup misses, getPlatform refreshes the set from the server, rebuilds the maps and posts
 * a PlatformChanged event on EventBus.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import androidx.collection.ArrayMap;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlatformUtils {
    private Context context;
    /**
     * Created on the first getInstance call. Later calls ignore their context argument.
     */
    private static PlatformUtils mInstance = null;
    private ArrayMap<String, String> platformColorMap;
    private ArrayMap<String, String> platformMap;
    private ArrayMap<String, Integer> platformPicMap;
    private ArrayMap<String, String> platformPicUrlMap;
    /**
     * True while a checkPlatformPic scan or download is under way, so getPlatformPicPath does not
     * start another.
     */
    private boolean isCheck = false;
    /**
     * True while a getPlatform request is pending. Both of its listeners reset it.
     */
    boolean isUpdate = false;

    public static PlatformUtils getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PlatformUtils(context);
        }
        return mInstance;
    }

    private PlatformUtils(Context con) {
        // Keeps the application context, so the singleton holds no activity.
        this.context = con.getApplicationContext();
        initMap();
    }

    private void initMap() {
        // These locals shadow the fields. They are filled completely and then swapped in together
        // by updataPlatform, so the fields change only once the new maps are complete.
        ArrayMap<String, Integer> platformPicMap = new ArrayMap<String, Integer>();
        platformPicMap.put("360", R.drawable.platform_360);
        platformPicMap.put("37wan", R.drawable.platform_37);
        platformPicMap.put("91", R.drawable.platform_91);
        platformPicMap.put("9u", R.drawable.platform_9u);
        platformPicMap.put("anzhi", R.drawable.platform_anzhi);
        platformPicMap.put("baidu", R.drawable.platform_baidu);
        platformPicMap.put("dangle", R.drawable.platform_dl);
        platformPicMap.put("ewan", R.drawable.platform_ewan);
        platformPicMap.put("gf", R.drawable.platform_gf);
        platformPicMap.put("gf-w", R.drawable.platform_gfw);
        platformPicMap.put("huawei", R.drawable.platform_hw);
        platformPicMap.put("mi", R.drawable.platform_mi);
        platformPicMap.put("oppo", R.drawable.platform_oppo);
        platformPicMap.put("ouwan", R.drawable.platform_ouwan);
        platformPicMap.put("pps", R.drawable.platform_pps);
        platformPicMap.put("vivo", R.drawable.platform_vivo);
        platformPicMap.put("wdj", R.drawable.platform_wdj);

        ArrayMap<String, String> platformColorMap = new ArrayMap<String, String>();
        platformColorMap.put("360", "#218FA4");
        platformColorMap.put("37wan", "#F5BD20");
        platformColorMap.put("91", "#6A63CB");
        platformColorMap.put("9u", "#E17237");
        platformColorMap.put("anzhi", "#58BB3D");
        platformColorMap.put("baidu", "#537CB3");
        platformColorMap.put("dangle", "#E1842B");
        platformColorMap.put("ewan", "#36A3DC");
        platformColorMap.put("gf", "#BB3D42");
        platformColorMap.put("gf-w", "#BB3D42");
        platformColorMap.put("huawei", "#EB2526");
        platformColorMap.put("mi", "#DC552B");
        platformColorMap.put("oppo", "#2A8A64");
        platformColorMap.put("ouwan", "#E6D66D");
        platformColorMap.put("pps", "#FF8C27");
        platformColorMap.put("vivo", "#3FA5E3");
        platformColorMap.put("wdj", "#5ABA3F");

        ArrayMap<String, String> platformMap = new ArrayMap<String, String>();
        ArrayMap<String, String> platformPicUrlMap = new ArrayMap<String, String>();

        SharedPreferences sharedPreferences = context.getSharedPreferences("gh_platform", Context.MODE_PRIVATE);
        // A null set means nothing has been stored yet. A stored empty set is read as stored and
        // yields no names.
        Set<String> set = sharedPreferences.getStringSet("platform", null);
        if (set == null) {
            Properties properties = new Properties();
            // try-with-resources closes the asset stream. If it cannot be read, no set is stored,
            // and the name map stays empty until the next start or a server refresh.
            try (InputStream in = context.getAssets().open("platform.properties")) {
                properties.load(in);
                Set<String> pset = new HashSet<String>();
                for (Object object : properties.keySet()) {
                    platformMap.put(object.toString(), (String) properties.get(object));
                    // Written as code=name== so that the entry splits into four fields like server
                    // entries, with empty pic and color. For example, key 360 with name X becomes
                    // 360=X==.
                    pset.add(object.toString()+"="+(String) properties.get(object)+"="+"=");
                }

                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putStringSet("platform",pset);
                editor.apply();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ArrayList<String> urls = new ArrayList<String>();
            for (String entry : set) {
                // The -1 limit keeps trailing empty fields, so code=name== still yields four
                // parts, and an empty pic or color is skipped. An entry with a number of parts
                // other than four only sets the name.
                String[] platform = entry.split("=", -1);
                platformMap.put(platform[0], platform[1]);
                if (platform.length == 4 && !"".equals(platform[2])) {
                    platformPicUrlMap.put(platform[0], platform[2]);
                    urls.add(platform[2]);
                }
                // A stored color replaces the fixed table's color for that code.
                if(platform.length == 4 && !"".equals(platform[3])){
                    platformColorMap.put(platform[0],platform[3]);
                }
            }
            if (urls.size() != 0) {
                // Only icons named in the stored set are checked. The bundled drawable table is
                // not affected.
                checkPlatformPic(urls);
            }
        }
        updataPlatform(platformMap, platformPicMap, platformPicUrlMap, platformColorMap);
    }

    private void updataPlatform(ArrayMap<String, String> pMap, ArrayMap<String, Integer> pPMap, ArrayMap<String, String> pUMap, ArrayMap<String, String> pCMap) {
        this.platformMap = pMap;
        this.platformPicMap = pPMap;
        this.platformPicUrlMap = pUMap;
        this.platformColorMap = pCMap;
    }


    /**
     * 检查下载渠道icon是否存在，缺失的则下载
     *
     * @param urls
     */
    private void checkPlatformPic(final ArrayList<String> urls) {
        // Set before scanning so getPlatformPicPath cannot start a second check. It is cleared
        // right here when nothing needs downloading, or at the end of the download thread.
        isCheck = true;
        File file = new File(FileUtils.getPlatformPicDir(context));
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i);
                    // Files are matched by the URL's last path segment; for example,
                    // .../icons/a.png matches a file named a.png. Matched URLs are removed from
                    // the caller's own list.
                    String filename = url.substring(url.lastIndexOf("/") + 1);
                    if (f.getName().equals(filename)) {
                        urls.remove(i);
                        break;
                    }
                }
            }
        }
        if (urls.size() != 0) {
            // The downloads run one after another on a plain background thread. One counts as a
            // success only when FileUtils.downloadFile returns 200.
            new Thread() {
                int success = 0;

                @Override
                public void run() {
                    for (int i = 0; i < urls.size(); i++) {
                        String url = urls.get(i);
                        String savePath = FileUtils.getPlatformPicDir(context) + File.separator + url.substring(url.lastIndexOf("/") + 1);
                        try {
                            if (FileUtils.downloadFile(url, savePath) == 200) {
                                success++;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // The change event is posted on the main looper only when every remaining icon
                    // downloaded. After a partial success no event is posted, and
                    // getPlatformPicPath starts a new check when it misses a file.
                    if (success == urls.size()) {
                        Handler handler = new Handler(context.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new EBReuse("PlatformChanged"));
                            }
                        });
                    }
                    isCheck = false;
                }
            }.start();
        } else {
            isCheck = false;
        }
    }


    public String getPlatformColor(String platform){
        String color;
        // The empty code and the literal 官方版 share one fixed color, the same as the gf entry.
        // Unknown codes get a default color.
        if ("".equals(platform) || "官方版".equals(platform)) {
            color = "#BB3D42";
        }else {
            color = platformColorMap.get(platform);
            if (color == null) {
                color = "#00B7FA";
            }
        }
        return color;
    }

    public int getPlatformPic(String platform) {
        int i;
        if ("".equals(platform) || "官方版".equals(platform)) {
            i = R.drawable.platform_gf;
        } else {
            Integer id = platformPicMap.get(platform);
            if (id == null) {
                // 0 means no bundled drawable exists for the code, so callers must treat 0 as no
                // icon.
                i = 0;
            } else {
                i = id;
            }
        }
        return i;
    }

    /** The platform's remote icon URL (null when the platform has none). */
    public String getIconUrl(final String platform) {
        return platformPicUrlMap.get(platform);
    }

    /**
     * Returns the local icon file, or null when the platform has no URL or its file is not
     * downloaded yet. A miss starts a check of every known icon URL unless one is already running,
     * so a later call can find the file.
     */
    public String getPlatformPicPath(final String platform) {
        String path = null;
        String url = platformPicUrlMap.get(platform);
        if (url != null) {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File file = new File(FileUtils.getPlatformPicDir(context));
            if (file.isDirectory()) {
                for (File f : file.listFiles()) {
                    if (f.getName().equals(fileName)) {
                        path = f.getAbsolutePath();
                        break;
                    }
                }
            }
            if (path == null && !isCheck) {
                ArrayList<String> urls = new ArrayList<String>();
                // The values are copied into a new list because checkPlatformPic removes entries
                // from the list it is given.
                for (String value : platformPicUrlMap.values()) {
                    urls.add(value);
                }
                checkPlatformPic(urls);
            }
        }
        return path;
    }

    public String getPlatformName(String platform) {
        String platformName;
        if ("".equals(platform) || "官方版".equals(platform)) {
            platformName = "官方版";
        } else {
            platformName = platformMap.get(platform);
            // An unknown code returns null or empty at once and only starts a background refresh.
            // Callers learn of new names through the PlatformChanged event.
            if (TextUtils.isEmpty(platformName)) {
                getPlatform();
            }
        }
        return platformName;
    }

    public void getPlatform() {
        // Keeps at most one request in flight. The success path, even after a JSON error, and the
        // error listener both clear the flag.
        if (!isUpdate) {
            isUpdate = true;
            JsonArrayExtendedRequest request = new JsonArrayExtendedRequest("http://api.platform-service.example/v2d2/support/setting/platform", new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    try {
                        Set<String> platformSet = new HashSet<>();
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = response.getJSONObject(i);
                            // getString throws JSONException when any field is missing. That drops
                            // the whole response, and nothing is saved.
                            String code = jsonObject.getString("code");
                            String name = jsonObject.getString("name");
                            String pic = jsonObject.getString("pic");
                            String color = jsonObject.getString("color");
                            // Uses the same four-field code=name=pic=color layout that initMap
                            // splits.
                            platformSet.add(code + "=" + name + "=" + pic + "=" + color);
                        }
                        SharedPreferences sp = context.getSharedPreferences("gh_platform", Context.MODE_PRIVATE);
                        // Replaces the stored set as a whole, so codes present only in the asset
                        // file are gone after a refresh.
                        sp.edit().putStringSet("platform", platformSet).apply();
                        // initMap rereads the set just written. apply() updates the in-memory
                        // preferences at once, so the new values are seen.
                        initMap();
                        EventBus.getDefault().post(new EBReuse("PlatformChanged"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    isUpdate = false;
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    isUpdate = false;

                }
            });
            AppController.addToRequestQueue(request);
        }
    }
}
