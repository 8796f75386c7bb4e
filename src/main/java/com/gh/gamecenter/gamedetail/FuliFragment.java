/*
 * Shows a game's benefits list in a RecyclerView and sends item clicks on to notice, news, QQ and
 * dorsania screens. initView reads the GameEntity and GameDetailEntity arguments, builds
 * FuLiAdapter with this fragment as its last argument, and installs a layout manager whose
 * vertical scrolling follows canScroll. Scrolling is turned into EventBus messages: a scroll at
 * the top of the list posts "openappbar", and near the end of the list it chooses between
 * "showKaifuHint" and "hideKaifuHint". EBReuse events handled on the main thread lock or unlock
 * scrolling, enable the hint and scroll to the kaifu item, and the hint logic stays idle until
 * "canShowKaifuHint" arrives.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gh.base.fragment.BaseFragment;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.QQUtils;
import com.gh.common.util.StringUtils;
import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.gamecenter.common.view.VerticalItemDecoration;
import com.gh.gamecenter.DataUtils;
import com.gh.gamecenter.GameNewsActivity;
import com.gh.gamecenter.DorsaniaDetailActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FuliFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private FuLiAdapter adapter;
    private GameEntity gameEntity;
    private GameDetailEntity gameDetailEntity;
    /**
     * Starts false, so the scroll listener posts no hint events until the "canShowKaifuHint" event
     * sets it.
     */
    private boolean canShowKaifuHint;
    /**
     * Signed sum of dy in pixels while the end of the list is visible, so scrolling back up lowers
     * it again.
     */
    private int scrollDistance = 0;//向上滑动的距离
    /**
     * Read by the layout manager each time RecyclerView asks whether it may scroll vertically.
     */
    private boolean canScroll;//是否可以滚动

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fuli;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 23 is the request code used when opening a dorsania detail at the end of onItemClick.
            // The list is refreshed whatever the result code is.
            case 23://从礼包详情返回
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        Bundle arguments = getArguments();
        // Arguments must have been set before the view is built, or getArguments returns null and
        // this line throws.
        gameEntity = arguments.getParcelable("GameEntity");
        gameDetailEntity = arguments.getParcelable("GameDetailEntity");

        recyclerView = (RecyclerView) view.findViewById(R.id.fm_fuli_rv);

        adapter = new FuLiAdapter(getContext(), entrance, gameEntity, gameDetailEntity, this);
        recyclerView.setAdapter(adapter);
        // The anonymous subclass reads canScroll on every call, so flipping the field takes effect
        // on the next gesture without rebuilding the layout manager.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new VerticalItemDecoration(getContext(), 8, true));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only a scroll with the first item fully visible and a step of more than 10
                // pixels either way asks for the app bar to open.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    if (Math.abs(dy) > 10) {
                        EventBus.getDefault().post(new EBReuse("openappbar"));
                    }
                }
                if (canShowKaifuHint) {
                    // True when the last visible item is one of the final two, e.g. with 10 items
                    // a last visible position of 8 or 9.
                    if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 2) {
                        scrollDistance += dy;
                        // The accumulated pixel distance is passed through px2dip and compared
                        // with 45, so the hint hides only after enough scrolling past that point.
                        if (DisplayUtils.px2dip(getContext(), scrollDistance) >= 45) {
                            EventBus.getDefault().post(new EBReuse("hideKaifuHint"));
                        } else {
                            EventBus.getDefault().post(new EBReuse("showKaifuHint"));
                        }
                    } else {
                        // Leaving the end of the list resets the distance, so the next approach
                        // counts from zero and the hint reappears.
                        scrollDistance = 0;
                        EventBus.getDefault().post(new EBReuse("showKaifuHint"));
                    }
                }
            }
        });

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scrolling is allowed from creation until a "CalenderDown" event turns it off.
        canScroll = true;
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        super.onItemClick(view, position, data);

        switch (view.getId()) {
            case

                    R.id.gamedetail_item_notice:

                List<NewsEntity> data1 = ((GameDetailEntity) data).getNotice();
                if (data1 != null && view instanceof MarqueeView) {
                    MarqueeView marqueeView = (MarqueeView) view;
                    // The marquee's displayed child index picks the notice, so the marquee
                    // children must line up one to one with the notice list.
                    int displayedChild = marqueeView.getDisplayedChild();

                    NewsDetailActivity.startNewsDetailActivity(getContext(), data1.get(displayedChild), StringUtils.buildString(entrance, "游戏详情[", gameEntity.getName(), "]:公告"));
                }
                break;
            case

                    R.id.gamedetail_item_news1:

            case

                    R.id.gamedetail_item_news2:

            case

                    R.id.gamedetail_item_news3:

                int pos = view.getId() == R.id.gamedetail_item_news1 ? 0 : (view.getId() == R.id.gamedetail_item_news2 ? 1 : 2);

                // Buttons news1, news2 and news3 map to indexes 0, 1 and 2; the news list must
                // hold at least that many entries or get throws.
                NewsEntity newsEntity = ((GameDetailEntity) data).getNews().get(pos);

                Map<String, Object> map = new HashMap<>();
                map.put("名字", newsEntity.getTitle());
                // The reported position is one-based, so news2 is logged as "2".
                map.put("位置", String.valueOf(pos + 1));
                DataUtils.onEvent(getContext(), "点击", "游戏详情-资讯攻略", map);
                DataCollectionUtils.uploadClick(getContext(), "资讯攻略", "游戏详情", newsEntity.getTitle());

                NewsUtils.statNewsViews(getContext(), newsEntity.getId());

                NewsDetailActivity.startNewsDetailActivity(getContext(), newsEntity, entrance + "+(游戏详情[" + gameEntity.getName() + "]:资讯攻略-列表[" + (pos + 1) + "])");
                break;

            // Without both a game id and a name the click is dropped before any event is logged or
            // screen opened.
            case

                    R.id.gamedetail_item_news_more:

                if (gameEntity.getId() == null || gameEntity.getName() == null)
                    return;

                Map<String, Object> map1 = new HashMap<>();
                map1.put("名字", gameEntity.getName());
                map1.put("位置", "资讯攻略-全部");
                DataUtils.onEvent(getContext(), "点击", "游戏详情", map1);
                DataCollectionUtils.uploadClick(getContext(), "资讯攻略-全部", "游戏详情", gameEntity.getName());

                Intent newsIntent = GameNewsActivity.getGameNewsIntent(getContext(), gameEntity.getName(), gameEntity.getId(), entrance + "+(游戏详情[" + gameEntity.getName() + "]:资讯攻略-全部)");
                getContext().startActivity(newsIntent);
                break;

            case

                    R.id.gamedetail_qq_btn:

                GameDetailEntity gameDetailEntity = (GameDetailEntity) data;
                // Each link is checked for null, and if any is missing the click does nothing.
                if (gameDetailEntity.getContact() != null
                        && gameDetailEntity.getContact().getService() != null)
                    QQUtils.startQQSession(getContext(), gameDetailEntity.getContact().getService().getQq());
                break;

            case

                    R.id.gamedetail_qqun_btn:

                GameDetailEntity gameDetailEntity1 = (GameDetailEntity) data;
                if (gameDetailEntity1.getContact() != null
                        && gameDetailEntity1.getContact().getPlayer() != null)
                    QQUtils.joinQQGroup(getContext(), gameDetailEntity1.getContact().getPlayer().getKey());
                break;

            case

                    R.id.gamedetail_dorsania_item:
                List<DorsaniaEntity> dorsaniaEntities = (List<DorsaniaEntity>) data;
                // Here data is the whole dorsania list, and position indexes into it.
                Intent intent = DorsaniaDetailActivity.getDorsaniaDetailIntent(getContext(), dorsaniaEntities.get(position), entrance + "[" + position + "]");
                // Started for a result so that returning here reaches onActivityResult.
                startActivityForResult(intent, 23);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBReuse ebReuse) {
        // CalenderDown and CalenderCancel lock and unlock vertical scrolling through canScroll.
        if ("CalenderDown".equals(ebReuse.getType())) {
            canScroll = false;
        } else if ("CalenderCancel".equals(ebReuse.getType())) {
            canScroll = true;
        } else if ("canShowKaifuHint".equals(ebReuse.getType())) {
            canShowKaifuHint = true;
            // Once the hint is enabled it is shown at once, before any scroll event arrives.
            EventBus.getDefault().post(new EBReuse("showKaifuHint"));
        } else if ("scrollToKaiFu".equals(ebReuse.getType())) {
            if (layoutManager != null) {
                // The target is the second-to-last item, e.g. position 8 of 10; the null check
                // covers events that come before initView creates the layout manager, and lists of
                // two or fewer items are not scrolled.
                final int itemCount = layoutManager.getItemCount() - 2;
                if (itemCount > 0) {
                    layoutManager.smoothScrollToPosition(recyclerView, null, itemCount);
                }
            }
        }
    }
}
