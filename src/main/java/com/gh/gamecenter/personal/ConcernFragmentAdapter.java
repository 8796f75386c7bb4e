/*
 * Loads and shows the followed games. The constructor reads ConcernInfo rows from ConcernManager
 * and either calls fragment.showEmpty or starts loadDigests. loadDigests sorts the concerns newest
 * first, requests one digest per concern and collects the results. On completion, addGames keeps
 * them in concern order, stores their entry maps and apks, and sets loaded. It then builds
 * packageIndex, which maps package names to row positions. Until loading ends, the list shows one
 * footer row. The fragment reads games and packageIndex to refresh single rows.
 */
package com.gh.gamecenter.personal;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DataUtils;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.BaseRecyclerAdapter;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.db.info.ConcernInfo;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.manager.ConcernManager;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class ConcernFragmentAdapter extends BaseRecyclerAdapter <RecyclerView.ViewHolder> {

    private List<ConcernInfo> concerns;
    private List<GameEntity> games = new ArrayList<>();
    /**
     * Maps each apk package name to every position in games that carries it. A game with two apks
     * appears under both names, and a package shared by two games lists both positions. It is
     * filled once, after games is complete, and games is never reordered, so the positions stay
     * valid.
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndex = new ArrayMap<>();
    private int margin;
    private boolean loaded = false;// 标记,是否加载完成
    private ConcernFragment fragment;

    ConcernFragmentAdapter(ConcernFragment fragment) {
        super(fragment.i());
        this.fragment = fragment;
        margin = (int) context.getResources().getDimension(R.dimen.cardview_margin);

        ConcernManager concernManager = new ConcernManager(context);
        concerns = concernManager.getConcerns();
        // When concerns is null or empty, loaded stays false, so a() still reports one footer row
        // while the fragment hides the list.
        if (concerns != null && !concerns.isEmpty()) {
            loadDigests();
        } else {
            fragment.showEmpty();
        }
    }

    /*
     * 绑定单个游戏条目
     * */
    private void bindGameItem(final GameNormalViewHolder holder, final GameEntity gameEntity, int position) {
        ImageUtils.loadImage(holder.iconView, gameEntity.getIcon());
        holder.nameView.setText(gameEntity.getName());

        // The name's right padding equals the tag width: 50dp for "删档内测", 60dp for "不删档内测", 30dp
        // for any other tag, and 0 when there is no tag.
        String serverTag = gameEntity.getServerType();
        int serverTagWidth;
        if (TextUtils.isEmpty(serverTag)) {
            holder.serverTypeView.setVisibility(View.GONE);
            serverTagWidth = 0;
        } else {
            holder.serverTypeView.setVisibility(View.VISIBLE);
            holder.serverTypeView.setText(serverTag);

            if ("删档内测".equals(serverTag) || "不删档内测".equals(serverTag)) {
                holder.serverTypeView.setBackgroundResource(R.drawable.textview_server_tag);
                serverTagWidth = "删档内测".equals(serverTag) ? DisplayUtils.dpToPx(context, 50F) : DisplayUtils.dpToPx(context, 60F);
            } else {
                holder.serverTypeView.setBackgroundResource(R.drawable.textview_orange_up);
                serverTagWidth = DisplayUtils.dpToPx(context, 30F);
            }
        }
        holder.nameView.setPadding(0, 0, serverTagWidth, 0);

        // With apks, the text is the first apk's size, two spaces, then the brief. Without apks,
        // it is the brief alone.
        if (gameEntity.getApk() != null && !gameEntity.getApk().isEmpty()) {
            holder.briefView.setText(gameEntity.getApk().get(0).getSize() + "  " + gameEntity.getBrief());
        } else {
            holder.briefView.setText(gameEntity.getBrief());
        }

        GameViewUtils.bindTags(context, holder.tagsView, gameEntity.getTag(), "");

        holder.a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("名字",gameEntity.getName());
                // The tracked position is holder.d() plus one, read at click time rather than
                // taken from the bind-time position argument.
                map.put("位置",String.valueOf(holder.d()+1));
                DataUtils.trackEvent(context,"点击","我的光环-已关注",map);
                DataCollectionUtils.collectClick(context, "列表","我的光环-已关注",gameEntity.getName());

                GameDetailActivity.launch(context, gameEntity,"(我的光环-已关注)");
            }
        });

        DownloadItemUtils.bindDownloadButton(context, holder.downloadButton, gameEntity, position, this, "(我的光环-已关注)", "我的光环-已关注:" + gameEntity.getName());

        DownloadItemUtils.updateItemView(context, gameEntity, holder, true);
    }

    /*
     * 根据关注的列表,对请求到的数据进行过滤
     * */
    private void addGames(List<GameEntity> gameList) {
        // The outer loop runs over the sorted concerns, so games follows concern order, not the
        // order in which digests arrived. For example, concerns [B, A] with digests [A, B] give
        // games [B, A]. Each concern takes the first digest with its id, and a concern with no
        // matching digest is dropped. games is only appended to here, so reloading needs a new
        // adapter.
        int size = concerns.size();
        for (int i = 0; i < size; i++) {
            int size2 = gameList.size();
            for (int j = 0; j < size2; j++) {
                if (concerns.get(i).getId().equals(gameList.get(j).getId())) {
                    games.add(gameList.get(j));
                    break;
                }
            }
        }

        if (games.size() != 0) {
            GameManager gameManager = new GameManager(context);
            for (GameEntity gameEntity : games) {
                gameEntity.setEntryMap(DownloadManager.getInstance(context).getEntryMap(gameEntity.getName()));
                gameManager.saveApks(gameEntity.getApk(), gameEntity.getId(), gameEntity.getName());
            }

            // loaded is set before c(), so a() no longer counts the footer row. packageIndex stays
            // empty until buildPackageIndex runs after it.
            loaded = true;
            c();
            buildPackageIndex();
        } else {
            // No concern matched any digest. loaded is still set, so a() returns 0 before the
            // fragment shows its empty panel.
            loaded = true;
            c();
            fragment.showEmpty();
        }
    }

    /*
     * 根据关注的列表,逐个请求数据
     * */
    private void loadDigests() {
        // Compares the times as strings, rhs against lhs, which gives descending text order. For
        // values of equal length, that matches descending numeric order.
        Collections.sort(concerns, new Comparator<ConcernInfo>() {
            @Override
            public int compare(ConcernInfo lhs, ConcernInfo rhs) {
                return (String.valueOf(rhs.getTime())).compareTo(String.valueOf(lhs.getTime()));
            }
        });

        // onNext fills this list, and the whole list goes to addGames only in onCompleted.
        final List<GameEntity> entities = new ArrayList<>();
        List<Observable<GameEntity>> list = new ArrayList<>();
        for (ConcernInfo concernInfo : concerns) {
            list.add(RetrofitManager.getInstance().getApiServiceImpl().getGameDigest(concernInfo.getId()));
        }

        Observable.b(list)
                .b(Schedulers.io())
                .a(AndroidSchedulers.a())
                .b(new Response<GameEntity>() {
                    @Override
                    public void onNext(GameEntity gameEntity) {
                        collectDigest(gameEntity);
                    }

                    private void collectDigest(GameEntity gameEntity) {
                        // filterApk runs before the digest is kept, so addGames and packageIndex
                        // see the filtered apk list.
                        ApkActiveUtils.filterApk(gameEntity);
                        entities.add(gameEntity);
                    }

                    @Override
                    public void onCompleted() {
                        addGames(entities);
                    }
                });
    }

    /**
     * The map is never cleared, so this runs once per adapter. For example, games[0] with packages
     * p1 and p2 and games[1] with p1 give p1 → [0, 1] and p2 → [0]. Games without apks add
     * nothing.
     */
    private void buildPackageIndex() {
        // 重建动态数组索引
        for (int i = 0; i < games.size(); i++) {
            GameEntity game = games.get(i);
            if (game.getApk() == null || game.getApk().size() == 0) {
                continue;
            }

            for (ApkEntity apk : games.get(i).getApk()) {
                ArrayList<Integer> index = packageIndex.get(apk.getPackageName());
                if (index == null) {
                    index = new ArrayList<>();
                    packageIndex.put(apk.getPackageName(), index);
                }
                index.add(i);
            }
        }
    }

    /**
     * games stays empty until loading ends, so this is 1 while loading, games.size() once loaded,
     * and 0 when loading found no matching games.
     */
    @Override
    public int a() {
        // 未加载完成时多出一项底部加载视图
        if (games.isEmpty() && !loaded) {
            return 1;
        } else {
            return loaded ? games.size() : (games.size() + 1);
        }
    }

    /**
     * While loading, games is empty, so every position, including the only one, gets type 14.
     */
    @Override
    public int a(int position) {
        // 14: 底部加载视图, 2: 普通游戏条目
        return (games.size() == 0) || (position < 0) || (position >= games.size()) ? 14 : 2;
    }

    /**
     * Only types 2 and 14 come from a(int); any other type yields null.
     */
    @Override
    public RecyclerView.ViewHolder a(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.game_normal_item, parent, false);
            holder = new GameNormalViewHolder(view);

        } else if (viewType == 14) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.refresh_footerview, parent, false);
            holder = new FooterViewHolder(view);
        }

        return holder;
    }

    @Override
    public void a(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are left unbound, and the size check skips positions past the end of
        // games.
        if ((holder instanceof GameNormalViewHolder) && (games.size() > position)) {
            bindGameItem((GameNormalViewHolder) holder, games.get(position), position);
        }

    }

    /**
     * Returns the live map itself. The fragment reads it on package and download events.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndex() {
        return packageIndex;
    }

    List<GameEntity> getGames() {
        return games;
    }
}
