/*
 * Puts the install list and the shared empty-state views of a root view onto an InstallActivity's
 * fields, and clears those fields again on unbind. The constructor looks up each view by id and
 * checks its type, and ButterKnife throws an error naming the field if a view is missing or has
 * the wrong type.
 */
package com.gh.gamecenter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InstallActivity_ViewBinding implements Unbinder {
	private InstallActivity target;

	@UiThread
	public InstallActivity_ViewBinding(InstallActivity target, View source) {
		this.target = target;

		target.mInstallRv = Utils.findRequiredViewAsType(source, R.id.fm_install_rv_show, "field 'mInstallRv'", RecyclerView.class);
		target.mNoDataSkip = Utils.findRequiredViewAsType(source, R.id.reuse_nodata_skip, "field 'mNoDataSkip'", LinearLayout.class);
		target.mNoDataSkipHint = Utils.findRequiredViewAsType(source, R.id.reuse_nodata_skip_tv_hint, "field 'mNoDataSkipHint'", TextView.class);
		target.mNoDataSkipBtn = Utils.findRequiredViewAsType(source, R.id.reuse_nodata_skip_tv_btn, "field 'mNoDataSkipBtn'", TextView.class);
	}

	@Override
	public void unbind() {
		InstallActivity target = this.target;
		// The target is nulled on the first unbind, so a second call finds it null and throws;
		// each binding can be released only once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mInstallRv = null;
		target.mNoDataSkip = null;
		target.mNoDataSkipHint = null;
		target.mNoDataSkipBtn = null;
	}
}
