/*
 * Binds the download manager fragment's list, header, task text, empty view and hint container by
 * id. It also routes clicks on the start-all text to the fragment's onClick.
 */
package com.gh.gamecenter.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.common.view.RecyclerViewExtended;
import com.gh.gamecenter.R;

public class GameDownloadFragment_ViewBinding implements Unbinder {
    public GameDownloadFragment_ViewBinding(final GameDownloadFragment fragment, View view) {
        fragment.mDownloadmanagerRv = c.d(view, R.id.downloadmanager_rv_show, "field 'mDownloadmanagerRv'", RecyclerViewExtended.class);
        fragment.mNoDataSkip = c.d(view, R.id.reuse_nodata_skip, "field 'mNoDataSkip'", LinearLayout.class);
        fragment.mDownloadmanagerHeadRl = c.d(view, R.id.downloadmanager_head_container, "field 'mDownloadmanagerHeadRl'", LinearLayout.class);
        fragment.mDownloadmanagerTaskTv = c.d(view, R.id.downloadmanager_tv_task, "field 'mDownloadmanagerTaskTv'", TextView.class);
        fragment.mNoDataSkipHintTv = c.d(view, R.id.reuse_nodata_skip_tv_hint, "field 'mNoDataSkipHintTv'", TextView.class);
        fragment.mNoDataSkipBtn = c.d(view, R.id.reuse_nodata_skip_tv_btn, "field 'mNoDataSkipBtn'", TextView.class);

        // The view is fetched once as a plain View, cast to TextView for the field, and given a
        // click listener on the same view.
        View view2 = c.c(view, R.id.downloadmanager_tv_allstart, "field 'mDownloadmanagerAllstartTv' and method 'onClick'");
        fragment.mDownloadmanagerAllstartTv = c.a(view2, R.id.downloadmanager_tv_allstart, "field 'mDownloadmanagerAllstartTv'", TextView.class);
        view2.setOnClickListener(new b(){
            @Override
            public void a(View clickedView) {
                // Every click is passed to the fragment's onClick with the clicked view, so the
                // fragment handles the click logic.
                fragment.onClick(clickedView);
            }
        });

        fragment.mDownloadingHintContainer = c.c(view, R.id.downloadingHintContainer, "field 'mDownloadingHintContainer'");
    }

    /**
     * Empty; the bound fields keep their views after unbind.
     */
    @Override
    public void unbind() {
    }
}
