/*
 * Wires the activity's views: it looks up each bound view in the inflated layout, assigns it to
 * its field, and sends clicks from four views to the activity's single onClick.
 */
package com.gh.gamecenter.qa.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AskSearchActivity_ViewBinding implements Unbinder {

    /**
     * Each lookup is a required one, so the constructor depends on all six ids existing in the
     * layout.
     */
    public AskSearchActivity_ViewBinding(final AskSearchActivity target, View source) {
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.bar_search_edit, "field 'mSearchEt'", EditText.class);
        // The delete icon is both a field and a click source, so it is looked up once, cast to
        // ImageView, and given a listener.
        View view = Utils.findRequiredView(source, R.id.bar_search_delete, "field 'mSearchCancel' and method 'onClick'");
        target.mSearchCancel = Utils.castView(view, R.id.bar_search_delete,
                "field 'mSearchCancel'", ImageView.class);
        // Debouncing listeners drop repeated taps arriving in quick succession before calling
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mSearchHint = Utils.findRequiredView(source, R.id.ask_search_hint, "field 'mSearchHint'");
        target.mSearchShadow = Utils.findRequiredView(source, R.id.ask_search_shadow, "field 'mSearchShadow'");
        View view2 = Utils.findRequiredView(source, R.id.bar_question_btn, "field 'questionBtn' and method 'onClick'");
        target.questionBtn = Utils.castView(view2, R.id.bar_question_btn, "field 'questionBtn'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The skip and back views are click-only and are not stored in fields.
        View view3 = Utils.findRequiredView(source, R.id.search_questions_skip, "method 'onClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        View view4 = Utils.findRequiredView(source, R.id.bar_back, "method 'onClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
