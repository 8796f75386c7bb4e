/*
 * ARouter service reporting whether a package with the given name and version name is installed.
 */
package com.gh.gamecenter.core.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IPackagesManagerProvider extends IProvider {
    boolean isPackageInstalled(String packageName, String versionName);
}
