/*
 * Adds the tag list's own views on top of the fields that ListFragment_ViewBinding binds for the
 * shared list screen.
 */
package com.gh.gamecenter.tag;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.view.ConfigFilterView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public final class TagsListFragment_ViewBinding extends ListFragment_ViewBinding {

    public TagsListFragment_ViewBinding(TagsListFragment target, View source) {
        // The parent binding runs first, so the base list fields are set before the tag recycler,
        // the skeleton and the filter view.
        super(target, source);
        target.tagsRecyclerView = butterknife.b.c.d(source, R.id.tags_recycler_view, "field 'tagsRecyclerView'", RecyclerView.class);
        // skeletonView is looked up without a class argument, unlike the two typed fields beside
        // it.
        target.skeletonView = butterknife.b.c.c(source, R.id.list_skeleton, "field 'skeletonView'");
        target.configFilterView = butterknife.b.c.d(source, R.id.config_container, "field 'configFilterView'", ConfigFilterView.class);
    }
}
