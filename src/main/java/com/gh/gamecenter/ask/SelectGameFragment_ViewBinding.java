/*
 * Binds the fragment's floating heading view after the superclass binds its own views, and clears
 * it on unbind before the superclass cleans up. Nulling the target first makes a second unbind
 * skip the field.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class SelectGameFragment_ViewBinding extends ListFragment_ViewBinding {

    private SelectGameFragment target;

    @UiThread
    public SelectGameFragment_ViewBinding(SelectGameFragment target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout lacks this view or it is not a TextView.
        target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.ask_selectgame_rv_title, "field 'mRvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SelectGameFragment target = this.target;
        if (target != null) {
            this.target = null;
            target.mRvTitle = null;
        }

        super.unbind();
    }

}
