/*
 * Declares an ARouter provider that reports whether it is available.
 */
package com.gh.gamecenter.core.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IVHelperProvider extends IProvider {

    boolean isAvailable();
}
