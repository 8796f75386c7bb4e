/*
 * ARouter service at /services/shellActivity that builds ShellActivity intents for other modules.
 */
package com.gh.common.provider

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.alibaba.android.arouter.facade.annotation.Route
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.core.provider.IShellProvider

@Route(name = "ShellActivity暴露服务", path = "/services/shellActivity")
class ShellProviderImpl : IShellProvider {

    override fun init(context: Context?) {}

    override fun getShellIntent(context: Context, extraParcelable: Parcelable?): Intent {
        // The type is fixed to SWITCH_INSTALL_METHOD, so callers cannot ask for another
        // ShellActivity type. The parcelable may be null and is passed through as given.
        return ShellActivity.getIntent(context, ShellActivity.Type.SWITCH_INSTALL_METHOD, extraParcelable)
    }
}
