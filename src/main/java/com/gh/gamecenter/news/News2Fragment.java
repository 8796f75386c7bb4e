/*
 * Shows a paged news list and, when that list comes back empty, a row of up to four suggested
 * games the user can tick and follow. showEmpty starts loadConcerns, which orders the stored
 * concerns by latest install time and requests a digest for each of them plus one fixed game.
 * fillConcernList then merges those digests with the recommended cards into concernGames, and
 * showConcernList draws them with tick boxes. concernGames, matchedGames and checkedStates are
 * shared by these steps and are cleared at the start of each loadConcerns. Refresh, reconnect and
 * concern-change events replace the adapter and load from offset 0, while network-state events
 * resume at the adapter's current offset.
 */
package com.gh.gamecenter.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.base.BaseFragment;
import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageUtils;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBConcernChanged;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBUISwitch;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.retrofit.ObservableUtil;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class News2Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.reuse_no_connection)
    LinearLayout noConnectionLayout;

    @BindView(R.id.news1_pb_loading)
    ProgressBarCircularIndeterminate loadingLayout;
    @BindView(R.id.news1_ll_empty)
    LinearLayout emptyLayout;
    @BindView(R.id.news1_srl_refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.news1_rv_list)
    RecyclerView recyclerView;
    @BindView(R.id.news1_ll_concern)
    LinearLayout concernLayout;
    @BindView(R.id.news1_tv_concern)
    TextView concern;
    @BindView(R.id.news1_ll_concern_list)
    LinearLayout concernListLayout;

    private News2FragmentAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ConcernManager concernManager;
    /**
     * Suggestions for the concern row, capped at four by fillConcernList. The fixed game is
     * appended here directly in loadConcerns' onNext, before fillConcernList adds anything, so it
     * is normally the first entry.
     */
    private List<GameEntity> concernGames;
    /**
     * Digest entities whose id matches a stored concern, kept in concern order. Entries that the
     * first pass of fillConcernList moves into concernGames are removed from this list.
     */
    private List<GameEntity> matchedGames;
    /**
     * Tick state keyed by index into concernGames. showConcernList sets every index to true and
     * the tick listeners flip them, so these keys are only valid for the list drawn last.
     */
    private Map<Integer, Boolean> checkedStates;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both branches act only when the adapter recorded a clicked position (-1 means none).
        // They reset it to -1 afterwards so a later result does not reuse a stale position. The
        // 290 branch also calls refreshData before passing the position to c.
        if (requestCode == 293 && adapter.getClickedPosition() != -1) {
            adapter.c(adapter.getClickedPosition());
            adapter.setClickedPosition(-1);
        } else if (requestCode == 290 && adapter.getClickedPosition() != -1) {
            adapter.refreshData();
            adapter.c(adapter.getClickedPosition());
            adapter.setClickedPosition(-1);
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        initView(R.layout.fragment_news2);
        // These collections must exist before the first showEmpty, because loadConcerns clears
        // them and fills them asynchronously.
        concernGames = new ArrayList<>();
        matchedGames = new ArrayList<>();
        concernManager = new ConcernManager(j());
        checkedStates = new ArrayMap<>();
        refreshLayout.setColorSchemeResources(R.color.theme);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(j());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerticalItemDecoration(i(), 8, true));
        adapter = new News2FragmentAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The list end is reached when the last visible index plus one equals the item
                    // count; for example, index 19 of 20 items. The three adapter checks stop a
                    // second load while one is running, after the data is over, or while in the
                    // error state that the network-state handler clears.
                    if (layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                        if (!adapter.isLoading() && !adapter.isOver() && !adapter.isNetworkError()) {
                            adapter.loadData(adapter.getOffset());
                        }
                    }
                }
            }
        });
    }

    @OnClick(R.id.news1_tv_concern)
    public void concern() {
        List<GameEntity> gameEntities = new ArrayList<>();
        // Builds the selection from the tick map. Each true index is looked up in concernGames, so
        // the map and the list must come from the same showConcernList pass.
        for (int position : checkedStates.keySet()) {
            if (checkedStates.get(position)) {
                gameEntities.add(concernGames.get(position));
            }
        }

        // With nothing ticked nothing is followed. A single pick goes through addConcern and
        // several go through addConcerns.
        if (gameEntities.size() != 0) {
            if (gameEntities.size() == 1) {
                concernManager.addConcern(gameEntities.get(0));
            } else {
                concernManager.addConcerns(gameEntities);
            }
        }
    }

    @Override
    public void showContent() {
        refreshLayout.setRefreshing(false);
        emptyLayout.setVisibility(View.GONE);
        concernLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoConnection() {
        refreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        noConnectionLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEmpty() {
        refreshLayout.setRefreshing(false);
        loadingLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        // Pull-to-refresh stays off while the empty screen and suggestions are shown. The
        // EBConcernChanged handler turns it back on when it reloads the list.
        refreshLayout.setEnabled(false);
        loadConcerns();
    }

    /**
     * 从数据库获取我关注的游戏（按时间升序）
     * 获取对应的 games 信息
     * 更新关注界面
     */
    private void loadConcerns() {

        // init
        concernGames.clear();
        // The lists are cleared before the asynchronous reload so that a repeated showEmpty does
        // not append the same suggestions twice.
        matchedGames.clear();
        checkedStates.clear();
        concern.setEnabled(true);

        ObservableUtil.computation(new Observable.OnSubscribe<List<ConcernInfo>>() {
            @Override
            public void call(Subscriber<? super List<ConcernInfo>> subscriber) {
                // 从数据库获取我关注的游戏
                List<ConcernInfo> concernInfos = concernManager.getAllConcerns();

                // 按游戏时间排序
                for (ConcernInfo concern : concernInfos) {
                    // Each concern gets the latest install time among its package names. It stays
                    // 0 when none report a larger value, so those concerns sort first.
                    long time = 0;
                    for (String packageName : concern.getPackageNames().keySet()) {
                        long date = PackageUtils.getInstalledTime(j(), packageName);
                        if (date > time) {
                            time = date;
                        }
                    }

                    concern.setTime(time);
                }

                Collections.sort(concernInfos, new Comparator<ConcernInfo>() {
                    @Override
                    public int compare(ConcernInfo lhs, ConcernInfo rhs) {
                        // Compares the long values directly instead of casting a difference to
                        // int, which could overflow for large time gaps.
                        return lhs.getTime() < rhs.getTime() ? -1 : (lhs.getTime() == rhs.getTime() ? 0 : 1);
                    }
                });
                subscriber.onNext(concernInfos);
                subscriber.onCompleted();
            }
        }, new Action1<List<ConcernInfo>>() {
            @Override
            public void call(final List<ConcernInfo> concerns) {

                // 获取 games 信息
                final List<GameEntity> digestGames = new ArrayList<>();
                List<Observable<GameEntity>> observables = new ArrayList<>();
                // One extra slot holds the fixed game's digest request. For example, 3 concerns
                // give size 4: indexes 0 to 2 request the concerns in sorted order, and index 3
                // requests the fixed id.
                int size = concerns.size() + 1;
                for (int i = 0; i < size; i++) {
                    if (i == size - 1) {
                        // 额外获取固定游戏的攻略
                        observables.add(RetrofitManager.getInstance().getApiServiceImpl().getGameDigest("5618b86e8ab49e17088b4575"));
                    } else {
                        observables.add(RetrofitManager.getInstance().getApiServiceImpl().getGameDigest(concerns.get(i).getId()));
                    }
                }
                Observable.b(observables)
                        .b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Response<GameEntity>() {
                    @Override
                    public void onCompleted() {
                        // 更新关注列表
                        fillConcernList(concerns, digestGames);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request still triggers fillConcernList with whatever digests
                        // already arrived, so the concern row is still built from partial data.
                        super.onError(e);
                        // 部分请求失败时仍用已获取的攻略更新关注列表
                        fillConcernList(concerns, digestGames);
                    }

                    @Override
                    public void onNext(GameEntity gameEntity) {
                        // The fixed game goes straight into concernGames, so it heads the
                        // suggestions. fillConcernList runs only when the stream ends, after every
                        // onNext. Every other entity is checked by ApkActiveUtils and held in
                        // digestGames.
                        if (gameEntity.getId().equals("5618b86e8ab49e17088b4575")) {
                            concernGames.add(gameEntity);
                        } else {
                            ApkActiveUtils.checkApkActive(gameEntity);
                            digestGames.add(gameEntity);
                        }
                    }
                });
            }
        });
    }

    /**
     * 更新关注界面
     */
    private void showConcernList() {
        // With no suggestions the method returns before the concern layout is made visible, so
        // nothing is drawn.
        if (concernGames.isEmpty()) {
            return;
        }

        concernLayout.setVisibility(View.VISIBLE);
        concernListLayout.removeAllViews();
        int size = concernGames.size();
        for (int index = 0; index < size; index++) {
            // Every suggestion starts ticked, which matches the concern_select_true icon set
            // below. The follow button therefore starts enabled, as loadConcerns also set it.
            checkedStates.put(index, true);
            final GameEntity game = concernGames.get(index);
            final View itemView = View.inflate(j(), R.layout.concern_item, null);
            SimpleDraweeView icon = (SimpleDraweeView) itemView.findViewById(R.id.concern_item_icon);
            TextView gameName = (TextView) itemView.findViewById(R.id.concern_item_name);
            ImageView concernIv = (ImageView) itemView.findViewById(R.id.concern_item_concern_iv);
            itemView.findViewById(R.id.concern_item_concern).setVisibility(View.GONE);
            concernIv.setVisibility(View.VISIBLE);

            ImageUtils.display(icon, game.getIcon());
            gameName.setText(game.getName());

            concernIv.setImageResource(R.drawable.concern_select_true);

            // The index is captured as a final copy so that each listener toggles its own entry in
            // checkedStates.
            final int position = index;
            concernIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (checkedStates.get(position)) {
                        ((ImageView) v).setImageResource(R.drawable.concern_select_false);
                        checkedStates.put(position, false);
                    } else {
                        ((ImageView) v).setImageResource(R.drawable.concern_select_true);
                        checkedStates.put(position, true);
                    }
                    updateConcernButton();
                }
            });

            // Zero width with weight 1 splits the row evenly; four suggestions each take a quarter
            // of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            concernListLayout.addView(itemView, params);
        }

        concernListLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Enables the follow button and gives it the theme colour if at least one suggestion is
     * ticked. When all are unticked it is disabled and shown in the btn_pause colour.
     */
    private void updateConcernButton() {
        boolean flag = false;
        for (int position : checkedStates.keySet()) {
            if (checkedStates.get(position)) {
                flag = true;
                break;
            }
        }

        if (flag) {
            concern.setTextColor(ContextCompat.c(i(), R.color.theme));
            concern.setEnabled(true);
        } else {
            concern.setTextColor(ContextCompat.c(i(), R.color.btn_pause));
            concern.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // The reload runs refreshRunnable after a 1000 ms delay on the inherited handler rather
        // than at once.
        handler.postDelayed(refreshRunnable, 1000);
    }

    @OnClick(R.id.reuse_no_connection)
    public void reconnection() {
        // Switches from the no-connection screen back to the list with its spinner, then reloads
        // after the same 1000 ms delay as pull-to-refresh.
        refreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        noConnectionLayout.setVisibility(View.GONE);
        handler.postDelayed(refreshRunnable, 1000);
    }

    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            // A new adapter is created so that paging state such as the offset and the over or
            // error flags starts fresh. Loading then begins at offset 0.
            adapter = new News2FragmentAdapter(News2Fragment.this);
            recyclerView.setAdapter(adapter);
            adapter.loadData(0);
        }
    };

    private void fillConcernList(final List<ConcernInfo> concerns, final List<GameEntity> digestGames) {

        // 按关注顺序加入有攻略的游戏
        for (ConcernInfo concernInfo : concerns) {
            // Walks the concerns in their sorted order and keeps the first digest with the same id
            // for each one. The result is that matchedGames follows concern order, and concerns
            // without a digest are skipped.
            for (int i = 0; i < digestGames.size(); i++) {
                if (concernInfo.getId().equals(digestGames.get(i).getId())) {
                    matchedGames.add(digestGames.get(i));
                    break;
                }
            }
        }

        // 获取当前热门推荐卡牌
        RetrofitManager.getInstance().getApiServiceImpl().getRemenkapai().c(new Func1<List<GameEntity>, String>() {
            @Override
            public String call(List<GameEntity> recommendGames) {

                // 优先添加同时出现在推荐卡牌中的关注游戏
                for (int i = 0; i < matchedGames.size() && concernGames.size() < 4; i++) {
                    for (int j = 0; j < recommendGames.size(); j++) {
                        if (recommendGames.get(j).getId().equals(matchedGames.get(i).getId())) {
                            concernGames.add(matchedGames.get(i));
                            // After a removal the next element shifts into index i, so i-- stops
                            // the loop from skipping it.
                            matchedGames.remove(i);
                            i--;
                            break;
                        }
                    }
                }

                // 添加有攻略的游戏至4个
                if (concernGames.size() < 4) {
                    for (GameEntity matchedGame : matchedGames) {
                        if (concernGames.size() < 4 && !concernManager.isConcerned(matchedGame.getId())) {
                            // Appends the game only if the scan reaches the last index without
                            // finding the same id, which prevents duplicates already in
                            // concernGames.
                            for (int i = 0; i < concernGames.size(); i++) {
                                if (concernGames.get(i).getId().equals(matchedGame.getId())) {
                                    break;
                                }

                                if (i == concernGames.size() - 1) {
                                    concernGames.add(matchedGame);
                                }
                            }
                        }
                    }
                }

                // 添加推荐卡牌至4个
                if (concernGames.size() < 4) {
                    for (GameEntity recommendGame : recommendGames) {
                        if (concernGames.size() < 4 && !concernManager.isConcerned(recommendGame.getId())) {
                            for (int i = 0; i < concernGames.size(); i++) {
                                if (concernGames.get(i).getId().equals(recommendGame.getId())) {
                                    break;
                                }

                                if (i == concernGames.size() - 1) {
                                    concernGames.add(recommendGame);
                                }
                            }
                        } else if (concernGames.size() >= 4) {
                            break;
                        }
                    }
                }
                // The returned string carries nothing. The work is the change to concernGames, and
                // onResponse only triggers the redraw on the result.
                return null;
            }
        }).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Response<String>() {
            @Override
            public void onResponse(String response) {

                // 更新关注游戏列表 UI
                showConcernList();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBConcernChanged concernChanged) {
        // A concern change leaves the empty screen, re-enables the refresh that showEmpty
        // disabled, and reloads the list from offset 0 with a new adapter.
        emptyLayout.setVisibility(View.GONE);
        refreshLayout.setEnabled(true);
        refreshLayout.setRefreshing(true);
        recyclerView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.VISIBLE);
        adapter = new News2FragmentAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.loadData(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBNetworkState networkState) {
        // When the no-connection screen is showing, the full reconnect path runs. Otherwise a list
        // that failed mid-paging clears its error flag, calls c on the last item position, and
        // resumes at its current offset.
        if (networkState.isNetworkConnected()) {
            if (noConnectionLayout.getVisibility() == View.VISIBLE) {
                reconnection();
            } else if (adapter.isNetworkError()) {
                adapter.setNetworkError(false);
                adapter.c(adapter.getItemCount() - 1);
                adapter.loadData(adapter.getOffset());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBUISwitch uiSwitch) {
        // Reacts only to the NewsFragment switch to position 1. The visible spinner shows that
        // none of the content, empty or no-connection states has been reached yet, so the first
        // page is loaded then.
        if ("NewsFragment".equals(uiSwitch.getFrom()) && uiSwitch.getPosition() == 1 &&
                loadingLayout.getVisibility() == View.VISIBLE) {

            adapter.loadData(0);
        }
    }
}
