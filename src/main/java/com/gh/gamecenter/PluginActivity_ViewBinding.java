/*
 * Puts the plugin screen's list, loading spinner and no-connection view onto a PluginActivity's
 * fields by id, with a type check for each, and clears them on unbind. The spinner is a
 * third-party circular indeterminate progress view, so it is checked against that class.
 * ButterKnife throws an error naming the field if a view is missing or has the wrong type.
 */
package com.gh.gamecenter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

public class PluginActivity_ViewBinding implements Unbinder {
	private PluginActivity target;

	@UiThread
	public PluginActivity_ViewBinding(PluginActivity target, View source) {
		this.target = target;

		target.mPluginRv = Utils.findRequiredViewAsType(source, R.id.plugin_list, "field 'mPluginRv'", RecyclerView.class);
		target.mPluginLoading = Utils.findRequiredViewAsType(source, R.id.plugin_pb_loading, "field 'mPluginLoading'", ProgressBarCircularIndeterminate.class);
		target.mNoConn = Utils.findRequiredViewAsType(source, R.id.reuse_no_connection, "field 'mNoConn'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		PluginActivity target = this.target;
		// After the first unbind the target is null, and any further call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mPluginRv = null;
		target.mPluginLoading = null;
		target.mNoConn = null;
	}
}
