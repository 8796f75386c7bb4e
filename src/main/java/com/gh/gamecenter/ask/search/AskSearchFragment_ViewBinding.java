/*
 * Adds the search hint and shadow views to the base list bindings and wires the skip button to the
 * fragment's onClick.
 */
package com.gh.gamecenter.ask.search;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AskSearchFragment_ViewBinding extends ListFragment_ViewBinding {

    private AskSearchFragment target;

    /**
     * Keeps a reference to the button that was given the click listener.
     */
    private View skipView;

    @UiThread
    public AskSearchFragment_ViewBinding(AskSearchFragment target, View source) {
        // The base list fields are bound first by the parent binding.
        super(target, source);

        this.target = target;

        target.mSearchHint = Utils.findRequiredView(source, R.id.list_ask_hint, "field 'mSearchHint'");
        target.mSearchShadow = Utils.findRequiredView(source, R.id.list_ask_shadow, "field 'mSearchShadow'");

        final View skip = Utils.findRequiredView(source, R.id.search_questions_skip, "method 'onClick'");
        skipView = skip;
        // DebouncingOnClickListener ignores a tap that follows too quickly after another, so a
        // quick double tap opens the question editor only once.
        skip.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
