/*
 * Shows one column's games page by page in a RecyclerView, with cards for test games, cards for
 * normal games and a final footer row. The constructor reads the column id, title, rank flag and
 * entrance from the hosting activity's intent and requests page 1 at once. Each Volley response
 * goes through processingData, which drops games already shown, appends the rest and rebuilds the
 * package-name-to-position index. The flags isLoaded, isRemove and isNetworkError are set by
 * loading and read when binding, and they choose what the footer shows. The activity is told of
 * each result through loadDone or loadError and can read the list, the index and isLoaded.
 */
package com.gh.gamecenter.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.gh.common.view.CardLinearLayout;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SubjectActivity;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameTestViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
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

/**
 * 专题游戏列表 adapter 考试游戏和普通游戏
 */
public class SubjectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * context and listener both point at the same activity, which must be a SubjectActivity so it
     * can serve as both.
     */
    private Context context;
    private OnCallBackListener listener;
    private String id;
    private String name;
    private String entrance; // 来源
    /**
     * When true, every card shows its 1-based position as a rank number.
     */
    private boolean order;
    private List<GameEntity> subjectList;
    /**
     * One package name can map to several rows: the same package in the games at index 0 and 3
     * gives [0, 3]. Rebuilt from scratch after every response.
     */
    private ArrayMap<String, ArrayList<Integer>> locationMap; // key：packageName, value：所以的位置 index

    /**
     * Set to true only in processingData and never cleared here, so once the end is reached the
     * footer stays on the finished text.
     */
    private boolean isRemove; // 刷新 footerview 隐藏标志
    /**
     * False while a request is in flight. The error path does not set it back, so after a failed
     * request it stays false.
     */
    private boolean isLoaded; // 数据是否加载完成
    /**
     * Set only by failures on pages after the first, and cleared by the footer's retry click.
     */
    private boolean isNetworkError; // 网络加载错误

    public SubjectAdapter(SubjectActivity context) {
        this.context = context;
        this.listener = context;
        id = context.getIntent().getStringExtra("id");
        name = context.getIntent().getStringExtra("name");
        order = context.getIntent().getBooleanExtra("order", false);
        entrance = context.getIntent().getStringExtra("entrance");
        locationMap = new ArrayMap<>();
        subjectList = new ArrayList<>();
        isLoaded = false;
        isNetworkError = false;
        // Loading starts as soon as the adapter is built, so the activity needs no separate call
        // for the first page.
        initList(1);
    }

    /**
     * 请求数据
     *
     * @param page 数据页数
     */
    public void initList(final int page) {
        // 重置加载标志
        isLoaded = false;

        // Page numbers start at 1, and the body is a JSON array of games. Both callbacks run
        // later, after the request is queued at the end of the method.
        JsonArrayExtendedRequest mSubjectGamesRequest = new JsonArrayExtendedRequest(
                "http://api.gamehub.example/v2d2/game/column/" + id + "?page=" + page, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                processingData(response, page);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error is reported. Connection and timeout errors get the network hint,
                // and any later page switches the footer to retry.
                // 当且仅当第一次加载出错时，显示全屏的加载界面
                if (page == 1) {
                    if (listener != null) {
                        listener.loadError();
                    }
                } else {
                    // Matches the exact class, so a subclass of either error gets the generic
                    // message.
                    if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class)) {
                        Toast.makeText(context, "加载失败，请检查网络状态", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    // The flag must be set before notifyDataSetChanged so the rebound footer shows
                    // the retry state.
                    isNetworkError = true;
                    notifyDataSetChanged();
                }
            }
        }
        );

        AppController.addToRequestQueue(mSubjectGamesRequest);
    }

    private void processingData(final JSONArray response, int page) {
        Type collectionType = new TypeToken<ArrayList<GameEntity>>() {
        }.getType();
        Gson gson = new Gson();
        GameManager gameManager = new GameManager(context);

        List<GameEntity> dataList = gson.fromJson(response.toString(), collectionType);
        // Counted before removing duplicates, so the end-of-list test uses the server's raw count.
        // For example, if page 2 returns 20 games that are all already shown, nothing is added but
        // the footer is not marked finished.
        int size = dataList.size();

        // 去重
        removeDuplicateData(dataList);

        if (!dataList.isEmpty()) {
            for (GameEntity gameEntity : dataList) {
                // Attaches the download entries kept under this game's name so its card can show
                // progress.
                gameEntity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(gameEntity.getName()));

                gameManager.addOrUpdate(gameEntity.getApk(), gameEntity.getId(), gameEntity.getName());
            }

            subjectList.addAll(dataList);
            // Starts at the old size: 20 games plus 15 new gives 35, so rows 20 to 34 are
            // inserted.
            notifyItemRangeInserted(subjectList.size() - dataList.size(), dataList.size());
        }

        // Rebuilt even when nothing was added, so indexes always match subjectList.
        initLocationMap();

        if (listener != null) {
            listener.loadDone();
        }

        // && binds before ||, so this reads size == 0 || (page == 1 && size < 20), with 20 taken
        // as the page size. Page 1 with 12 games finishes the list; page 3 with 12 does not, and
        // only a later empty page does.
        if (size == 0 || page == 1 && size < 20) {
            isRemove = true;
            notifyDataSetChanged();
        }

        // Set last, after loadDone, so a caller checking isLoaded during that callback still sees
        // false.
        isLoaded = true;
    }

    private void initLocationMap() {
        locationMap.clear();
        int size = subjectList.size();
        for (int i = 0; i < size; i++) {
            GameEntity gameEntity = subjectList.get(i);

            // Games with a null or empty apk list get no entry in the map.
            if (gameEntity.getApk() != null && gameEntity.getApk().size() != 0) {
                for (ApkEntity apkEntity : gameEntity.getApk()) {
                    ArrayList<Integer> apkLocationList = locationMap.get(apkEntity.getPackageName());
                    if (apkLocationList == null) {
                        apkLocationList = new ArrayList<>();
                        locationMap.put(apkEntity.getPackageName(), apkLocationList);
                    }
                    apkLocationList.add(i);
                }
            }
        }
    }

    /**
     * 去除重复数据
     *
     * @param newData 没有去重的数据
     */
    private void removeDuplicateData(List<GameEntity> newData) {
        // Checks new games only against those already listed, by id. After a removal, i-- revisits
        // the index that the next element has shifted into.
        if (subjectList != null && !subjectList.isEmpty()) {
            for (int i = 0; i < newData.size(); i++) {
                String id = newData.get(i).getId();
                for (GameEntity entity : this.subjectList) {
                    if (id.equals(entity.getId())) {
                        // 避免重复数据添加
                        newData.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer: 5 games give 6 rows. An empty list gives 0, so no footer
        // is shown before the first games arrive.
        return subjectList.size() < 1 ? 0 : subjectList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 14 is the footer, 3 is a game with test data and 2 is any other game. These codes must
        // match the branches in onCreateViewHolder.
        return position == subjectList.size() ? 14 :
                subjectList.get(position).getTest() != null ? 3 : 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == 14) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footerview, parent, false);
            viewHolder = new FooterViewHolder(view);
        } else if (viewType == 3) { // 考试
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_test_item, parent, false);
            viewHolder = new GameTestViewHolder(view);
        } else if (viewType == 2) { // 普通
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_normal_item, parent, false);
            viewHolder = new GameNormalViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameNormalViewHolder) {
            initGameNormalViewHolder((GameNormalViewHolder) holder, position);
        } else if (holder instanceof GameTestViewHolder) {
            initGameTestViewHolder((GameTestViewHolder) holder, position);
        } else if (holder instanceof FooterViewHolder) {
            initFooterViewHolder((FooterViewHolder) holder);
        }
    }

    /**
     * Error takes priority over finished, and finished over loading.
     */
    private void initFooterViewHolder(FooterViewHolder holder) {

        if (isNetworkError) {
            holder.loading.setVisibility(View.GONE);
            holder.hint.setText("加载失败，点击重试");
            // Clickability must be switched back on here because the other two states turn it off
            // on the same recycled view.
            holder.itemView.setClickable(true); // 重置重试按钮可点击
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is cleared and the list rebound before the request, so the footer
                    // goes back to loading while the retry runs.
                    isNetworkError = false;
                    notifyDataSetChanged();
                    // Integer division turns 45 games into page 45/20+1 = 3. Because duplicates
                    // are dropped, this count can differ from the number of pages actually
                    // fetched.
                    initList(subjectList.size() / 20 + 1); // 向下取整
                }
            });
        } else {
            if (isRemove) {
                holder.loading.setVisibility(View.GONE);
                holder.hint.setText("加载完毕~");
                holder.itemView.setClickable(false);
                holder.lineLeft.setVisibility(View.VISIBLE);
                holder.lineRight.setVisibility(View.VISIBLE);
            } else {
                holder.loading.setVisibility(View.VISIBLE);
                holder.hint.setText("加载中...");
                holder.itemView.setClickable(false); // 禁止重复刷新
            }
        }
    }

    private void initGameTestViewHolder(final GameTestViewHolder holder, final int position) {
        // Both the top margin and the bottom flag are set on every bind, because a recycled holder
        // keeps the values from its last position.
        if (position == 0) {
            ((CardLinearLayout) holder.itemView).setmTop(DisplayUtils.dip2px(context, 8));
        } else {
            ((CardLinearLayout) holder.itemView).setmTop(0);
        }
        if (position == subjectList.size() - 1) {
            ((CardLinearLayout) holder.itemView).setBottom(true);
        } else {
            ((CardLinearLayout) holder.itemView).setBottom(false);
        }
        if (order) {
            holder.home2_game_order.setVisibility(View.VISIBLE);
            holder.home2_game_order.setText(String.valueOf(position + 1));
        } else {
            holder.home2_game_order.setVisibility(View.GONE);
        }
        // getTest() is non-null here because view type 3 is only chosen when it is.
        final GameEntity gameEntity = subjectList.get(position);
        holder.gameThumb.setImageURI(gameEntity.getIcon());

        // 游戏名+大小
        holder.gameNameAndSize.setText(gameEntity.getName());
        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            // Shows the first apk's size in front of the brief.
            holder.gameDes.setText(String.format("%s  %s", gameEntity.getApk().get(0).getSize(), gameEntity.getBrief()));
        } else {
            holder.gameDes.setText(gameEntity.getBrief());
        }
        // 测试类型
        holder.gameTestType.setText(gameEntity.getTest().getType());
        // 测试开始时间
        if (gameEntity.getTest().getStart() == 0) {
            holder.gameTestTime.setVisibility(View.GONE);
        } else {
            holder.gameTestTime.setVisibility(View.VISIBLE);
            holder.gameTestTime.setText(GameViewUtils.getGameTestDate(gameEntity.getTest().getStart()));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("名字", gameEntity.getName());
                // Reads the holder's position at click time rather than the bound position, so the
                // logged rank follows any later shifts.
                map1.put("位置", String.valueOf(holder.getPosition() + 1));
                DataUtils.onEvent(context, "点击", name, map1);

                Map<String, Object> item = new HashMap<>();
                item.put("location", "列表");
                item.put("page", name);
                item.put("game", gameEntity.getName());
                item.put("game_id", gameEntity.getId());
                DataCollectionManager.onEvent(context, "click-item", item); // 游戏条目

                // The source string wraps the column name: entrance "A" and name "B" give "A+(B)".
                GameUtils.startGameDetailActivity(context, gameEntity, entrance + "+(" + name + ")");
            }
        });

        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            // 没有测试结束时间
            if (gameEntity.getTest().getEnd() == 0) {
                holder.downloadBtn.setVisibility(View.VISIBLE);
                DownloadItemUtils.setOnClickListener(context, holder.downloadBtn, gameEntity, position, this, entrance + "+(" + name + ")", name + ":" + gameEntity.getName());
            } else {
                // Appending three zeros to the text turns seconds into milliseconds: 1700 becomes
                // 1700000.
                long endTime = Long.valueOf(gameEntity.getTest().getEnd() + "000");
                long todayTime = new Date().getTime();
                // Once the current time is past the end of the test, the download button is
                // hidden.
                if (todayTime > endTime) {
                    holder.downloadBtn.setVisibility(View.GONE);
                } else {
                    holder.downloadBtn.setVisibility(View.VISIBLE);
                    DownloadItemUtils.setOnClickListener(context, holder.downloadBtn, gameEntity, position, this, entrance + "+(" + name + ")", name + ":" + gameEntity.getName());
                }
            }
        } else {
            holder.downloadBtn.setVisibility(View.GONE);
        }
        // Runs whether or not the button is shown, so the progress views stay in step with the
        // download state.
        DownloadItemUtils.updateItem(context, holder.gameDes, holder.game_progressbar, holder.game_ll_info, holder.download_speed, holder.download_percentage, holder.downloadBtn, gameEntity);
    }

    private void initGameNormalViewHolder(final GameNormalViewHolder holder, final int position) {
        if (position == 0) {
            ((CardLinearLayout) holder.itemView).setmTop(DisplayUtils.dip2px(context, 8));
        } else {
            ((CardLinearLayout) holder.itemView).setmTop(0);
        }
        if (position == subjectList.size() - 1) {
            ((CardLinearLayout) holder.itemView).setBottom(true);
        } else {
            ((CardLinearLayout) holder.itemView).setBottom(false);
        }
        // Uses the same rank, margin and click-tracking rules as test cards.
        if (order) {
            holder.home1_game_order.setVisibility(View.VISIBLE);
            holder.home1_game_order.setText(String.valueOf(position + 1));
        } else {
            holder.home1_game_order.setVisibility(View.GONE);
        }
        final GameEntity gameEntity = subjectList.get(position);
        holder.gameThumb.setImageURI(gameEntity.getIcon());
        // 游戏名+大小
        holder.gameNameAndSize.setText(gameEntity.getName());
        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            holder.gameDes.setText(String.format("%s  %s", gameEntity.getApk().get(0).getSize(), gameEntity.getBrief()));
        } else {
            holder.gameDes.setText(gameEntity.getBrief());
        }

        // 标签
        GameViewUtils.setLabelList(context, holder.labelList, gameEntity.getTag());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map1 = new HashMap<>();
                map1.put("名字", gameEntity.getName());
                map1.put("位置", String.valueOf(holder.getPosition() + 1));
                DataUtils.onEvent(context, "点击", name, map1);

                Map<String, Object> item = new HashMap<>();
                item.put("location", "列表");
                item.put("page", name);
                item.put("game", gameEntity.getName());
                item.put("game_id", gameEntity.getId());
                DataCollectionManager.onEvent(context, "click-item", item); // 游戏条目

                GameUtils.startGameDetailActivity(context, gameEntity, entrance + "+(" + name + ")");
            }
        });

        // Unlike test cards, the download button is wired with no apk or time check.
        DownloadItemUtils.setOnClickListener(context, holder.downloadBtn, gameEntity, position, this, entrance + "+(" + name + ")", name + ":" + gameEntity.getName());

        DownloadItemUtils.updateItem(context, holder.gameDes, holder.game_progressbar, holder.game_ll_info, holder.download_speed, holder.download_percentage, holder.downloadBtn, gameEntity);
    }

    /**
     * Returns the live list, so changes made by the caller go straight into the adapter's rows.
     */
    public List<GameEntity> getSubjectList() {
        return subjectList;
    }

    /**
     * Lets the caller find every row of a package without scanning the whole list. It is the live
     * map, and it is replaced on the next load.
     */
    public ArrayMap<String, ArrayList<Integer>> getLocationMap() {
        return locationMap;
    }

    public boolean isLoaded() {
        return isLoaded;
    }
}
