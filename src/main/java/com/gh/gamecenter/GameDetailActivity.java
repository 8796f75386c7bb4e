/*
 * Shows one game's detail page. The game comes from an intent id, a routed extra or an entity
 * cached in AppController, and GameDetailAdapter fills the list; when only an id is known, the
 * game digest is fetched over the network first. Loading and no-connection views switch as loads
 * succeed or fail, and a retry repeats the same entity-then-id choice after a one-second delay.
 * Back presses ask for confirmation while a skin check runs, and onPause sends one dwell-time
 * report per instance. The static starters open another host, ToolbarWrapperActivity with
 * GameDetailWrapperFragment, passing the id and entrance as extras.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.base.BaseDetailActivity;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.ShareUtils;
import com.gh.gamecenter.changeskin.ChangeSkinUtils;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.eventbus.EBConcernChanged;
import com.gh.gamecenter.gamedetail.GameDetailAdapter;
import com.gh.gamecenter.gamedetail.GameDetailWrapperFragment;
import com.gh.gamecenter.wrapper.ToolbarWrapperActivity;
import app.analytics.LinkFragmentFactory;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;
import com.google.gson.Gson;
import com.therouter.TheRouter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GameDetailActivity extends BaseDetailActivity implements View.OnClickListener, OnCallBackListener {

    // The routed fields: GameDetailActivity__TheRouter__Autowired fills them (game_id, game_entity,
    // target, the open flags) when TheRouter.inject runs in onCreate.
    String gameId;
    String defaultTab;
    boolean commentAsDefaultTab;
    boolean openPlatformWindow;
    boolean openVideoStreaming;
    boolean scrollToDorsania;
    boolean scrollToServer;
    /**
     * Wall-clock milliseconds taken in onCreate; onPause subtracts this to get how long the page
     * was shown.
     */
    private long start;
    /**
     * Set at the first onPause whether or not an event went out, so later pauses of this instance
     * never report again.
     */
    private boolean isSentReport;

    /**
     * Holds the detail data; onDataLoaded reads the share code and download texts from its detail
     * entity.
     */
    private GameDetailAdapter adapter;

    private RelativeLayout actionbar_rl_back; // 返回按钮

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Caches the current entity under "GameEntity", the key onCreate reads back when a
        // recreated page has no gameId; it is null here if no entity was ever resolved.
        AppController.put("GameEntity", gameEntity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dwell timer starts before any loading, so load time counts toward it.
        start = System.currentTimeMillis();
        name = "游戏详情";
        isSentReport = false;

        // The plain extra is read before TheRouter.inject runs, so the routed fields are set after
        // it.
        gameId = getIntent().getStringExtra("gameId");
        // A routed start brings the id as game_id (or the entity as game_entity) instead.
        TheRouter.inject(this);

        // 没有gameId时，从AppController中取出传入的游戏实体
        if (gameId == null) {
            // The cache is consulted only when no entity is already set, so an injected entity
            // takes precedence.
            if (gameEntity == null) gameEntity = (GameEntity) AppController.get("GameEntity", true);
            if (gameEntity != null) {
                // The title shows at once from the entity, before any detail arrives.
                title = gameEntity.getName();
                actionbar_tv_title.setText(gameEntity.getName());
            }
        }

        // The adapter must exist before the branch below, which either loads through it or only
        // shows the failure view.
        adapter = new GameDetailAdapter(this, entrance);
        detail_rv_show.setLayoutManager(new LinearLayoutManager(this));
        detail_rv_show.setAdapter(adapter);

        detail_ll_bottom.setOnClickListener(this);
        detail_tv_download.setOnClickListener(this);
        detail_tv_per.setOnClickListener(this);
        reuse_no_connection.setOnClickListener(this);
        actionbar_rl_back.setOnClickListener(this);

        // A known entity loads the detail directly; an id alone fetches the digest first to build
        // the entity; with neither, the page goes straight to the no-connection view, whose tap
        // repeats this same choice.
        if (gameEntity != null) {
            adapter.setGameEntity(gameEntity);
            adapter.getGameDetail();
        } else if (gameId != null) {
            getGameDigest();
        } else {
            reuse_ll_loading.setVisibility(View.GONE);
            reuse_no_connection.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onDataLoaded() {

        // Hidden only if still showing; the check matters when a load finishes more than once.
        if (reuse_ll_loading.getVisibility() == View.VISIBLE) {
            reuse_ll_loading.setVisibility(View.GONE);
        }

        // The share icon is shown only for a non-empty share code, because the share link is built
        // from it; nothing here hides it again.
        if (!TextUtils.isEmpty(adapter.getGameDetailEntity().getShareCode())) {
            iv_share.setVisibility(View.VISIBLE);
        }

        downloadAddWord = adapter.getGameDetailEntity().getDownloadAddWord();
        downloadOffText = adapter.getGameDetailEntity().getDownloadOffText();
        // Both texts are assigned first so they are in place when initDownload(true) runs.
        initDownload(true);

    }

    @Override
    public void onLoadFailed() {

        // Uses the same no-connection view as a missing game, so a tap on it retries the load.
        reuse_ll_loading.setVisibility(View.GONE);
        reuse_no_connection.setVisibility(View.VISIBLE);

    }

    // GameDetailAdapter reports only a finished or a failed load to this page.
    @Override
    public void onResult(Object object) {
    }

    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onClick(View v) {

        // Base handling runs first; the branches below add this page's own views.
        super.onClick(v);

        if (v == reuse_no_connection) {

            // Switches to the loading view at once, then retries after 1000 ms.
            reuse_no_connection.setVisibility(View.GONE);
            reuse_ll_loading.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // Once a digest has produced an entity, a retry reloads only the detail and
                    // skips the digest request.
                    if (gameEntity != null) {
                        adapter.getGameDetail();
                    } else if (gameId != null) {
                        getGameDigest();
                    } else {
                        reuse_ll_loading.setVisibility(View.GONE);
                        reuse_no_connection.setVisibility(View.VISIBLE);
                    }

                }
            }, 1000);

        } else if (v == iv_share) {

            // Two analytics events go out before the share sheet opens: the plugin event keyed by
            // game name and the click-item event.
            Map<String, Object> kv = new HashMap<>();
            kv.put("点击", "分享");
            DataUtils.onEvent(this, "插件数据", gameEntity.getName(), kv);

            Map<String, Object> map = new HashMap<>();
            map.put("location", "分享");
            map.put("news", gameEntity.getName());
            map.put("page", "游戏详情");
            DataCollectionManager.onEvent(this, "click-item", map);

            // The link ends with the detail's share code; the icon that leads here is shown only
            // when that code is non-empty.
            String url = "http://www.gamecenter.example/game/" + adapter.getGameDetailEntity().getShareCode();
            showShare(url, gameEntity.getIcon(), gameEntity.getName(), null, ShareUtils.ShareEntrance.game, entrance);

        } else if (v == actionbar_rl_back) {

            // While a skin-material check runs, the page finishes only after the user confirms; no
            // cancel listener is passed, so cancelling leaves the page open.
            if (ChangeSkinUtils.isChecking) {

                DialogUtils.showAlertDialog(this, "退出提示", "素材更新还在检测中，如果强行退出会中断所有进度，确定退出？",
                        "强行退出", "取消", new DialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null);

            } else {
                finish();
            }
        }

    }

    /**
     * 给定gameId获取游戏简介，为后续获取gameEntity以及游戏详情做准备
     */
    private void getGameDigest() {

        // First of two requests: on success the digest becomes gameEntity and the detail load
        // through the adapter begins.
        JsonObjectExtendedRequest request = new JsonObjectExtendedRequest("http://api.gamecenter.example/v2d2/game/" + gameId + "/digest", new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                // An empty JSON object counts as a failure, the same as a network error.
                if (response.length() != 0) {

                    Gson gson = new Gson();
                    // Gson maps the digest fields onto a new GameEntity that replaces any previous
                    // entity.
                    gameEntity = gson.fromJson(response.toString(), GameEntity.class);

                    title = gameEntity.getName();
                    actionbar_tv_title.setText(gameEntity.getName());

                    adapter.setGameEntity(gameEntity);
                    adapter.getGameDetail();

                } else {
                    reuse_ll_loading.setVisibility(View.GONE);
                    reuse_no_connection.setVisibility(View.VISIBLE);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                reuse_ll_loading.setVisibility(View.GONE);
                reuse_no_connection.setVisibility(View.VISIBLE);
            }

        });
        // Queued on the shared AppController queue; Volley then calls one of the two listeners
        // with the result.
        AppController.addToRequestQueue(request);
    }

    /**
     * Refreshes only the first row, and only for a single-game concern change on this page's own
     * gameId; a page started from an entity alone has no gameId and ignores the event.
     */
    public void onEventMainThread(EBConcernChanged eb) {

        if (!TextUtils.isEmpty(gameId) && eb.isSingle() && eb.getGameId().equals(gameId)) {
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (!isSentReport) {

            long end = System.currentTimeMillis();
            // Whole seconds, truncated: 4,999 ms gives 4 and the "小于5秒" bucket; 30,000 ms gives 30
            // and "30秒－60秒".
            int spend = (int) ((end - start) / 1000);
            String time;
            if (spend < 5) {
                time = "小于5秒";
            } else if (spend < 30) {
                time = "5秒－30秒";
            } else if (spend < 60) {
                time = "30秒－60秒";
            } else {
                time = "大于60秒";
            }
            // Nothing is sent without a named entity, for example when the digest never arrived.
            if (gameEntity != null && !TextUtils.isEmpty(gameEntity.getName())) {

                Map<String, Object> kv = new HashMap<>();
                kv.put("停留时长", time);
                DataUtils.onEvent(this, "插件数据", gameEntity.getName(), kv);

                // The game event needs at least one full second, while the bucketed plugin event
                // above goes out even at 0.
                if (spend > 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("game", gameEntity.getName());
                    map.put("game_id", gameEntity.getId());
                    map.put("time", spend);
                    map.put("from", entrance);
                    DataCollectionManager.onEvent(this, "game", map);

                }

            }

            isSentReport = true;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press (repeat count 0) is intercepted, and only during a
        // skin check; returning true consumes it so the page does not close.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (ChangeSkinUtils.isChecking) {

                DialogUtils.showAlertDialog(this, "退出提示", "素材更新还在检测中，如果强行退出会中断所有进度，确定退出？",
                        "强行退出", "取消", new DialogUtils.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        }, null);

                return true;
            }
        }
        // Other keys, repeated events and back presses outside a check get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the detail of one game by id: the game page (GameDetailWrapperFragment) as a game link
     * opens it, which fetches the digest itself from the id; the exposure event, when given, is
     * not handed on.
     */
    public static void startGameDetailActivity(Context context, String gameId, String entrance) {
        context.startActivity(createIntent(context, gameId, entrance));
    }

    private static Intent createIntent(Context context, String gameId, String entrance) {
        // The host activity is told by class name which fragment to show; this activity itself is
        // not started.
        Intent intent = new Intent(context, ToolbarWrapperActivity.class);
        intent.putExtra(LinkFragmentFactory.wrapperFragmentNameKey, GameDetailWrapperFragment.class.getName());
        // Sent under the routed key game_id, not the plain "gameId" extra that onCreate reads.
        intent.putExtra("game_id", gameId);
        intent.putExtra("entrance", entrance);
        // NEW_TASK lets a Context that is not an Activity start it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void startGameDetailActivity(Context context, String gameId, String entrance,
                                               com.gh.gamecenter.feature.exposure.ExposureEvent exposureEvent) {
        startGameDetailActivity(context, gameId, entrance);
    }

    /**
     * A game entity is opened by its id, so the page loads the same detail as from a link.
     */
    public static void startGameDetailActivity(Context context, com.gh.gamecenter.feature.entity.GameEntity game,
                                               String entrance) {
        startGameDetailActivity(context, game.getId(), entrance);
    }

    public static void startGameDetailActivity(Context context, com.gh.gamecenter.feature.entity.GameEntity game,
                                               String entrance, com.gh.gamecenter.feature.exposure.ExposureEvent exposureEvent) {
        startGameDetailActivity(context, game.getId(), entrance);
    }

    /**
     * The form of the game detail service: defaultTab goes to the page as its "target"; the three
     * flags name no routed field of the page that is known, so they are not handed on.
     */
    public static void startGameDetailActivity(Context context, com.gh.gamecenter.feature.entity.GameEntity game,
                                               String entrance, String defaultTab, boolean isStrategy,
                                               boolean isBiliplay, boolean isFromReservation,
                                               com.gh.gamecenter.feature.exposure.ExposureEvent exposureEvent) {
        Intent intent = createIntent(context, game.getId(), entrance);
        // A null defaultTab still adds a "target" extra whose value is null.
        intent.putExtra("target", defaultTab);
        context.startActivity(intent);
    }
    /**
     * The form with the page's open flags and its tab targets (default tab, sub tab, scroll
     * target): the first flag opens the comment tab (the rating-message callers set it) and
     * defaultTab goes as "target"; the other flags and the sub tab / scroll target name no routed
     * field of the page that is known, so they are not handed on.
     */
    public static void startGameDetailActivity(Context context, String gameId, String entrance,
                                               boolean firstFlag, boolean secondFlag, boolean thirdFlag,
                                               boolean fourthFlag, String defaultTab, String subTab,
                                               String scrollTarget,
                                               com.gh.gamecenter.feature.exposure.ExposureEvent exposureEvent) {
        Intent intent = createIntent(context, gameId, entrance);
        intent.putExtra("comment_as_default_tab", firstFlag);
        intent.putExtra("target", defaultTab);
        context.startActivity(intent);
    }
}
