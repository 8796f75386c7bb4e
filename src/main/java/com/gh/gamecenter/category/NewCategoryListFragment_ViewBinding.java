/*
 * Adds the category screen's views on top of the base list bindings. super binds the base fields
 * before the tag list, skeleton and config filter are looked up.
 */
package com.gh.gamecenter.category;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public final class NewCategoryListFragment_ViewBinding extends ListFragment_ViewBinding {
  public NewCategoryListFragment_ViewBinding(NewCategoryListFragment target, View source) {
    super(target, source);
    target.tagsRecyclerView = butterknife.b.c.d(source, R.id.tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
    target.skeletonView = butterknife.b.c.c(source, R.id.list_skeleton, "field 'skeletonView'");
    target.configFilterView = butterknife.b.c.d(source, R.id.config_container, "field 'configFilterView'", ConfigFilterView.class);
  }
}
