/*
 * Forwards item callbacks from the horizontal adapter to the listener held by the owning
 * CommonContentHorizontalSlideListUi. Each call first checks that its entity argument is non-null.
 * It then looks the listener up through the ui's static accessor, so the adapter never holds the
 * listener itself.
 */
package com.gh.gamecenter.home.custom.ui;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.entity.SolvaTiaContentEntity;
import com.gh.gamecenter.entity.ExposureLinkEntity;
import com.gh.gamecenter.home.custom.adapter.CustomSolvaTiaAdapter;

import org.jetbrains.annotations.NotNull;

public final class CommonContentHorizontalSlideListUi$HorizontalSlideAdapterListener implements CustomSolvaTiaAdapter.CollectionItemListener {
    public final CommonContentHorizontalSlideListUi ui;

    public CommonContentHorizontalSlideListUi$HorizontalSlideAdapterListener(CommonContentHorizontalSlideListUi ui) {
        this.ui = ui;
    }

    @Override
    public void onItemExposure(int position, @NotNull ExposureLinkEntity exposureLinkEntity) {
        Intrinsics.checkNotNullParameter(exposureLinkEntity, "exposureLinkEntity");
        // The listener is read from the ui at call time, and that field is final, so it is always
        // the one the ui was constructed with.
        CommonContentHorizontalSlideListUi.getListenerOf(this.ui).onItemExposure(position, exposureLinkEntity);
    }

    @Override
    public void onItemClick(int position, @NotNull SolvaTiaContentEntity item) {
        Intrinsics.checkNotNullParameter(item, "item");
        CommonContentHorizontalSlideListUi.getListenerOf(this.ui).onItemClick(position, item);
    }
}
