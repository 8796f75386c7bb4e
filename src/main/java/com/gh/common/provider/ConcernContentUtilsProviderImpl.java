/*
 * Exposes concern-content view building as a routed service by passing every argument straight to
 * ConcernContentHelper.addContentViews; init does nothing, so the service keeps no state and calls
 * need no set-up order.
 */
package com.gh.common.provider;

import android.content.Context;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gh.gamecenter.core.provider.IConcernContentUtilsProvider;

import java.util.List;

import l6.ConcernContentHelper;

@Route(path = "/services/concernContentUtils", name = "ConcernContentUtils暴露服务")
public final class ConcernContentUtilsProviderImpl implements IConcernContentUtilsProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void addConcernContentViews(Context context, LinearLayout linearLayout, List<String> list, String entrance, int position) {
        ConcernContentHelper.addContentViews(context, linearLayout, list, entrance, position);
    }
}
