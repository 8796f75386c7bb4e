/*
 * Binds one subject block of search results: a header with title, ad label and action button,
 * above a horizontal list of the subject's games. bindItem passes exposure tracking to
 * TaskRunner.runAsync and installs a SearchSubjectAdapter whose game clicks go to
 * SubjectItemClickAction. It then wires the header button: DSP ad subjects get a blank button with
 * a do-nothing listener. Other subjects get a "全部" button that records the search key, opens the
 * subject or column page, and logs the click. Nothing is bound when the item has no subject.
 */
package com.gh.gamecenter.search;

import ah.SearchResultItem;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.SearchSubjectItemBinding;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.subject.SubjectActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.crash.GlobalActivityState;

import app.analytics.GameRouter;

import ia.TaskRunner;

import pa.SearchDao;

import helper.AnalyticsTracker;

public final class SearchSubjectItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * The itemView given to the superclass is fixed at construction, so replacing the binding
     * through setBinding does not change the holder's root view.
     */
    @NotNull
    public SearchSubjectItemBinding binding;

    public SearchSubjectItemViewHolder(@NotNull SearchSubjectItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    /**
     * Click handler for the "全部" header button. The key goes to search history only when a dao was
     * supplied. Navigation picks the subject page when a subject id exists, otherwise the column
     * page when both column id and name are non-empty. If neither holds, nothing opens, but the
     * subject click is still logged.
     */
    public static final void bindItem$lambda$1(SearchDao searchDao, String key, SearchSubjectEntity entity, Context context, String type, String sourceEntrance, SearchSubjectItemViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(key, "$key");
        Intrinsics.checkNotNullParameter(entity, "$entity");
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(type, "$type");
        Intrinsics.checkNotNullParameter(sourceEntrance, "$sourceEntrance");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (searchDao != null) {
            searchDao.add(key);
        }
        // The subject id wins over the column: with subject id "s1" and column id "c1", only the
        // subject page opens and the column is ignored.
        if (entity.getSubjectId().length() > 0) {
            GameRouter.openSubject(context, entity.getSubjectId(), entity.getSubjectName(), "(" + type + "-专题)", null, entity.isWechatGame() ? SubjectData.SubjectType.WECHAT_GAME_CPM : SubjectData.SubjectType.NORMAL);
            // The position is read at click time and is RecyclerView.NO_POSITION (-1) if the
            // holder is no longer bound to an adapter.
            AnalyticsTracker.INSTANCE.logSearchResultClick(GlobalActivityState.getInstance().getPageId(), GlobalActivityState.getInstance().getPageName(), sourceEntrance, key, SearchActivity.Companion.getSearchTypeLabel(type), "", "", "", this$0.getBindingAdapterPosition(), "");
        } else if (entity.getColumnId().length() > 0 && entity.getColumnName().length() > 0) {
            SubjectActivity.Companion.start(context, entity.getColumnId(), entity.getColumnName(), entity.getSubjectName(), entity.isAd(), null, "(" + type + "-专题)");
        }
        // This runs on every header click, whichever branch was taken or if none was.
        AnalyticsTracker.logSubjectClick(null, null, null, entity.getSubjectId(), entity.getSubjectName(), null, null, "游戏搜索", "右上角", "全部", "", null, null, null);
    }

    public final void bindItem(@NotNull final Context context, @NotNull SearchResultItem itemData, @NotNull final String type, @NotNull final String key, @Nullable final SearchDao searchDao, @NotNull final String sourceEntrance) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemData, "itemData");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        // With no subject the method returns without touching the views, so they keep whatever an
        // earlier bind left in them.
        final SearchSubjectEntity entity = itemData.getSubject();
        if (entity != null) {
            // The task gets this holder and reads its adapter position when it runs, not when it
            // is scheduled.
            TaskRunner.runAsync(true, false, new SubjectExposureAction(entity, this, key, type), 2, null);
            SearchSubjectItemBinding searchSubjectItemBinding = this.binding;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL. A new layout manager and adapter
            // are created on every bind, replacing those from any earlier bind.
            searchSubjectItemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
            // The source label wraps the type: type "x" gives "(x-专题)", the same string used for
            // header navigation. The click action gets the whole result item so it can read the
            // item's ad config.
            searchSubjectItemBinding.recyclerView.setAdapter(new SearchSubjectAdapter(context, entity.getGames(), entity.getSubjectId(), entity.getSubjectName(), "(" + type + "-专题)", key, entity.isDspAd(), entity.getDspConfig(), new SubjectItemClickAction(searchDao, key, itemData, entity, sourceEntrance, type, this)));
            TextView adLabelTv = searchSubjectItemBinding.headContainer.adLabelTv;
            Intrinsics.checkNotNullExpressionValue(adLabelTv, "adLabelTv");
            // The ad label's visibility follows entity.isAd() on each bind, so a recycled holder
            // never keeps a stale label state.
            ExtensionsKt.setViewGoneOrVisible(adLabelTv, !entity.isAd());
            searchSubjectItemBinding.headContainer.headTitleTv.setText(entity.getSubjectName());
            // The early return skips the "全部" styling. A recycled holder can keep the text color
            // from an earlier non-DSP bind; the text and the top drawable are cleared.
            if (entity.isDspAd()) {
                searchSubjectItemBinding.headContainer.headActionTv.setText("");
                searchSubjectItemBinding.headContainer.headActionTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                // Installing a do-nothing listener replaces any listener left by an earlier
                // non-DSP bind, so the blank button cannot navigate.
                searchSubjectItemBinding.headContainer.headActionTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SearchSubjectItemViewHolder.bindItem$lambda$0(view);
                    }
                });
                return;
            }
            // The text, color, arrow drawable and listener are all reset here because a recycled
            // holder may last have shown a DSP subject.
            searchSubjectItemBinding.headContainer.headActionTv.setText("全部");
            searchSubjectItemBinding.headContainer.headActionTv.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100643, context));
            TextView headActionTv = searchSubjectItemBinding.headContainer.headActionTv;
            Intrinsics.checkNotNullExpressionValue(headActionTv, "headActionTv");
            ExtensionsKt.setCompoundDrawableTop(headActionTv, ExtensionsKt.getDrawableByIdWithContext(R.drawable.ic_home_head_arrow, context), null, null, 6, null);
            searchSubjectItemBinding.headContainer.headActionTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The listener captures this bind's values; the next bind replaces it, so a
                    // click always uses the latest subject and key.
                    SearchSubjectItemViewHolder.bindItem$lambda$1(searchDao, key, entity, context, type, sourceEntrance, SearchSubjectItemViewHolder.this, view);
                }
            });
        }
    }

    // Bit 0x10 of the mask marks the search dao as left at its default (null)
    public static void bindItem$default(SearchSubjectItemViewHolder holder, Context context, SearchResultItem itemData, String type, String key, SearchDao searchDao, String sourceEntrance, int mask, Object marker) {
        if ((mask & 16) != 0) {
            searchDao = null;
        }
        holder.bindItem(context, itemData, type, key, searchDao, sourceEntrance);
    }

    /**
     * Target of the DSP header button; clicks on it do nothing.
     */
    public static final void bindItem$lambda$0(View view) {
    }

    @NotNull
    public final SearchSubjectItemBinding getBinding() {
        return this.binding;
    }

    public final void setBinding(@NotNull SearchSubjectItemBinding searchSubjectItemBinding) {
        // The setter rejects null, keeping the binding non-null for getBinding and bindItem.
        Intrinsics.checkNotNullParameter(searchSubjectItemBinding, "<set-?>");
        this.binding = searchSubjectItemBinding;
    }
}
