/*
 * Exposes build-time values such as server URLs, branch, commit, flavor, build number and build
 * type through an ARouter provider. Library modules can read them without a compile-time
 * dependency on the module that supplies them.
 */
package com.gh.gamecenter.core.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IBuildConfigProvider : IProvider {
    fun getServerUrl(): String
    fun getApiHost(): String
    fun getBranch(): String
    fun getUpdateUrl(): String
    fun getApplicationId(): String
    fun getBuildTime(): String
    fun getBuildFlavor(): String
    fun isReleaseBuild(): Boolean
    fun getPrivacyUrl(): String
    fun getBuildNumber(): String
    fun getVersionName(): String
    fun getCommitId(): String
    fun getBuildType(): String
    fun isDebug(): Boolean
}
