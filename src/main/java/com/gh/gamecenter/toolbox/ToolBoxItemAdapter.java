/*
 * Displays individual tools, each with an icon, title and description; the block adapter uses it
 * as its two-column grid with isGrid set. A tap records the tool in the view model's history and
 * then opens it. Web links to the portal's article path open the in-app news screen, other web
 * links open a web page, and every other link type goes through GameRouter. setDataList chooses
 * between a recolour on theme change, an in-place redraw, a background diff and a full refresh.
 * Diffs run on the background executor and are applied on the UI executor.
 */
package com.gh.gamecenter.toolbox;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.R;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemToolboxBinding;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import app.analytics.GameRouter;

import util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import theme.DarkModeUtils;

public final class ToolBoxItemAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * When true, every tile's divider is gone. The block adapter passes true for its grid.
     */
    public final boolean isGrid;
    public final ToolBoxViewModel viewModel;
    public List<ToolBoxEntity> dataList;
    /**
     * Dark mode state as of the last refresh. setDataList compares it with the current setting to
     * decide whether every tile must be recoloured.
     */
    public boolean isDarkMode;

    public ToolBoxItemAdapter(Context context, boolean isGrid, ToolBoxViewModel mViewModel) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(mViewModel, "mViewModel");
        this.isGrid = isGrid;
        this.viewModel = mViewModel;
        this.dataList = new ArrayList();
        this.isDarkMode = DarkModeUtils.INSTANCE.isDarkModeOn(context);
    }

    /**
     * Default-argument constructor: when bit 2 of the mask is set, isGrid falls back to false
     * whatever value was passed.
     */
    public ToolBoxItemAdapter(Context context, boolean isGrid, ToolBoxViewModel mViewModel, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : isGrid, mViewModel);
    }

    public static final class ToolBoxViewHolder extends BaseRecyclerViewHolder<ToolBoxEntity> {
        public final ItemToolboxBinding binding;

        public ToolBoxViewHolder(ItemToolboxBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final ItemToolboxBinding getBinding() {
            return binding;
        }
    }

    /**
     * Static accessor that the diff callback uses to read the live list on the old side.
     */
    public static final List getDataList(ToolBoxItemAdapter adapter) {
        return adapter.dataList;
    }

    @Override
    public ToolBoxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemToolboxBinding bindDelegate = ItemToolboxBinding.bind(inflater.inflate(R.layout.item_toolbox, parent, false));
        Intrinsics.checkNotNullExpressionValue(bindDelegate, "bind(...)");
        return new ToolBoxViewHolder(bindDelegate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left as they are.
        if (holder instanceof ToolBoxViewHolder) {
            ToolBoxEntity toolBoxEntity = this.dataList.get(position);
            bindToolBox((ToolBoxViewHolder) holder, toolBoxEntity);
        }
    }

    /**
     * Colours are reapplied on every bind, so redrawing items after a theme switch repaints them.
     */
    public final void bindToolBox(ToolBoxViewHolder toolBoxViewHolder, ToolBoxEntity toolBoxEntity) {
        ItemToolboxBinding binding = toolBoxViewHolder.getBinding();
        View divider = binding.dividerView;
        Context mContext = this.mContext;
        Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
        divider.setBackgroundColor(ExtensionsKt.getColorByIdWithContext(2131100679, mContext));
        TextView title = binding.titleTv;
        Context mContext2 = this.mContext;
        Intrinsics.checkNotNullExpressionValue(mContext2, "mContext");
        title.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, mContext2));
        TextView subTitle = binding.desTv;
        Context mContext3 = this.mContext;
        Intrinsics.checkNotNullExpressionValue(mContext3, "mContext");
        subTitle.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100642, mContext3));
        toolBoxViewHolder.getBinding().desTv.setText(toolBoxEntity.getDescription());
        toolBoxViewHolder.getBinding().titleTv.setText(toolBoxEntity.getTitle());
        ImageUtils.display(toolBoxViewHolder.getBinding().thumbView, toolBoxEntity.getIcon());
        View divider2 = toolBoxViewHolder.getBinding().dividerView;
        Intrinsics.checkNotNullExpressionValue(divider2, "divider");
        ExtensionsKt.setViewGoneOrVisible(divider2, this.isGrid);
        // Rebuilt on every bind so the click captures the tool bound now.
        toolBoxViewHolder.getBinding().getRoot().setOnClickListener(view -> onBindViewHolder$lambda$2(this, toolBoxEntity, view));
    }

    public static final void onBindViewHolder$lambda$2(ToolBoxItemAdapter this$0, ToolBoxEntity toolBoxEntity, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(toolBoxEntity, "$toolBoxEntity");
        // History is recorded first, whatever kind of link follows.
        this$0.viewModel.addToHistory(toolBoxEntity);
        LinkEntity linkEntity = toolBoxEntity.getLinkEntity();
        if (Intrinsics.areEqual(linkEntity.getType(), "web")) {
            String link = linkEntity.getLink();
            if (link == null) {
                // A null link becomes empty, which fails the length check below and falls through
                // to the web page route.
                link = "";
            }

            CharSequence charSequence = link;
            boolean isOfficalUrl = charSequence.length() > 0 && StringsKt.contains(charSequence, "www.portal.example/article/", false);
            if (isOfficalUrl) {
                // the article id sits between the last "/" and the five-character page suffix
                String articleId = link.substring(StringsKt.lastIndexOf(charSequence, "/", StringsKt.getLastIndex(charSequence), false) + 1, link.length() - 5);
                Intrinsics.checkNotNullExpressionValue(articleId, "substring(...)");
                Intent intentInto = NewsDetailActivity.getIntentById(this$0.mContext, articleId, "工具箱列表");
                Intrinsics.checkNotNullExpressionValue(intentInto, "getIntentById(...)");
                this$0.mContext.startActivity(intentInto);
            } else {
                this$0.mContext.startActivity(WebActivity.Companion.getToolBoxIntent(this$0.mContext, toolBoxEntity, false));
            }
        } else {
            Context mContext = this$0.mContext;
            Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
            // Any link type other than "web" is handed to GameRouter.
            GameRouter.openLink(mContext, linkEntity, "工具箱", "");
        }
    }

    /**
     * When bit 2 of the mask is set, skipDiff is reset to false; the final Object argument is not
     * read.
     */
    public static void setDataListWithDefaults(ToolBoxItemAdapter toolBoxItemAdapter, List list, boolean z2, int i2, Object object) {
        if ((i2 & 2) != 0) {
            z2 = false;
        }

        toolBoxItemAdapter.setDataList(list, z2);
    }

    /**
     * Runs on the background executor, diffing the live list against the new one and posting the
     * result to the UI executor.
     */
    public static final void setDataList$lambda$7$lambda$6(ToolBoxItemAdapter this$0, List dataList) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(dataList, "$dataList");
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ToolBoxItemAdapter$setDataList$1$diffResult$1(this$0, dataList));
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(...)");
        JsonUtils.uiExecutor().execute(() -> {
            // The copy is installed before dispatching, so rebinds triggered by the dispatch read
            // items that match the diff's counts.
            this$0.dataList = new ArrayList(dataList);
            diffResult.dispatchUpdatesTo(this$0);
        });
    }

    /**
     * The theme check comes first. After it, equal lists only redraw every item. A non-empty list
     * with skipDiff false is diffed in the background, and an empty list or skipDiff true is
     * stored and fully refreshed. For example, collapsing from 9 tools to the first 4 takes the
     * diff path, because the lists differ and the new one is not empty.
     */
    public final void setDataList(List<ToolBoxEntity> dataList, boolean skipDiff) {
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        boolean currentDarkMode = DarkModeUtils.INSTANCE.isDarkModeOn(this.mContext);
        // After a theme change the new list is taken as is and items are redrawn without a diff,
        // so bindToolBox reapplies colours for the new theme. isDarkMode is then updated, so the
        // next call goes back to the normal paths.
        if (this.isDarkMode != currentDarkMode) {
            // Unlike the diff path, which installs a copy, this stores the caller's list itself.
            this.dataList = dataList;
            notifyItemRangeChanged(0, getItemCount());
            Intrinsics.checkNotNullExpressionValue(this.mContext, "mContext");
            this.isDarkMode = DarkModeUtils.INSTANCE.isDarkModeOn(this.mContext);
            return;
        }
        if (Intrinsics.areEqual(this.dataList, dataList)) {
            // The contents are unchanged, so no structural update is needed, but each item is
            // still rebound.
            notifyItemRangeChanged(0, getItemCount());
        } else if (!dataList.isEmpty() && !skipDiff) {
            JsonUtils.backgroundExecutor().execute(() -> setDataList$lambda$7$lambda$6(this, dataList));
        } else {
            this.dataList = dataList;
            notifyDataSetChanged();
        }
    }
}
