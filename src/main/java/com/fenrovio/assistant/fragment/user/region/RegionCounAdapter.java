/*
 * Backs a RecyclerView with regions parsed from the bundled asset LocList.txt, mixing plain title
 * rows with clickable area rows. The list is read once in the constructor, and the user's current
 * region is captured at the same time. Later changes to the user's region therefore do not show
 * until a new adapter is built. Clicks on area rows pass the row's text and its sub-list to the
 * RegionSelectListener, which decides what happens next.
 */
package com.fenrovio.assistant.fragment.user.region;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.AreaViewHolder;
import com.gh.gamecenter.core.utils.PluginRedirectHelper;
import com.gh.gamecenter.databinding.AreaItemBinding;
import com.gh.gamecenter.entity.LocalEntity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import utils.GsonHelper;

import user.UserManager;

import com.google.gson.reflect.TypeToken;

public class RegionCounAdapter extends BaseRecyclerAdapter {

    private static final int AREA_VIEW = 0;
    private static final int TITLE_VIEW = 1;
    /**
     * Compared by substring in onBindViewHolder. It may be empty or null, and in that case no row
     * is checked.
     */
    public String userRegion;

    public List<LocalEntity> items;

    public RegionSelectListener listener;

    public RegionCounAdapter(Context context, RegionSelectListener listener) {
        super(context);
        this.listener = listener;
        items = new ArrayList<>();
        userRegion = UserManager.getInstance().getUserInfo().getRegion();
        loadLocList();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == AREA_VIEW) {
            AreaItemBinding binding = AreaItemBinding.inflate(inflater, parent, false);
            return new AreaViewHolder(binding);
        }
        TextView titleView = (TextView) inflater.inflate(R.layout.area_title_item, parent, false);
        return new TitleViewHolder(titleView);
    }

    @Override
    public int getItemViewType(int position) {
        LocalEntity item = items.get(position);
        String title = item.b();
        // Only rows whose text is exactly one of these two section names become title rows. Every
        // other row uses the area layout.
        if ("国内".equals(title) || "国外".equals(title)) {
            return TITLE_VIEW;
        }
        return AREA_VIEW;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LocalEntity entity = items.get(position);
        String regionName = entity.b();
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).titleView.setText(regionName);
            return;
        }
        if (!(holder instanceof AreaViewHolder)) {
            return;
        }
        List<String> child = entity.a();
        AreaViewHolder areaViewHolder = (AreaViewHolder) holder;
        // A row with a null or empty sub-list from a() has no arrow and is checked when the user's
        // region contains its text. For example, a stored region "AB" checks both a row "A" and a
        // row "B". Rows with a non-empty sub-list show an arrow and are never checked.
        if (child == null || child.size() <= 0) {
            areaViewHolder.binding.areaArrow.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(userRegion) && userRegion.contains(regionName)) {
                areaViewHolder.binding.areaCheck.setVisibility(View.VISIBLE);
            } else {
                areaViewHolder.binding.areaCheck.setVisibility(View.GONE);
            }
        } else {
            areaViewHolder.binding.areaArrow.setVisibility(View.VISIBLE);
            areaViewHolder.binding.areaCheck.setVisibility(View.GONE);
        }
        areaViewHolder.binding.areaName.setText(regionName);
        // The click listener is set again on each bind and captures this row's text and sub-list,
        // so a recycled view reports the row it now shows.
        areaViewHolder.binding.getRoot().setOnClickListener(v -> {
            onAreaClicked(regionName, child, v);
        });
    }

    private void onAreaClicked(String region, List<String> child, View v) {
        listener.onRegionSelected(region, child);
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }
    }

    public final void loadLocList() {
        //读取json文件
        String content = "";
        // Lines are joined without separators, which keeps JSON intact but drops line breaks. An
        // IOException is only printed, leaving content empty so that no rows are added.
        try (InputStreamReader open = new InputStreamReader(PluginRedirectHelper.openAsset(context.getAssets(), "LocList.txt"))) {
            try (BufferedReader bfReader = new BufferedReader(open)) {
                String line = "";
                while ((line = bfReader.readLine()) != null) {
                    content += line;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Parsed items are appended to the existing list, not swapped in, so calling this again
        // repeats every row.
        if (!TextUtils.isEmpty(content)) {
            Type listType = new TypeToken<List<LocalEntity>>() {
            }.getType();
            List<LocalEntity> list = GsonHelper.getGson().fromJson(content, listType);
            items.addAll(list);
            notifyDataSetChanged();
        }
    }
}
