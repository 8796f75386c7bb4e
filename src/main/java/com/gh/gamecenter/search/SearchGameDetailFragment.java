/*
 * Shows game search results for one keyword in a RecyclerView and switches among four panels
 * (loading, list, no data, no connection) as the adapter reports back through
 * OnRequestCallBackListener. setSearchParams has to run before onCreate, because initAdapter hands
 * keyword and searchSource to a new adapter whose constructor starts the request at once. Download
 * changes reach rows through the adapter's package-name to row-index map: from DownloadManager
 * while the fragment is resumed, and from EventBus delete events. A global layout listener on the
 * decor view moves the empty-state panel up when the soft keyboard covers part of the window, and
 * onDestroy removes it.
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
import com.gh.gamecenter.common.view.VerticalItemDecoration;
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

public class SearchGameDetailFragment extends BaseFragment implements OnRequestCallBackListener {

    /**
     * These are read only when initAdapter builds a new adapter, so changing them later has no
     * effect until the next retry rebuilds it.
     */
    private String keyword, searchSource;
    private SearchGameDetailFragmentAdapter adapter;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.search_detail)
    RecyclerView mSearchDetailRv;

    @BindView(R.id.search_gamedetail_ll_loading)
    LinearLayout mSearchLoading;

    @BindView(R.id.reuse_none_data)
    LinearLayout mSearchNoData;

    @BindView(R.id.reuse_no_connection)
    LinearLayout mSearchNoConn;

    @BindView(R.id.reuse_tv_none_data)
    TextView mSearchNoDataTv;

    @BindView(R.id.reuse_nodata_skip_function)
    View mSkipSuggestFunction;

    @BindView(R.id.reuse_nodata_skip_game)
    View mSkipSuggestGame;

    @BindView(R.id.search_move_button)
    TextView mMoveButton;

    /**
     * The listener is kept so a retry can remove it before adding one for the new adapter;
     * otherwise the old listener would keep reading events from a discarded adapter.
     */
    private ExposureListener exposureListener;

    /**
     * The decor view's ViewTreeObserver outlives this fragment, so the listener is kept here for
     * onDestroy to unregister.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * DownloadManager calls this only between onResume and onPause. One package can map to several
     * rows, so every listed index is refreshed.
     */
    DataWatcher downloadWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity downloadEntity) {
            ArrayList<Integer> index = adapter.getPackageIndexes().get(downloadEntity.getPackageName());
            // The package belongs to no result row, or results have not loaded yet and the map is
            // still empty.
            if (index == null || index.size() == 0) {
                return;
            }

            for (int i : index) {
                final GameEntity gameEntity = adapter.getGame(i);

                if (gameEntity != null) {
                    DownloadItemUtils.updateItemOnDownloadChange(getActivity(), gameEntity, downloadEntity, adapter, i);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fm_search;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSearchNoDataTv.setText(R.string.search_empty_hint);
        mSearchDetailRv.setHasFixedSize(true);
        mSearchDetailRv.addItemDecoration(new VerticalItemDecoration(getContext(), 8F, true));
        layoutManager = new LinearLayoutManager(getActivity());
        mSearchDetailRv.setLayoutManager(layoutManager);
        ((DefaultItemAnimator) mSearchDetailRv.getItemAnimator()).setSupportsChangeAnimations(false);
        // This builds the adapter and so starts the search request; keyword and searchSource must
        // already be set by now.
        initAdapter();

        // The move button hides once the last item, which is always the footer, is laid out with
        // its bottom less than 50dp below the list's bottom. Example at 3x density, where 50dp is
        // 150px: list bottom 1000 and footer bottom 1100 give -100 > -150, so the button hides; a
        // footer bottom of 1200 gives -200, so it shows.
        mSearchDetailRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int position = layoutManager.findLastVisibleItemPosition();
                if (position == adapter.getItemCount() - 1) {
                    View view = layoutManager.findViewByPosition(position);
                    if (view != null
                            && recyclerView.getBottom() - view.getBottom() > -DisplayUtils.dip2px(50F)) {
                        mMoveButton.setVisibility(View.GONE);
                    } else {
                        mMoveButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    mMoveButton.setVisibility(View.VISIBLE);
                }
            }
        });

        // This assumes the fragment is attached to an activity when onCreate runs.
        final View decorView = getActivity().getWindow().getDecorView();
        keyboardLayoutListener = () -> {
            adjustNoDataForKeyboard(decorView);
        };
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * The visible display frame shrinks when the keyboard opens, so root height minus rect.bottom
     * is the height hidden below it. Example: root 2000 and rect.bottom 1200 give 800, and the
     * panel is top-aligned with 10dp padding so the hint stays above the keyboard; a result of 0
     * restores centering.
     */
    private void adjustNoDataForKeyboard(View decorView) {
        final Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        int end = decorView.getRootView().getHeight() - rect.bottom;
        if (end > 0) {
            FragmentActivity activity = getActivity();
            // The layout callback can fire after detach, and the dp conversion needs the activity.
            if (activity == null) return;
            mSearchNoData.setGravity(Gravity.CENTER_HORIZONTAL);
            mSearchNoData.setPadding(0, DisplayUtils.dip2pxWithContext(activity, 10F), 0, 0);
        } else {
            mSearchNoData.setGravity(Gravity.CENTER);
            mSearchNoData.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // The ViewBinding routes clicks from these four views here.
        switch (v.getId()) {
            case R.id.reuse_no_connection:
                // Retry shows only the loading panel, then rebuilds the adapter 1000 ms later; the
                // new adapter issues a fresh request and calls one of the show methods when it
                // finishes.
                mSearchLoading.setVisibility(View.VISIBLE);
                mSearchDetailRv.setVisibility(View.GONE);
                mSearchNoData.setVisibility(View.GONE);
                mSearchNoConn.setVisibility(View.GONE);
                postDelayedRunnable(this::initAdapter, 1000);
                break;
            case R.id.reuse_nodata_skip_function:
                SuggestionActivity.startSuggestionActivity(getContext(), SuggestType.functionSuggest, "求功能：");
                break;
            case R.id.reuse_nodata_skip_game:
                SuggestionActivity.startSuggestionActivity(getContext(), SuggestType.gameCollect, "求游戏：");
                break;
            case R.id.search_move_button:
                // The last position is the footer, so this scrolls to the end of the list.
                mSearchDetailRv.smoothScrollToPosition(adapter.getItemCount() - 1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataLoaded(Object data) {

    }

    /**
     * Each call makes a new adapter, which starts its own request, and swaps the exposure listener
     * so exactly one listener tied to the current adapter stays attached.
     */
    private void initAdapter() {
        adapter = new SearchGameDetailFragmentAdapter(this, keyword, searchSource, location);
        if (exposureListener != null) {
            mSearchDetailRv.removeOnScrollListener(exposureListener);
        }
        exposureListener = new ExposureListener(this, adapter);
        mSearchDetailRv.setAdapter(adapter);
        mSearchDetailRv.addOnScrollListener(exposureListener);
    }

    @Override
    public void onResume() {
        // When the base fragment asks for a refresh, every row is rebound, which picks up download
        // state that changed while no observer was registered.
        if (shouldRefreshOnResume && adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // This registration pairs with the removal in onPause, so download updates reach rows only
        // while the fragment is resumed.
        DownloadManager.getInstance(getContext()).addObserver(downloadWatcher);
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance(getContext()).removeObserver(downloadWatcher);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        // If the activity is already gone, the listener cannot be removed here; the field is
        // cleared in either case.
        if (keyboardLayoutListener != null && activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        super.onDestroy();
    }

    /**
     * This and the next two callbacks each leave exactly one of the four panels visible; the
     * adapter calls them when its request completes.
     */
    @Override
    public void showList() {
        mSearchLoading.setVisibility(View.GONE);
        mSearchDetailRv.setVisibility(View.VISIBLE);
        mSearchNoData.setVisibility(View.GONE);
        mSearchNoConn.setVisibility(View.GONE);
    }

    @Override
    public void showNoConnection() {
        mSearchLoading.setVisibility(View.GONE);
        mSearchDetailRv.setVisibility(View.GONE);
        mSearchNoData.setVisibility(View.GONE);
        mSearchNoConn.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoData() {
        mSearchLoading.setVisibility(View.GONE);
        mSearchDetailRv.setVisibility(View.GONE);
        mSearchNoData.setVisibility(View.VISIBLE);
        mSearchNoConn.setVisibility(View.GONE);
        // 游戏搜索为空
        bindEmptyHint(mSearchNoDataTv, false);
    }

    public void setSearchParams(String keyword, String searchSource) {
        this.keyword = keyword;
        this.searchSource = searchSource;
    }

    /**
     * The footer passes isFooter true, so its hint is only hidden. Otherwise the hint shows, and
     * when a "search_empty" ad exists the text becomes hint + "，" + ad title with the title
     * clickable; with no ad, the text set in onCreate stays.
     */
    public void bindEmptyHint(TextView tv, boolean isFooter) {
        if (isFooter) {
            tv.setVisibility(View.GONE);
            return;
        }

        tv.setVisibility(View.VISIBLE);

        final SettingsEntity.AD ad = AdHelper.INSTANCE.getAd("search_empty");

        if (ad == null) {
            return;
        }

        final String hint = requireActivity().getString(isFooter ? R.string.search_bottom_hint : R.string.search_empty_hint);
        final String content = hint + "，" + ad.getTitle();
        SpannableString spannable = new SpannableString(content);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 广告位统计
                MtaHelper.onEvent("广告位统计", new String[]{"搜索结果为空", ad.getTitle()});

                // 跳转
                GameRouter.openLink(requireContext(), ad.toLinkEntity(), "(搜索结果为空-广告位)", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The link is drawn in the theme color with no underline.
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(requireContext(), R.color.theme));
            }
        };
        // The span runs from the first occurrence of the title to the end. That occurrence is at
        // hint length + 1 unless the title's text also appears inside the hint.
        spannable.setSpan(clickableSpan, spannable.toString().indexOf(ad.getTitle()), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A ClickableSpan receives taps only when the TextView uses LinkMovementMethod.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setText(spannable);
    }

    /**
     * Only "delete" statuses are handled. The platform is removed from DownloadManager, then
     * removed from the entry map of every row whose game ships that package, and b_ is called with
     * each row index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBDownloadStatus status) {
        if ("delete".equals(status.getStatus())) {
            DownloadManager.getInstance(getActivity()).removePlatform(status.getName(), status.getPlatform());
            ArrayList<Integer> list = adapter.getPackageIndexes().get(status.getPackageName());
            if (list == null || list.size() == 0) return;

            for (int i : list) {
                GameEntity entity = adapter.getGame(i);
                // A game loaded without an entry map is skipped here, but b_ is still called for
                // its index.
                if (entity != null && entity.getEntryMap() != null) {
                    entity.getEntryMap().remove(status.getPlatform());
                }

                adapter.b_(i);
            }
        }
    }
}
