package com.gh.gamecenter.category;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gh.gamecenter.R;

public final class TagsViewHolder_ViewBinding implements Unbinder {
  private TagsViewHolder target;

  /**
   * Binds the one tag text view from the item view passed as source.
   */
  public TagsViewHolder_ViewBinding(TagsViewHolder target, View source) {
    this.target = target;

    target.tagTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TagsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagTv = null;
  }
}
