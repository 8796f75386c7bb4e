/*
 * Connects three views from a DownloadFragment's layout to the fragment's fields and clears them
 * again on unbind. The constructor needs the layout's root view as source, and each binding may be
 * unbound only once.
 */
package com.gh.gamecenter.download;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class DownloadFragment_ViewBinding implements Unbinder {
    private DownloadFragment target;

    @UiThread
    public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
        this.target = target;

        target.mDownloadmanagerDownloadNumber = Utils.a(source, R.id.downloadmanager_download_number, "field 'mDownloadmanagerDownloadNumber'", TextView.class);
        target.mDownloadmanagerUpdateNumber = Utils.a(source, R.id.downloadmanager_update_number, "field 'mDownloadmanagerUpdateNumber'", TextView.class);
        // findRequiredView throws if the id is missing from source, and the quoted field name goes
        // into that error message.
        target.mDownloadmanagerSlideLine = Utils.findRequiredView(source, R.id.downloadmanager_slide_line, "field 'mDownloadmanagerSlideLine'");
    }

    @Override
    public void unbind() {
        DownloadFragment target = this.target;
        // A second unbind throws, because target is set to null below after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDownloadmanagerDownloadNumber = null;
        target.mDownloadmanagerUpdateNumber = null;
        target.mDownloadmanagerSlideLine = null;
    }
}
