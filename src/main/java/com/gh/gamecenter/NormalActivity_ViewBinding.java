/*
 * Puts the toolbar and title views of a root view onto a NormalActivity's fields by id, with a
 * type check for each, and nulls them on unbind.
 */
package com.gh.gamecenter;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NormalActivity_ViewBinding implements Unbinder {
	private NormalActivity target;

	@UiThread
	public NormalActivity_ViewBinding(NormalActivity target, View source) {
		this.target = target;

		target.mNormalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'mNormalToolbar'", Toolbar.class);
		target.mNormalTitle = Utils.findRequiredViewAsType(source, R.id.normal_title, "field 'mNormalTitle'", TextView.class);
	}

	@Override
	public void unbind() {
		NormalActivity target = this.target;
		// A second unbind throws, because the first call has already cleared the target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mNormalToolbar = null;
		target.mNormalTitle = null;
	}
}
