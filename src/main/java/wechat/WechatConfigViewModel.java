/*
 * Exposes the general WeChat config and the WeChat share config as LiveData, each backed by its
 * own mutable source. observeWechatConfig looks up a WechatConfigProvider through TheRouter and
 * asks it to load both. A loaded result is published only if it is a WechatConfigEntity, and any
 * other value is ignored. When no provider is found, nothing loads and both values stay unset.
 */
package wechat;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.bridge2.WechatConfigProvider;

import com.gh.gamecenter.common.entity.WechatConfigEntity;

import com.therouter.TheRouter;

import kotlin.Unit;

public final class WechatConfigViewModel extends ViewModel {
    public final MutableLiveData<WechatConfigEntity> wechatConfigSource = new MutableLiveData<>();
    /**
     * The same object is exposed typed as LiveData, so readers get no setter through this field.
     */
    public final LiveData<WechatConfigEntity> wechatConfig = wechatConfigSource;
    public final MutableLiveData<WechatConfigEntity> wechatShareSource = new MutableLiveData<>();
    public final LiveData<WechatConfigEntity> wechatShareConfig = wechatShareSource;

    public final LiveData<WechatConfigEntity> getWechatConfig() {
        return wechatConfig;
    }

    public final LiveData<WechatConfigEntity> getWechatShareConfig() {
        return wechatShareConfig;
    }

    public final void observeWechatConfig() {
        WechatConfigProvider wechatConfigProvider = TheRouter.get(WechatConfigProvider.class);
        if (wechatConfigProvider != null) {
            wechatConfigProvider.loadWechatConfig(it -> {
                if (it instanceof WechatConfigEntity) {
                    // LiveData.setValue must run on the main thread, so the provider has to invoke
                    // this callback there.
                    wechatConfigSource.setValue((WechatConfigEntity) it);
                }
                return Unit.INSTANCE;
            });
            wechatConfigProvider.loadWechatShareConfig(it -> {
                if (it instanceof WechatConfigEntity) {
                    wechatShareSource.setValue((WechatConfigEntity) it);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
