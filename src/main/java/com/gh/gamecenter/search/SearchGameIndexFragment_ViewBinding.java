/*
 * Wires the search index fragment's empty-state views after the parent binding has run. Two views
 * from the shared no-data layout are assigned to the fragment's fields. Three clickable views, the
 * no-connection view and the two skip views, forward taps to the fragment's single onClick, which
 * must tell them apart by view id. The listener views are held only in locals, so this class keeps
 * no references of its own to release.
 */
package com.gh.gamecenter.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public final class SearchGameIndexFragment_ViewBinding extends ListFragment_ViewBinding {

    public SearchGameIndexFragment_ViewBinding(final SearchGameIndexFragment target, View source) {
        super(target, source);
        // findRequiredViewAsType throws IllegalStateException when the id is absent from source,
        // naming the field from the description string; a view of the wrong type fails as well.
        target.mSearchNoData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.reuse_none_data, "field 'mSearchNoData'", LinearLayout.class);
        target.mSearchNoDataTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mSearchNoDataTv'", TextView.class);
        View noConnectionView = butterknife.internal.Utils.findRequiredView(source, R.id.reuse_no_connection, "method 'onClick'");
        // The debouncing listener lets a fast double tap reach onClick only once.
        noConnectionView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        // The skip views are not fragment fields; they are looked up only so their taps reach
        // onClick.
        View skipFunctionView = butterknife.internal.Utils.findRequiredView(source,R.id.reuse_nodata_skip_function, "method 'onClick'");
        skipFunctionView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        View skipGameView = butterknife.internal.Utils.findRequiredView(source,R.id.reuse_nodata_skip_game, "method 'onClick'");
        skipGameView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
    }
}
