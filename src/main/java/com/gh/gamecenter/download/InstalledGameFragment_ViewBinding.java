/*
 * Binds the installed-games fragment's list, empty-view parts and skeleton by id.
 */
package com.gh.gamecenter.download;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.gh.gamecenter.R;

public final class InstalledGameFragment_ViewBinding implements Unbinder {
    public InstalledGameFragment_ViewBinding(InstalledGameFragment installedGameFragment, View view) {
        installedGameFragment.mInstallRv = c.d(view, R.id.fm_install_rv_show, "field 'mInstallRv'", RecyclerView.class);
        installedGameFragment.mNoDataSkip = c.d(view, R.id.reuse_nodata_skip, "field 'mNoDataSkip'", LinearLayout.class);
        installedGameFragment.mNoDataSkipHint = c.d(view, R.id.reuse_nodata_skip_tv_hint, "field 'mNoDataSkipHint'", TextView.class);
        installedGameFragment.mNoDataSkipBtn = c.d(view, R.id.reuse_nodata_skip_tv_btn, "field 'mNoDataSkipBtn'", TextView.class);
        // The skeleton is stored as a plain View with no class check, unlike the typed fields
        // above.
        installedGameFragment.mListSkeleton = c.c(view, R.id.list_skeleton, "field 'mListSkeleton'");
    }
}
