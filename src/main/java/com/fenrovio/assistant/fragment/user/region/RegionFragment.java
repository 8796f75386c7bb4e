/*
 * Shows the RegionAdapter list with a header view pinned above it, whose text follows the scroll
 * position. While the first visible position is above domesticPosition the header reads "国内", and
 * once it is past that position the header reads "国外". When the row at domesticPosition is first
 * visible, the header is pushed upward as that row's bottom edge rises past it. Selections are
 * forwarded to a parent fragment that implements RegionSelectListener.
 */
package com.fenrovio.assistant.fragment.user.region;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.fragment.tabs.BaseListFragment;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

public class RegionFragment extends BaseListFragment implements RegionSelectListener {
    /**
     * This is the adapter position where the header text switches. At this position the header
     * still reads "国内" and may be pushed up, and any greater position reads "国外".
     */
    public final int domesticPosition = 34;
    public LinearLayoutManager layoutManager;
    public TextView regionTitle;
    public RelativeLayout.LayoutParams titleLayoutParams;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_region;
    }

    @Override
    public void onRegionSelected(String region, List<String> cities) {
        if (getParentFragment() instanceof RegionSelectListener) {
            ((RegionSelectListener) getParentFragment()).onRegionSelected(region, cities);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.region_rv);
        regionTitle = view.findViewById(R.id.region_rv_title);
        titleLayoutParams = (RelativeLayout.LayoutParams) regionTitle.getLayoutParams();
        regionTitle.setVisibility(View.VISIBLE);
        // The layout manager is kept in a field so the scroll listener can query visible
        // positions.
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new RegionAdapter(getContext(), this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(getContext(), false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // When the list is empty this returns -1 (NO_POSITION), which falls through to the
                // "国内" branch.
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position == domesticPosition) {
                    regionTitle.setText("国内");
                    View domestic = layoutManager.findViewByPosition(position);
                    // Example: header height 40, with this row's bottom at 25 gives topMargin -15,
                    // shifting the header up 15 pixels. A bottom of 60 is above the 40 limit and
                    // leaves the margin at 0.
                    int tempTopDelta = domestic.getBottom();
                    if (tempTopDelta <= regionTitle.getHeight()) {
                        titleLayoutParams.topMargin = tempTopDelta - regionTitle.getHeight();
                        regionTitle.setLayoutParams(titleLayoutParams);
                    } else {
                        titleLayoutParams.topMargin = 0;
                        regionTitle.setLayoutParams(titleLayoutParams);
                    }
                } else {
                    // Resetting the margin here undoes any push left over from scrolling through
                    // domesticPosition.
                    titleLayoutParams.topMargin = 0;
                    regionTitle.setLayoutParams(titleLayoutParams);
                    if (position > domesticPosition) {
                        regionTitle.setText("国外");
                    } else {
                        regionTitle.setText("国内");
                    }
                }
            }
        });
    }
}
