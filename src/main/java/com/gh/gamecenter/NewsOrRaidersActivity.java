/*
 * Shows a list of news or guides, picked by the intent's "type" extra, in a RecyclerView whose
 * adapter is handed the loading, no-connection and label views and drives them itself. The
 * activity keeps a sticky section label over the list: on each scroll it compares the first
 * visible position with section starts the adapter reports, sets the label's text and colour, and
 * pushes it up as a new section arrives. Stopping at the last item asks the adapter for more. A
 * retry click or a restored network rebuilds the adapter, and a followed-games change refreshes
 * "my game" news. EventBus registration here is paired with unregistering in onDestroy.
 */
package com.gh.gamecenter;

import android.os.Bundle;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.base.AppController;
import com.gh.base.BaseActivity;
import com.gh.gamecenter.adapter.NewsOrRaidersListAdapter;
import com.gh.gamecenter.eventbus.EBConcernChange;
import com.gh.gamecenter.eventbus.EBNetworkState;

import de.greenrobot.event.EventBus;

public class NewsOrRaidersActivity extends BaseActivity {

    private LinearLayoutManager layoutManager;
    private NewsOrRaidersListAdapter adapter;
    //返回给adapter，以确定，所需要的item的type
    private String type;

    private RecyclerView recyclerview;
    private LinearLayout news_ll_loading;

    private LinearLayout news_ll_noconnection;

    private RelativeLayout news_rl_label;
    private TextView news_tv_label;

    /**
     * Reused on every scroll callback to move the sticky label through its top margin, not
     * re-created each time.
     */
    private RelativeLayout.LayoutParams rparams;

    /**
     * Set in onDestroy so scroll callbacks arriving after teardown, when the fields are nulled, do
     * nothing.
     */
    private boolean isDestroy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //返回给adapter，以确定，所需要的item的type
        type = getIntent().getStringExtra("type");

        isDestroy = false;

        // Runs before the findViewById lookups below, which look for views in this layout.
        init(View.inflate(NewsOrRaidersActivity.this, R.layout.activity_news_or_raiders, null), type);

        news_ll_loading = (LinearLayout) findViewById(R.id.news_ll_loading);
        news_ll_noconnection = (LinearLayout) findViewById(R.id.reuse_no_connection);
        // Retry replaces the adapter with a fresh one, which starts loading from scratch; the list
        // stays hidden behind the loading view until the adapter shows it again.
        news_ll_noconnection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerview.setVisibility(View.GONE);
                news_ll_loading.setVisibility(View.VISIBLE);
                news_ll_noconnection.setVisibility(View.GONE);
                adapter = new NewsOrRaidersListAdapter(getApplicationContext(), recyclerview, news_ll_loading, news_ll_noconnection, type, news_rl_label, news_tv_label);
                recyclerview.setAdapter(adapter);
            }
        });

        news_rl_label = (RelativeLayout) findViewById(R.id.news_rl_label);
        news_tv_label = (TextView) findViewById(R.id.news_tv_label);

        rparams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        recyclerview = (RecyclerView) findViewById(R.id.news_list);
        recyclerview.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setItemAnimator(new DefaultItemAnimator());

        adapter = new NewsOrRaidersListAdapter(getApplicationContext(), recyclerview, news_ll_loading, news_ll_noconnection, type, news_rl_label, news_tv_label);
        recyclerview.setAdapter(adapter);

        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.performClick();
                }
                // Returning true consumes the touch while the loading view is visible, so the list
                // can't be scrolled or tapped during a load.
                return news_ll_loading.getVisibility() == View.VISIBLE;
            }
        });
        recyclerview.setOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = layoutManager.findFirstVisibleItemPosition();
                // Today's range includes its upper bound: with today at 3 and 5 items, positions 3
                // to 8 show "今天". Otherwise, any position at or past the earlier section shows
                // "昨天/以前", and if neither applies but a "my game" section exists, "我的游戏"; -1 means
                // the adapter has no such section.
                if (adapter.getPosition_today() != -1 && position >= adapter.getPosition_today() && position <= adapter.getPosition_today() + adapter.getTodaySize()) {
                    news_tv_label.setText("今天");
                    news_tv_label.setBackgroundResource(R.drawable.title_red);
                } else if (adapter.getPosition_before() != -1 && position >= adapter.getPosition_before()) {
                    news_tv_label.setText("昨天/以前");
                    news_tv_label.setBackgroundResource(R.drawable.title_gray);
                } else if (adapter.getPosition_mygame() != -1) {
                    news_tv_label.setText("我的游戏");
                    news_tv_label.setBackgroundResource(R.drawable.title_blue);
                }

                // When the first visible row is the one just above a section start, the label is
                // pushed up by how far that row's bottom edge has entered it. With a 60 px label
                // and a bottom at 40, topMargin becomes -20. Everywhere else the margin goes back
                // to 0.
                if (position == adapter.getPosition_today() -1 || position == adapter.getPosition_before() -1) {
                    int buttom = layoutManager.findViewByPosition(position).getBottom();
                    if (buttom <= news_rl_label.getHeight()) {
                        rparams.topMargin = buttom - news_rl_label.getHeight();
                        news_rl_label.setLayoutParams(rparams);
                    } else {
                        rparams.topMargin = 0;
                        news_rl_label.setLayoutParams(rparams);
                    }
                } else {
                    rparams.topMargin = 0;
                    news_rl_label.setLayoutParams(rparams);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // After onDestroy the adapter and layout manager are null.
                if (isDestroy) { return; }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Loads more only when the list has settled and the final item (index count -
                    // 1) is on screen, and only if the adapter isn't removed, already loading or
                    // in a network error, so one scroll to the end starts at most one request.
                    if (layoutManager.findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                        //加载更多
                        if (!adapter.isRemove() && !adapter.isLoading() && !adapter.isNetworkError()) {
                            adapter.addList();
                        }
                    }
                }
            }
        });

        EventBus.getDefault().register(this);
    }

    /**
     * With this EventBus, methods named onEventMainThread are called on the main thread, so the
     * adapter and views can be touched directly.
     */
    public void onEventMainThread(EBConcernChange busSeven) {
        //关注的游戏发生变化，更新我的游戏新闻
        adapter.updateMyGameNews();
    }

    public void onEventMainThread(EBNetworkState busNetworkState) {
        if (busNetworkState.isNetworkConnected()) {
            // Rebuilds only if the no-connection view is showing; a list that is already loaded is
            // left alone when the network comes back.
            if (news_ll_noconnection.getVisibility() == View.VISIBLE) {
                recyclerview.setVisibility(View.GONE);
                news_ll_loading.setVisibility(View.VISIBLE);
                news_ll_noconnection.setVisibility(View.GONE);
                adapter = new NewsOrRaidersListAdapter(getApplicationContext(), recyclerview, news_ll_loading, news_ll_noconnection, type, news_rl_label, news_tv_label);
                recyclerview.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        // Drops network requests tagged with this class's simple name so none report back into the
        // cleared views.
        AppController.getInstance().canclePendingRequests(NewsOrRaidersActivity.class.getSimpleName());
        EventBus.getDefault().unregister(this);
        recyclerview = null;
        layoutManager = null;
        adapter = null;
        news_ll_loading = null;
        news_tv_label = null;
        news_rl_label = null;
        rparams = null;
    }
}
