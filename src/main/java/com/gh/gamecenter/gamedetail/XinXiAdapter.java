/*
 * Builds the list shown on the game detail info page: a notice marquee, a block of tips and tags,
 * a gallery with the description, a strip of game tags, and a recommended-games block, each shown
 * only when it has data, with a footer row at the end. The recommended-games block is one leading
 * row followed by up to three game rows. updatePositions turns the detail entity into a row index
 * for each section, and getItemViewType, getItemCount and the bind methods all read those indexes.
 * Recommended games load asynchronously. Related game names from the detail are fetched as
 * digests, and any shortfall below three is topped up from a recommendation list. Positions are
 * then recomputed and the list is refreshed.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.gh.common.util.ApkActiveUtils;
import com.gh.common.util.DataCollectionUtils;
import com.gh.common.util.DownloadItemUtils;
import com.gh.common.util.GameViewUtils;
import com.gh.common.util.ImageUtils;
import app.utils.RandomUtils;
import com.gh.common.util.StringUtils;
import com.gh.common.view.HorizontalItemDecoration;
import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.DataUtils;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.NewsDetailActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.gamedetail.GameDetailGameTagViewHolder;
import com.gh.gamecenter.gamedetail.GameDetailIntroViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailNoticeViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailPluginViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameNormalViewHolder;
import com.gh.gamecenter.adapter.viewholder.ReuseViewHolder;
import com.gh.gamecenter.entity.ApkEntity;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.entity.GameDetailRelatedGame;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.entity.TagEntity;
import com.gh.gamecenter.entity.TipsEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.manager.GameManager;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XinXiAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    private GameEntity game;
    private GameDetailEntity gameDetail;
    private List<GameEntity> recommendGames;
    /**
     * Row index of each section, or -1 while that section is absent. updatePositions assigns
     * these, and the section order decides each index.
     */
    private int pluginPosition = -1;
    private int introPosition = -1;
    private int gameTagPosition = -1;
    private int gameListPosition = -1;
    private int noticePosition = -1;
    /**
     * One flag for the whole adapter, not one per holder. Once the expand button sets it, it stays
     * true, so every later bind shows the plugin block expanded.
     */
    private boolean pluginOpened = false;
    /**
     * When true, getItemCount leaves out the footer row and getItemViewType never returns the
     * footer type.
     */
    private boolean footerHidden;
    /**
     * Entry path prefix. Each click appends this page's segment to it before opening another
     * screen.
     */
    private String sourcePath;
    private String pageTitle;

    public XinXiAdapter(Context context, String path, GameEntity gameEntity, GameDetailEntity gameDetailEntity) {
        super(context);
        sourcePath = path;
        recommendGames = new ArrayList<>();
        gameDetail = gameDetailEntity;
        game = gameEntity;
        pageTitle = "游戏详情";
        footerHidden = false;

        // Without a game nothing is positioned or loaded, so the count holds only the footer row,
        // unless that is hidden too.
        if (game != null) {
            updatePositions();
            loadRelatedGames();
        }
    }

    /**
     * Gives each present section the index right after the nearest earlier present section, in the
     * order notice, plugin, intro, game tag, game list. Example: no notice, tips with text, a
     * gallery, no game tags and loaded recommended games give plugin 0, intro 1 and game list 2.
     * gameListPosition stays -1 until recommendGames holds games, so this must run again after
     * each load.
     */
    private void updatePositions() {
        if (gameDetail == null) {
            return;
        }

        if (gameDetail.getNotice() != null && gameDetail.getNotice().size() != 0) {
            noticePosition = 0;
        }

        // The plugin block appears when the tips have text or the tag list is non-empty, so either
        // one alone is enough.
        if ((gameDetail.getTips() != null && !TextUtils.isEmpty(gameDetail.getTips().getContent()))
                || gameDetail.getTag() != null && gameDetail.getTag().size() != 0) {
            if (noticePosition != -1) {
                pluginPosition = noticePosition + 1;
            } else {
                pluginPosition = 0;
            }
        }

        if (gameDetail.getGallery() != null && gameDetail.getGallery().size() != 0) {
            if (pluginPosition != -1) {
                introPosition = pluginPosition + 1;
            } else if (noticePosition == -1) {
                introPosition = 0;
            } else {
                introPosition = noticePosition + 1;
            }
        }

        if (gameDetail.getGameTag() != null && gameDetail.getGameTag().size() > 0) {
            if (introPosition != -1) {
                gameTagPosition = introPosition + 1;
            } else if (pluginPosition != -1) {
                gameTagPosition = pluginPosition + 1;
            } else if (noticePosition == -1) {
                gameTagPosition = 0;
            } else {
                gameTagPosition = noticePosition + 1;
            }
        }

        if (recommendGames != null && recommendGames.size() > 0) {
            if (gameTagPosition != -1) {
                gameListPosition = gameTagPosition + 1;
            } else if (introPosition != -1) {
                gameListPosition = introPosition + 1;
            } else if (pluginPosition != -1) {
                gameListPosition = pluginPosition + 1;
            } else if (noticePosition == -1) {
                gameListPosition = 0;
            } else {
                gameListPosition = noticePosition + 1;
            }
        }
    }

    public void loadRelatedGames() {
        // Taken together, the check passes only for a non-null, non-empty related list. That leads
        // to digest requests; a null or empty list goes straight to three recommendations.
        if (gameDetail.getRelatedGames() != null && (gameDetail.getRelatedGames() == null || gameDetail.getRelatedGames().size() != 0))  {
            List<GameDetailRelatedGame> relatedGameLists = gameDetail.getRelatedGames();
            List<String> relatedGameNames = new ArrayList<>();

            // The loop collects names towards three. Lists that fit the remaining slots are taken
            // whole. The first longer list fills the remainder with random picks and ends the loop. For
            // example, lists of 2 and then 5 names give 2 names plus 1 random pick from the second
            // list.
            for (GameDetailRelatedGame gameList : relatedGameLists) {
                int size = gameList.getGame().size();

                // When a list has more games than there are open slots, exactly as many random
                // picks as slots remain are requested, which keeps the total at three.
                if (size > 3 - relatedGameNames.size()) {
                    int[] randomIntegers = RandomUtils.getRandomArray(3 - relatedGameNames.size(), size);

                    for (int i : randomIntegers) {
                        relatedGameNames.add(gameList.getGame().get(i));
                    }

                    break;
                } else {
                    relatedGameNames.addAll(gameList.getGame());

                    if (relatedGameNames.size() == 3) {
                        break;
                    }
                }
            }

            // names can hold fewer than three when all related lists together are shorter.
            // loadGameDigests tops up the rest from recommendations.
            loadGameDigests(relatedGameNames);
        } else {
            loadRecommendedGames(3);
        }
    }

    /**
     * Fetches the recommendation list, drops games with no apk, and appends min(amount, remaining)
     * randomly chosen games to recommendGames. Example: amount 1 with six installable games adds
     * one game. It appends rather than replaces, which is what lets it top up after the digests.
     */
    private void loadRecommendedGames(final int amount) {
        RetrofitManager.getInstance(mContext).getApi().getRemenkapai()
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<List<GameEntity>>() {
                    @Override
                    public void onResponse(List<GameEntity> response) {
                        super.onResponse(response);

                        for (int i = 0; i < response.size(); i++) {
                            ArrayList<ApkEntity> apks = response.get(i).getApk();
                            if (apks == null || apks.size() == 0) {
                                // Stepping i back after a removal makes the next element, which
                                // shifts into slot i, get checked instead of skipped.
                                response.remove(i);
                                i--;
                            }
                        }

                        // Capping the count at the filtered size keeps the picks within range when
                        // fewer games remain than were asked for.
                        int[] recommendedGameIndexes = RandomUtils.getRandomArray(Math.min(amount, response.size()), response.size());

                        for (int i : recommendedGameIndexes) {
                            recommendGames.add(response.get(i));
                        }

                        // Recomputing positions first is what brings the game list and its rows
                        // into getItemCount before the refresh.
                        updatePositions();
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        super.onFailure(e);
                    }
                });
    }

    /**
     * Builds one digest request per name and collects every game that arrives into a local list.
     * When the requests complete, the collected games are registered and appended to
     * recommendGames.
     */
    private void loadGameDigests(List<String> names) {
        final List<GameEntity> games = new ArrayList<>();
        List<Observable<GameEntity>> gameObs = new ArrayList<>();
        for (String name : names) {
            gameObs.add(RetrofitManager.getInstance(mContext).getApi().getGameDigest(name));
        }

        Observable.b(gameObs)
                .b(Schedulers.io())
                .a(AndroidSchedulers.mainThread())
                .b(new Response<GameEntity>() {
                    @Override
                    public void onNext(GameEntity response) {
                        // Each digest has its apks filtered by ApkActiveUtils before it is kept.
                        addGameDigest(response);
                    }

                    @Override
                    public void onCompleted() {
                        // If not a single digest came back, three recommendations are loaded in
                        // their place.
                        if (games.size() == 0) {
                            loadRecommendedGames(3);
                            return;
                        }

                        GameManager gameManager = new GameManager(mContext);

                        for (GameEntity game : games) {
                            // Each game gets the current download entries for its name, so its row
                            // can show download state straight away.
                            game.setEntryMap(DownloadManager.getInstance(mContext).getEntryMap(game.getName()));
                            gameManager.addOrUpdate(game);
                        }

                        recommendGames.addAll(games);

                        // Example: two digests leave one open slot, so loadRecommendedGames(1)
                        // runs and refreshes the list itself. Only a full set of three refreshes
                        // here.
                        if (recommendGames.size() < 3) {
                            loadRecommendedGames(3 - recommendGames.size());
                        } else {
                            updatePositions();
                            notifyDataSetChanged();
                        }
                    }

                    public void addGameDigest(GameEntity game) {
                        ApkActiveUtils.filterApk(game);
                        games.add(game);
                    }
                });
    }

    /**
     * Type codes match getItemViewType: 1 is the notice, 2 the plugin block, 4 the intro, 5 the
     * game tags, 6 the game list's leading row, 100 a recommended game and 101 the footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View noticeView = mLayoutInflater.inflate(R.layout.gamedetail_item_notice, parent, false);
                return new GameDetailNoticeViewHolder(noticeView);
            case 2:
                View pluginView = mLayoutInflater.inflate(R.layout.gamedetail_item_plugin, parent, false);
                return new GameDetailPluginViewHolder(pluginView);
            case 4:
                View introView = mLayoutInflater.inflate(R.layout.gamedetail_item_intro, parent, false);
                return new GameDetailIntroViewHolder(introView);
            case 5:
                View gameTagView = mLayoutInflater.inflate(R.layout.gamedetail_item_gametag, parent, false);
                return new GameDetailGameTagViewHolder(gameTagView);
            case 6:
                View gameListView = mLayoutInflater.inflate(R.layout.gamedetail_item_game, parent, false);
                return new ReuseViewHolder(gameListView);
            case 100:
                View item = mLayoutInflater.inflate(R.layout.game_normal_item, parent, false);
                return new GameNormalViewHolder(item);
            case 101:
                View footer = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(footer);
            default:
                return null;
        }
    }

    /**
     * Picks the bind method by holder class. The ReuseViewHolder used for the game list's leading
     * row is not bound here.
     */
    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GameDetailPluginViewHolder) {
            GameDetailPluginViewHolder pluginViewHolder = (GameDetailPluginViewHolder) holder;
            bindPlugin(pluginViewHolder);
        } else if (holder instanceof GameDetailNoticeViewHolder) {
            GameDetailNoticeViewHolder noticeViewHolder = (GameDetailNoticeViewHolder) holder;
            noticeViewHolder.noticeLine.setVisibility(View.VISIBLE);
            bindNotice(noticeViewHolder.mvNotice);
        } else if (holder instanceof GameDetailIntroViewHolder) {
            GameDetailIntroViewHolder introViewHolder = (GameDetailIntroViewHolder) holder;
            bindIntro(introViewHolder);
        } else if (holder instanceof GameDetailGameTagViewHolder) {
            GameDetailGameTagViewHolder gameTagViewHolder = (GameDetailGameTagViewHolder) holder;
            bindGameTag(gameTagViewHolder);
        } else if (holder instanceof GameNormalViewHolder) {
            GameNormalViewHolder gameNormalViewHolder = (GameNormalViewHolder) holder;
            bindGameNormal(gameNormalViewHolder, position);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerviewHolder = (FooterViewHolder) holder;
            // The footer shows no spinner. Its click posts an EBReuse event of type skipFuli on
            // the default EventBus.
            footerviewHolder.loading.setVisibility(View.GONE);
            footerviewHolder.hint.setText(" ← 查看游戏动态");
            footerviewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().d(new EBReuse("skipFuli"));
                }
            });
        }
    }

    /**
     * Section indexes are checked first. Next, the last row is the footer unless it is hidden.
     * Every other row is a recommended game while the game list exists; otherwise the position
     * itself is returned as the type.
     */
    @Override
    public int getItemViewType(int position) {
        // 游戏公告
        if (noticePosition != -1 && noticePosition == position) {
            return 1;
        }

        // 游戏特征
        if (pluginPosition != -1 && pluginPosition == position) {
            return 2;
        }

        // 游戏介绍
        if (introPosition != -1 && introPosition == position) {
            return 4;
        }

        // 游戏标签
        if (gameTagPosition != -1 && gameTagPosition == position) {
            return 5;
        }

        if (gameListPosition != -1 && gameListPosition == position) {
            return 6;
        }

        if (position == getItemCount() - 1 && !footerHidden) {
            return 101;
        }

        return (gameListPosition != -1 && recommendGames != null && recommendGames.size() > 0) ? 100 : position;
    }

    /**
     * Counts one footer unless it is hidden, one row per present section, and for the game list
     * its leading row plus at most three games. Example: a notice, a gallery and three games with
     * the footer give 1 + 1 + 1 + 4 = 7 rows. The games then sit at 3 to 5 and the footer at 6.
     */
    @Override
    public int getItemCount() {
        int count = footerHidden ? 0 : 1;

        if (noticePosition != -1) {
            count++;
        }

        if (pluginPosition != -1) {
            count++;
        }

        if (introPosition != -1) {
            count++;
        }

        if (gameTagPosition != -1) {
            count++;
        }

        // 大家都在玩数量
        if (gameListPosition != -1) {
            if (recommendGames.size() > 3) {
                count += 4;
            } else {
                count += recommendGames.size() + 1;
            }
        }

        return count;
    }

    private void bindPlugin(GameDetailPluginViewHolder holder) {
        holder.gameDetailPluginRv.setNestedScrollingEnabled(false);
        holder.gamedetailPluginLine.setVisibility(View.VISIBLE);

        final TipsEntity tips = gameDetail.getTips();
        ArrayList<TagEntity> tags = gameDetail.getTag();

        LinearLayoutManager gameDetailPlugLm = new LinearLayoutManager(mContext);
        GridLayoutManager gameDetailPlugGm = new GridLayoutManager(mContext, 3);

        gameDetailPlugGm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // When the tips have text, item 0 spans all three columns, so the tips sit above
                // the tag cells. Every other item takes one column.
                return tips == null || TextUtils.isEmpty(tips.getContent()) || position != 0 ? 1 : 3;
            }
        });

        // Without tags there is nothing to expand, so the button is hidden.
        if (tags == null || gameDetail.getTag().size() == 0) {
            holder.gamedetailPluginOpen.setVisibility(View.INVISIBLE);
        }

        // The expanded state uses a single-column list with no padding on the button and hides the
        // button for good.
        if (pluginOpened) {
            holder.gameDetailPluginRv.setLayoutManager(gameDetailPlugLm);
            holder.gamedetailPluginOpen.setPadding(0, 0, 0, 0);
            holder.gamedetailPluginOpen.setVisibility(View.INVISIBLE);
        } else {
            holder.gameDetailPluginRv.setLayoutManager(gameDetailPlugGm);
        }

        holder.gameDetailPluginRv.setAdapter(new GameDetailPluginAdapter(tags, tips, pluginOpened, mContext));
        holder.gamedetailPluginOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the adapter-wide flag and rebinding just this row rebuilds it with the
                // linear layout and an adapter in expanded mode.
                pluginOpened = true;
                notifyItemChanged(holder.getAdapterPosition());
            }
        });
    }

    private void bindNotice(final MarqueeView marqueeView) {
        final List<NewsEntity> notices = gameDetail.getNotice();

        if (notices != null && notices.size() > 0) {
            List<String> titles = new ArrayList<>();

            for (NewsEntity notice : notices) {
                titles.add(notice.getTitle());
            }

            marqueeView.startWithList(titles);

            marqueeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The marquee's displayed child index is used as the notice index. That holds
                    // because the titles were built in the same order as the notices.
                    int position = marqueeView.getDisplayedChild();
                    NewsDetailActivity.startNewsDetailActivity(mContext, notices.get(position), StringUtils.buildString(sourcePath, "+(游戏详情[", game.getName(), "]:公告)"));
                }
            });
        }
    }

    private void bindIntro(GameDetailIntroViewHolder holder) {
        holder.introGallery.setNestedScrollingEnabled(false);

        // Setup runs only while no adapter is attached, so a rebound holder does not gain another
        // item decoration each time.
        if (holder.introGallery.getAdapter() == null) {
            holder.introGallery.setHasFixedSize(true);
            holder.introGallery.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
            holder.introGallery.setAdapter(new GameGalleryAdapter(mContext, gameDetail.getGallery(), StringUtils.buildString(sourcePath, "+(游戏详情[", game.getName(), "]:游戏介绍)")));
            holder.introGallery.addItemDecoration(new HorizontalItemDecoration(mContext, 1, gameDetail.getGallery().size()));
        }

        // Setting an empty string clears any text left from an earlier bind of the same recycled
        // holder.
        if (TextUtils.isEmpty(gameDetail.getDes())) {
            holder.introContent.setText("");
        } else {
            holder.introContent.setText(gameDetail.getDes());
        }
    }

    private void bindGameTag(GameDetailGameTagViewHolder holder) {
        // As with the gallery, the strip is set up only once per holder, which keeps decorations
        // from piling up on rebinds.
        if (holder.gametagRv.getAdapter() == null) {
            holder.gametagRv.setHasFixedSize(true);
            holder.gametagRv.setLayoutManager(new LinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
            holder.gametagRv.addItemDecoration(new HorizontalItemDecoration(mContext, 8, gameDetail.getGameTag().size()));
            holder.gametagRv.setAdapter(new GameDetailGameTagAdapter(mContext, gameDetail.getGameTag()));
        }
    }

    private void bindGameNormal(GameNormalViewHolder holder, final int position) {
        // Rows after the game list's leading row map to list indexes. Example: position 3 with
        // gameListPosition 2 gives game 0.
        final GameEntity entity = recommendGames.get(position - gameListPosition - 1);

        ImageUtils.INSTANCE.display(holder.gameThumb, entity.getIcon());
        holder.gameName.setText(entity.getName());

        // The size of the first apk is shown before the brief only when the game has an apk.
        if (entity.getApk() == null || entity.getApk().isEmpty()) {
            holder.gameDes.setText(entity.getBrief());
        } else {
            holder.gameDes.setText(String.format("%s  %s", entity.getApk().get(0).getSize(), entity.getBrief()));
        }

        GameViewUtils.setLabelList(mContext, holder.gameLabelList, entity.getTag(), "");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, Object> map = new HashMap<>();
                map.put("名字", entity.getName());
                // The analytics event reports the row's 1-based position.
                map.put("位置", String.valueOf(holder.getPosition() + 1));
                DataUtils.onEvent(mContext, "点击", "游戏详情-大家都在玩", map);

                DataCollectionUtils.uploadClick(mContext, "大家都在玩", "游戏详情", entity.getName());

                // The path ends with the game's 1-based rank within the recommended list.
                GameDetailActivity.startGameDetailActivity(mContext, entity, StringUtils.buildString(sourcePath, "+(", pageTitle, "[", game.getName(), "]:大家都在玩[",  String.valueOf(position + 1), "])"));
            }
        });

        DownloadItemUtils.setOnClickListener(mContext, holder.gameDownloadBtn, entity, position, this,
                StringUtils.buildString(sourcePath, "+(游戏详情[", game.getName(), "]:大家都在玩[", String.valueOf(position + 1), "])"),
                StringUtils.buildString("游戏详情:", entity.getName()));

        DownloadItemUtils.updateItem(mContext, entity, holder, true);
    }

    /**
     * Callers add i + 1 to this value to reach the row of recommended game i.
     */
    public int getGameListPosition() {
        return gameListPosition;
    }

    public void setFooterHidden(boolean footerHidden) {
        this.footerHidden = footerHidden;
    }

    /**
     * Returns the field itself, so changes the fragment makes to these game entities show on the
     * next bind.
     */
    public List<GameEntity> getRecommendGames() {
        return recommendGames;
    }

}
