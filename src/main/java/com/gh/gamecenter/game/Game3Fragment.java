/*
 * Shows a paged, pull-to-refresh list of games and keeps each row's download state current.
 * Game3FragmentAdapter fetches the pages and reports back through loadDone or loadError. A
 * pull-to-refresh or a retry from the full-screen error view posts the same delayed runnable,
 * which swaps in a fresh adapter that requests offset 0. Scrolling the footer into view requests
 * the next page. Download progress arrives through a DataWatcher registered only between onResume
 * and onPause, and event-bus handlers for deletes, installs, uninstalls and network changes find
 * the affected rows through the adapter's package-to-position map.
 */
package com.gh.gamecenter.game;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gh.base.BaseFragment;
import com.gh.common.util.DownloadItemUtils;
import com.gh.download.DataWatcher;
import com.gh.download.DownloadEntity;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBNetworkState;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.eventbus.EBUISwitch;

import java.util.ArrayList;

public class Game3Fragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private LinearLayout reuse_no_connection;
    private SwipeRefreshLayout fm_game_swipe_refresh;
    private ProgressBarCircularIndeterminate fm_game_pb_loading;
    private RecyclerView fm_game_rv_list;
    private LinearLayoutManager layoutManager;
    private Game3FragmentAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init(R.layout.fragment_game);

        // Every step below dereferences the view fields, so they must be bound by the time init
        // returns.
        reuse_no_connection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the full-screen error restores the list and shows both spinners,
                // then rebuilds the adapter after one second through the shared runnable.
                fm_game_swipe_refresh.setRefreshing(true);
                fm_game_rv_list.setVisibility(View.VISIBLE);
                fm_game_pb_loading.setVisibility(View.VISIBLE);
                reuse_no_connection.setVisibility(View.GONE);
                handler.postDelayed(runnable,1000);
            }
        });

        fm_game_swipe_refresh.setColorSchemeResources(R.color.theme);
        fm_game_swipe_refresh.setOnRefreshListener(this);

        fm_game_rv_list.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        fm_game_rv_list.setLayoutManager(layoutManager);

        // Created with isLoad false, so this adapter fetches nothing until the page-switch event
        // or a scroll asks for it.
        adapter = new Game3FragmentAdapter(this, false);
        fm_game_rv_list.setAdapter(adapter);

        fm_game_rv_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The footer sits at index gameList.size(), so this test means the footer row is
                // on screen. With 20 games the footer is position 20, and reaching it loads the
                // next page unless the end was hit or a request is already in flight.
                if(newState == RecyclerView.SCROLL_STATE_IDLE
                        && layoutManager.findLastVisibleItemPosition() == adapter.getGameList().size() /*进行了footView判断*/
                        && !adapter.isRemove()
                        && !adapter.isLoading()){
                    // The next page starts right after the games the server has sent, duplicates
                    // dropped from the list included.
                    adapter.addList(adapter.getNextOffset());
                }
            }
        });
    }

    @Override
    public void loadDone() {
        // Both views are null-checked because the adapter can report back after a request
        // finishes, whatever state the views are in.
        if(fm_game_swipe_refresh != null)
            if(fm_game_swipe_refresh.isRefreshing()) fm_game_swipe_refresh.setRefreshing(false);
        if(fm_game_pb_loading != null)
            if(fm_game_pb_loading.getVisibility() == View.VISIBLE) fm_game_pb_loading.setVisibility(View.GONE);
    }

    @Override
    public void loadError() {
        if(fm_game_swipe_refresh != null)
            if(fm_game_swipe_refresh.isRefreshing()) fm_game_swipe_refresh.setRefreshing(false);
        if(fm_game_pb_loading != null)
            if(fm_game_pb_loading.getVisibility() == View.VISIBLE) fm_game_pb_loading.setVisibility(View.GONE);
        // Unlike loadDone, a failure hides the list and shows the tap-to-retry view, which the
        // click listener and the network handler later undo.
        fm_game_rv_list.setVisibility(View.GONE);
        reuse_no_connection.setVisibility(View.VISIBLE);
    }

    private DataWatcher dataWatcher = new DataWatcher() {
        @Override
        public void onDataChanged(DownloadEntity observedObject) {
            // During a refresh the adapter is about to be replaced, so its positions may not match
            // the rows on screen; updates are dropped until it settles.
            if(fm_game_swipe_refresh.isRefreshing()) return;

            // One package can appear in several rows, so each stored position is updated; a
            // package with no rows yields null and nothing happens.
            ArrayList<Integer> positionList = adapter.getLocationMap().get(observedObject.getPackageName());
            if(positionList != null)
                for(int i : positionList){
                    GameEntity gameEntity = adapter.getGameList().get(i);
                    if(gameEntity == null) continue;
                    DownloadItemUtils.processDate(getActivity(), gameEntity, observedObject, adapter, i);
                }

        }
    };

    public void onEventMainThread(EBDownloadStatus event){
        if("delete".equals(event.getStatus())){
            // The platform is dropped from the download manager first, then from every row's entry
            // map, so a rebind shows the row as not downloading.
            DownloadManager.getInstance(getActivity()).removePlatform(event.getName(), event.getPlatform());

            ArrayList<Integer> positionList = adapter.getLocationMap().get(event.getPackageName());
            if(positionList != null)
                for(int i : positionList){
                    GameEntity gameEntity = adapter.getGameList().get(i);
                    if(gameEntity != null && gameEntity.getEntryMap() != null)
                        gameEntity.getEntryMap().remove(event.getPlatform());
                    adapter.notifyItemChanged(i);
                }
        }
    }

    public void onEventMainThread(EBReuse event){
        if("Refresh".equals(event.getType()) && adapter != null){
            // Rebinds every row including the footer, so each download button redraws from current
            // state.
            adapter.notifyItemRangeChanged(0,adapter.getItemCount());
        }
    }

    public void onEventMainThread(EBPackage event){
        ArrayList<Integer> positionList = adapter.getLocationMap().get(event.getPackageName());
        if(positionList != null)
            for(int i : positionList){
                GameEntity gameEntity = adapter.getGameList().get(i);
                if(gameEntity != null){
                    // On install, only the first apk matching the package has its platform's entry
                    // removed, after which the row is rebound; an uninstall just rebinds the row.
                    if("安装".equals(event.getType())){
                        for(ApkEntity apkEntity : gameEntity.getApk()){
                            if(apkEntity.getPackageName().equals(event.getPackageName())){
                                if(gameEntity.getEntryMap() != null)
                                    gameEntity.getEntryMap().remove(apkEntity.getPlatform());
                                adapter.notifyItemChanged(i);
                                break;
                            }
                        }
                    }else if("卸载".equals(event.getType())){
                        adapter.notifyItemChanged(i);
                    }
                }
            }
    }

    public void onEventMainThread(EBNetworkState event){
        if(event.isNetworkConnected()){
            // If the full-screen error is showing, a reconnect reloads from offset 0 the same way
            // a manual retry does, but with the centre spinner kept hidden.
            if(reuse_no_connection.getVisibility() == View.VISIBLE){
                fm_game_swipe_refresh.setRefreshing(true);
                fm_game_rv_list.setVisibility(View.VISIBLE);
                fm_game_pb_loading.setVisibility(View.GONE);
                reuse_no_connection.setVisibility(View.GONE);
                handler.postDelayed(runnable,1000);
            }else if(adapter.isNetworkError()){
                // Otherwise a footer stuck in retry state is reset to loading and the page that
                // failed is requested again.
                adapter.setNetworkError(false);
                adapter.notifyItemChanged(adapter.getItemCount() - 1);
                adapter.addList(adapter.getNextOffset());
            }
        }
    }

    /*切换到本页且仍在加载时，加载第一页*/
    public void onEventMainThread(EBUISwitch uiSwitch){
        if("GameFragment".equals(uiSwitch.getFrom())){
            if(uiSwitch.getPosition() == 2 && fm_game_pb_loading.getVisibility() == View.VISIBLE){
                // addList ignores this call if a request is already in flight, so repeated
                // switches do not stack requests.
                adapter.addList(0);
            }
        }
    }

    @Override
    public void onResume() {
        // The observer is detached while paused, so progress may have been missed; each game's
        // entry map is reloaded from the download manager and every row is redrawn before
        // observing resumes.
        if(isEverpause){
            for(GameEntity gameEntity : adapter.getGameList()){
                gameEntity.setEntryMap(DownloadManager.getInstance(getActivity()).getEntryMap(gameEntity.getName()));
            }
            adapter.notifyDataSetChanged();
        }
        super.onResume();
        DownloadManager.getInstance(getActivity()).addObserver(dataWatcher);
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadManager.getInstance(getActivity()).removeObserver(dataWatcher);
    }

    /**
     * Replaces the adapter, rather than clearing it, so the list, the position map, the end flag
     * and the offset all start fresh; the new adapter requests page 0 at once.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            adapter = new Game3FragmentAdapter(Game3Fragment.this, true);
            fm_game_rv_list.setAdapter(adapter);
        }
    };

    @Override
    public void onRefresh() {
        // Pull-to-refresh keeps its spinner running until the new adapter's first page calls
        // loadDone or loadError.
        handler.postDelayed(runnable, 1000);
    }
}
