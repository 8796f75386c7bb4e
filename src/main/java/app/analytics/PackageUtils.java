/*
 * Static helpers that ask PackageManager about installed packages and APK archives, compare
 * signing keys, and build update and JSON descriptions. isSignatureConflict runs cheap checks
 * first: archive package name, install cache, launch intent, and a bypass list. Only then does it
 * fall through to isSignatureMatch. That method compares the installed package's key from
 * getSignatureInfo and parseCertificateInfo with keys read from the archive by the V1, V2 and
 * archive readers. buildUpdateList combines gh_version meta-data checks with version name, version
 * code and MD5 comparisons to list updates for one game. No mutable state is shared; most methods
 * use the application context from HaloApp and turn failures into null, 0, empty or false.
 */
package app.analytics;

import androidx.webkit.WebViewCompat;
import net.dongliu.apk.parser.ApkFile;
import net.dongliu.apk.parser.bean.ApkMeta;
import com.gh.common.util.PackageHelper;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.text.TextUtils;

import com.android.apksig.ApkVerifier;
import com.android.apksig.internal.apk.ApkSigningBlockUtilsLite;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.LimitedRule;
import com.gh.vspace.VHelper;
import com.gh.vspace.db.VGameEntity;
import com.fenrovio.assistant.HaloApp;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import io.github.g00fy2.versioncompare.Version;
import app.data.GameInstallCache;
import app.utils.ToastUtils2;
import app.utils.Md5Utils;
import app.tracking.ExtensionsKt;
import gamehelper.AnalyticsHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PackageUtils {

    /**
     * Returns 0 when the fixed package is not installed, so callers cannot tell "missing" from a
     * zero timestamp.
     */
    public static long getGameCenterLastUpdateTime() {
        PackageManager pm = HaloApp.getInstance().asApplication().getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.gh.gamecenter", 0);
            return packageInfo.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }

    /**
     * Any failure, including an unknown package, is printed and turned into null.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getApplicationContext().getPackageManager().getApplicationIcon(packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null means the package is not installed. isFileHashChanged relies on that null to skip
     * hashing.
     */
    public static String getSourceDir(String packageName) {
        try {
            return HaloApp.getInstance().asApplication().getPackageManager().getPackageInfo(packageName, 0).applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A null context or a missing package both give 0, the same value as getLastUpdateTime returns
     * on failure.
     */
    public static long getFirstInstallTime(Context context, String packageName) {
        if (context == null) return 0;
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }

    public static long getLastUpdateTime(Context context, String packageName) {
        if (context == null) return 0;
        try {
            return context.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException ex) {
            return 0;
        }
    }

    /**
     * A non-null result marks the installed package as a plugin build. isPluginInstalled and
     * isStandaloneApk test exactly this.
     */
    @Nullable
    public static Object getGhId(String packageName) {
        return getMetaDataValue(HaloApp.getInstance().asApplication(), packageName, "gh_id");
    }

    /**
     * The value comes back with whatever type the manifest stored, so callers that cast it to
     * String depend on that. Null is returned for a missing package, absent meta-data or an absent
     * key, and any exception is swallowed.
     */
    public static Object getMetaDataValue(Context context, String packageName, String key) {
        Object value = null;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            if (null != appInfo.metaData) {
                value = appInfo.metaData.get(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getAppVersionName() {
        return "5.47.1";
    }

    public static int getBuildNumber() {
        return 1291;
    }

    /**
     * Falls back to an empty label rather than null when the package cannot be resolved.
     */
    public static CharSequence getAppLabel(Context context, String packageName) {
        CharSequence value = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            value = pm.getApplicationLabel(appInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static final String TAG = "PackageUtils";

    /**
     * True only while the device is interactive and a running process named exactly like this
     * app's package has FOREGROUND importance. A missing service or process list counts as
     * background.
     */
    public static boolean isAppInForeground(Context context) {
        try {
            ActivityManager mActivityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (null == mActivityManager)
                return false;

            List<ActivityManager.RunningAppProcessInfo> runningProcessInfoList = mActivityManager.getRunningAppProcesses();
            if (null == runningProcessInfoList)
                return false;

            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (null == pm)
                return false;

            // isInteractive is used above KitKat and isScreenOn on older releases. An off or
            // non-interactive screen is treated as background even if the process importance says
            // otherwise.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                if (!pm.isInteractive()) {
                    return false;
                }
            } else if (!pm.isScreenOn()) {
                return false;
            }

            String mPackageName = context.getApplicationContext().getPackageName();
            // equals matches only the main process, so a process named with a suffix after the
            // package name is not counted.
            for (ActivityManager.RunningAppProcessInfo info : runningProcessInfoList) {
                if (info.processName.equals(mPackageName)
                    && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    @WorkerThread
    public static List<String> listNativeLibAbis(String apkPath) {
        File apkFile = new File(apkPath);

        List<String> abis = new ArrayList<>();
        if (!apkFile.exists()) {
            return abis;
        }

        try (ZipFile zipFile = new ZipFile(apkFile)) {
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                if (zipEntry.isDirectory()) continue;

                String path = zipEntry.getName();
                // The prefixes overlap ("lib/armeabi" also covers "lib/armeabi-v7a", and "lib/x86"
                // covers "lib/x86_64"), so any entry under a folder starting with these names is
                // accepted.
                if (path.startsWith("lib/armeabi-v7a")
                        || path.startsWith("lib/arm64-v8a")
                        || path.startsWith("lib/x86")
                        || path.startsWith("lib/armeabi")
                        || path.startsWith("lib/x86_64")) {
                    // Takes the text between "lib/" and the last slash. For example,
                    // "lib/arm64-v8a/libgame.so" gives "arm64-v8a".
                    String m = path.substring(4, path.lastIndexOf("/"));
                    // The list keeps first-seen order without duplicates.
                    if (!abis.contains(m)) {
                        abis.add(m);
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return abis;
    }

    /**
     * Decides whether the WebView ABI list fits this device. With no list, the answer depends only
     * on whether a WebView package can be resolved at all.
     */
    public static boolean isAbiCompatible(Context context) {
        List<String> webViewAbiList = HaloApp.getInstance().getWebViewAbiList();
        if (webViewAbiList == null || webViewAbiList.isEmpty()) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = WebViewCompat.getCurrentWebViewPackage(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return packageInfo != null;
        }

        // webViewAbiList 只包含 x86 架构时直接视为兼容
        if (webViewAbiList.size() == 2 && webViewAbiList.contains("x86") && webViewAbiList.contains("x86_64")) return true;
        if (webViewAbiList.size() == 1 && (webViewAbiList.contains("x86") || webViewAbiList.contains("x86_64"))) return true;

        // Only a primary ABI of arm64-v8a needs to appear in the list. For example, a device
        // reporting armeabi-v7a returns true whatever the list holds.
        String preferAbi = Build.CPU_ABI;
        if (preferAbi.equals("arm64-v8a")) return webViewAbiList.contains(preferAbi);
        return true;
    }

    /**
     * All three conditions must hold: that exact manufacturer string, API 22 or lower, and a file
     * larger than 1024³ = 1,073,741,824 bytes. A missing file has length 0 and so yields false.
     */
    public static boolean isVivoLargeFile(String apkPath) {
        return "vivo".equals(Build.MANUFACTURER)
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1
                && new File(apkPath).length() > 1024 * 1024 * 1024;
    }

    /**
     * 包名为空、未安装、无启动入口、跳过签名校验或签名一致时返回 true
     */
    public static boolean isSignatureConflict(Context context, String apkPath) {

        // Checks run in this order so the signature comparison is reached only for a parsed,
        // installed, launchable package whose key is not bypassed. The result then equals
        // isSignatureMatch.
        String packageName = getApkPackageName(context, apkPath);
        if (TextUtils.isEmpty(packageName)) {
            return true;
        }

        // Installation is judged by GameInstallCache here, not by PackageManager.
        if (!GameInstallCache.isInstalled(packageName)) {
            return true;
        }

        if (!hasLaunchIntent(context, packageName)) {
            return true;
        }

        if (isSignatureVerifyBypassed(context, packageName)) {
            return true;
        }

        return isSignatureMatch(context, packageName, apkPath);
    }

    public static boolean isStandaloneApk(ApkEntity apk) {
        // gh_id is cast to String, and a null value is required. The package must also have a
        // launch intent, the entity must carry a gh version, and its key must not be on the bypass
        // list.
        String ghId = (String) getMetaDataValue(HaloApp.getInstance().asApplication(), apk.getPackageNameText(), "gh_id");
        return hasLaunchIntent(HaloApp.getInstance().asApplication(), apk.getPackageNameText()) && ghId == null
                && !TextUtils.isEmpty(apk.getGhVersionValue())
                && !isSignatureVerifyBypassed(HaloApp.getInstance().asApplication(), apk.getPackageNameText());
    }

    /**
     * Compares the installed package's key string with keys taken from the archive. An archive V1
     * key may match either the public key or the second certificate field. Any Throwable, such as
     * a null archive info inside getArchivePublicKey, yields false.
     */
    public static boolean isSignatureMatch(Context context, String installedPackage, String pluginApkPath) {
        try {
            String[] info = getSignatureInfo(context, installedPackage);
            String installPublicKey = info[0];
            String installSigSerialNumber = info[1];


            // 检查V1签名
            String signaturePublicKey = getV1SignerPublicKey(pluginApkPath);
            if (!TextUtils.isEmpty(signaturePublicKey)) {
                // 检查公匙或者签名证书，这两种情况都有可能出现
                boolean v1Check = signaturePublicKey.equals(installPublicKey) || signaturePublicKey.equals(installSigSerialNumber);
                if (v1Check) return true;

                // V1签名校验失败时，使用V2再做一次验证
                String v2SignaturePublicKey = getV2SignerPublicKey(pluginApkPath);
                if (!TextUtils.isEmpty(v2SignaturePublicKey)) {
                    return v2SignaturePublicKey.equals(installPublicKey);
                }
            }

            // 检查APK公匙
            String apkPublicKey = getArchivePublicKey(pluginApkPath);
            if (!TextUtils.isEmpty(apkPublicKey)) {
                return apkPublicKey.equals(installPublicKey);
            }

            // 检测V2签名
            String signatureV2PublicKey = getV2SignerPublicKey(pluginApkPath);
            // An empty V2 key only equals an installed key that is itself empty, so a missing V2
            // signer normally means false.
            return signatureV2PublicKey.equals(installPublicKey);

        } catch (Throwable e) {
            return false;
        }
    }

    public static String getArchivePublicKey(String pluginApkPath) {
        // Uses the first signature that PackageManager reports for the archive. A null PackageInfo
        // raises a NullPointerException, which is left to the caller.
        PackageInfo packageInfo = HaloApp.getInstance().getPackageManager().getPackageArchiveInfo(pluginApkPath,
                PackageManager.GET_SIGNATURES);

        byte[] cert = packageInfo.signatures[0].toByteArray();
        String[] info = parseCertificateInfo(cert);
        String signaturePublicKey = info[0];
        return signaturePublicKey;
    }

    public static String getV1SignerPublicKey(String pluginApkPath) {
        // Reads the first certificate in the first META-INF entry ending in ".RSA". If none is
        // found, it asks the apksig verifier for its first V1 signer.
        try (ZipFile zipFile = new ZipFile(pluginApkPath)) {
            Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                String entryName = zipEntry.getName();
                if (entryName.contains("META-INF") && entryName.endsWith(".RSA")) {
                    InputStream signatureStream = zipFile.getInputStream(zipEntry);
                    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                    X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificates(signatureStream).toArray()[0];
                    PublicKey publicKey = certificate.getPublicKey();
                    // Returns PublicKey.toString(), the same form that parseCertificateInfo puts
                    // in slot 0, so the strings can be compared directly.
                    return publicKey.toString();
                }
            }

            ApkVerifier.Builder builder = new ApkVerifier.Builder(new File(pluginApkPath));
            ApkVerifier apkVerifier = builder.build();
            ApkVerifier.Result apkResult = apkVerifier.verify();

            List<ApkVerifier.Result.V1SchemeSignerInfo> singersInfo = apkResult.getV1SchemeSigners();
            ApkVerifier.Result.V1SchemeSignerInfo signerInfo = singersInfo.get(0);
            X509Certificate x509Certificate = signerInfo.getCertificate();
            return x509Certificate.getPublicKey().toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Returns the first V2 signer's public key as a string, or "" when verification fails or no V2
     * signer exists.
     */
    public static String getV2SignerPublicKey(String apkPath) {
        try {
            ApkVerifier.Builder builder = new ApkVerifier.Builder(new File(apkPath));
            ApkVerifier apkVerifier = builder.build();
            ApkVerifier.Result apkResult = apkVerifier.verify();

            List<ApkVerifier.Result.V2SchemeSignerInfo> singersInfo = apkResult.getV2SchemeSigners();
            ApkVerifier.Result.V2SchemeSignerInfo signerInfo = singersInfo.get(0);
            X509Certificate x509Certificate = signerInfo.getCertificate();
            return x509Certificate.getPublicKey().toString();

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // From API 33 the PackageInfoFlags overload is used; older releases use the int flags
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.getPackageManager().getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0));
            } else {
                context.getPackageManager().getPackageInfo(packageName, 0);
            }
            return true;
        } catch (Exception ignored) {
            // When PackageManager fails but the cached package list still contains the name, the
            // two sources disagree. That disagreement is logged as an analytics event before
            // returning true.
            boolean result = PackageHelper.INSTANCE.getInstalledPackages().contains(packageName);
            if (result) {
                AnalyticsHelper.INSTANCE.logEvent("CHECK_INSTALLED_CONFLICT", "packageName", packageName);
            }
            return result;
        }
    }


    /**
     * True when the package is installed as this app's plugin build, which carries the gh_id
     * meta-data (getGhId).
     */
    public static boolean isPluginInstalled(Context context, String packageName) {
        return isPackageInstalled(context, packageName) && getGhId(packageName) != null;
    }

    /**
     * Applies only to entities without a gh version. It is true only for a forced entity whose
     * version name is strictly higher than the installed one, e.g. "2.0" against "1.9". A package
     * that is not installed has a null name and gives false.
     */
    public static boolean isDownloadedApkValid(ApkEntity apk) {
        if (TextUtils.isEmpty(apk.getGhVersionValue())) {
            String entitySign = apk.getVersionString();
            String packageSign = getPackageVersionName(apk.getPackageNameText());
            if (apk.isForce() && !TextUtils.isEmpty(entitySign) && !TextUtils.isEmpty(packageSign)) {
                Version checker = new Version(entitySign);
                return checker.isHigherThan(packageSign);
            }
        }

        return false;
    }

    /**
     * The check is bypassed when the installed key is null (package missing or certificate
     * unparsable), when the repository holds no digests at all, or when it lists this key.
     */
    public static boolean isSignatureVerifyBypassed(Context context, String packageName) {
        String publicKey = getSignatureInfo(context, packageName)[0];
        return publicKey == null || SignatureRepository.isSignDigestsEmpty() || SignatureRepository.containsSign(publicKey);
    }

    /**
     * True only if the installed package has gh_version and gh_id meta-data, the entity has a gh
     * version, and the update is forced and for the same game id.
     */
    public static boolean isUpdateAvailable(ApkEntity apk, String gameId) {
        boolean updateAvailable = false;
        String packageVersion = (String) getMetaDataValue(HaloApp.getInstance().asApplication(), apk.getPackageNameText(), "gh_version");
        Object packageGameId = getMetaDataValue(HaloApp.getInstance().asApplication(), apk.getPackageNameText(), "gh_id");
        if (packageVersion != null && apk.getGhVersionValue() != null && packageGameId != null) {
            try {
                // The first two characters of the installed gh_version are dropped before parsing.
                // For example, "ab15" gives 15, which is compared with an entity value of "16": 15
                // < 16, so an update is offered.
                long installedVersion = Long.parseLong(packageVersion.substring(2));
                long downloadVersion = Long.parseLong(apk.getGhVersionValue());
                // 外显版本号大于安装版本号且强制更新
                if (installedVersion < downloadVersion && apk.isForce() && packageGameId.equals(gameId)) {
                    updateAvailable = true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return updateAvailable;
    }

    /**
     * If the launch-intent lookup throws, being present in the cached installed list is treated as
     * being launchable.
     */
    public static boolean hasLaunchIntent(Context context, String packageName) {
        try {
            return context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName) != null;
        } catch (Exception e) {
            return PackageHelper.INSTANCE.getInstalledPackages().contains(packageName);
        }
    }

    /**
     * False when no hash is given or the package is not installed. Otherwise the whole base APK is
     * MD5-hashed and compared with the given hash.
     */
    public static boolean isFileHashChanged(String packageName, String hash) {
        if (hash == null) return false;
        String path = getSourceDir(packageName);
        if (path == null) return false;
        String fileMd5 = Md5Utils.fileMd5(new File(path));
        return !hash.equals(fileMd5);
    }

    @NonNull
    public static String[] getSignatureInfo(Context context, String packageName) {
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures.length > 0 && signatures[0] != null) {
                byte[] cert = signatures[0].toByteArray();
                return PackageUtils.parseCertificateInfo(cert);
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return new String[]{null, null};
    }

    // canRequestPackageInstalls exists from API 26; below it there is no per-app install permission
    public static boolean hasInstallPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * For large files on that manufacturer's older releases, the PackageManager archive parse is
     * skipped. Paths containing "xapk" give null; other paths are read with the standalone APK
     * parser.
     */
    public static String getApkPackageName(Context context, String apkPath) {
        if (isVivoLargeFile(apkPath)) {
            return apkPath.contains("xapk") ? null : readPackageNameFromApk(apkPath);
        }

        PackageManager packageManager = context.getApplicationContext().getPackageManager();
        try {
            // Null PackageInfo (unparseable archive) and exceptions both end as null.
            // getApkPackageName callers such as isSignatureConflict treat that as an empty name.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(apkPath, 0);
            if (packageInfo != null) {
                return packageInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String readPackageNameFromApk(String path) {
        // The reader is closed by try-with-resources, and any Throwable becomes null.
        try (ApkFile reader = new ApkFile(new File(path))) {
            ApkMeta manifest = reader.getApkMeta();
            return manifest.getPackageName();
        } catch (Throwable t) {
            return null;
        }
    }

    @Deprecated
    public static void openApp(Context context, String packageName) {
        try {
            // A missing launch intent and a failed start show the same failure toast.
            Intent intent = context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName);
            if (intent != null) {
                context.startActivity(intent);
            } else {
                ToastUtils2.showToast(context, "启动失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils2.showToast(context, "启动失败");
        }
    }

    /**
     * Each installed package becomes an object of the form {"package": name}. A JSONException
     * returns the entries added so far.
     */
    public static JSONArray getInstalledPackagesJson(Context context) {
        JSONArray packages = new JSONArray();
        try {
            List<String> packageNames = PackageHelper.INSTANCE.getInstalledPackageNames(context, 0);
            for (String packageName : packageNames) {
                JSONObject json = new JSONObject();
                json.put("package", packageName);
                packages.put(json);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return packages;
    }

    public static JSONObject buildAppInfoJson(String packageName) {
        JSONObject appJson = new JSONObject();
        PackageManager pm = HaloApp.getInstance().asApplication().getPackageManager();
        try {
            PackageInfo pi = HaloApp.getInstance().asApplication().getPackageManager().getPackageInfo(packageName, 0);
            ApplicationInfo info = pi.applicationInfo;
            // System apps and packages that are not installed leave the object empty. Only
            // third-party apps get name, package and version.
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                appJson.put("name", pm.getApplicationLabel(info).toString());
                appJson.put("package", packageName);
                appJson.put("version", pi.versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appJson;
    }

    /**
     * Slot 0 holds PublicKey.toString() and slot 1 the decimal serial number. Bytes that are not a
     * valid X.509 certificate leave both slots null.
     */
    public static String[] parseCertificateInfo(byte[] cert) {
        String[] certInfo = new String[2];
        try {
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            X509Certificate certificate = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(cert));

            PublicKey publicKey = certificate.getPublicKey();
            BigInteger sig = certificate.getSerialNumber();

            certInfo[0] = publicKey.toString();
            certInfo[1] = sig.toString();

            // DSA 公匙改用编码后的十六进制表示
            if (certInfo[0].startsWith("DSA")) {
                String m = ApkSigningBlockUtilsLite.toHex(certificate.getPublicKey().getEncoded());
                certInfo[1] = "DSAPublicKey{" + m + "}";
            }
        } catch (CertificateException e) {
            certInfo[0] = null;
            certInfo[1] = null;
            e.printStackTrace();
        }
        return certInfo;
    }

    /**
     * Builds updates in two passes over the same APK list. The first pass collects gh-version
     * updates, and the second handles APKs without a gh version. An entry with a gh version is
     * skipped in the second pass, and an empty gh version cannot pass isUpdateAvailable's number
     * parse, so the passes do not overlap.
     */
    public static List<GameUpdateEntity> buildUpdateList(GameEntity entity, boolean vspace) {
        List<GameUpdateEntity> standalone = new ArrayList<>();
        for (ApkEntity apkEntity : entity.getApk()) {
            if (PackageUtils.isUpdateAvailable(apkEntity, entity.getId())) {
                GameUpdateEntity update = new GameUpdateEntity();
                update.setId(entity.getId());
                update.setName(entity.getName());
                update.setIcon(entity.getIcon());
                update.setRawIcon(entity.getRawIcon());
                update.setIconSubscript(entity.getIconSubscript());
                update.setIconFloat(entity.getIconFloat());
                update.setPackageName(apkEntity.getPackageNameText());
                update.setSize(apkEntity.getSizeValue());
                update.setVersion(apkEntity.getVersionString());
                update.setFormat(apkEntity.getFormatText());
                update.setGhVersion(apkEntity.getGhVersionValue());
                update.setUrl(apkEntity.getUrlValue());
                update.setPlatform(apkEntity.getPlatformOrDefault());
                update.setEtag(apkEntity.getEtagValue());
                update.setBrief(entity.getBrief());
                update.setTag(entity.getTag());
                update.setCategory(entity.getCategory());
                update.setIndexPlugin(entity.getIndexPlugin2());
                update.setPluginDesc(entity.getPluginDesc());
                update.setFormat(apkEntity.getFormatText());
                update.setSignature(apkEntity.getSignatureValue());
                update.setDownloadStatusName(entity.getDownloadStatus2());
                update.setCurrentVersion(PackageUtils.getPackageVersionName(apkEntity.getPackageNameText()));
                update.setDivide(apkEntity.getDivideText());
                if (entity.getSimulator() != null) {
                    update.setSimulator(entity.getSimulator());
                }
                standalone.add(update);
            }
        }

        List<GameUpdateEntity> installedTogether = new ArrayList<>();
        LimitedRule limitedRule = entity.getLimitedRule();
        for (ApkEntity apkEntity : entity.getApk()) {
            // APKs with a gh version were already judged by isUpdateAvailable above.
            if (!TextUtils.isEmpty(apkEntity.getGhVersionValue())) continue;

            int newVersionCode = apkEntity.getVersionCodeValue();
            int oldVersionCode = PackageUtils.getPackageVersionCode(apkEntity.getPackageNameText());

            String signeatureEntity = apkEntity.getVersionString();
            String signeaturePackage = PackageUtils.getPackageVersionName(apkEntity.getPackageNameText());
            boolean isForce = apkEntity.isForce();
            // Because && binds tighter than ||, vspace alone is enough. Otherwise both version
            // names must be non-empty.
            boolean checkSupport = vspace || !TextUtils.isEmpty(signeatureEntity) && !TextUtils.isEmpty(signeaturePackage);
            if (isForce && checkSupport) {
                // The version name comparison runs first. For example, an entity "2.0" against
                // installed "1.9" means update.
                boolean shouldUpdate = (new Version(signeatureEntity)).isHigherThan(signeaturePackage);

                // 仅备份时不比较版本号
                boolean backupOnly = limitedRule instanceof LimitedRule.BackupOnly;

                // When the names do not show a newer version, a non-zero entity version code
                // decides, unless the rule is backup-only. For example, equal names with codes 12
                // against 10 give true. getPackageVersionCode returns 0 for a missing package, so
                // any positive code counts as newer.
                if (!backupOnly && !shouldUpdate && newVersionCode != 0) {
                    shouldUpdate = newVersionCode > oldVersionCode;
                }

                // In vspace mode the version result is discarded. An update exists only when the
                // entity MD5 is non-null and differs from the apk_md5 stored with the recorded
                // download.
                if (vspace) {
                    VGameEntity vgame = VHelper.findVGameEntity(entity.getId(), apkEntity.getPackageNameText());
                    if (vgame != null) {
                        String finalMd5 = ExtensionsKt.getMetaValue(vgame.getDownloadEntity(), "apk_md5");
                        String installMd5 = apkEntity.getMd5Value();
                        shouldUpdate = installMd5 != null && !installMd5.equals(finalMd5);
                    } else {
                        // 下载信息不存在
                        shouldUpdate = false;
                    }
                }

                if (shouldUpdate) {
                    GameUpdateEntity update = new GameUpdateEntity();
                    update.setId(entity.getId());
                    update.setName(entity.getName());
                    update.setIcon(entity.getIcon());
                    update.setRawIcon(entity.getRawIcon());
                    update.setIconSubscript(entity.getIconSubscript());
                    update.setIconFloat(entity.getIconFloat());
                    update.setPackageName(apkEntity.getPackageNameText());
                    update.setSize(apkEntity.getSizeValue());
                    update.setVersion(apkEntity.getVersionString());
                    update.setGhVersion(apkEntity.getGhVersionValue());
                    update.setUrl(apkEntity.getUrlValue());
                    update.setPlatform(apkEntity.getPlatformOrDefault());
                    update.setEtag(apkEntity.getEtagValue());
                    update.setApkMd5(apkEntity.getMd5Value());
                    update.setFormat(apkEntity.getFormatText());
                    update.setDownloadAddWord(entity.getDownloadAddWord());
                    update.setBrief(entity.getBrief());
                    update.setTag(entity.getTag());
                    update.setIndexPlugin(entity.getIndexPlugin2());
                    update.setPluginDesc(entity.getPluginDesc());
                    update.setFormat(apkEntity.getFormatText());
                    update.setSignature(apkEntity.getSignatureValue());
                    update.setDownloadStatusName(entity.getDownloadStatus2());
                    update.setVSpace(vspace);
                    update.setCurrentVersion(PackageUtils.getPackageVersionName(apkEntity.getPackageNameText()));
                    update.setDivide(apkEntity.getDivideText());
                    if (entity.getSimulator() != null) {
                        update.setSimulator(entity.getSimulator());
                    }
                    update.setUpdateMark(entity.getUpdateMark());
                    if (entity.shouldAttachGame()) {
                        update.setGame(entity);
                    }
                    // Records the backup-only rule on the entry so later handling can tell it
                    // apart.
                    update.setBackupOnly(limitedRule instanceof LimitedRule.BackupOnly);
                    installedTogether.add(update);
                }
            }
        }

        // Gh-version updates are listed before the others, each group in APK order.
        List<GameUpdateEntity> result = new ArrayList<>();
        result.addAll(standalone);
        result.addAll(installedTogether);
        return result;
    }

    @Nullable
    public static Map<String, String> getInstallerInfo() {
        Context context = HaloApp.getInstance().getApplicationContext();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            PackageManager pm = context.getPackageManager();
            if (pi != null && pm != null) {
                String installingApp = pm.getInstallerPackageName(pi.packageName);
                Map<String, String> map = new HashMap<>();
                if (installingApp != null) {
                    map.put("is_side_loaded", "false");
                    map.put("installer_store", installingApp);
                } else {
                    map.put("is_side_loaded", "true");
                }
                return map;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    public static Intent createUninstallIntent(Context context, String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The package name is read from the APK archive at path, not from an installed package.
        // The PackageLoadCacheProvider entry for that name is cleared before the intent is even
        // used.
        String packageName = getApkPackageName(context, path);
        intent.setData(Uri.parse("package:" + packageName));
        PackageLoadCacheProvider.getInstance().clear(packageName);
        return intent;
    }

    /**
     * Returns 0 on any failure. buildUpdateList depends on this 0 for packages that are not
     * installed.
     */
    public static int getPackageVersionCode(String packageName) {
        PackageInfo info;
        try {
            info = HaloApp.getInstance().asApplication().getPackageManager().getPackageInfo(packageName, 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Null means not installed or unreadable. isDownloadedApkValid and buildUpdateList treat that
     * null as "no installed version".
     */
    public static String getPackageVersionName(String packageName) {
        PackageInfo info;
        try {
            info = HaloApp.getInstance().asApplication().getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the base APK path of the current WebView provider package, not of this app, or null
     * when no provider resolves.
     */
    public static String getInstalledApkPath(Context context) {
        PackageInfo info = WebViewCompat.getCurrentWebViewPackage(context);
        return info != null ? info.applicationInfo.sourceDir : null;
    }
}
