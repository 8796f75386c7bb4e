/*
 * Fills EvriNixFragment's fields from its layout: an APK count label, a RecyclerView, a select-all
 * check box, a scan progress bar, and the no-data and delete views. These fields stay unset until
 * this constructor has run on the fragment's root view.
 */
package com.fenrovio.assistant.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;

/**
 * Both buttons send taps to EvriNixFragment.onClick, which has to branch on view id; the other
 * fields get no listeners.
 */
public class EvriNixFragment_ViewBinding implements Unbinder {

    public EvriNixFragment_ViewBinding(final EvriNixFragment target, View source) {
        target.mApkCount = c.d(source, R.id.apk_count, "field 'mApkCount'", TextView.class);

        target.mApkRv = c.d(source, R.id.apk_rv, "field 'mApkRv'", RecyclerView.class);

        View view;
        // The delete button's view is looked up once and used both for the typed mApkDeleteBtn
        // field and for the click listener.
        view = c.c(source, R.id.delete_btn, "field 'mApkDeleteBtn' and method 'onClick'");
        target.mApkDeleteBtn = c.a(view, R.id.delete_btn, "field 'mApkDeleteBtn'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        target.mApkSelectAll = c.d(source, R.id.select_game_all, "field 'mApkSelectAll'", CheckBox.class);

        target.mScanPb = c.d(source, R.id.scan_pb, "field 'mScanPb'", ProgressBar.class);

        target.mNodataSkipTv = c.d(source, R.id.reuse_nodata_skip_tv_hint, "field 'mNodataSkipTv'", TextView.class);

        // The no-data skip button follows the same pattern, while the hint text beside it is bound
        // without a listener.
        view = c.c(source, R.id.reuse_nodata_skip_tv_btn, "field 'mNodataSkipBtn' and method 'onClick'");
        target.mNodataSkipBtn = c.a(view, R.id.reuse_nodata_skip_tv_btn, "field 'mNodataSkipBtn'", TextView.class);
        view.setOnClickListener(new b() {
            @Override
            public void a(View p0) {
                target.onClick(p0);
            }
        });

        // These three fields are assigned through c.c with no class argument, unlike the typed
        // lookups above, so they are held as plain View.
        target.mNodataSkipLl = c.c(source, R.id.reuse_nodata_skip, "field 'mNodataSkipLl'");
        target.mDeleteBottom = c.c(source, R.id.delete_bottom, "field 'mDeleteBottom'");
        target.mInstallAllData = c.c(source, R.id.select_game_installed_ll, "field 'mInstallAllData'");
    }

    /**
     * Empty, so unbinding leaves the fields and both click listeners in place.
     */
    @Override
    public void unbind() {
    }

}
