/*
 * Wires SubjectListFragment to its inflated layout by setting four fields from the source view by
 * id: the subject RecyclerView, the loading indicator, the no-connection view and the empty-data
 * view. unbind sets the same fields back to null. The constructor has to run before the fragment
 * reads those fields.
 */
package com.gh.gamecenter.subject;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SubjectListFragment_ViewBinding implements Unbinder {
  private SubjectListFragment target;

  @UiThread
  public SubjectListFragment_ViewBinding(SubjectListFragment target, View source) {
    this.target = target;

    target.mRvSubject = Utils.findRequiredViewAsType(source, R.id.subject_list, "field 'mRvSubject'", RecyclerView.class);
    target.mPbSubject = Utils.findRequiredView(source, R.id.subject_pb_loading, "field 'mPbSubject'");
    target.reuse_no_connection = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'reuse_no_connection'");
    target.mNoData = Utils.findRequiredView(source, R.id.reuse_none_data, "field 'mNoData'");
  }

  @Override
  public void unbind() {
    SubjectListFragment target = this.target;
    // Because the first unbind nulls target, a second call fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSubject = null;
    target.mPbSubject = null;
    target.reuse_no_connection = null;
    target.mNoData = null;
  }
}
