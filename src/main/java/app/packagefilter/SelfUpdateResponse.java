/*
 * Handles the self-upgrade query sent by checkSelfUpdate. When the server's version code is
 * greater than the local build number, it builds an update entry for this app's own package. The
 * entry carries the server's size, version and url plus a fixed id and platform label; it is added
 * straight to the shared update list, which is then posted. A null response, or a version code
 * that is equal or lower, adds nothing.
 */
package app.packagefilter;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.AppEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.fenrovio.assistant.HaloApp;

import app.analytics.PackageUtils;

/**
 * 用于处理应用自身的版本更新
 */
public final class SelfUpdateResponse
        extends Response<AppEntity> {
    @Override
    public void onResponse(@org.jetbrains.annotations.Nullable AppEntity data) {
        if (data != null && data.getVersionCode() > PackageUtils.getBuildNumber()) {
            GameUpdateEntity gameUpdateEntity = new GameUpdateEntity();
            String version = data.getVersion();
            gameUpdateEntity.setName("星河盒子V" + version);
            String packageName = HaloApp.getInstance().asApplication().getPackageName();
            gameUpdateEntity.setPackageName(packageName);
            gameUpdateEntity.setSize(data.getSize());
            gameUpdateEntity.setVersion(data.getVersion());
            gameUpdateEntity.setUrl(data.getUrl());
            gameUpdateEntity.setPlatform("官方版");
            gameUpdateEntity.setId("5ae4462c2924bc7936438d07");
            PackageRepository packageRepository = PackageRepository.INSTANCE;
            packageRepository.getGameUpdate().add(gameUpdateEntity);
            PackageRepository.postGameUpdatesOn(packageRepository);
        }
    }
}
