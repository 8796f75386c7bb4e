/*
 * Binds the vote fragment's ad TextView and add-option TextView from the inflated root, after the
 * parent constructor has set the list fragment's own bindings.
 */
package com.fenrovio.assistant.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class VoteFragment_ViewBinding extends ListFragment_ViewBinding {
    public VoteFragment_ViewBinding(VoteFragment target, View source) {
        super(target, source);

        target.mAdTv = Utils.d(source, R.id.tv_ad, "field 'mAdTv'", TextView.class);
        target.mAddTv = Utils.d(source, R.id.vote_add_tv, "field 'mAddTv'", TextView.class);
    }
}
