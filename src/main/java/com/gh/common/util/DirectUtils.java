package com.gh.common.util;

import android.content.Context;

import app.utils.ToastUtils2;

/** Pages the energy house links to. */
public class DirectUtils {

    /**
     * A commodity's detail page. Commodity exchange is offline in this app (the message centre
     * answers an exchange_commodity link the same way), so the user is told so.
     */
    public static void directTo(Context context, String commodityId) {
        ToastUtils2.show("功能已下线，详情请咨询客服");
    }
}
