package com.gh.gamecenter.core.provider

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.alibaba.android.arouter.facade.template.IProvider

/** The shell screen's service (ARouter path /services/shellActivity): the intent that opens it. */
interface IShellProvider : IProvider {
    fun getShellIntent(context: Context, extraParcelable: Parcelable?): Intent
}
