package com.gh.gamecenter.category;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gh.gamecenter.R;

public final class TagsViewHolder_ViewBinding implements Unbinder {
  public TagsViewHolder_ViewBinding(TagsViewHolder target, View source) {
    target.tagTv = butterknife.b.c.d(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
  }

  /**
   * Empty, so tagTv keeps its view after unbind.
   */
  @Override
  public void unbind() {
  }
}
