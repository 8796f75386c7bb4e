/*
 * Shows the current user's answers as a paged list. The base list fragment calls getPageData for
 * each page, and the results are bound by an AnswerAdapter that is created once and reused.
 * getSyncAdapter hands that same adapter out, and needsSyncObserver turns that sync on. When night
 * mode changes, the divider and rows are rebuilt. Tapping the footer after a network error asks
 * the view model to load again.
 */
package com.gh.gamecenter.qa.myqa;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.common.R;
import com.gh.gamecenter.common.baselist.ListAdapter;
import com.gh.gamecenter.common.baselist.ListFragment;
import com.gh.gamecenter.common.baselist.NormalListViewModel;
import com.gh.gamecenter.common.view.CustomDividerItemDecoration;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.adapter.AnswerAdapter;

import app.paging.LoadType;

import java.util.List;

import io.reactivex.Observable;

import user.UserManager;

import toast.ToastUtils;

public class MyAnswerFragment extends ListFragment<AnswerEntity, NormalListViewModel> {
    public AnswerAdapter adapter;

    /**
     * The entrance string is stored in the fragment arguments under the key "entrance", so it
     * survives fragment re-creation.
     */
    public static MyAnswerFragment newInstance(String entrance) {
        MyAnswerFragment fragment = new MyAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("entrance", entrance);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public ListAdapter getAdapter() {
        // Created on first call and then returned every time, so getSyncAdapter and onChildClick
        // work on the same instance the list shows; both read the field directly, so they see null
        // before this has run.
        if (adapter == null) {
            adapter = new AnswerAdapter(getContext(), this, entrance);
        }
        return adapter;
    }

    @Override
    public boolean needsSyncObserver() {
        return true;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Only the first decoration is swapped, and only if one exists; a fresh one reloads the
        // divider drawable so it matches the new theme.
        if (recyclerView != null && recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
            recyclerView.addItemDecoration(createItemDecoration());
        }
        if (adapter != null) {
            // Rebinds every row, footer included, so already-bound views pick up theme colours.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Nullable
    @Override
    public RecyclerView.Adapter getSyncAdapter() {
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), 2131231364);
        // The boolean flags are passed straight to CustomDividerItemDecoration; the drawable set
        // below replaces its default divider.
        DividerItemDecoration itemDecoration = new CustomDividerItemDecoration(requireContext(), false, false, true, false);
        itemDecoration.setDrawable(drawable);
        return itemDecoration;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100687));
    }

    @Override
    public Observable<List<AnswerEntity>> getPageData(int page) {
        // Each page request carries the current user id, the page number, the app channel and an
        // extra parameter from ToastUtils; the base list decides which page number to ask for.
        return RetrofitManager.getInstance().getApi().getMyAnswers(UserManager.getInstance().getUserId(), page, HaloApp.getInstance().getChannel(), ToastUtils.getParam(getContext()));
    }

    @Override
    public void onChildClick(View view, int position, Object data) {
        // Footer taps do nothing unless the adapter is showing a network error, in which case
        // loading is retried with LoadType.RETRY.
        if (view.getId() == R.id.footerview_item && adapter.isNetworkError()) {
            viewModel.loadData(LoadType.RETRY);
        }
    }
}
