/*
 * Lists one game's news and guides by article type, keeping one GameNewsAdapter per type in
 * adapterMap so that returning to a type reuses its adapter and whatever it has loaded. A
 * five-column type grid and a search icon appear over the list once its first row scrolls out of
 * view. Picking a type arrives as an EBTypeChange event, which swaps the list's adapter and hides
 * that overlay. The adapter field always points at the current type's adapter, and both the
 * bottom-load check and the search icon use it.
 */
package com.gh.gamecenter;

import butterknife.ButterKnife;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gh.base.BaseActivity;
import com.gh.common.util.DisplayUtils;
import com.gh.gamecenter.adapter.GameNewsAdapter;
import com.gh.gamecenter.adapter.GameNewsTypeListAdapter;
import com.gh.gamecenter.eventbus.EBTypeChange;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏资讯页面
 */

public class GameNewsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab names: index 0 is "全部", followed by the article types from the intent.
     */
    private ArrayList<String> typeList;
    /**
     * Per-type adapter cache, keyed by the same strings as typeList.
     */
    private ArrayMap<String, GameNewsAdapter> adapterMap;
    private GameNewsAdapter adapter;
    RecyclerView game_news_list;
    private LinearLayoutManager layoutManager;
    RecyclerView game_news_top_type_list;
    LinearLayout mNoDataLl;
    TextView mNoDataTv;
    private GameNewsTypeListAdapter typeListAdapter;
    String gameName;
    String entrance;
    private ImageView ivSearch;
    String gameId;

    /** The game's news and guides, under the extras onCreate reads; with no article types given only the "全部" tab shows. */
    public static Intent getIntent(Context context, String gameName, String gameId, String entrance) {
        Intent intent = new Intent(context, GameNewsActivity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("gameId", gameId);
        intent.putExtra("entrance", entrance);
        // An empty list lets onCreate insert at index 0 without meeting a null; any other launch
        // must also supply this extra.
        intent.putStringArrayListExtra("articleTypes", new ArrayList<>());
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取入口
        entrance = getIntent().getStringExtra("entrance");

        View contentView = View.inflate(this, R.layout.activity_game_news, null);

        // set the search icon
        ivSearch = new ImageView(this);
        ivSearch.setImageResource(R.drawable.search_icon);
        // A 20 dp square, vertically centred at the action bar's right edge with a 10 dp right
        // margin.
        RelativeLayout.LayoutParams ivSearchParams = new RelativeLayout.LayoutParams(DisplayUtils.dip2px(this, 20), DisplayUtils.dip2px(this, 20));
        ivSearchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ivSearchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivSearchParams.setMargins(0, 0, DisplayUtils.dip2px(this, 10), 0);
        RelativeLayout reuse_actionbar = (RelativeLayout) contentView.findViewById(R.id.reuse_actionbar);
        // Added to the inflated view before init receives that view.
        reuse_actionbar.addView(ivSearch, ivSearchParams);
        ivSearch.setOnClickListener(this);
        // Stays hidden until the list scrolls past its first row.
        ivSearch.setVisibility(View.GONE);

        // 标题
        gameName = getIntent().getStringExtra("gameName");
        init(contentView, gameName);
        ButterKnife.bind(this);

        adapterMap = new ArrayMap<>();

        // 获取资讯类型
        typeList = getIntent().getStringArrayListExtra("articleTypes");
        // Inserted before any adapter is built, since the adapters receive this list.
        typeList.add(0, "全部");

        // 获取游戏Id
        gameId = getIntent().getStringExtra("gameId");

        game_news_list.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        game_news_list.setLayoutManager(layoutManager);
        // The "全部" adapter is built at once and cached, so switching back to it reuses this
        // instance.
        adapter = new GameNewsAdapter(this, typeList, game_news_list, gameId, "全部", entrance, mNoDataLl);
        adapterMap.put("全部", adapter);
        game_news_list.setAdapter(adapter);

        game_news_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The overlay shows once position 0 has left the top and hides again when it
                // returns.
                if (layoutManager.findFirstVisibleItemPosition() >= 1) {
                    game_news_top_type_list.setVisibility(View.VISIBLE);
                    ivSearch.setVisibility(View.VISIBLE);
                } else {
                    game_news_top_type_list.setVisibility(View.GONE);
                    ivSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 滚动到底了，并且正在加载和已经加载错误的时候，不再滚到底获取数据；没错的话，如果滚到底了，并且数据没有加载完，再加载
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1 && !adapter.isHasNoMore() && !adapter.isLoading() && !adapter.isLoadFailed()) {
                    adapter.loadNews();
                }
            }
        });

        game_news_top_type_list.setHasFixedSize(true);
        game_news_top_type_list.setLayoutManager(new GridLayoutManager(this, 5));
        typeListAdapter = new GameNewsTypeListAdapter(this, typeList, "全部");
        game_news_top_type_list.setAdapter(typeListAdapter);
        ViewGroup.LayoutParams params = game_news_top_type_list.getLayoutParams();
        // Example: "全部" plus 6 types gives 7, ceil(7/5) = 2 rows, 2 × 35 dp + 12 dp = 82 dp.
        params.height = (int) Math.ceil(typeList.size() / (float) 5) * DisplayUtils.dip2px(this, 35) + DisplayUtils.dip2px(this, 12); // 每行5个类型，每行高35dp，另加12dp
        game_news_top_type_list.setLayoutParams(params);

        game_news_top_type_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    startY = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Any vertical movement is consumed, so the grid never scrolls; presses and
                    // releases pass through, so taps still select types.
                    if (Math.abs(startY - event.getY()) > 0) {
                        return true;
                    }
                }
                return false;
            }
        });

    }

    /**
     * Shared across touch events: set on a press and compared on each move.
     */
    private float startY = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBTypeChange eb) {

        // A type seen before gets its cached adapter back with its items; a new type gets a new
        // adapter, which is then cached.
        adapter = adapterMap.get(eb.getType());
        if (adapter == null) {
            adapter = new GameNewsAdapter(this, typeList, game_news_list, gameId, eb.getType(), entrance, mNoDataLl);
            adapterMap.put(eb.getType(), adapter);
        }
        game_news_list.setAdapter(adapter);
        game_news_top_type_list.setVisibility(View.GONE);
        ivSearch.setVisibility(View.GONE);

        // The grid's highlight follows the type and position carried by the event.
        typeListAdapter.setSelectedType(eb.getType(), eb.getPosition());
    }

    @Override
    public void onClick(View v) {

        if (v == ivSearch) {
            // 滚到顶部
            game_news_list.scrollToPosition(0);
            // The overlay is hidden here as well, to match the list being back at the top, before
            // the current adapter is asked to focus its search.
            game_news_top_type_list.setVisibility(View.GONE);
            ivSearch.setVisibility(View.GONE);
            adapter.requestSearchFocus();
        }
    }
}
