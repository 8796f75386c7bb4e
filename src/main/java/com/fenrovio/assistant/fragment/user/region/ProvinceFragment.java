/*
 * Shows the province names passed in the "provinceList" argument. Each selection is forwarded to
 * the parent fragment when the parent implements RegionSelectListener, and is dropped otherwise.
 */
package com.fenrovio.assistant.fragment.user.region;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.fragment.tabs.BaseListFragment;

import com.gh.gamecenter.common.view.VerticalItemDecoration;

public class ProvinceFragment extends BaseListFragment implements RegionSelectListener {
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
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(getContext(), false));
        Bundle bundle = getArguments();
        // Without that argument no adapter is attached, and the list stays empty.
        if (bundle != null && bundle.getStringArrayList("provinceList") != null) {
            List<String> provinces = bundle.getStringArrayList("provinceList");
            recyclerView.setAdapter(new ProvinceAdapter(getContext(), provinces, this));
        }
    }
}
