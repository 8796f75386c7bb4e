/*
 * Binds the search result fragment's views after the parent binding. It fills eight view fields on
 * the fragment, and six clickable views, four of which are also fields, all forward clicks to the
 * fragment's one onClick. The clickable views are kept in this object's fields so unbind can
 * detach their listeners. Unbind then nulls the fragment's fields and defers to the parent last,
 * and it may run only once per binding.
 */
package com.gh.gamecenter.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public final class SearchGameResultFragment_ViewBinding extends ListFragment_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private SearchGameResultFragment target;
    /**
     * Each of these views holds a listener set in the constructor and is kept only so unbind can
     * remove it.
     */
    private View closeMenuContainerView;
    private View openMenuContainerView;
    private View seekGameBtnView;
    private View seekFunctionBtnView;
    private View skipFunctionView;
    private View skipGameView;

    public SearchGameResultFragment_ViewBinding(final SearchGameResultFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mSearchNoData = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.reuse_none_data, "field 'mSearchNoData'", LinearLayout.class);
        target.mSearchNoDataTv = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mSearchNoDataTv'", TextView.class);
        // One lookup serves both the field and the listener; the description names both, so a
        // missing view is reported for either use.
        closeMenuContainerView = butterknife.internal.Utils.findRequiredView(source, R.id.container_menu_close, "field 'mCloseMenuContainer' and method 'onClick'");
        // castView throws IllegalStateException if the found view is not a RelativeLayout, so a
        // layout mismatch fails here rather than later with a ClassCastException.
        target.mCloseMenuContainer = butterknife.internal.Utils.castView(closeMenuContainerView, R.id.container_menu_close, "field 'mCloseMenuContainer'", RelativeLayout.class);
        closeMenuContainerView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        openMenuContainerView = butterknife.internal.Utils.findRequiredView(source, R.id.container_menu_open, "field 'mOpenMenuContainer' and method 'onClick'");
        target.mOpenMenuContainer = butterknife.internal.Utils.castView(openMenuContainerView, R.id.container_menu_open, "field 'mOpenMenuContainer'", RelativeLayout.class);
        openMenuContainerView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        // Kept as a plain View, with no cast and no listener.
        target.mBlankView = butterknife.internal.Utils.findRequiredView(source, R.id.blank, "field 'mBlankView'");
        seekGameBtnView = butterknife.internal.Utils.findRequiredView(source, R.id.seek_game_btn, "field 'mSeekGameBtn' and method 'onClick'");
        target.mSeekGameBtn = butterknife.internal.Utils.castView(seekGameBtnView, R.id.seek_game_btn, "field 'mSeekGameBtn'", TextView.class);
        seekGameBtnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        seekFunctionBtnView = butterknife.internal.Utils.findRequiredView(source, R.id.seek_function_btn, "field 'mSeekFunctionBtn' and method 'onClick'");
        target.mSeekFunctionBtn = butterknife.internal.Utils.castView(seekFunctionBtnView, R.id.seek_function_btn, "field 'mSeekFunctionBtn'", TextView.class);
        seekFunctionBtnView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        // The menu icon is bound as a field only, with no listener.
        target.mMenuView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.menu_view, "field 'mMenuView'", ImageView.class);
        // Like the index screen, the two skip views are not fields on the fragment; only this
        // binding keeps them, for unbind.
        skipFunctionView = butterknife.internal.Utils.findRequiredView(source,R.id.reuse_nodata_skip_function, "method 'onClick'");
        skipFunctionView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
        skipGameView = butterknife.internal.Utils.findRequiredView(source,R.id.reuse_nodata_skip_game, "method 'onClick'");
        skipGameView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        
    }

    @Override
    public void unbind() {
        SearchGameResultFragment target = this.target;
        // A second unbind throws instead of touching fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other steps, so the binding counts as unbound even if a later step
        // throws.
        this.target = null;

        target.mSearchNoData = null;
        target.mSearchNoDataTv = null;
        target.mCloseMenuContainer = null;
        target.mOpenMenuContainer = null;
        target.mBlankView = null;
        target.mSeekGameBtn = null;
        target.mSeekFunctionBtn = null;
        target.mMenuView = null;

        // Removing each listener drops an anonymous object that holds a reference to the fragment.
        closeMenuContainerView.setOnClickListener(null);
        closeMenuContainerView = null;
        openMenuContainerView.setOnClickListener(null);
        openMenuContainerView = null;
        seekGameBtnView.setOnClickListener(null);
        seekGameBtnView = null;
        seekFunctionBtnView.setOnClickListener(null);
        seekFunctionBtnView = null;
        skipFunctionView.setOnClickListener(null);
        skipFunctionView = null;
        skipGameView.setOnClickListener(null);
        skipGameView = null;

        // The parent unbind runs last, after this class has cleared its own fields.
        super.unbind();
    }
}
