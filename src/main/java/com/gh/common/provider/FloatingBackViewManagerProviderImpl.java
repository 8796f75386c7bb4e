/*
 * Registers an implementation of IFloatingBackViewManagerProvider with ARouter at
 * /services/floatingBackViewManager; its init does nothing.
 */
package com.gh.common.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IFloatingBackViewManagerProvider;

@Route(name = "FloatingViewBackManager暴露服务", path = "/services/floatingBackViewManager")
public final class FloatingBackViewManagerProviderImpl implements IFloatingBackViewManagerProvider {

    @Override
    public void init(Context context) {
    }
}
