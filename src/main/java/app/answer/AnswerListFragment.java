/*
 * Hosts the answer list. The base list fragment pages data through fetchObservable, holds the
 * results in its ListViewModel and shows them with a single AnswerAdapter. newInstance stores the
 * entrance string in the arguments, and getAdapter passes entrance and this fragment, as event
 * callback, into the adapter. Footer taps come back through onViewEvent and may trigger a retry
 * load, while a night-mode change rebuilds the divider and rebinds all rows. Sync subscription is
 * requested from the base class.
 */
package app.answer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.baselist.BaseListFragment;
import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import account.UserSession;

import app.paging.BaseListAdapter;
import app.paging.LoadType;
import app.ui.widget.DividerDecoration;

import java.util.List;

import io.reactivex.Observable;

import com.gh.common.util.Utils;

public class AnswerListFragment extends BaseListFragment<AnswerEntity, ListViewModel> {

    /**
     * The entrance is stored under the key "entrance" in the arguments bundle, which Android keeps
     * when it re-creates the fragment.
     */
    public static AnswerListFragment newInstance(String entrance) {
        AnswerListFragment fragment = new AnswerListFragment();
        Bundle args = new Bundle();
        args.putString("entrance", entrance);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewEvent(View view, int position, Object data) {
        // Only footer taps matter here, and a retry starts only after the adapter's network
        // error.
        if(view.getId() == R.id.footerview_item){
            if(adapter.isNetworkError()){
                viewModel.loadData(LoadType.RETRY);
            }
        }
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        // The drawable is resolved from the current context, so calling this again after a theme
        // change picks up that theme's version.
        Drawable dividerHeight = ContextCompat.getDrawable(requireContext(), R.drawable.divider_item_line_space_16);
        DividerItemDecoration itemDecoration = new DividerDecoration(requireContext(), false, false, true, false);
        itemDecoration.setDrawable(dividerHeight);

        return itemDecoration;
    }

    //region 基类方法
    @Override
    public Observable<List<AnswerEntity>> fetchObservable(int page) {
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance();
        // The page number goes straight to the request, together with the user id, app channel and
        // server time.
        return mRetrofitManager.getApi().getAnswers(
                UserSession.getInstance().getUserId(), page, HaloApp.getInstance().getChannel(), Utils.getServerTime(getContext()));
    }

    /**
     * Shared by getAdapter, createAdapter, onViewEvent and onNightModeChanged.
     */
    public AnswerAdapter adapter;

    @Override
    public BaseListAdapter getAdapter() {
        // The adapter is created once and reused; createAdapter returns null until this has
        // run.
        if (adapter == null) {
            adapter = new AnswerAdapter(getContext(), this, entrance);
        }

        return adapter;
    }

    @Override
    public void onNightModeChanged() {
        super.onNightModeChanged();
        // Only the decoration at index 0 is swapped, so the divider from createItemDecoration has
        // to be the first one added.
        if (this.recyclerView != null && this.recyclerView.getItemDecorationCount() > 0) {
            this.recyclerView.removeItemDecorationAt(0);
            this.recyclerView.addItemDecoration(this.createItemDecoration());
        }
        if (adapter != null) {
            // Rebinds every row, footer included, so rows already on screen draw again under the
            // new mode.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public boolean shouldSubscribeSync() {
        // Turns on the base class's sync subscription; the adapter supplies items for it through
        // getSyncData.
        return true;
    }

    @Nullable
    @Override
    public RecyclerView.Adapter createAdapter() {
        return adapter;
    }
    //endregion 基类方法

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 设置背景色
        contentView.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.ui_surface));
    }
}
