package com.gh.gamecenter.core.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 具体实现类：FloatingBackViewManagerProviderImpl
 */
public interface IFloatingBackViewManagerProvider extends IProvider {
}
