package com.gh.gamecenter.collection;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.CollectionManager;

import com.gh.gamecenter.common.R;
import app.paging.BaseListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.eventbus.EBCollectionChanged;
import com.gh.gamecenter.feature.entity.AnswerEntity;

import app.paging.LoadType;

import history.ManageOptionListener;
import com.gh.gamecenter.listener.ItemClickListener;
import history.ManageOption;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回答收藏记录 - 列表页面
 */
public class AnswerFragment extends ListFragment<AnswerEntity, AnswerViewModel> implements ManageOptionListener, ItemClickListener {
    /**
     * Type keys read from the "type" argument; the default is TYPE_COLLECTION.
     */
    public static String TYPE_COLLECTION = "collection";
    public static String TYPE_COLLECTION_ANSWER = "collection_answer";
    public static String TYPE_HISTORY = "history";
    public AnswerAdapter adapter;
    public String type;

    @Override
    public BaseListAdapter getAdapter() {
        if (adapter == null) {
            // The adapter is created lazily and once. The fragment acts as the footer click
            // listener.
            adapter = new AnswerAdapter(getContext(), viewModel, this, entrance);
        }
        return adapter;
    }

    @Nullable
    @Override
    public RecyclerView.Adapter getSyncAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable draw = ContextCompat.getDrawable(requireContext(), R.drawable.divider_background_transparent_normal_height_12);
        DividerItemDecoration decoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        // Kept in the itemDecoration field as well as returned.
        itemDecoration = decoration;
        decoration.setDrawable(draw);
        return itemDecoration;
    }

    @Override
    public boolean needsSyncObserver() {
        return true;
    }

    @Override
    public AnswerViewModel createViewModel() {
        AnswerViewModel answerViewModel = ViewModelProviders.of(this).get(AnswerViewModel.class);
        answerViewModel.setType(type);
        return answerViewModel;
    }

    public final void applyBackground() {
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_primary));
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Posted so the background is applied after the rest of the night-mode update has run.
        rootView.post(this::applyBackground);
    }

    @Override
    public void onOptionChanged(ManageOption optionMode) {
        adapter.setOptionMode(optionMode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // type must be set before the view model is created, because createViewModel copies it
        // into the view model.
        type = getArguments().getString("type", TYPE_COLLECTION);
        super.onCreate(savedInstanceState);
        applyBackground();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBCollectionChanged eb) {
        // Only answer collection changes trigger a reload.
        if (eb.getCollectionType().equals(CollectionManager.CollectionType.ANSWER)) {
            viewModel.loadData(LoadType.REFRESH);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object item) {
        // A footer tap retries only after a failed load.
        if (view.getId() == R.id.footerview_item && adapter.isNetworkError()) {
            viewModel.loadData(LoadType.RETRY);
        }
    }
}
