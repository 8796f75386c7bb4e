/*
 * Binds OpenedFragment's views on top of the parent list-fragment binding, keeping the target and
 * assigning its category-name TextView from the result of a Utils call on the source view with the
 * name id.
 */
package com.gh.gamecenter.qa.select;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public final class OpenedFragment_ViewBinding extends ListFragment_ViewBinding {
    private OpenedFragment target;

    public OpenedFragment_ViewBinding(OpenedFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mCategoryName = Utils.b(source, R.id.name, "field 'mCategoryName'", TextView.class);
    }
}
