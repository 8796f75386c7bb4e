/*
 * Wires AskTabOrderFragment's three view fields to the inflated layout and routes clicks on the
 * reset text to the fragment's onClick. unbind undoes both, so the fragment holds no views after
 * teardown.
 */
package com.gh.gamecenter.qa.column.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AskTabOrderFragment_ViewBinding implements Unbinder {
    private AskTabOrderFragment target;

    private View viewAsktabOrderReset;

    /**
     * Each required lookup fails at bind time if its id is missing from source. The reset view is
     * kept in its own field so unbind can remove its listener.
     */
    public AskTabOrderFragment_ViewBinding(final AskTabOrderFragment target, View source) {
        this.target = target;
        target.mAsktabOrderHint = Utils.findRequiredViewAsType(source, R.id.asktab_order_hint, "field 'mAsktabOrderHint'", TextView.class);
        target.mAsktabOrderRv = Utils.findRequiredViewAsType(source, R.id.asktab_order_rv, "field 'mAsktabOrderRv'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.asktab_order_reset, "field 'mAsktabOrderReset' and method 'onClick'");
        viewAsktabOrderReset = view;
        target.mAsktabOrderReset = Utils.castView(view, R.id.asktab_order_reset, "field 'mAsktabOrderReset'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AskTabOrderFragment target = this.target;
        // A second unbind call returns here, because target is cleared on the first one.
        if (target == null) return;
        this.target = null;

        target.mAsktabOrderHint = null;
        target.mAsktabOrderRv = null;
        target.mAsktabOrderReset = null;

        viewAsktabOrderReset.setOnClickListener(null);
        viewAsktabOrderReset = null;
    }
}
