/*
 * Builds a list of games marked pluggable from the package manager's game updates and shows them
 * in a RecyclerView using the normal game row. The constructor runs loadPluggableGames once. That
 * method turns each pluggable update into a GameEntity holding a single ApkEntity, registers it
 * with GameManager and swaps it in as the games list. It then builds packageIndex, which maps each
 * package name to row positions. bindGameItem fills each row, sends row clicks to tracking and the
 * detail screen, and hands the download button to DownloadItemUtils together with this adapter.
 */
package com.gh.gamecenter.adapter;

import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.OnRequestCallBackListener;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import com.gh.common.util.PlatformUtils;
import com.gh.common.util.StringUtils;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.DataUtils;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.PluginActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameEntity;
import com.gh.gamecenter.entity.GameUpdateEntity;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.manager.PackageManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginAdapter extends BaseRecyclerAdapter {
    /**
     * Maps a package name to every position in games whose APK carries that name; filled by
     * buildPackageIndex after games is replaced.
     */
    private ArrayMap<String, ArrayList<Integer>> packageIndex; //包信息索引
    /**
     * Starts empty and is replaced as a whole, never appended to, when loadPluggableGames finds at
     * least one pluggable update.
     */
    private List<GameEntity> games; // 可以插件化的游戏列表
    /**
     * Prefix for the source strings passed to the detail screen and the download handler; each
     * gets "+(插件化[n])" appended, where n is the 1-based row.
     */
    private String sourceTag;
    /**
     * May be null; its loadDone is called only when at least one pluggable game was loaded.
     */
    private OnRequestCallBackListener requestListener;

    public PluginAdapter(PluginActivity activity, OnRequestCallBackListener requestListener, String sourceTag) {
        super(activity);
        this.requestListener = requestListener;
        this.sourceTag = sourceTag;
        games = new ArrayList<>();
        packageIndex = new ArrayMap<>();
        // Runs after games and packageIndex are created, because loading writes to both.
        loadPluggableGames();
    }

    private void loadPluggableGames() {
        ArrayList<GameUpdateEntity> gameUpdates = PackageManager.getGameUpdates();
        // With no updates at all, nothing is loaded and loadDone is not called.
        if (gameUpdates.isEmpty()) return;
        List<GameEntity> newGames = new ArrayList<>();
        for (int i = 0, l = gameUpdates.size(); i < l; i++) {
            GameUpdateEntity update = gameUpdates.get(i);
            // Only pluggable updates become rows; each gets exactly one ApkEntity copied from the
            // update's download fields, which bindGameItem relies on when it reads
            // getApk().get(0).
            if (update.isPluggable()) {
                GameEntity newGame = new GameEntity();
                newGame.setId(update.getId());
                newGame.setName(update.getName());
                newGame.setIcon(update.getIcon());
                newGame.setTag(update.getTag());
                newGame.setBrief(update.getBrief());
                newGame.setPluggable(true);
                ApkEntity apk = new ApkEntity();
                apk.setUrl(update.getUrl());
                apk.setPackageName(update.getPackageName());
                apk.setSize(update.getSize());
                apk.setVersion(update.getVersion());
                apk.setGhVersion(update.getGhVersion());
                apk.setPlatform(update.getPlatform());
                apk.setEtag(update.getEtag());
                ArrayList<ApkEntity> apkList = new ArrayList<>();
                apkList.add(apk);
                newGame.setApk(apkList);
                newGames.add(newGame);
            }
        }
        if (!newGames.isEmpty()) { // 新增插件化游戏后通知刷新
            GameManager gameManager = new GameManager(mContext);
            for (GameEntity newGame : newGames) {
                // Attaches the entry map the download manager keeps under this game's name before
                // the game is handed to GameManager.
                newGame.setEntryMap(DownloadManager.getInstance(mContext).getEntryMap(newGame.getName()));
                gameManager.addNewGameInfos(newGame);
            }
            games = newGames;
            // games was empty before this point, so the new list fills the whole inserted range 0
            // to size-1.
            notifyItemRangeInserted(0, games.size());
            // Must run after games is replaced, since the stored positions are indexes into the
            // new list.
            buildPackageIndex();
            if (requestListener != null) requestListener.loadDone();
        }
    }

    /**
     * For each position i and each APK of that game, appends i to the list stored under the APK's
     * package name, creating the list the first time the name is seen; games [A(x), B(y), C(x)]
     * give {x: [0, 2], y: [1]}. The map is not cleared here, so positions are added to any lists
     * already present; games with an empty APK list add nothing.
     */
    public void buildPackageIndex() {
        for (int i = 0, l = games.size(); i < l; i++) {
            List<ApkEntity> apks = games.get(i).getApk();
            if (apks.isEmpty()) continue;
            for (ApkEntity apk : apks) {
                ArrayList<Integer> positions = packageIndex.get(apk.getPackageName());
                if (positions == null) {
                    positions = new ArrayList<>();
                    packageIndex.put(apk.getPackageName(), positions);
                }
                positions.add(i);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is ignored.
        return createNormalViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only produces GameNormalViewHolder.
        bindGameItem((GameNormalViewHolder) holder, position);
    }

    public GameNormalViewHolder createNormalViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.game_normal_item, parent, false);
        return new GameNormalViewHolder(view);
    }

    public void bindGameItem(final GameNormalViewHolder holder, final int position) {
        final GameEntity game = games.get(position);
        // The rank view is always hidden in this list.
        holder.gameOrder.setVisibility(View.GONE);
        ImageUtils.INSTANCE.display(holder.gameThumb, game.getIcon());
        // Pluggable games show their first APK's platform name after the game name, which needs a
        // non-empty APK list; every game built by loadPluggableGames has one.
        if (game.isPluggable()) {
            holder.gameNameAndSize.setText(game.getName() + " - " + PlatformUtils.getInstance(mContext).getPlatformName(game.getApk().get(0).getPlatform()));
        } else {
            holder.gameNameAndSize.setText(game.getName());
        }
        // Size and brief are joined with two spaces, e.g. "20MB  Puzzle"; with no APK only the
        // brief is shown.
        if (game.getApk() != null && !game.getApk().isEmpty()) {
            holder.gameDes.setText(game.getApk().get(0).getSize() + "  " + game.getBrief());
        } else {
            holder.gameDes.setText(game.getBrief());
        }
        GameViewUtils.setLabelList(mContext, holder.gameLabelList, game.getTag(), "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("名字", game.getName());
                // The position is read from the holder when the click happens, not captured at
                // bind time, and is shown 1-based.
                map.put("位置", String.valueOf(holder.getPosition() + 1));
                DataUtils.trackEventWithParams(mContext, "点击", "可以插件化的游戏", map);
                DataCollectionUtils.uploadClick(mContext, "列表", "可以插件化的游戏", game.getName());
                // With sourceTag "首页" and adapter position 2 this gives "首页+(插件化[3])".
                GameDetailActivity.startGameDetailActivity(mContext, game.getId(), StringUtils.buildString(sourceTag, "+(插件化[", String.valueOf(holder.getAdapterPosition() + 1), "])"));
            }
        });
        // Unlike the click handler, the download source uses the position captured at bind time;
        // the adapter itself is passed along with that position.
        DownloadItemUtils.setOnClickListener(mContext, holder.gameDownloadBtn, game, position, PluginAdapter.this, StringUtils.buildString(sourceTag, "+(插件化[", String.valueOf(position +
                1), "])"), "插件化:" + game.getName());
        DownloadItemUtils.updateItem(mContext, game, holder, false);
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Returns the live list rather than a copy, so a caller's edits change what the adapter shows.
     */
    public List<GameEntity> getGames() {
        return games;
    }

    /**
     * Returns the live map, which reflects positions as of the last buildPackageIndex call.
     */
    public ArrayMap<String, ArrayList<Integer>> getPackageIndex() {
        return packageIndex;
    }
}
