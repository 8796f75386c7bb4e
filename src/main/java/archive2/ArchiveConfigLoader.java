package archive2;

import android.app.Application;

import cb0.v_2;
import cb0.z0_2;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import ih0.b0_2;
import ih0.d0_2;
import ih0.f0_2;
import ih0.f_2;
import ih0.g0_2;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import o90.a_2;

import oa0.b_2;

import app.paging.BasePagedViewModel;

import annotations3.l_2;
import annotations3.m_2;

import app.utils.ToastUtils2;

import app.tracking.ExtensionsKt;

import vj0.h_2;

import za0.m2_2;
import za0.q1_2;

import zb0.l0_2;

/**
 * Loads a game's archive config text, first looking up its config URL when none is given.
 */
public class ArchiveConfigLoader extends BasePagedViewModel<ArchiveEntity, ArchiveEntity> {

    @l_2
    public final String mGameId;

    @l_2
    public String mConfigUrl;

    @l_2
    public String mArchiveConfig;

    /**
     * An empty config URL starts the lookup by game id; otherwise the config download starts right
     * away to fill the cache.
     */
    public ArchiveConfigLoader(@l_2 Application application, @l_2 String mGameId, @l_2 String mConfigUrl) {
        super(application);
        this.mGameId = mGameId;
        this.mConfigUrl = mConfigUrl;
        // An empty config means not loaded yet.
        this.mArchiveConfig = "";
        if (this.mConfigUrl.length() == 0) {
            fetchArchiveList();
        } else {
            getArchiveConfigString(null);
        }
    }

    @Override
    public void mergeListData() {
    }

    @Override
    @m_2
    public l90.b0_2<List<ArchiveEntity>> provideDataObservable(int page) {
        return null;
    }

    // Returns the cached config, or downloads it from the config URL first.
    public final void getArchiveConfigString(@m_2 yb0.l_2<? super String, m2_2> callback) {
        if (this.mArchiveConfig.length() > 0) {
            if (callback != null) {
                callback.invoke(this.mArchiveConfig);
            }
        } else if (this.mConfigUrl.length() > 0) {
            // Calls made before the first download ends each start their own request.
            new b0_2().d(new d0_2.a_2().C(this.mConfigUrl).b()).Y5(new f_2() {
                @Override
                public void a(@l_2 ih0.e_2 call, @l_2 f0_2 response) throws IOException {
                    g0_2 body = response.w();
                    String config;
                    if (body == null || (config = body.string()) == null) {
                        // A missing body leaves the config empty, so the next call downloads it
                        // again.
                        config = "";
                    }
                    mArchiveConfig = config;
                    if (callback != null) {
                        callback.invoke(mArchiveConfig);
                    }
                }

                @Override
                public void b(@l_2 ih0.e_2 call, @l_2 IOException e) {
                    // On failure only a toast is shown; the callback is never invoked.
                    ToastUtils2.showToast(getApplication(), "获取存档配置失败");
                    e.printStackTrace();
                }
            });
        } else {
            ToastUtils2.showToast(getApplication(), "获取存档配置失败");
        }
    }

    // Looks up the config URL of this game, then loads the config.
    public final void fetchArchiveList() {
        Map<String, List<String>> map = z0_2.k(q1_2.a("game_ids", v_2.k(this.mGameId)));
        RetrofitManager.getInstance().getNewApi().getGameArchives(ExtensionsKt.toJsonBody(map)).H5(b_2.d()).Z3(a_2.c()).subscribe(new Response<List<ArchiveEntity>>() {

            @Override
            public void onResponse(@m_2 List<ArchiveEntity> list) {
                // A null list, no match or a null URL ends quietly, with no toast.
                if (list != null) {
                    Iterator<ArchiveEntity> iterator = list.iterator();
                    ArchiveEntity matched = null;
                    while (iterator.hasNext()) {
                        ArchiveEntity entity = iterator.next();
                        if (l0_2.g(entity.getGameIdValue(), mGameId)) {
                            matched = entity;
                            break;
                        }
                    }
                    if (matched != null) {
                        String configUrl = matched.getConfigUrlValue();
                        if (configUrl == null) {
                            return;
                        }
                        mConfigUrl = configUrl;
                        getArchiveConfigString(null);
                    }
                }
            }

            @Override
            public void onFailure(@m_2 h_2 httpException) {
                super.onFailure(httpException);
                ToastUtils2.showToast(getApplication(), "获取存档配置失败");
            }
        });
    }
}
