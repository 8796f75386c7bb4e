/*
 * Lists province names and shows a check on every province whose name appears inside the signed-in
 * user's region string. Tapping a row reports that province to the listener with null cities.
 */
package com.fenrovio.assistant.fragment.user.region;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.databinding.AreaItemBinding;

import java.util.List;

import account.UserSession;

import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

import viewholder.AreaViewHolder;

public class ProvinceAdapter extends BaseRecyclerAdapter {
    public List<String> provinces;
    public RegionSelectListener listener;
    public String currentRegion;

    public ProvinceAdapter(Context context, List<String> provinces, RegionSelectListener listener) {
        super(context);
        this.listener = listener;
        this.provinces = provinces;
        // The region is read once at construction, so later changes to the user's region are not
        // reflected until a new adapter is built.
        this.currentRegion = UserSession.getInstance().getUserInfo().getRegion();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AreaViewHolder) {
            AreaViewHolder areaHolder = (AreaViewHolder) holder;
            // The arrow stays hidden because a province row never opens a further list.
            areaHolder.binding.areaArrow.setVisibility(View.GONE);
            String province = provinces.get(position);
            areaHolder.binding.areaName.setText(province);
            // This is a substring test, not equality: any province name contained in the region
            // string gets a check, and an empty region checks nothing.
            if (TextUtils.isEmpty(currentRegion) || !currentRegion.contains(province)) {
                areaHolder.binding.areaCheck.setVisibility(View.GONE);
            } else {
                areaHolder.binding.areaCheck.setVisibility(View.VISIBLE);
            }
            areaHolder.binding.getRoot().setOnClickListener(v -> onProvinceClicked(province, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AreaViewHolder(AreaItemBinding.inflate(inflater, parent, false));
    }

    @Override
    public int getItemCount() {
        return provinces.size();
    }

    private void onProvinceClicked(String province, View v) {
        // Null cities tell the listener there is no deeper level to show.
        listener.onRegionSelected(province, null);
    }
}
