/*
 * Static helpers around the Android PackageManager. They read package names, versions, labels,
 * meta-data, install times and signing keys from installed apps or apk archives, and they build
 * install, uninstall and launch intents. The install path runs through launchSetup, which asks
 * isCanLaunchSetup about the archive. That method reads the archive's package name, and only when
 * that name is registered and already installed does it compare the installed app's signing public
 * key text, from parseSignature, with the publicKey constant. A mismatch shows a plugin dialog
 * whose confirmation starts uninstalling that package instead of installing the archive. No state
 * is kept between calls apart from the constant.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.fenrovio.assistant.HaloApp;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.manager.FilterManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import webview.WebViewPackageUtils;

public class PackageUtils {

    /**
     * Compared by exact string equality with the toString() of an installed app's certificate
     * public key, as produced by parseSignature, so the value must equal that rendering character
     * for character.
     */
    public static final String publicKey="OpenSSLRSAPublicKey{modulus=a8c4bb5748fec8d5c35db1a7a182d41ba4721a91131a417330af79ef4ddb43f9fa0ff4907b0a613bfe152de0ed8fc1b2e6f94a908aa98a5f7adc1ce814ba7ec919d75d9910bdfd8649b4789da6a90ffb61f0d23ac4f828a78fcd0d6f6120c1c43c1f87f7498a89eb40ca8e32dfc2f9d5c10d612b95192870223674e241e53305abf320d7eed76ded398778576e4db7b17b3bc6a792f13de5e43a6a5fae4276c73e6990ce97f68dff0ec16fc9594f175c8d49cd0d7877340d9de60942ca0efc737e50b6c295dfe0713e4532b4e810e1ea11b702b4a27753e41559cbceb247e7f044ec4e3ab2e8bccd8b9fd71286e63307550bcde86deee95adb8133076269135b,publicExponent=10001}";


    /**
     * 通过文件路径获取包名
     *
     * @param context
     * @param path
     * @return 包名
     */
    public static String getPackageNameByPath(Context context, String path) {
        // getPackageArchiveInfo returns null for a path that is not a parseable apk, and the
        // result is then null. Only applicationInfo.packageName is read from what it returns.
        PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
        String packageName = null;
        if (pkgInfo != null) {
            ApplicationInfo appInfo = pkgInfo.applicationInfo;
            packageName = appInfo.packageName;  //得到安装包名称
        }
        return packageName;
    }

    /**
     * 通过包名获取metaData中的数据
     *
     * @param context
     * @param key
     * @return
     */
    public static Object getMetaData(Context context, String packageName, String key) {
        Object result = null;
        try {
            // A NameNotFoundException for an uninstalled package is caught and printed, so the
            // result is null for a missing package, a missing meta-data block or a missing key
            // alike.
            Bundle metaDate = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            if (metaDate != null) {
                result = metaDate.get(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过包名获取对应的应用签名
     *
     * @param context
     * @return 签名公钥
     */
    public static String getApkSignatureByPackageName(Context context, String packageName) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signer certificate is used, and its public key text is element 0 of
            // the pair from parseSignature. A package that is not installed yields null.
            return parseSignature(packageInfo.signatures[0].toByteArray())[0];
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 判断是否可更新
     * @param context
     * @param gameUpdateEntity
     * @return
     */
    public static boolean isCanUpdate(Context context, GameUpdateEntity gameUpdateEntity) {
        boolean isCanUpdate = false;

        // The cast needs the gh_version meta-data value to be a string. An app without it is never
        // reported as updatable.
        String gh_version = (String) getMetaData(context, gameUpdateEntity.getPackageName(), "gh_version");

        if (gh_version != null) {
            // The first two characters of the installed value are dropped before parsing, and the
            // rest is compared as a number with the entity's version. For example, an installed
            // "gh123" against a remote "124" gives 123 < 124, so an update is offered.
            if (Long.parseLong(gh_version.substring(2)) < Long.parseLong(gameUpdateEntity.getGhVersion())) {
                isCanUpdate = true;
            }
        }

        return isCanUpdate;
    }

    /**
     * 判断签名是否匹配
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isSignature(Context context, String packageName) {
        // True only when the installed app's first signer key text equals publicKey. An
        // uninstalled package gives null, so the result is false.
        String signature=getApkSignatureByPackageName(context,packageName);
        if (publicKey.equals(signature)){
            return true;//签名 匹配 返回为true
        }else {
            return false;
        }
    }


    /**
     * 判断是否可以插件化安装
     * @param context
     * @param path
     * @return
     */
    public static boolean isCanLaunchSetup(Context context, String path) {
        // Defaults to true, so an unreadable archive, a package not registered in the gamecenter
        // PackageManager class, or one not yet installed can all be installed directly. Only an
        // installed, registered package must also match the signing key.
        boolean isCanLaunchSetup = true;
        String packageName = getPackageNameByPath(context, path);
        if (!TextUtils.isEmpty(packageName)) {
            //判断是否为注册包名
            boolean isContain = com.gh.gamecenter.manager.PackageManager.containsPackage(packageName);
            if (isContain) {
                //是否安装
                boolean isInstalled = isInstalled(context, packageName);
                if (isInstalled) {
                    //签名是否匹配
                    String signature=getApkSignatureByPackageName(context,packageName);
                    // The system refuses an in-place upgrade signed with a different key, so a
                    // mismatch routes to the uninstall dialog in launchSetup.
                    if (publicKey.equals(signature)){
                        isCanLaunchSetup=true;// 可以插件化安装
                    }else {
                        isCanLaunchSetup=false;  // 不可插件化安装
                    }

                } else {
                    isCanLaunchSetup = true;
                }
            }
        }

        return isCanLaunchSetup;
    }

    /**
     * 启动安装
     *
     * @param context
     * @param path
     */
    public static void launchSetup(final Context context, final String path) {
        // Either starts the installer for the archive or, after the user confirms the dialog, the
        // uninstaller for the package named in that same archive. The install is not started again
        // after the uninstall.
        if(isCanLaunchSetup(context,path)){
            context.startActivity(PackageUtils.getInstallIntent(path));//  插件化安装
        }else {
            DialogUtils.showPluginDialog(context, new DialogUtils.ConfirmListener() {
                @Override
                public void onConfirm() {
                    context.startActivity(PackageUtils.getUninstallIntent(context, path)); //卸载已安装的包
                }
            });
        }

    }

    /**
     * 获取安装时间
     * @param context
     * @param packageName
     * @return
     */
    public static long getInstalledTime(Context context,String packageName){
        long time=0;
        try {
            PackageInfo packageInfo;
            PackageManager pManager = context.getPackageManager();
            // Flags 0 are enough to read firstInstallTime. A missing package leaves the result at
            // 0.
            packageInfo = pManager.getPackageInfo(packageName,0);
            time=packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * 解析签名
     * @param signature
     * @return
     */
    private static String[] parseSignature(byte[] signature) {
        String[] ret = null;
        try {
            // Parses the signature bytes as an X.509 certificate and returns a pair: [0] is the
            // public key's toString() and [1] is the serial number in decimal. On a
            // CertificateException the result is null.
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signature));
            ret = new String[]{cert.getPublicKey().toString(),
                    cert.getSerialNumber().toString()};

        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return ret;
    }
    /**
     * 获取当前程序的版本名
     *
     * @param context
     * @return 版本名
     */
    public static String getVersion(Context context) {
        // Reports this app's own version name. It is null only if its own package cannot be found.
        String versionName = null;
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            //getPackageName()是当前程序的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packInfo.versionName;   //版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 通过包名获取程序的版本名
     *
     * @param context
     * @return 版本名
     */
    public static String getVersionByPackage(Context context, String packageName) {
        String versionName = null;
        try {
            //获取packagemanager的实例
            PackageManager packageManager = context.getPackageManager();
            // Flags 0 are enough for versionName. A package that is not installed gives null.
            PackageInfo packInfo = packageManager.getPackageInfo(packageName, 0);
            versionName = packInfo.versionName;   //版本名
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * The installed packages, read with the given PackageManager flags; empty when the query fails.
     */
    public static List<PackageInfo> getInstalledPackages(Context context, int flags) {
        try {
            return context.getPackageManager().getInstalledPackages(flags);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * 获取所有包名
     * @param context
     * @return
     */
    public static ArrayList<String> getAllPackageName(Context context) {
        // Collects the names of user-installed packages other than this app, minus those the
        // FilterManager filters out. A new FilterManager is built on every call.
        FilterManager filterManager = new FilterManager(context);
        ArrayList<String> list = new ArrayList<String>();
        //获取packagemanager
        final PackageManager pkManager = context.getPackageManager();
        //获取到安装应用的信息
        List<PackageInfo> packageInfos = pkManager.getInstalledPackages(0);
        int packageCount = packageInfos.size();

        for (int i = 0; i < packageCount; i++) {
            PackageInfo packageInfo = packageInfos.get(i);

            //过滤系统预装软件
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }

            //过滤自身包名
            if (context.getPackageName().equals(packageInfo.packageName)) {
                continue;
            }

            //过滤FilterManager中的包名
            if (filterManager.isFilter(packageInfo.packageName)) {
                continue;
            }

            list.add(packageInfo.packageName);
        }

        return list;
    }

    /**
     * 通过包名启动相应的应用程序
     *
     * @param context
     * @param packageName
     */
    public static void launchApplicationByPackageName(Context context, String packageName) {
        // A null launch intent covers both a package that is not installed and one without a
        // launcher entry. Either way a short failure toast is shown and nothing starts.
        Intent resolveIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        //如果该应用不存在
        if (resolveIntent == null) {
            Toast.makeText(context, "启动失败", Toast.LENGTH_SHORT).show();
            return;
        }
        //通过Intent启动该应用
        context.startActivity(resolveIntent);
    }

    /**
     * 通过包名获取应用程序的名称。
     *
     * @param packageName
     * @return 应用名称
     */
    public static String getNameByPackageName(Context context, String packageName) {
        String name = null;
        try {
            //获取packagemanager的实例
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            // loadLabel falls back to the package name when the app declares no label. A missing
            // package leaves the result null.
            name = info.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * True when the system has a WebView package to load pages with (none while it is missing,
     * disabled or being updated).
     */
    public static boolean isWebViewAvailable(Context context) {
        try {
            // Any exception from the lookup counts as unavailable.
            return WebViewPackageUtils.getPackageInfo(context) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** True for an apk that belongs to a collection of apks (its apk collection is set). */
    public static boolean isCollectionApk(com.gh.gamecenter.feature.entity.ApkEntity apk) {
        // A null apk gives false.
        return apk != null && apk.getApkCollection() != null;
    }

    /**
     * 判断应用是否已安装（能否获取到启动Intent）
     *
     * @param mContext
     * @param packageName
     * @return boolean  获取不到启动Intent返回false
     */
    public static boolean isInstalled(Context mContext, String packageName) {
        Intent resolveIntent = mContext.getPackageManager().getLaunchIntentForPackage(packageName);
        if (resolveIntent == null) {
            return false;
        } else {
            return true;
        }
    }
    /**
     * 获取卸载程序的intent
     *
     * @param path
     * @return intent
     */
    public static Intent getUninstallIntent(Context context,String path) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DELETE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The uninstaller targets the package whose name is read from the archive at path, which
        // is the installed app sharing that name.
        intent.setData(Uri.parse("package:" + getPackageNameByPath(context,path)));
        return intent;
    }

    /**
     * 获取安装程序的intent
     *
     * @param path
     * @return intent
     */
    public static Intent getInstallIntent(String path) {
        // Below API 24 this plain file URI is handed to the installer unchanged.
        Uri uri = Uri.fromFile(new File(path));
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent be started from a non-activity context such as the application
        // context.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 a file URI handed to the installer throws; it gets the FileProvider's
            // content URI and the right to read it.
            uri = FileProvider.getUriForFile(HaloApp.getInstance(), "com.gh.gamecenter", new File(path));
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        return installIntent;
    }

}
