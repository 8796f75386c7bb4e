/*
 * Feeds the recommended-games list: it fetches an array of subjects over HTTP, filters it, and
 * lays it out flat so that each subject takes one header slot plus one slot per remaining item,
 * with a single footer after all subjects. Every lookup (view type, binding, location map, entity
 * by position) walks subjectList with the same running offset i1, where i1 is the header slot of
 * subject i and i1+1..i1+size are its items. When a subject's first item carries an image, that
 * item is drawn as a banner in the header slot and the text header moves to slot i1+1. Positions
 * mean nothing until initSubjectList's response has been applied, and that step also rebuilds
 * locationMap.
 */
package com.gh.gamecenter.game;

import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.view.CardLinearLayout;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SubjectActivity;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameHeadViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameImageViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameTestViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.listener.OnCallBackListener;
import com.gh.gamecenter.manager.DataCollectionManager;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

/*
* 游戏推荐页适配器
*/
public class Game2FragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Taken from the fragment's activity at construction; used for inflating, intents, dimension
     * conversions and event logging.
     */
    private Context context;
    private Game2Fragment fragment;
    /**
     * The fragment itself; it receives loadDone after a successful response and loadError on any
     * request failure.
     */
    private OnCallBackListener listener;
    /**
     * Starts empty and is replaced as a whole only by a non-empty filtered response; every
     * position calculation in the adapter reads it.
     */
    private List<SubjectEntity> subjectList;
    private ArrayMap<String, ArrayList<Integer>> locationMap; // 游戏包名与其所在的Item位置映射的集合（用于更新已安装和卸载的游戏状态）

    /**
     * Pass false to defer the request; the caller must then call initSubjectList itself, otherwise
     * the list stays empty and getItemCount returns 0, with no footer either.
     */
    public Game2FragmentAdapter(Game2Fragment fragment, boolean initSubjectList) {
        this.fragment = fragment;
        context = fragment.getActivity();
        listener = fragment;
        subjectList = new ArrayList<>();
        locationMap = new ArrayMap<>();
        if (initSubjectList) initSubjectList();
    }

    /**
     * Returns the adapter's own map instance; initLocationMap clears and refills that same
     * instance, so a held reference sees each rebuild.
     */
    public ArrayMap<String, ArrayList<Integer>> getLocationMap() {
        return locationMap;
    }

    // 初始化游戏数据
    public void initSubjectList() {
        String url = "http://api.ghzhushou.com/v2d2/game/tuijian";
        // The request is asynchronous; nothing in the adapter changes until the response arrives
        // from the queue it is added to below.
        JsonArrayExtendedRequest subjectListRequest = new JsonArrayExtendedRequest(url, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                Type listType = new TypeToken<ArrayList<SubjectEntity>>() {
                }.getType();
                Gson gson = new Gson();
                // Gson fills the list from the raw JSON text; a null or empty result ends the load
                // with loadDone and leaves the current list untouched.
                final List<SubjectEntity> sList = gson.fromJson(response.toString(), listType);
                if (sList == null || sList.isEmpty()) {
                    listener.loadDone();
                    return;
                }
                GameManager gameManager = new GameManager(context);
                for (int i = 0; i < sList.size(); i++) {
                    SubjectEntity subjectEntity = sList.get(i);
                    // A subject whose single item has an image would show only a banner, so it is
                    // dropped, and i is stepped back so the element shifted into slot i is not
                    // skipped.
                    if (subjectEntity.getData().size() == 1 && !TextUtils.isEmpty(subjectEntity.getData().get(0).getImage())) { // 去除只有图片Item的专题
                        sList.remove(i);
                        i--;
                        continue;
                    }
                    for (int i2 = 0; i2 < subjectEntity.getData().size(); i2++) {
                        GameEntity gameEntity = subjectEntity.getData().get(i2);
                        // Items with packages get their download entries from DownloadManager by
                        // name and are registered with GameManager by packages, id and name; they
                        // are never removed here.
                        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
                            gameEntity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(gameEntity.getName()));
                            gameManager.addOrUpdate(gameEntity.getApk(), gameEntity.getId(), gameEntity.getName());
                        } else if (TextUtils.isEmpty(gameEntity.getId()) && (TextUtils.isEmpty(gameEntity.getType()) || TextUtils.isEmpty(gameEntity.getLink()) ||
                                TextUtils.isEmpty(gameEntity.getName()) || TextUtils.isEmpty(gameEntity.getImage()))) { // 去除没有id且type、link、name、image任一为空的Item
                            // Removal happens only for items that have no package list and no id
                            // and are missing any of type, link, name or image; i2-- keeps the
                            // loop on the element that slid into the removed index.
                            subjectEntity.getData().remove(i2);
                            i2--;
                        }
                    }
                }
                // If filtering removed every subject, subjectList keeps its previous contents, but
                // locationMap is still rebuilt and loadDone still fires.
                if (sList.size() != 0) {
                    // When isHidden() and isEverpause() are both false, an insert notification
                    // covers the whole range including the footer; otherwise a full data-set
                    // change is posted.
                    if (!fragment.isHidden() && !fragment.isEverpause()) {
                        subjectList = sList;
                        notifyItemRangeInserted(0, getItemCount());
                    } else {
                        subjectList = sList;
                        notifyDataSetChanged();
                    }
                }
                // Must run after subjectList is assigned, because the map is keyed to positions
                // computed from it.
                initLocationMap();
                listener.loadDone();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both branches report loadError, so no-connection, timeout and any other failure
                // reach the listener the same way.
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                    listener.loadError();
                } else {
                    listener.loadError();
                }
            }
        });
        AppController.addToRequestQueue(subjectListRequest);
    }

    // 初始化包名和Item位置的映射集合
    private void initLocationMap() {
        // The map is rebuilt from scratch on each load, so package entries from an earlier list do
        // not survive.
        locationMap.clear();
        if (subjectList.isEmpty()) {
            return;
        }
        // The bound getItemCount() - 1 skips the trailing footer slot. For each slot the inner
        // loop finds its subject; header slots (position == i1) never pass the strict > test, so
        // only item slots are mapped.
        for (int position = 0, length = getItemCount() - 1; position < length; position++) {
            for (int i = 0, i1 = 0, size = subjectList.size(); i < size; i1 = i1 + subjectList.get(i).getData().size() + 1, i++) {
                // Example: subject A with 3 items and subject B with 2 items whose first has an
                // image give i1 = 0 for A and 4 for B; slot 6 yields index 6 - 4 - 1 = 1, B's
                // second item.
                if (position > i1 && position <= (i1 + subjectList.get(i).getData().size())) {
                    GameEntity gameEntity = subjectList.get(i).getData().get(position - i1 - 1);
                    if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
                        for (ApkEntity apkEntity : gameEntity.getApk()) {
                            ArrayList<Integer> mapValue = locationMap.get(apkEntity.getPackageName());
                            if (mapValue == null) {
                                mapValue = new ArrayList<>();
                                locationMap.put(apkEntity.getPackageName(), mapValue);
                            }
                            // A package that appears in several subjects collects every slot it
                            // occupies, in ascending order, because positions are visited in
                            // increasing order.
                            mapValue.add(position);
                        }
                    }
                    break;
                }
            }
        }
    }

    // 通过Item位置获取GameEntity
    public GameEntity getGameEntityByLocation(int position) {
        // Uses the same offset walk as initLocationMap; header slots and the footer fall outside
        // every (i1, i1 + size] range and return null. For a subject led by an image item, slot i1
        // + 1 still returns that image item even though it is drawn as the text header.
        for (int i = 0, i1 = 0; i < subjectList.size(); i1 = i1 + subjectList.get(i).getData().size() + 1, i++) {
            if (position > i1 && position <= (i1 + subjectList.get(i).getData().size())) {
                return subjectList.get(i).getData().get(position - i1 - 1);
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Each subject contributes its item count plus one header slot, and a footer is added only
        // when at least one subject exists. Example: sizes 3 and 2 give 4 + 3 + 1 = 8.
        int size = 0;
        if (!subjectList.isEmpty()) {
            for (int i = 0; i < subjectList.size(); i++) {
                SubjectEntity subjectEntity = subjectList.get(i);
                size += subjectEntity.getData().size() + 1;
            }
            ++size;
        }
        return size;
    }

    // 获取View类型，0为专题文字部分，4为专题图片部分，3为公测游戏，2为普通游戏，14为最后底部View
    @Override
    public int getItemViewType(int position) {
        // The range here includes i1, so header slots are classified too; the footer slot lies
        // past every range and falls through to 14.
        if (!subjectList.isEmpty()) {
            for (int i = 0, i1 = 0; i < subjectList.size(); i1 = i1 + subjectList.get(i).getData().size() + 1, i++) {
                if (position >= i1 && position <= (i1 + subjectList.get(i).getData().size())) {
                    int index = position - i1 - 1;
                    // For a header slot position - i1 - 1 is -1, so it is clamped to 0 and the
                    // first item decides between banner and text header.
                    index = index < 0 ? 0 : index;
                    GameEntity gameEntity = subjectList.get(i).getData().get(index);
                    // In the example above, slot 4 (B's header, first item with image) yields 4,
                    // slot 5 yields 0 through the i1 + 1 branch, and slot 6 is typed by B's second
                    // item.
                    if (position == i1 && !TextUtils.isEmpty(gameEntity.getImage())) {
                        return 4;
                    } else if (position == i1) {
                        return 0;
                    } else if (position == i1 + 1 && !TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage())) {
                        return 0;
                    }
                    // Any remaining item slot is a public-test row (3) when the entity carries
                    // test info, otherwise a normal game row (2).
                    if (gameEntity.getTest() != null)
                        return 3;
                    else
                        return 2;
                }
            }
        }
        return 14;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the five types produced by getItemViewType are handled; any other value leaves
        // holder null.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View imagev = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_head_item, parent, false);
            holder = new GameHeadViewHolder(imagev);
        } else if (viewType == 4) {
            View imagev = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_image_item, parent, false);
            holder = new GameImageViewHolder(imagev);
        } else if (viewType == 3) {
            View videov = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_test_item, parent, false);
            holder = new GameTestViewHolder(videov);
        } else if (viewType == 2) {
            View narmalv = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_normal_item, parent, false);
            holder = new GameNormalViewHolder(narmalv);
        } else if (viewType == 14) {
            View footerv = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footerview, parent, false);
            holder = new FooterViewHolder(footerv);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, matching the type-to-holder pairing in onCreateViewHolder.
        if (holder instanceof GameHeadViewHolder) {
            initGameHeadViewHolder((GameHeadViewHolder) holder, position);
        } else if (holder instanceof GameNormalViewHolder) {
            initGameNormalViewHolder((GameNormalViewHolder) holder, position);
        } else if (holder instanceof GameTestViewHolder) {
            initGameTestViewHolder((GameTestViewHolder) holder, position);
        } else if (holder instanceof GameImageViewHolder) {
            initGameImageViewHolder((GameImageViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            initFooterViewHolder((FooterViewHolder) holder);
        }
    }

    /**
     * The footer is static: a fixed end-of-list hint with the spinner hidden and clicks disabled.
     */
    private void initFooterViewHolder(FooterViewHolder vh) { // 底部View
        vh.lineLeft.setVisibility(View.VISIBLE);
        vh.lineRight.setVisibility(View.VISIBLE);
        vh.loading.setVisibility(View.GONE);
        vh.hint.setText("到底了哦~");
        vh.itemView.setClickable(false);
    }

    private void initGameHeadViewHolder(GameHeadViewHolder vh, final int position) { // 专题标识View
        for (int i = 0, i1 = 0; i < subjectList.size(); i1 = i1 + subjectList.get(i).getData().size() + 1, i++) {
            if (position >= i1 && position <= (i1 + subjectList.get(i).getData().size())) {
                // x is position - i1 without the extra minus one, so for the text-header slot of a
                // banner-led subject it reads item 1; only the position tests below decide whether
                // this subject's header is bound.
                int x = position - i1;
                x = x < 0 ? 0 : x;
                GameEntity gameEntity = subjectList.get(i).getData().get(x);
                // True for slot i1 of a subject without a banner, or slot i1 + 1 of one with a
                // banner; any other slot that reaches here is skipped.
                if ((position == i1 && TextUtils.isEmpty(gameEntity.getImage())) || (position == i1 + 1 && !TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage()))) { // 专题标识为空时，使用专题文字部分
                    // Only the very first subject, when no banner sits above it, gets an 8dp top
                    // inset; a text header under a banner sits flush.
                    if (TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage()) && i == 0) {
                        ((CardLinearLayout) vh.itemView).setmTop(DisplayUtils.dip2px(context, 8f));
                    } else {
                        ((CardLinearLayout) vh.itemView).setmTop(0);
                    }
                    vh.thumb.setVisibility(View.GONE);
                    vh.title.setText(subjectList.get(i).getName());
                    // getMore() is parsed as a decimal integer count; the all-items link shows
                    // only when the subject holds fewer items than that count.
                    if (subjectList.get(i).getData().size() >= Integer.parseInt(subjectList.get(i).getMore())) {
                        vh.link.setVisibility(View.GONE);
                    } else {
                        vh.link.setVisibility(View.VISIBLE);
                    }
                    // Captures the subject index for the click handler, which reads subjectList at
                    // click time and so sees whichever list is current then.
                    final int ii = i;
                    vh.link.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SubjectEntity subjectEntity = subjectList.get(ii);
                            Intent intent = new Intent(context, SubjectActivity.class);
                            intent.putExtra("id", subjectEntity.getId());
                            intent.putExtra("name", subjectEntity.getName());
                            intent.putExtra("order", subjectEntity.getOrder());
                            intent.putExtra("entrance", "(游戏-推荐:" + subjectEntity.getName() + "-全部)");
                            context.startActivity(intent);
                        }
                    });
                    break;
                }
            }
        }
    }

    private void initGameNormalViewHolder(GameNormalViewHolder vh, final int position) { // 处理普通游戏View
        int hasImage;
        for (int i = 0, i1 = 0, size = subjectList.size(); i < size; i1 = i1 + subjectList.get(i).getData().size() + 1, i++) {
            // The lower bound is exclusive, so header slots never match. For an item with an image
            // or test info the loop moves on to later subjects instead of binding.
            if (position > i1 && position <= (i1 + subjectList.get(i).getData().size())) {
                int x = position - i1 - 1;
                x = x < 0 ? 0 : x;
                GameEntity gameEntity = subjectList.get(i).getData().get(x);
                if (!TextUtils.isEmpty(gameEntity.getImage()) || gameEntity.getTest() != null) {
                    continue;
                }
                // hasImage becomes the zero-based rank among displayed game rows: position - i1 -
                // 1 is the index in data, and one more is subtracted when data[0] is a banner.
                // Example: B's slot 6 gives 6 - 4 - 1 = 1, then 0.
                hasImage = (position - i1 - 1);
                if (!TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage())) {
                    hasImage--;
                }
                // The last-subject flag is true only for the final subject in the list.
                initGameNormal(vh, gameEntity, hasImage, subjectList.get(i), i + 1 == size ? true : false);
                break;
            }
        }
    }

    private void initGameNormal(GameNormalViewHolder vh, final GameEntity gameEntity, final int i, final SubjectEntity subjectEntity, boolean isLastSubject) {
        ((CardLinearLayout) vh.itemView).setBottom(isLastSubject);
        // Sets the 8dp bottom inset for a subject's last row. Without a banner the last rank is
        // size - 1; with one it is size - 2, because data[0] is not a row. Example: B with 2
        // items, rank 0, 0 + 2 == 2, so the inset applies.
        if (TextUtils.isEmpty(subjectEntity.getData().get(0).getImage())) {
            if (i + 1 == subjectEntity.getData().size()) {
                ((CardLinearLayout) vh.itemView).setmBottom(DisplayUtils.dip2px(context, 8f));
            } else {
                ((CardLinearLayout) vh.itemView).setmBottom(0);
            }
        } else {
            if (i + 2 == subjectEntity.getData().size()) {
                ((CardLinearLayout) vh.itemView).setmBottom(DisplayUtils.dip2px(context, 8f));
            } else {
                ((CardLinearLayout) vh.itemView).setmBottom(0);
            }
        }
        // Ranked subjects show the one-based rank i + 1.
        if (subjectEntity.getOrder()) {
            vh.home1_game_order.setVisibility(View.VISIBLE);
            vh.home1_game_order.setText(String.valueOf(i + 1));
        } else {
            vh.home1_game_order.setVisibility(View.GONE);
        }

        vh.gameThumb.setImageURI(gameEntity.getIcon());
        vh.gameNameAndSize.setText(gameEntity.getName());
        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            // The first package's size is put before the brief, separated by two spaces.
            vh.gameDes.setText(String.format("%s  %s", gameEntity.getApk().get(0).getSize(), gameEntity.getBrief()));
        } else {
            vh.gameDes.setText(gameEntity.getBrief());
        }
        GameViewUtils.setLabelList(context, vh.labelList, gameEntity.getTag());
        // A click logs the game name and one-based rank to two event trackers before opening the
        // detail page with an entrance string built from the subject name.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> kv = new HashMap<>();
                kv.put("名字", gameEntity.getName());
                kv.put("位置", String.valueOf(i + 1));
                DataUtils.onEvent(context, "点击", "游戏-推荐-" + subjectEntity.getName(), kv);
                Map<String, Object> map = new HashMap<>();
                map.put("location", subjectEntity.getName() + "-列表");
                map.put("page", "游戏-推荐");
                map.put("game", gameEntity.getName());
                map.put("game_id", gameEntity.getId());
                DataCollectionManager.onEvent(context, "click-item", map);
                GameUtils.startGameDetailActivity(context, gameEntity, "(游戏-推荐:" + subjectEntity.getName() + "-列表)");
            }
        });
        // The download button receives the rank and this adapter; updateItem then fills the
        // progress, speed and percentage views from the entity's download entries.
        DownloadItemUtils.setOnClickListener(context, vh.downloadBtn, gameEntity, i, this, "(游戏-推荐:" + subjectEntity.getName() + "-列表)", "游戏-推荐-" + subjectEntity.getName() + ":" + gameEntity.getName());
        DownloadItemUtils.updateItem(context, vh.gameDes, vh.game_progressbar, vh.game_ll_info, vh.download_speed, vh.download_percentage, vh.downloadBtn, gameEntity);
    }

    private void initGameTestViewHolder(GameTestViewHolder vh, final int position) { // 处理公测游戏View
        int hasImage;
        for (int i = 0, i1 = 0, size = subjectList.size(); i < size; i1 = i1 + subjectList.get(i).getData().size() + 1, i++) {
            if (position >= i1 && position <= (i1 + subjectList.get(i).getData().size())) {
                int x = position - i1 - 1;
                x = x < 0 ? 0 : x;
                GameEntity gameEntity = subjectList.get(i).getData().get(x);
                if (gameEntity.getTest() != null) {
                    // Same rank derivation as for normal rows: index in data, minus one when the
                    // subject starts with a banner.
                    hasImage = (position - i1 - 1);
                    if (!TextUtils.isEmpty(subjectList.get(i).getData().get(0).getImage())) {
                        hasImage--;
                    }
                    initGameTest(vh, gameEntity, hasImage, subjectList.get(i), i + 1 == size ? true : false);
                    break;
                }
            }
        }
    }

    private void initGameTest(GameTestViewHolder vh, final GameEntity gameEntity, final int i, final SubjectEntity subjectEntity, boolean isLastSubject) {
        ((CardLinearLayout) vh.itemView).setBottom(isLastSubject);
        // Same bottom-inset rule as for normal rows, keyed on whether data[0] is a banner.
        if (TextUtils.isEmpty(subjectEntity.getData().get(0).getImage())) {
            if (i + 1 == subjectEntity.getData().size()) {
                ((CardLinearLayout) vh.itemView).setmBottom(DisplayUtils.dip2px(context, 8f));
            } else {
                ((CardLinearLayout) vh.itemView).setmBottom(0);
            }
        } else {
            if (i + 2 == subjectEntity.getData().size()) {
                ((CardLinearLayout) vh.itemView).setmBottom(DisplayUtils.dip2px(context, 8f));
            } else {
                ((CardLinearLayout) vh.itemView).setmBottom(0);
            }
        }
        if (subjectEntity.getOrder()) {
            vh.home2_game_order.setVisibility(View.VISIBLE);
            vh.home2_game_order.setText(String.valueOf(i + 1));
        } else {
            vh.home2_game_order.setVisibility(View.GONE);
        }
        vh.gameThumb.setImageURI(gameEntity.getIcon());
        vh.gameNameAndSize.setText(gameEntity.getName());
        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            vh.gameDes.setText(String.format("%s  %s", gameEntity.getApk().get(0).getSize(), gameEntity.getBrief()));
        } else {
            vh.gameDes.setText(gameEntity.getBrief());
        }
        vh.gameTestType.setText(gameEntity.getTest().getType());
        // A start of 0 hides the test time; any other value is formatted by GameViewUtils.
        if (gameEntity.getTest().getStart() == 0L) {
            vh.gameTestTime.setVisibility(View.GONE);
        } else {
            vh.gameTestTime.setVisibility(View.VISIBLE);
            vh.gameTestTime.setText(GameViewUtils.getGameTestDate(gameEntity.getTest().getStart()));
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> kv = new HashMap<>();
                kv.put("名字", gameEntity.getName());
                kv.put("位置", String.valueOf(i + 1));
                DataUtils.onEvent(context, "点击", "游戏-推荐-" + subjectEntity.getName(), kv);
                Map<String, Object> map = new HashMap<>();
                map.put("location", subjectEntity.getName() + "-列表");
                map.put("page", "游戏-推荐");
                map.put("game", gameEntity.getName());
                map.put("game_id", gameEntity.getId());
                DataCollectionManager.onEvent(context, "click-item", map);
                GameUtils.startGameDetailActivity(context, gameEntity, "(游戏-推荐:" + subjectEntity.getName() + "-列表)");
            }
        });
        // The download button shows only when the game has packages and the test either has no end
        // (0) or an end still in the future.
        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            if (gameEntity.getTest().getEnd() == 0L) {
                vh.downloadBtn.setVisibility(View.VISIBLE);
                DownloadItemUtils.setOnClickListener(context, vh.downloadBtn, gameEntity, i, this, "(游戏-推荐:" + subjectEntity.getName() + "-列表)", "游戏-推荐-" + subjectEntity.getName() + ":" + gameEntity.getName());
            } else {
                // Appending "000" to the decimal text multiplies the end value by 1000, so it is
                // read as seconds and compared in milliseconds; for example 86400 becomes
                // 86400000.
                long endTime = Long.valueOf(gameEntity.getTest().getEnd() + "000");
                long todayTime = new Date().getTime();
                if (todayTime > endTime) {
                    vh.downloadBtn.setVisibility(View.GONE);
                } else {
                    vh.downloadBtn.setVisibility(View.VISIBLE);
                    DownloadItemUtils.setOnClickListener(context, vh.downloadBtn, gameEntity, i, this, "(游戏-推荐:" + subjectEntity.getName() + "-列表)", "游戏-推荐-" + subjectEntity.getName() + ":" + gameEntity.getName());
                }
            }
        } else {
            // Without packages there is nothing to download, so the button is hidden.
            vh.downloadBtn.setVisibility(View.GONE);
        }
        // Runs in every branch, including when the button is hidden.
        DownloadItemUtils.updateItem(context, vh.gameDes, vh.game_progressbar, vh.game_ll_info, vh.download_speed, vh.download_percentage, vh.downloadBtn, gameEntity);
    }

    private void initGameImageViewHolder(GameImageViewHolder vh, final int position) { // 处理游戏专题图片View
        for (int i = 0, i1 = 0, size = subjectList.size(); i < size; i1 = i1 + subjectList.get(i).getData().size() + 1, i++) {
            if (position >= i1 && position <= (i1 + subjectList.get(i).getData().size())) {
                int x = position - i1 - 1;
                x = x < 0 ? 0 : x;
                final GameEntity gameEntity = subjectList.get(i).getData().get(x);
                // Only the banner slot (i1, with an image on data[0]) binds here; the first
                // subject's banner gets an 8dp top inset.
                if (position == i1 && !TextUtils.isEmpty(gameEntity.getImage())) {
                    if (i == 0) {
                        ((CardLinearLayout) vh.itemView).setmTop(DisplayUtils.dip2px(context, 8f));
                    } else {
                        ((CardLinearLayout) vh.itemView).setmTop(0);
                    }
                    final GameEntity entity = gameEntity;
                    final String name = subjectList.get(i).getName();
                    // The image is requested at screen width minus 16dp, and its URI is then also
                    // set directly on the view.
                    ImageUtils.getInstance().display(vh.image, entity.getImage(), context.getResources().getDisplayMetrics().widthPixels - DisplayUtils.dip2px(context, 16f));
                    vh.image.setImageURI(entity.getImage());
                    // A click logs the banner under the subject name, then routes on the entity
                    // type: "game" opens the detail page using link, "news" records a view and
                    // opens the article with link as its id, "column" opens a subject page with
                    // link as its id; any other type only logs.
                    vh.image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Map<String, Object> kv = new HashMap<>();
                            kv.put("名字", entity.getName());
                            kv.put("位置", "大图");
                            DataUtils.onEvent(context, "点击", "游戏-推荐-" + name, kv);
                            Map<String, Object> map = new HashMap<>();
                            map.put("location", name + "-大图");
                            map.put("page", "游戏-推荐");
                            DataCollectionManager.onEvent(context, "click-item", map);
                            if ("game".equals(entity.getType())) {
                                GameUtils.startGameDetailActivity(context, entity.getLink(), "(游戏-推荐:" + name + "-大图)");
                            } else if ("news".equals(entity.getType())) {
                                NewsUtils.statNewsViews(entity.getLink());
                                Intent intent = new Intent(context, NewsDetailActivity.class);
                                intent.putExtra("newsId", entity.getLink());
                                intent.putExtra("entrance", "(游戏-推荐:" + name + "-大图)");
                                context.startActivity(intent);
                            } else if ("column".equals(entity.getType())) {
                                Intent intent = new Intent(context, SubjectActivity.class);
                                intent.putExtra("id", entity.getLink());
                                intent.putExtra("name", entity.getName());
                                intent.putExtra("entrance", "(游戏-推荐:" + name + "-大图)");
                                context.startActivity(intent);
                            }
                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Returns the live list itself, which is replaced after each successful non-empty load.
     */
    public List<SubjectEntity> getSubectList() {
        return subjectList;
    }

}
