/*
 * Puts the game-selection screen's views (list, send button, select-all box, count label, header
 * bar and progress bar) onto a KcSelectGameActivity's fields by id, with a type check for each,
 * and clears them on unbind. The constructor must run before the activity uses any of these
 * fields. ButterKnife throws an error naming the field if a view is missing or has the wrong type.
 */
package com.gh.gamecenter;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class KcSelectGameActivity_ViewBinding implements Unbinder {
	private KcSelectGameActivity target;

	@UiThread
	public KcSelectGameActivity_ViewBinding(KcSelectGameActivity target, View source) {
		this.target = target;

		target.mSelectRv = Utils.findRequiredViewAsType(source, R.id.select_game_rv, "field 'mSelectRv'", RecyclerView.class);
		target.mSelectSend = Utils.findRequiredViewAsType(source, R.id.select_game_send, "field 'mSelectSend'", TextView.class);
		target.selectAll = Utils.findRequiredViewAsType(source, R.id.select_game_all, "field 'selectAll'", CheckBox.class);
		target.installCount = Utils.findRequiredViewAsType(source, R.id.install_count, "field 'installCount'", TextView.class);
		target.installRl = Utils.findRequiredViewAsType(source, R.id.select_game_installed_ll, "field 'installRl'", RelativeLayout.class);
		target.mSelectPb = Utils.findRequiredViewAsType(source, R.id.select_game_pb, "field 'mSelectPb'", ProgressBar.class);
	}

	@Override
	public void unbind() {
		KcSelectGameActivity target = this.target;
		// Once the target is cleared, any later unbind throws instead of quietly doing nothing, so
		// each binding is released exactly once.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSelectRv = null;
		target.mSelectSend = null;
		target.selectAll = null;
		target.installCount = null;
		// The header bar is cleared with the rest, so after unbind the activity's scroll handling
		// must not touch it.
		target.installRl = null;
		target.mSelectPb = null;
	}
}
