/*
 * Connects SuggestSelectFragment's group label field and eight clickable rows to its OnClick
 * method: the seven suggestion types and the QQ group row. Every row uses ButterKnife's
 * DebouncingOnClickListener, which ignores a click that arrives before the main thread re-enables
 * clicks after the previous one, so a quick double tap opens one page. The fragment picks the
 * action by view id, so the listeners hold no logic of their own.
 */
package com.gh.gamecenter.suggest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SuggestSelectFragment_ViewBinding implements Unbinder {

    private SuggestSelectFragment target;

    public SuggestSelectFragment_ViewBinding(final SuggestSelectFragment target, View source) {
        this.target = target;

        // A required lookup, so a layout without suggest_qqun, or with a non-TextView under that
        // id, throws while binding.
        target.qQun = Utils.findRequiredViewAsType(source, R.id.suggest_qqun, "field 'qQun'", TextView.class);

        View view;
        // Each row must exist in the layout. A missing id throws during binding with a message
        // naming method OnClick.
        view = Utils.findRequiredView(source, R.id.suggest_type1, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_type2, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_type3, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.suggest_type4, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_type5, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_type6, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.suggest_type7, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // The group row is wired last but handled first in OnClick, which returns before opening
        // the suggestion page.
        view = Utils.findRequiredView(source, R.id.suggest_qqun_rl, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    /**
     * Only the label field is cleared. The click listeners set above stay attached and target is
     * kept.
     */
    @Override
    public void unbind() {
        target.qQun = null;
    }
}
