/*
 * Starts VA downloads tagged with the download key whenever a VNewSetting arrives. Separately from
 * the host-version case, a plugin with a non-empty id gets one download for each non-empty 64-bit
 * or 32-bit URL, titled by the id plus "64" or "32". Completion and errors are ignored, so a
 * failed fetch starts nothing.
 */
package com.gh.vspace;

import com.gh.gamecenter.entity.VNewSetting;

import org.jetbrains.annotations.NotNull;

import com.gh.common.util.MD5Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class VNewSettingObserver implements Observer<VNewSetting> {
    public final String downloadKey;

    public VNewSettingObserver(String downloadKey) {
        this.downloadKey = downloadKey;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(@NotNull Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public void onNext(@NotNull VNewSetting vNewSetting) {
        VNewSetting.VaPlugin vaPlugin;
        CharSequence settingVersionName;
        Intrinsics.checkNotNullParameter(vNewSetting, "vNewSetting");
        VHelper vHelper = VHelper.INSTANCE;

        CharSequence pluginVersion = vHelper.getPluginBridge().getPluginVersion();
        vaPlugin = vNewSetting.getVaPlugin();
        if (vaPlugin == null || (settingVersionName = vaPlugin.getVersionName()) == null) {
            // A missing plugin or version name counts as empty, so the host-version download below
            // then depends only on the bridge's plugin version and the host string.
            settingVersionName = "";
        }

        String hostVersion = vHelper.getPluginBridge().getHostVersion();
        // Without any known plugin version the host package is fetched
        if (pluginVersion.length() == 0 && settingVersionName.length() == 0 && hostVersion.length() > 0) {
            String hostUrlMd5 = MD5Utils.getUrlMD5(hostVersion);
            Intrinsics.checkNotNullExpressionValue(hostUrlMd5, "getUrlMD5(...)");
            // The host string is passed both as the URL and, through extractVersion, as the
            // version source, with its URL MD5 as the title.
            VHelper.access$downloadVa(vHelper, hostUrlMd5, hostVersion, VHelper.access$extractVersion(vHelper, hostVersion), this.downloadKey);
        }

        vaPlugin = vNewSetting.getVaPlugin();
        if (vaPlugin != null) {
            String downloadKey = this.downloadKey;
            CharSequence id = vaPlugin.getId();

            // Both architecture downloads need a non-empty id, and the two URL checks are
            // independent, so one, both or neither may start; for example, id "x" with only url32
            // set yields a single download titled "x32".
            if (id != null && id.length() != 0) {
                CharSequence url64 = vaPlugin.getUrl64();

                if (url64 != null && url64.length() != 0) {
                    String title = vaPlugin.getId() + "64";
                    String url = vaPlugin.getUrl64();
                    String versionName = vaPlugin.getVersionName();
                    // A null version name is passed as an empty string, as in the 32-bit branch.
                    VHelper.access$downloadVa(vHelper, title, url, versionName == null ? "" : versionName, downloadKey);
                }

                CharSequence url32 = vaPlugin.getUrl32();

                if (url32 != null && url32.length() != 0) {
                    String title = vaPlugin.getId() + "32";
                    String url = vaPlugin.getUrl32();
                    String versionName = vaPlugin.getVersionName();
                    VHelper.access$downloadVa(vHelper, title, url, versionName != null ? versionName : "", downloadKey);
                }
            }
        }
    }
}
