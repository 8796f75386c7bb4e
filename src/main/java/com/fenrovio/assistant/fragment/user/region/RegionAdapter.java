/*
 * Builds the region list from the JSON asset LocList.txt, parsed with Gson into LocalEntity items
 * when the adapter is constructed. Items named "国内" or "国外" render as plain title rows. All other
 * items render as area rows: those with sub-regions show an arrow, and leaf rows show a check when
 * their name appears in the user's region. Tapping an area row passes its name and sub-region list
 * to the listener.
 */
package com.fenrovio.assistant.fragment.user.region;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.core.utils.PluginRedirectHelper;
import com.gh.gamecenter.databinding.AreaItemBinding;
import com.gh.gamecenter.entity.LocalEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import account.UserSession;

import app.utils.JsonUtils;

import com.gh.gamecenter.adapter.BaseRecyclerAdapter;

import com.google.gson.reflect.TypeToken;

import viewholder.AreaViewHolder;

public class RegionAdapter extends BaseRecyclerAdapter {
    public List<LocalEntity> entities;
    public String currentRegion;
    public RegionSelectListener listener;

    public RegionAdapter(Context context, RegionSelectListener listener) {
        super(context);
        this.listener = listener;
        // The list must exist before loadLocalEntities runs on the next lines and appends to it.
        this.entities = new ArrayList<>();
        this.currentRegion = UserSession.getInstance().getUserInfo().getRegion();
        loadLocalEntities();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The name is read before the holder check, so title rows reuse it as their heading text.
        LocalEntity localEntity = entities.get(position);
        final String region = localEntity.getName();
        if (holder instanceof AreaViewHolder) {
            List<String> sortedCities = localEntity.getSubRegions();
            AreaViewHolder areaViewHolder = (AreaViewHolder)holder;
            // A row with a non-empty sub-region list leads to another level, so it shows the arrow
            // and never the check.
            if (sortedCities != null && sortedCities.size() > 0) {
                areaViewHolder.binding.areaArrow.setVisibility(View.VISIBLE);
                areaViewHolder.binding.areaCheck.setVisibility(View.GONE);
            } else {
                areaViewHolder.binding.areaArrow.setVisibility(View.GONE);
                // 标记当前选中的地区
                if (TextUtils.isEmpty(currentRegion) || !currentRegion.contains(region)) {
                    areaViewHolder.binding.areaCheck.setVisibility(View.GONE);
                } else {
                    areaViewHolder.binding.areaCheck.setVisibility(View.VISIBLE);
                }
            }
            areaViewHolder.binding.areaName.setText(region);
            // The sub-region list passed on may be null or empty for leaf rows.
            areaViewHolder.binding.getRoot().setOnClickListener(v -> onRegionClicked(region, sortedCities, v));
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleText.setText(region);
        }
    }

    private void onRegionClicked(String region, List<String> citiesList, View view) {
        listener.onRegionSelected(region, citiesList);
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    /**
     * Only the exact names "国内" and "国外" produce type 1, a title row; every other name produces
     * type 0.
     */
    @Override
    public int getItemViewType(int position) {
        String type = entities.get(position).getName();
        if ("国内".equals(type) || "国外".equals(type)) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 inflates the title layout.
        if (viewType == 0) {
            return new AreaViewHolder(AreaItemBinding.inflate(inflater, parent, false));
        } else {
            return new TitleViewHolder(inflater.inflate(R.layout.area_title_item, parent, false));
        }
    }

    /**
     * Lines are concatenated without separators, which is harmless for JSON. On an IOException the
     * trace is printed and only what was already read is kept. If nothing was read, parsing is
     * skipped and the list stays empty. A successful parse appends every item and refreshes the
     * whole list.
     */
    public final void loadLocalEntities() {
        String content = "";
        try (
                InputStreamReader isr = new InputStreamReader(PluginRedirectHelper.openAsset(context.getAssets(), "LocList.txt"));
                BufferedReader bufferedReader = new BufferedReader(isr)) {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                content += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(content)) {
            Type localEntityType = new TypeToken<List<LocalEntity>>() {
            }.getType();
            List<LocalEntity> localEntityList = JsonUtils.getGson().fromJson(content, localEntityType);
            entities.addAll(localEntityList);
            notifyDataSetChanged();
        }
    }

    /**
     * The inflated title layout's root view is cast directly to a TextView, so that root must be a
     * TextView.
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TitleViewHolder(View view) {
            super(view);
            titleText = (TextView) view;
        }
    }
}
