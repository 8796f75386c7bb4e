/*
 * Looks up searchEt, searchTv and backTv in the source view by id, assigns them to the holder and
 * nulls them again in unbind, which may run only once.
 */
package com.gh.gamecenter.adapter.viewholder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class DorsaniaSearchViewHolder_ViewBinding implements Unbinder {
  private DorsaniaSearchViewHolder target;

  @UiThread
  public DorsaniaSearchViewHolder_ViewBinding(DorsaniaSearchViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is absent or the view is not an
    // EditText.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.dorsania_et_search, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.dorsania_tv_search, "field 'searchTv'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.dorsania_tv_back, "field 'backTv'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DorsaniaSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.searchTv = null;
    target.backTv = null;
  }
}
