/*
 * Extends the list fragment binding with the no-data text view of AskSubjectFragment.
 */
package com.gh.gamecenter.qa.subject;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AskSubjectFragment_ViewBinding extends ListFragment_ViewBinding {
    public AskSubjectFragment_ViewBinding(final AskSubjectFragment target, View source) {
        // The base binding runs first, so the shared list fields are bound before mNoDataTv.
        super(target, source);

        target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mNoDataTv'", TextView.class);
    }
}
