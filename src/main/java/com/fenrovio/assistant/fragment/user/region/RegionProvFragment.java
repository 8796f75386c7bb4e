/*
 * Lists the provinces passed in as the "provinceList" string-array argument, using
 * ProvinceAdapter. Any pick is forwarded to the parent fragment when that parent implements
 * RegionSelectListener.
 */
package com.fenrovio.assistant.fragment.user.region;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.fragment.BaseFragment;
import com.gh.gamecenter.common.view.VerticalItemDecoration;

import java.util.List;

public class RegionProvFragment extends BaseFragment implements RegionSelectListener {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_region;
    }

    @Override
    public void onRegionSelected(String region, List<String> child) {
        // If the parent fragment does not implement the listener, the selection goes nowhere.
        if (getParentFragment() instanceof RegionSelectListener) {
            RegionSelectListener listener = ((RegionSelectListener) getParentFragment());
            listener.onRegionSelected(region, child);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.region_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalItemDecoration(getContext(), false));

        Bundle bundle = getArguments();
        // Without that argument no adapter is set and the list stays empty. The argument is read a
        // second time when the adapter is built.
        if (bundle != null && bundle.getStringArrayList("provinceList") != null) {
            recyclerView.setAdapter(new ProvinceAdapter(getContext(), bundle.getStringArrayList("provinceList"), this));
        }
    }
}
