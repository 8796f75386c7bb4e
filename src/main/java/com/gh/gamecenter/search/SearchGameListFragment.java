/*
 * Shows game search results for a keyword and switches among four panels: loading, result list,
 * no-data and no-connection. The host calls setSearchParams, then onCreate builds a
 * SearchGameListFragmentAdapter, whose constructor starts the request and reports back through
 * loadDone, loadEmpty or loadError. While the fragment is resumed, a DataWatcher passes download
 * changes to the rows whose packages the adapter has indexed. EventBus delete events strip the
 * removed platform from those games. A window layout listener moves the no-data panel up whenever
 * the bottom of the window is covered.
 */
package com.gh.gamecenter.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gh.base.OnRequestCallBackListener;
import com.gh.base.fragment.BaseFragment;
import com.gh.common.exposure.ExposureListener;
import com.gh.common.util.AdHelper;
import app.analytics.GameRouter;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.MtaHelper;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SuggestionActivity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.SettingsEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.suggest.SuggestType;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGameListFragment extends BaseFragment implements OnRequestCallBackListener {

    @BindView(R.id.search_detail)
    RecyclerView mSearchRv;
    @BindView(R.id.search_gamedetail_ll_loading)
    LinearLayout mSearchLoading;
    @BindView(R.id.reuse_none_data)
    LinearLayout mSearchNoData;
    @BindView(R.id.reuse_no_connection)
    LinearLayout mSearchNoConn;
    @BindView(R.id.reuse_tv_none_data)
    TextView mSearchNoDataTv;

    /**
     * Replaced on every retry; the download watcher and the delete handler always read the package
     * index of the current instance.
     */
    private SearchGameListFragmentAdapter mAdapter;
    /**
     * Both stay null until setSearchParams runs, and the adapter reads them once in its
     * constructor, so they must be set before onCreate; an empty or null keyword goes straight to
     * the no-data panel.
     */
    private String mKeyword;
    private String mSearchType;

    /**
     * Kept so that initAdapter can detach the old scroll listener before attaching one for the new
     * adapter.
     */
    private ExposureListener mExposureListener;

    /**
     * Held so onDestroy can unregister the layout listener from the activity's decor view, which
     * lives longer than this fragment.
     */
    private View mDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener;

    @Override
    @OnClick({R.id.reuse_no_connection, R.id.reuse_nodata_skip_function, R.id.reuse_nodata_skip_game})
    public void onClick(View v) {
        // Handles the retry panel and the two no-data shortcuts that open a suggestion form
        // prefilled with a prefix text.
        switch (v.getId()) {
            case R.id.reuse_no_connection:
                // Shows only the loading view while the retry is pending; the new adapter's
                // callbacks then pick the final panel.
                mSearchLoading.setVisibility(View.VISIBLE);
                mSearchRv.setVisibility(View.GONE);
                mSearchNoData.setVisibility(View.GONE);
                mSearchNoConn.setVisibility(View.GONE);
                // Rebuilds the adapter after 1000 ms, and its constructor sends the search request
                // again.
                postDelayedRunnable(this::initAdapter, 1000);
                break;
            case R.id.reuse_nodata_skip_function:
                SuggestionActivity.suggest(getContext(), SuggestType.functionSuggest, "求功能：");
                break;
            case R.id.reuse_nodata_skip_game:
                SuggestionActivity.suggest(getContext(), SuggestType.gameCollect, " 求游戏：");
                break;
        }
    }

    @Override
    public void loadDone() {
        mSearchLoading.setVisibility(View.GONE);
        mSearchRv.setVisibility(View.VISIBLE);
        mSearchNoData.setVisibility(View.GONE);
        mSearchNoConn.setVisibility(View.GONE);
    }

    @Override
    public void loadError() {
        mSearchLoading.setVisibility(View.GONE);
        mSearchRv.setVisibility(View.GONE);
        mSearchNoData.setVisibility(View.GONE);
        mSearchNoConn.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadEmpty() {
        mSearchLoading.setVisibility(View.GONE);
        mSearchRv.setVisibility(View.GONE);
        // The no-data panel is shown either way; an ad configured under "search_empty" only adds a
        // tappable line to its text.
        SettingsEntity.AD ad = AdHelper.INSTANCE.getAd("search_empty");
        if (ad != null) {
            showEmptyAd(ad);
        }
        mSearchNoData.setVisibility(View.VISIBLE);
        mSearchNoConn.setVisibility(View.GONE);
    }

    private void showEmptyAd(final SettingsEntity.AD ad) {
        // The ad title goes after the hint, and the span covers from the first occurrence of the
        // title to the end: with hint "H" and title "T" the text is "H，T" and the span is [2, 3).
        SpannableString content = new SpannableString(requireActivity().getString(R.string.search_empty_hint) + "，" + ad.getTitle());
        content.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the span logs an ad event with the title, then opens the ad's link
                // through GameRouter.
                MtaHelper.onEvent("广告位统计", new String[]{"搜索结果为空", ad.getTitle()});
                GameRouter.openLink(requireContext(), ad.toLinkEntity(), "(搜索结果为空-广告位)", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the theme colour without an underline, so it reads as
                // highlighted text.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.theme));
            }
        }, content.toString().indexOf(ad.getTitle()), content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        mSearchNoDataTv.setMovementMethod(LinkMovementMethod.getInstance());
        mSearchNoDataTv.setText(content);
    }

    @Override
    public void loadDoneWithData(Object data) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resets the hint so that an ad line from an earlier empty result is not shown.
        mSearchNoDataTv.setText(R.string.search_empty_hint);
        mSearchRv.setHasFixedSize(true);
        mSearchRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((DefaultItemAnimator) mSearchRv.getItemAnimator()).setSupportsChangeAnimations(false);

        initAdapter();
        // 为无数据时的间距做适配
        View decorView = getActivity().getWindow().getDecorView();
        mDecorView = decorView;
        // Runs on every global layout of the window, so the panel follows the keyboard or other
        // bottom insets as they appear and disappear.
        mLayoutListener = () -> adjustNoDataGravity(decorView);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    /**
     * The covered height is the root view's height minus the bottom of the visible frame. For
     * example, with a root of 2000 px and a visible bottom of 1200 px it is 800, so the panel is
     * pinned to the top with 10 dp padding; at 0 it is centred.
     */
    private void adjustNoDataGravity(View decorView) {
        Rect r = new Rect();
        decorView.getWindowVisibleDisplayFrame(r);
        int screenHeight = decorView.getRootView().getHeight();
        int keyHeight = screenHeight - r.bottom;
        if (keyHeight > 0) {
            FragmentActivity activity = getActivity();
            // An activity is needed only to convert 10 dp to pixels, so this branch is skipped if
            // the fragment is detached.
            if (activity != null) {
                mSearchNoData.setGravity(Gravity.CENTER_HORIZONTAL);
                mSearchNoData.setPadding(0, DisplayUtils.dip2px(activity, 10), 0, 0);
            }
        } else {
            mSearchNoData.setGravity(Gravity.CENTER);
            mSearchNoData.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_search;
    }

    private void initAdapter() {
        // The constructor sends the request at once and uses this fragment as its callback
        // listener.
        mAdapter = new SearchGameListFragmentAdapter(this, mKeyword, mSearchType, mEntrance);
        if (mExposureListener != null) {
            mSearchRv.removeOnScrollListener(mExposureListener);
        }
        // The exposure listener is bound to the new adapter, so reports always follow the current
        // list.
        mExposureListener = new ExposureListener(this, mAdapter);

        mSearchRv.setAdapter(mAdapter);
        mSearchRv.addOnScrollListener(mExposureListener);
    }

    @Override
    public void onResume() {
        // Refreshes all rows if the base fragment flags a refresh, so download states that changed
        // while paused are redrawn.
        if (mNeedRefresh && mAdapter != null) mAdapter.notifyDataSetChanged();
        // The watcher is registered only between onResume and onPause, so download updates reach
        // rows only while the fragment is visible.
        DownloadManager.getInstance(getContext()).addObserver(mDataWatcher);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance(getContext()).removeObserver(mDataWatcher);
    }

    @Override
    public void onDestroy() {
        if (mDecorView != null && mLayoutListener != null) {
            mDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
        }
        super.onDestroy();
    }

    @SuppressWarnings("unchecked")
    private DataWatcher mDataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity entity) {
            ArrayList<Integer> indexes = mAdapter.getPackageIndex().get(entity.getPackageName());
            if (indexes == null || indexes.size() == 0) return;
            for (int index : indexes) {
                GameEntity game = mAdapter.getGame(index);
                if (game != null) DownloadItemUtils.refreshDownloadItem(getActivity(), game, entity, mAdapter, index);
            }
        }
    };


    /**
     * Must be called before onCreate; later calls only affect the next retry, which builds a new
     * adapter.
     */
    public void setSearchParams(String keyword, String searchType) {
        mKeyword = keyword;
        mSearchType = searchType;
    }

    /**
     * Acts only on "delete" events. It removes the platform from DownloadManager, removes that
     * platform's entry from each indexed game's entry map, and passes each index to the adapter's
     * b_.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus status) {
        if ("delete".equals(status.getStatus())) {
            DownloadManager.getInstance(getActivity()).removePlatform(status.getName(), status.getPlatform());
            ArrayList<Integer> indexes = mAdapter.getPackageIndex().get(status.getPackageName());
            if (indexes == null || indexes.size() == 0) return;
            for (int index : indexes) {
                GameEntity game = mAdapter.getGame(index);
                if (game != null && game.getEntryMap() != null) {
                    game.getEntryMap().remove(status.getPlatform());
                }
                mAdapter.b_(index);
            }
        }
    }
}
