/*
 * Shows the region list from RegionCounAdapter under a floating title view that names the section
 * at the top of the list. A scroll listener switches the title text at item index dividerPosition.
 * While that row scrolls off, the listener pushes the title up so the next section can take its
 * place. Selections are forwarded to the parent fragment when it implements RegionSelectListener
 * and are dropped otherwise.
 */
package com.fenrovio.assistant.fragment.user.region;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.view.VerticalItemDecoration;

import java.util.List;

public class RegionCountFragment extends BaseFragment implements RegionSelectListener {

    public TextView regionTitle;
    public RelativeLayout.LayoutParams titleLayoutParams;
    /**
     * Index of the boundary row. When the first visible position is at or below it the title reads
     * "国内", and above it the title reads "国外".
     */
    public final int dividerPosition = 34;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_region;
    }

    @Override
    public void onRegionSelected(String region, List<String> child) {
        if (getParentFragment() instanceof RegionSelectListener) {
            RegionSelectListener listener = ((RegionSelectListener) getParentFragment());
            listener.onRegionSelected(region, child);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.region_rv);
        regionTitle = view.findViewById(R.id.region_rv_title);
        // Kept so scroll callbacks can change topMargin on this same params object and set it back
        // on the title.
        titleLayoutParams = (RelativeLayout.LayoutParams) regionTitle.getLayoutParams();
        regionTitle.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RegionCounAdapter(getContext(), this));
        recyclerView.addItemDecoration(new VerticalItemDecoration(getContext(), false));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = layoutManager.findFirstVisibleItemPosition();
                if (position == dividerPosition) {
                    regionTitle.setText("国内");
                    View item = layoutManager.findViewByPosition(position);
                    int bottom = item.getBottom();
                    // While the boundary row's bottom is within the title's height, the margin
                    // goes negative by the overlap. With a 40 px title and the row's bottom at 25
                    // px, topMargin becomes -15, so the title slides up 15 px as the row leaves.
                    if (bottom <= regionTitle.getHeight()) {
                        titleLayoutParams.topMargin = bottom - regionTitle.getHeight();
                        regionTitle.setLayoutParams(titleLayoutParams);
                    } else {
                        titleLayoutParams.topMargin = 0;
                        regionTitle.setLayoutParams(titleLayoutParams);
                    }
                } else {
                    // Any other first visible row resets the margin, so a fast fling past the
                    // boundary does not leave the title shifted.
                    titleLayoutParams.topMargin = 0;
                    regionTitle.setLayoutParams(titleLayoutParams);
                    if (position > dividerPosition) {
                        regionTitle.setText("国外");
                    } else {
                        regionTitle.setText("国内");
                    }
                }
            }
        });
    }
}
