package com.gh.gamecenter.qa.questions.invite;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Wires a QuestionsInviteWrapperFragment's app bar, search input, back view and search button from
 * its root view. Clicks on both the back view and the search button go to the fragment's single
 * onViewClicked, which has to tell them apart by view id. DebouncingOnClickListener wraps both
 * listeners, so quick repeated taps are not all delivered. unbind detaches the listeners before it
 * nulls the fields.
 */
public class QuestionsInviteWrapperFragment_ViewBinding implements Unbinder {
    private QuestionsInviteWrapperFragment target;

    public QuestionsInviteWrapperFragment_ViewBinding(QuestionsInviteWrapperFragment target, View source) {
        this.target = target;
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.invite_appbar, "field 'mAppBar'", AppBarLayout.class);
        target.mInviteEtSearch = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mInviteEtSearch'", EditText.class);
        // The back view is stored as a plain View with no cast, while the search button below is
        // cast to TextView.
        View view = Utils.findRequiredView(source, R.id.search_back, "field 'mInviteTvBack' and method 'onViewClicked'");
        target.mInviteTvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_button, "field 'mInviteTvSearch' and method 'onViewClicked'");
        target.mInviteTvSearch = Utils.castView(view, R.id.search_button, "field 'mInviteTvSearch'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionsInviteWrapperFragment target = this.target;
        // Unlike the view holder binding, a repeated unbind returns quietly.
        if (target == null) return;
        this.target = null;
        // The listeners are removed while the fields still point at the views; once the fields are
        // nulled those views can no longer be reached from here.
        target.mInviteTvBack.setOnClickListener(null);
        target.mInviteTvSearch.setOnClickListener(null);
        target.mAppBar = null;
        target.mInviteEtSearch = null;
        target.mInviteTvBack = null;
        target.mInviteTvSearch = null;
    }

}
