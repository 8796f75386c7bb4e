/*
 * Builds the personal page list: position 0 is a shortcut header with download and update counts,
 * position 1 is a status row, and every later position is one installed game. The constructor,
 * reload and install each start a worker thread that groups installed packages by game id into
 * sortedList. That thread then fetches game details with one request whose URL joins the ids with
 * "-", or only refreshes when nothing is installed. Responses fill gameDetailedList so that index
 * i describes sortedList entry i. Binding, expanding rows and delete all depend on that pairing
 * and on the offset of two header rows.
 */
package com.gh.gamecenter.personal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.NoConnectionError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.gh.base.AppController;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.TrafficUtils;
import com.gh.common.view.MyGame_LinearLayout;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.ConcernActivity;
import com.gh.gamecenter.DownloadManagerActivity;
import com.gh.gamecenter.GameDetailsActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SettingActivity;
import com.gh.gamecenter.constant.Config;
import com.gh.gamecenter.db.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameInfoEntity;
import com.gh.gamecenter.entity.MyGameInfo;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.manager.PackageManager;
import com.gh.gamecenter.manager.SuspectedGameManager;
import com.gh.gamecenter.volley.extended.JsonArrayExtendedRequest;
import com.gh.gamecenter.volley.extended.JsonObjectExtendedRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tendcloud.tenddata.TCAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    /**
     * Used as the context for managers, analytics, layout metrics and starting activities.
     */
    private FragmentActivity fragmentActivity;
    /**
     * The outer list, searched by position to collapse a previously expanded game row that is
     * still on screen.
     */
    private RecyclerView gameRecyclerView;
    /**
     * Game details from the server; entry i always describes sortedList entry i, and its size sets
     * how many game rows exist.
     */
    private ArrayList<GameInfoEntity> gameDetailedList;
    /**
     * Detail URL rebuilt on every worker run from the ids in sortedList.
     */
    private String url;

    /**
     * One entry per game id in display order; an entry with a non-null package list stands for
     * several installed packages of that game.
     */
    private ArrayList<MyGameInfo> sortedList;
    /**
     * Temporary buckets filled by sortGameList and merged into sortedList; they are rebuilt on
     * each run.
     */
    private ArrayList<MyGameInfo> signatureList;
    private ArrayList<MyGameInfo> unsignatureList;
    private ArrayList<MyGameInfo> noopenList;
    private ArrayList<MyGameInfo> oftenuseList;
    /**
     * Keyed by adapter position; true means that game row's platform strip is expanded. A missing
     * key reads as false, so the row is collapsed.
     */
    private SparseBooleanArray isShowMap;
    /**
     * Adapter position of the one expanded row, or -1 when none is expanded; it lets a new
     * expansion collapse the old one.
     */
    private int oldClickViewPosition = -1;
    /**
     * True until a detail response is processed or the worker finds no games; the status row shows
     * loading while it holds.
     */
    private boolean isLoading;
    /**
     * Set by either request's error listener; while true the status row offers retry instead of
     * loading, empty or label states.
     */
    private boolean isNetworkError;

    /**
     * Created with no Looper argument, so it runs on the thread that built the adapter; the worker
     * thread posts here to refresh without touching the views itself.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            notifyDataSetChanged();
        }
    };

    /**
     * Starts in the loading state with no details, so the first bind shows the header and the
     * loading row before any data arrives.
     */
    public PersonalFragmentAdapter(FragmentActivity activity, RecyclerView gRecyclerView)
    {
        this.fragmentActivity = activity;
        this.gameRecyclerView = gRecyclerView;
        gameDetailedList = new ArrayList<GameInfoEntity>();
        isShowMap = new SparseBooleanArray();
        isLoading = true;
        isNetworkError = false;

        // The runnable field is already set here even though it is declared below, because field
        // initializers run before the constructor body.
        new Thread(runnable).start();
    }

    /**
     * Worker body shared by the constructor, reload and install; it rebuilds sortedList and then
     * starts one network request or ends loading.
     */
    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            sortGameList();
            if (!sortedList.isEmpty())
            {
                StringBuilder stringBuilder = new StringBuilder("http://api.appcenter.example/v2/game/");
                for (MyGameInfo entity : sortedList)
                    stringBuilder.append(entity.getGame_id() + "-");

                // Drops the trailing "-": for ids a and b the builder ends with "a-b-", and the
                // URL ends with "a-b".
                url = stringBuilder.substring(0, stringBuilder.length() - 1);

                // With a single id the server reply is parsed as one object; with more it is
                // parsed as an array.
                if (sortedList.size() == 1)
                    initGameListByObject();
                else
                    initGameListByArray();
            } else
            {
                // No installed games means no request; loading ends and the handler refreshes, so
                // the status row shows the empty state.
                isLoading = false;
                handler.sendEmptyMessage(0);
            }
        }
    };

    /**
     * 按签名过滤
     */
    private void sortGameList()
    {
        // Fresh lists on every run, so reload and install never add duplicates to the previous
        // result.
        sortedList = new ArrayList<MyGameInfo>();
        signatureList = new ArrayList<MyGameInfo>();
        unsignatureList = new ArrayList<MyGameInfo>();
        noopenList = new ArrayList<MyGameInfo>();
        oftenuseList = new ArrayList<MyGameInfo>();

        PackageManager pManager = new PackageManager(fragmentActivity);
        TrafficUtils tUtils = TrafficUtils.getInstance(fragmentActivity);
        ConcernManager cManager = new ConcernManager(fragmentActivity);
        // Only package entries flagged true become list items, and each one gets its traffic,
        // signature result and install time.
        List<ConcernEntity> runnableGame = cManager.getInstalledGame();
        for (ConcernEntity concernEntity : runnableGame)
        {
            for (Map.Entry<String, Boolean> entry : concernEntity.getPackageNames().entrySet())
            {
                if (entry.getValue())
                {
                    MyGameInfo info = new MyGameInfo();
                    info.setGame_id(concernEntity.getId());
                    info.setPackage_name(entry.getKey());
                    info.setTraffic(tUtils.getTraffice(entry.getKey()));
                    info.setSignature(pManager.isSignature(entry.getKey()));
                    info.setInstalledTime(pManager.getInstalledTime(entry.getKey()));
                    if (info.isSignature())
                    {
                        signatureList.add(info);
                    } else
                    {
                        unsignatureList.add(info);
                    }
                }
            }
        }
        // Signed packages with zero traffic go to noopenList; every other signed package goes to
        // oftenuseList.
        for (MyGameInfo entity : signatureList)
        {
            if (entity.getTraffic() == 0)
            {
                noopenList.add(entity);
            } else
            {
                oftenuseList.add(entity);
            }
        }

        // Newest install first. Comparing with greater-than and less-than avoids subtracting the
        // two times, which could overflow an int result.
        Comparator<MyGameInfo> comparator = new Comparator<MyGameInfo>()
        {
            @Override
            public int compare(MyGameInfo lhs, MyGameInfo rhs)
            {
                if (rhs.getInstalledTime() > lhs.getInstalledTime())
                    return 1;
                else if (rhs.getInstalledTime() < lhs.getInstalledTime())
                    return -1;
                else
                    return 0;
            }
        };
        Collections.sort(noopenList, comparator);

        // Highest traffic first; used for both the often-used and the unsigned buckets.
        Comparator<MyGameInfo> comparator1 = new Comparator<MyGameInfo>()
        {
            @Override
            public int compare(MyGameInfo lhs, MyGameInfo rhs)
            {
                if (rhs.getTraffic() > lhs.getTraffic())
                    return 1;
                else if (rhs.getTraffic() < lhs.getTraffic())
                    return -1;
                else
                    return 0;
            }
        };
        Collections.sort(oftenuseList, comparator1);
        Collections.sort(unsignatureList, comparator1);

        // Merge order is zero-traffic signed, then used signed, then unsigned. A game's first
        // package creates its entry, so that bucket decides the game's place in sortedList. A
        // later package with the same id is added to that entry's package list, which is first
        // seeded with the entry's own package. Example: p1 with zero traffic and p2 with traffic,
        // both for game X, give one entry p1 with list [p1, p2].
        for (int i = 0, sizei1 = noopenList.size(); i < sizei1; i++)
        {
            boolean flag = true;
            for (int j = 0, sizej1 = sortedList.size(); j < sizej1; j++)
            {
                if (sortedList.get(j).getGame_id().equals(noopenList.get(i).getGame_id()))
                {
                    flag = false;
                    MyGameInfo gameInfo = sortedList.get(j);
                    ArrayList<String> list = gameInfo.getPackageList();
                    if (list == null)
                    {
                        list = new ArrayList<String>();
                        list.add(gameInfo.getPackage_name());
                    }
                    list.add(noopenList.get(i).getPackage_name());
                    gameInfo.setPackageList(list);
                    sortedList.set(j, gameInfo);
                    break;
                }
            }
            if (flag)
            {
                // The bucket object itself becomes the sortedList entry, so later merges change
                // that same object.
                sortedList.add(noopenList.get(i));
            }
        }

        // Same merge as above for signed packages with traffic, which are placed after all
        // zero-traffic games.
        for (int i = 0, size1 = oftenuseList.size(); i < size1; i++)
        {
            boolean flag = true;
            for (int j = 0, sizej1 = sortedList.size(); j < sizej1; j++)
            {
                if (sortedList.get(j).getGame_id().equals(oftenuseList.get(i).getGame_id()))
                {
                    flag = false;
                    MyGameInfo gameInfo = sortedList.get(j);
                    ArrayList<String> list = gameInfo.getPackageList();
                    if (list == null)
                    {
                        list = new ArrayList<String>();
                        list.add(gameInfo.getPackage_name());
                    }
                    list.add(oftenuseList.get(i).getPackage_name());
                    gameInfo.setPackageList(list);
                    sortedList.set(j, gameInfo);
                    break;
                }
            }
            if (flag)
            {
                sortedList.add(oftenuseList.get(i));
            }
        }

        // Unsigned packages are merged last, so a game only they cover appears at the end of the
        // list.
        for (int i = 0, size1 = unsignatureList.size(); i < size1; i++)
        {
            boolean flag = true;
            for (int j = 0, sizej1 = sortedList.size(); j < sizej1; j++)
            {
                if (sortedList.get(j).getGame_id().equals(unsignatureList.get(i).getGame_id()))
                {
                    flag = false;
                    MyGameInfo gameInfo = sortedList.get(j);
                    ArrayList<String> list = gameInfo.getPackageList();
                    if (list == null)
                    {
                        list = new ArrayList<String>();
                        list.add(gameInfo.getPackage_name());
                    }
                    list.add(unsignatureList.get(i).getPackage_name());
                    gameInfo.setPackageList(list);
                    sortedList.set(j, gameInfo);
                    break;
                }
            }
            if (flag)
            {
                sortedList.add(unsignatureList.get(i));
            }
        }
    }

    /**
     * 已安装游戏列表如果为1个，调用此方法。
     */
    private void initGameListByObject()
    {
        // The object reply is turned back into a string so Gson can map it onto GameInfoEntity.
        JsonObjectExtendedRequest objectRequest = new JsonObjectExtendedRequest(url, new Response.Listener<JSONObject>()
        {
            @Override
            public void onResponse(JSONObject response)
            {
                processingDataByObject(response.toString());
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // Any error marks the failure; only a missing connection or a timeout shows the
                // toast. The class check is exact, so subclasses and other error types show no
                // toast. While loading, gameDetailedList is empty, so the last item is the status
                // row at position 1.
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class))
                {
                    Toast.makeText(fragmentActivity, "网络错误", Toast.LENGTH_SHORT).show();
                }
                isNetworkError = true;
                notifyItemChanged(getItemCount() - 1);
            }
        });
        // Queued under this adapter's class name as the request tag.
        AppController.getInstance().addToRequestQueue(objectRequest, PersonalFragmentAdapter.class.getSimpleName());
    }

    /**
     * 已安装游戏列表如果大于1个，调用此方法。
     */
    private void initGameListByArray()
    {
        // Same flow as the single-object request, but the body is parsed as a JSON array of games;
        // the error handling matches.
        JsonArrayExtendedRequest arrayRequest = new JsonArrayExtendedRequest(url, new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                processingDataByArray(response);

            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                if (error.getClass().equals(NoConnectionError.class) || error.getClass().equals(TimeoutError.class))
                {
                    Toast.makeText(fragmentActivity, "网络错误", Toast.LENGTH_SHORT).show();
                }
                isNetworkError = true;
                notifyItemChanged(getItemCount() - 1);
            }
        }

        );
        AppController.getInstance().addToRequestQueue(arrayRequest, PersonalFragmentAdapter.class.getSimpleName());
    }

    /**
     * 处理json对象
     */
    private void processingDataByObject(String data)
    {
        Gson gson = new Gson();
        GameInfoEntity gameInfoEntity = gson.fromJson(data, GameInfoEntity.class);
        // Clearing before adding keeps one entry for the one sortedList game.
        gameDetailedList.clear();
        // A null parse leaves the list empty, so no game row is shown and the status row shows the
        // empty state.
        if (gameInfoEntity != null)
        {
            gameDetailedList.add(gameInfoEntity);

            // 已安装游戏持久化
            GameManager manager = new GameManager(fragmentActivity);
            // Records each of the game's packages with the game id and name in GameManager.
            for (ApkEntity apkEntity : gameInfoEntity.apk)
            {
                manager.addOrUpdate(new GameEntity(apkEntity.package_name, gameInfoEntity._id, gameInfoEntity.name));
            }

        }
        // Ends loading and rebuilds every row, including the status row and the new game row.
        isLoading = false;
        notifyDataSetChanged();
    }

    /**
     * 处理Json数组
     */
    private void processingDataByArray(JSONArray response)
    {
        // A TypeToken keeps the generic element type, so Gson builds GameInfoEntity objects rather
        // than plain maps.
        Type listType = new TypeToken<ArrayList<GameInfoEntity>>()
        {
        }.getType();
        Gson gson = new Gson();
        List<GameInfoEntity> gameList = gson.fromJson(response.toString(), listType);
        gameDetailedList.clear();

        // A null or empty reply leaves gameDetailedList empty while sortedList is unchanged, so
        // only the empty state shows.
        if (gameList != null && !gameList.isEmpty())
        {
            // Walks sortedList rather than the response, so gameDetailedList follows sortedList's
            // order whatever order the server returns. A response game whose id is not in
            // sortedList is not added, and a sortedList game with no details is dropped.
            for (int i = 0; i < sortedList.size(); i++)
            {
                String id = sortedList.get(i).getGame_id();
                boolean found = false;
                for (GameInfoEntity entity : gameList)
                {
                    if (entity._id.equals(id))
                    {
                        gameDetailedList.add(entity);
                        found = true;
                        break;
                    }
                }
                if (!found)
                {
                    // Removing shifts the next entry into index i, and the decrement re-checks
                    // that index. Example: sortedList [A, B, C] with details for A and C gives [A,
                    // C] for both lists.
                    sortedList.remove(i);
                    i--;
                }
            }

            // 已安装游戏持久化
            GameManager manager = new GameManager(fragmentActivity);
            // Only games that matched a sortedList entry are recorded in GameManager.
            for (GameInfoEntity entity : gameDetailedList)
            {
                for (ApkEntity apkEntity : entity.apk)
                {
                    manager.addOrUpdate(new GameEntity(apkEntity.package_name, entity._id, entity.name));
                }
            }
        }
        isLoading = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // Two fixed rows come before the games: with 3 games there are 5 items, and game k sits at
        // position k + 2.
        return gameDetailedList.size() + 2;
    }

    @Override
    public int getItemViewType(int position)
    {
        // Each position is its own view type: 0 is the header, 1 is the status row, and 2 or more
        // is a game row. A holder is therefore only reused at the position it was created for.
        return position;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
    {

        if (viewHolder instanceof FunctionViewHolder)
        {
            FunctionViewHolder holder = ((FunctionViewHolder) viewHolder);
            DisplayMetrics outMetrics = new DisplayMetrics();
            fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            // The icon gets full width and a height equal to the screen width in pixels, so it is
            // as tall as the screen is wide.
            RelativeLayout.LayoutParams rparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, outMetrics.widthPixels);
            holder.me_iv_icon.setLayoutParams(rparams);
            // Badges show the number of download entries and pending updates and are hidden when
            // the count is zero.
            int downloadSize = DownloadManager.getInstance(fragmentActivity).getAll().size();
            int updateSize = PackageManager.getUpdateList().size();
            if (downloadSize == 0)
            {
                holder.me_tv_download.setVisibility(View.GONE);
            } else
            {
                holder.me_tv_download.setVisibility(View.VISIBLE);
                holder.me_tv_download.setText(downloadSize + "");
            }
            if (updateSize == 0)
            {
                holder.me_tv_update.setVisibility(View.GONE);
            } else
            {
                holder.me_tv_update.setVisibility(View.VISIBLE);
                holder.me_tv_update.setText(updateSize + "");
            }
        } else if (viewHolder instanceof MultiFunctionViewHolder)
        {
            MultiFunctionViewHolder holder = (MultiFunctionViewHolder) viewHolder;

            // A network error takes priority over every other status; those branches below then
            // pick loading, empty or label.
            if (isNetworkError)
            {
                holder.personal_progressbar.setVisibility(View.GONE);
                holder.personal_loading.setText("加载失败，点击重试");
                // Makes the whole status row a retry button that restarts the worker.
                holder.rootView.setClickable(true);
                holder.rootView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        reload();
                    }
                });
            } else
            {
                holder.personal_progressbar.setVisibility(View.VISIBLE);
                holder.personal_loading.setText("加载中...");
                // Turning clickable off keeps an earlier retry listener from firing while loading
                // or showing results.
                holder.rootView.setClickable(false);
                if (isLoading)
                {
                    holder.personal_ll_loading.setVisibility(View.VISIBLE);
                    holder.personal_tv_none.setVisibility(View.GONE);
                    holder.personal_rl_label.setVisibility(View.GONE);
                } else if (gameDetailedList.isEmpty())
                {
                    holder.personal_ll_loading.setVisibility(View.GONE);
                    holder.personal_tv_none.setVisibility(View.VISIBLE);
                    holder.personal_rl_label.setVisibility(View.GONE);
                } else
                {
                    holder.personal_ll_loading.setVisibility(View.GONE);
                    holder.personal_tv_none.setVisibility(View.GONE);
                    holder.personal_rl_label.setVisibility(View.VISIBLE);
                }
            }

        } else if (viewHolder instanceof MyGameViewHolder)
        {

            final MyGameViewHolder holder = (MyGameViewHolder) viewHolder;

            // 游戏详情
            final GameInfoEntity entity = gameDetailedList.get(position - 2);
            holder.mygame_rl_info.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Map<String, Object> kv = new HashMap<>();
                    kv.put("入口", "我的光环-我的游戏");
                    TCAgent.onEvent(fragmentActivity, "游戏详情", entity.name, kv);
                    // The entity is handed to the details screen through AppController under the
                    // "GameInfoEntity" key instead of in the intent.
                    AppController.put("GameInfoEntity", entity);
                    Intent intent = new Intent(fragmentActivity, GameDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragmentActivity.startActivity(intent);
                }
            });

            // 设置游戏内容
            holder.gameName.setText(entity.name);
            ImageUtils.getInstance(fragmentActivity).display(entity.icon, holder.gameIco);
            holder.gameDetail.setText(entity.brief);

            // 保存展开收缩状态
            Boolean isShow = isShowMap.get(position);
            // An expanded row is 136dp tall and shows the platform strip; a collapsed row is 66dp
            // tall and hides it.
            if (isShow != null && isShow)
            {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dip2px(fragmentActivity, 136));
                holder.mygame_ll.setLayoutParams(lparams);
                holder.mygame_rv_show.setVisibility(View.VISIBLE);
            } else
            {
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtils.dip2px(fragmentActivity, 66));
                holder.mygame_ll.setLayoutParams(lparams);
                holder.mygame_rv_show.setVisibility(View.GONE);
            }

            // 按钮功能
            final MyGameInfo gameInfo = sortedList.get(position - 2);
            holder.gameBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A single-package game launches directly. The analytics version comes from
                    // the apk whose package name matches, and it stays absent if none matches.
                    if (gameInfo.getPackageList() == null)
                    {
                        Map<String, Object> kv = new HashMap<>();
                        for (ApkEntity apkEntity : entity.apk)
                        {
                            if (gameInfo.getPackage_name().equals(apkEntity.package_name))
                            {
                                kv.put("版本", apkEntity.platform);
                                break;
                            }
                        }
                        TCAgent.onEvent(fragmentActivity, "游戏启动", entity.name, kv);
                        PackageUtils.launchApplicationByPackageName(fragmentActivity, gameInfo.getPackage_name());
                    } else if (gameInfo.getPackageList().size() == 1)
                    {
                        Map<String, Object> kv = new HashMap<>();
                        for (ApkEntity apkEntity : entity.apk)
                        {
                            if (gameInfo.getPackageList().get(0).equals(apkEntity.package_name))
                            {
                                kv.put("版本", apkEntity.platform);
                                break;
                            }
                        }
                        TCAgent.onEvent(fragmentActivity, "游戏启动", entity.name, kv);
                        PackageUtils.launchApplicationByPackageName(fragmentActivity, gameInfo.getPackageList().get(0));
                    } else
                    {
                        // A multi-package game toggles its strip instead of launching; the player
                        // picks a platform inside the strip.
                        if (holder.mygame_rv_show.getVisibility() == View.VISIBLE)
                        {
                            holder.rootItem.hideRecyclerView();
                            isShowMap.put(position, false);
                            oldClickViewPosition = -1;
                        } else
                        {
                            // Only one row stays expanded. The previous row is animated closed if
                            // its view is on screen, and it is marked collapsed in every case so
                            // it binds collapsed when it scrolls back.
                            if (oldClickViewPosition != position && oldClickViewPosition != -1)
                            {
                                if (((LinearLayoutManager) gameRecyclerView.getLayoutManager())
                                        .findViewByPosition(oldClickViewPosition) != null)
                                {
                                    ((MyGame_LinearLayout) ((LinearLayoutManager) gameRecyclerView.getLayoutManager())
                                            .findViewByPosition(oldClickViewPosition)).hideRecyclerView();
                                }
                                isShowMap.put(oldClickViewPosition, false);
                            }
                            holder.rootItem.showRecyclerView();
                            isShowMap.put(position, true);
                            oldClickViewPosition = position;
                        }
                    }
                }
            });

            // 平台适配
            ArrayList<String> list = sortedList.get(position - 2).getPackageList();
            if (list != null)
            {
                ArrayList<ApkEntity> platformList = new ArrayList<ApkEntity>();
                GameInfoEntity gameInfoEntity = gameDetailedList.get(position - 2);

                for (int i = 0, size = list.size(); i < size; i++)
                {
                    String packageName = list.get(i);
                    for (ApkEntity apkEntity : gameInfoEntity.apk)
                    {
                        if (packageName.equals(apkEntity.package_name))
                        {
                            platformList.add(apkEntity);
                            break;
                        }
                    }
                }

                // Drops platforms PlatformUtils has no name for, re-checking the shifted index.
                // Example: platforms [a, unknown, b] become [a, b].
                for (int i = 0; i < platformList.size(); i++)
                {
                    if (PlatformUtils.getInstance(fragmentActivity).getPlatformName(platformList.get(i).platform) == null)
                    {
                        platformList.remove(i);
                        i--;
                    }
                }
                ((PlatformViewAdapter) holder.mygame_rv_show.getAdapter()).setList(platformList, entity.name);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        RecyclerView.ViewHolder holder;
        // viewType equals the position, so this picks the layout by position.
        if (viewType == 0)
        {
            holder = new FunctionViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home3_fragment_function, viewGroup, false));
        } else if (viewType == 1)
        {
            holder = new MultiFunctionViewHolder(
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_footer_none_head, viewGroup, false));
        } else
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mygame_item, viewGroup, false);
            // The tag stores the view type, which is also the adapter position.
            view.setTag(viewType);
            holder = new MyGameViewHolder(view);
        }
        return holder;
    }

    public class FunctionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        private TextView me_tv_download;
        private TextView me_tv_update;
        private ImageView me_iv_icon;

        public FunctionViewHolder(View convertView)
        {
            super(convertView);
            convertView.findViewById(R.id.me_ll_concern).setOnClickListener(this);
            convertView.findViewById(R.id.me_ll_download).setOnClickListener(this);
            convertView.findViewById(R.id.me_ll_setting).setOnClickListener(this);
            convertView.findViewById(R.id.me_ll_update).setOnClickListener(this);
            me_tv_download = (TextView) convertView.findViewById(R.id.me_tv_download);
            me_tv_update = (TextView) convertView.findViewById(R.id.me_tv_update);
            me_iv_icon = (ImageView) convertView.findViewById(R.id.me_iv_icon);

            // Config.isShow decides once, when the holder is built, whether the download and
            // update shortcuts appear.
            if (Config.isShow)
            {
                convertView.findViewById(R.id.me_ll_download).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.me_ll_update).setVisibility(View.VISIBLE);
            } else
            {
                convertView.findViewById(R.id.me_ll_download).setVisibility(View.GONE);
                convertView.findViewById(R.id.me_ll_update).setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v)
        {
            switch (v.getId())
            {
                case R.id.me_ll_concern:
                    TCAgent.onEvent(fragmentActivity, "我的光环", "我的关注");
                    fragmentActivity.startActivity(new Intent(fragmentActivity, ConcernActivity.class));
                    break;

                case R.id.me_ll_download:
                    TCAgent.onEvent(fragmentActivity, "我的光环", "下载管理");
                    // Opening a manager hides its badge right away; the next header bind shows it
                    // again from the current count.
                    me_tv_download.setVisibility(View.GONE);
                    Intent downloadIntent = new Intent(fragmentActivity, DownloadManagerActivity.class);
                    // DownloadManagerActivity gets currentItem 0 for downloads here and 1 for
                    // updates below.
                    downloadIntent.putExtra("currentItem", 0);
                    fragmentActivity.startActivity(downloadIntent);
                    break;

                case R.id.me_ll_update:
                    TCAgent.onEvent(fragmentActivity, "我的光环", "更新管理");
                    me_tv_update.setVisibility(View.GONE);
                    Intent updateIntent = new Intent(fragmentActivity, DownloadManagerActivity.class);
                    updateIntent.putExtra("currentItem", 1);
                    fragmentActivity.startActivity(updateIntent);
                    break;

                case R.id.me_ll_setting:
                    TCAgent.onEvent(fragmentActivity, "我的光环", "设置");
                    fragmentActivity.startActivity(new Intent(fragmentActivity, SettingActivity.class));
                    break;

                default:
                    break;
            }
        }
    }

    public class MyGameViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView gameIco;
        public TextView gameName;
        public TextView gameDetail;
        public TextView gameBtn;
        public LinearLayout mygame_rl_info;
        public LinearLayout mygame_ll;
        public RecyclerView mygame_rv_show;
        public MyGame_LinearLayout rootItem;

        public MyGameViewHolder(View v)
        {
            super(v);
            // The root of mygame_item must be a MyGame_LinearLayout, which supplies the show and
            // hide calls for the strip.
            rootItem = (MyGame_LinearLayout) v;
            gameIco = (ImageView) v.findViewById(R.id.mygame_game_thumb);
            gameName = (TextView) v.findViewById(R.id.mygame_game_name);
            gameDetail = (TextView) v.findViewById(R.id.mygame_game_detail);
            gameBtn = (TextView) v.findViewById(R.id.mygame_game_btn);
            mygame_rl_info = (LinearLayout) v.findViewById(R.id.mygame_rl_info);
            mygame_ll = (LinearLayout) v.findViewById(R.id.mygame_ll);
            mygame_rv_show = (RecyclerView) v.findViewById(R.id.mygame_rv_show);
            // Each game row owns a horizontal strip with its own PlatformViewAdapter, which is
            // filled in onBindViewHolder.
            mygame_rv_show.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(fragmentActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mygame_rv_show.setLayoutManager(linearLayoutManager);
            mygame_rv_show.setAdapter(new PlatformViewAdapter());
            mygame_rv_show.addItemDecoration(new MyItemDecoration(mygame_rv_show));
        }
    }

    /**
     * Lists one game's installable platforms; tapping an item launches that platform's package.
     */
    private class PlatformViewAdapter extends RecyclerView.Adapter<PlatformViewHolder>
    {
        private ArrayList<ApkEntity> pList;
        private String gameName;

        public void setList(ArrayList<ApkEntity> list, String gName)
        {
            // Replaces the whole list and refreshes; the game name is kept only for analytics.
            pList = list;
            gameName = gName;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount()
        {
            // The count is zero until setList is first called.
            return pList == null ? 0 : pList.size();
        }

        @Override
        public void onBindViewHolder(final PlatformViewHolder viewHolder, final int location)
        {
            // A resource id of 0 means no icon for the platform, so its name is shown as text
            // instead.
            int id = PlatformUtils.getInstance(fragmentActivity).getPlatformPic(pList.get(location).platform);
            if (id != 0)
            {
                viewHolder.platform_item_iv_pic.setVisibility(View.VISIBLE);
                viewHolder.platform_item_iv_pic.setImageResource(id);
                viewHolder.platform_item_tv_hint.setVisibility(View.GONE);
            } else
            {
                viewHolder.platform_item_tv_hint.setVisibility(View.VISIBLE);
                viewHolder.platform_item_tv_hint
                        .setText(PlatformUtils.getInstance(fragmentActivity).getPlatformName(pList.get(location).platform));
                viewHolder.platform_item_iv_pic.setVisibility(View.GONE);
            }

            viewHolder.view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Map<String, Object> kv = new HashMap<>();
                    // The click reads pList when tapped, so it uses whatever list is current at
                    // that moment.
                    kv.put("版本", pList.get(location).platform);
                    TCAgent.onEvent(fragmentActivity, "游戏启动", gameName, kv);
                    PackageUtils.launchApplicationByPackageName(fragmentActivity, pList.get(location).package_name);
                }
            });
        }

        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

        @Override
        public PlatformViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
        {

            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mygame_platform_item, viewGroup, false);
            DisplayMetrics outMetrics = new DisplayMetrics();
            fragmentActivity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            // Three items fit across the screen after 30dp is taken off. If dip2px gives 90 pixels
            // for 30dp on a 1080-pixel screen, each item is (1080 - 90) / 3 = 330 pixels wide.
            int width = (outMetrics.widthPixels - DisplayUtils.dip2px(fragmentActivity, 30)) / 3;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            PlatformViewHolder holder = new PlatformViewHolder(view);

            return holder;
        }
    }

    /**
     * Draws white 6dp separators between strip items and reserves space for them.
     */
    private class MyItemDecoration extends RecyclerView.ItemDecoration
    {
        Paint paint = new Paint();
        private RecyclerView recyclerView;

        public MyItemDecoration(RecyclerView mygame_rv_show)
        {
            paint.setColor(Color.WHITE);
            recyclerView = mygame_rv_show;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state)
        {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

            // Stops one short of the child count, so no bar is drawn after the last visible child.
            for (int i = 0, size = parent.getChildCount() - 1; i < size; i++)
            {
                final View child = parent.getChildAt(i);
                final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each bar starts at the child's right edge plus its right margin, inside the 6dp
                // gap set by getItemOffsets.
                final int left = child.getRight() + layoutParams.rightMargin;
                final int right = left + DisplayUtils.dip2px(fragmentActivity, 6);
                c.drawRect(left, top, right, bottom, paint);
            }
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
        {
            // The last adapter item gets no right gap; every other item gets a 6dp gap that the
            // bars fill.
            if (parent.getChildPosition(view) == recyclerView.getAdapter().getItemCount() - 1)
            {
                outRect.set(0, 0, 0, 0);
            } else
            {
                outRect.set(0, 0, DisplayUtils.dip2px(fragmentActivity, 6), 0);
            }
        }
    }

    private class PlatformViewHolder extends RecyclerView.ViewHolder
    {
        private View view;
        private ImageView platform_item_iv_pic;
        private TextView platform_item_tv_hint;

        public PlatformViewHolder(View convertView)
        {
            super(convertView);
            view = convertView;
            platform_item_iv_pic = (ImageView) convertView.findViewById(R.id.platform_item_iv_pic);
            platform_item_tv_hint = (TextView) convertView.findViewById(R.id.platform_item_tv_hint);
        }
    }

    /**
     * Holds the status row's views, which onBindViewHolder switches between loading, failed, empty
     * and label states.
     */
    public class MultiFunctionViewHolder extends RecyclerView.ViewHolder
    {

        private LinearLayout personal_ll_loading;
        private TextView personal_tv_none;
        private RelativeLayout personal_rl_label;
        private ContentLoadingProgressBar personal_progressbar;
        private TextView personal_loading;
        private View rootView;

        public MultiFunctionViewHolder(View convertView)
        {
            super(convertView);
            rootView = convertView;
            personal_ll_loading = (LinearLayout) convertView.findViewById(R.id.personal_ll_loading);
            personal_tv_none = (TextView) convertView.findViewById(R.id.personal_tv_none);
            personal_rl_label = (RelativeLayout) convertView.findViewById(R.id.personal_rl_label);
            personal_progressbar = (ContentLoadingProgressBar) convertView.findViewById(R.id.personal_progressbar);
            personal_loading = (TextView) convertView.findViewById(R.id.personal_loading);
        }
    }

    public boolean isNetworkError()
    {
        return isNetworkError;
    }

    /**
     * Only sets the flag; nothing is redrawn until the caller refreshes the status row.
     */
    public void setNetworkError(boolean isNetworkError)
    {
        this.isNetworkError = isNetworkError;
    }

    public void hidePlatformView()
    {
        // Clears every expanded state and rebinds every row, so all strips bind collapsed. It does
        // nothing when no row was ever toggled.
        if (isShowMap.size() != 0)
        {
            isShowMap.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Retry entry point: resets the status row to loading, drops details and expansion state, then
     * reruns the worker.
     */
    public void reload()
    {
        isNetworkError = false;
        // Runs before the clear; while loading the list is empty, so this targets the status row
        // at position 1.
        notifyItemChanged(getItemCount() - 1);
        gameDetailedList.clear();
        isShowMap.clear();
        new Thread(runnable).start();
    }

    public void delete(String packageName)
    {
        // Collapsing first clears position-keyed expansion state before positions can shift
        // through a removal.
        hidePlatformView();
        for (int i = 0, size = sortedList.size(); i < size; i++)
        {
            boolean flag = false;
            List<String> list = sortedList.get(i).getPackageList();
            if (list != null)
            {
                for (int j = 0; j < list.size(); j++)
                {
                    if (packageName.equals(list.get(j)))
                    {
                        flag = true;
                        list.remove(j);
                        // With one package left, the entry goes back to single-package form. The
                        // local list still holds that one package, so the row is rebound rather
                        // than removed. Example: [p1, p2] minus p2 gives package p1 with no list.
                        if (list.size() == 1)
                        {
                            sortedList.get(i).setPackage_name(list.get(0));
                            sortedList.get(i).setPackageList(null);
                        }
                        break;
                    }
                }
            } else
            {
                if (packageName.equals(sortedList.get(i).getPackage_name()))
                {
                    flag = true;
                }
            }

            if (flag)
            {
                // A single-package game, or a list that became empty, removes the entry from both
                // parallel lists and stops after the first removal.
                if (list == null || list.isEmpty())
                {
                    sortedList.remove(i);
                    gameDetailedList.remove(i);
                    notifyItemRemoved(i + 2);
                    return;
                } else
                {
                    // A multi-package game that lost one package stays, and the search continues
                    // over the remaining games.
                    notifyItemChanged(i + 2);
                }
            }
        }
    }

    /**
     * Called after a package is installed: the server maps the package to games, and the whole
     * list is rebuilt.
     */
    public void install(final String packageName)
    {
        ArrayList<String> params = new ArrayList<>();
        params.add(packageName);
        JsonArrayExtendedRequest request = new JsonArrayExtendedRequest(Method.POST, "http://api.appcenter.example/v2/package_filter",
                new JSONArray(params), new Response.Listener<JSONArray>()
        {
            @Override
            public void onResponse(JSONArray response)
            {
                Log.i("result", "getInstalledList=" + response.toString());
                try
                {
                    ConcernManager manager = new ConcernManager(fragmentActivity);
                    // Each reply object gives a game id and package, which ConcernManager stores
                    // with false as the second argument.
                    for (int i = 0, size = response.length(); i < size; i++)
                    {
                        JSONObject jsonObject = response.getJSONObject(i);
                        GameEntity gameEntity = new GameEntity();
                        gameEntity.setId(jsonObject.getString("game"));
                        gameEntity.setPackageName(jsonObject.getString("package"));
                        manager.updateByEntity(gameEntity, false);
                    }

                    // 移除嫌疑
                    SuspectedGameManager suspectedGameManager = new SuspectedGameManager(fragmentActivity);
                    // The package is removed from the suspected-game store once the server reply
                    // has been read.
                    suspectedGameManager.deleteSuspectedGame(packageName);

                    // Clears the details and expansion state and shows the emptied list before the
                    // worker rebuilds sortedList and fetches again.
                    gameDetailedList.clear();
                    isShowMap.clear();
                    notifyDataSetChanged();
                    new Thread(runnable).start();
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // A failure is only logged; the list and the stored data stay unchanged.
                Log.i("result", "getInstalledList=" + error.toString());
            }
        });
        // Queued under PersonalFragment's name, not this adapter's.
        AppController.getInstance().addToRequestQueue(request, PersonalFragment.class.getSimpleName());
    }
}
