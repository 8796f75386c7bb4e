/*
 * Drives the rows of a game detail tab in a RecyclerView: an optional notice marquee, up to three
 * news items, a welfare/contact block, a tools list, a gift list and a server-opening calendar,
 * followed by a footer or an empty-data hint. The constructor starts three network loads for
 * tools, news and gifts. The gift load is chained into a second request for gift statuses. Each
 * load ends by storing its data, rerunning calculatePositions and calling notifyDataSetChanged.
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder all read the position
 * fields it sets. Besides filling rows, the adapter posts "canShowKaifuHint" and "skipXinxi"
 * events on the default EventBus.
 */
package com.gh.gamecenter.gamedetail;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gh.base.OnListClickListener;
import com.gh.common.util.DisplayUtils;
import com.gh.common.util.DorsaniaUtils;
import com.gh.common.util.NewsUtils;
import com.gh.common.view.GridDivider;
import com.gh.gamecenter.common.view.MarqueeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.SuggestionActivity;
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetaiDorsaniaViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailFuLiViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailKaiFuViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailNewsViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailNoticeViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailPluginViewHolder;
import com.gh.gamecenter.adapter.viewholder.ReuseViewHolder;
import com.gh.gamecenter.entity.GameDetailContact;
import com.gh.gamecenter.entity.GameDetailEntity;
import com.gh.gamecenter.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.entity.DorsaniaEntity;
import com.gh.gamecenter.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.eventbus.EBReuse;
import com.gh.gamecenter.retrofit.Response;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FuLiAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    /**
     * Becomes true once the tools "open" button is clicked and is never set back. bindPlugin
     * passes it to GameDetailToolsAdapter.
     */
    private boolean pluginExpanded;
    /**
     * Each section index is -1 while that section is absent, otherwise the row it occupies.
     * getItemCount counts only the non-negative ones.
     */
    private int newsPosition = -1;
    private int pluginPosition = -1;
    private int fuliPosition = -1;
    private int dorsaniaPosition = -1;
    private int kaifuPosition = -1;
    /**
     * Starts as an empty list, so calculatePositions can test its size before loadToolBoxData has
     * returned. It is replaced wholesale by the response list.
     */
    private List<ToolBoxEntity> tools;
    private List<DorsaniaEntity> dorsaniaList;
    private String prefix;
    private OnListClickListener listener;
    /**
     * Set true by the gift list's "open" button and never reset. Once true, bindDorsania sizes the
     * list for every gift instead of capping it at two rows.
     */
    private boolean dorsaniaExpanded;
    private int noticePosition = -1;
    private GameEntity game;
    private GameDetailEntity detail;
    /**
     * Set only in handleNews when the game has nothing to show. It lets getItemCount return 1 with
     * no sections, which getItemViewType turns into the empty-data row (type 7).
     */
    private boolean showEmptyHint;

    /**
     * With a null game, nothing is computed or loaded, so every position stays -1 and the list
     * shows no rows. The detail object is shared by reference with the notice, news, fuli and
     * kaifu view holders.
     */
    public FuLiAdapter(Context context, String prefix, GameEntity game, GameDetailEntity detail, OnListClickListener listener) {
        super(context);
        this.prefix = prefix;
        this.listener = listener;
        dorsaniaExpanded = false;
        tools = new ArrayList<>();
        this.detail = detail;
        this.game = game;
        // Positions are computed once from the data already in detail, so those sections can show
        // before any request returns. Each request later recomputes them.
        if (this.game != null) {
            calculatePositions();
            loadToolBoxData();
            loadNews();
            loadDorsania();
        }
    }

    /**
     * Gives each present section the next free index after the sections before it. The order is
     * notice, news, fuli, plugin, dorsania, kaifu. This runs again after every async load, and the
     * index fields are only ever set here, never put back to -1. Example: notice and news present
     * with an empty calendar gives notice 0, news 1, and a count of 3 with the footer.
     */
    private void calculatePositions() {
        // A null detail leaves every section absent. Every later access to detail in this method
        // relies on this return.
        if (detail == null) return;
        GameDetailContact contact = detail.getContact();
        if (detail.getNotice() != null && detail.getNotice().size() > 0) {
            noticePosition = 0;
        }

        // 获取新闻位置
        if (detail.getNews() != null && detail.getNews().size() != 0) {
            if (noticePosition != -1) {
                newsPosition = noticePosition + 1;
            } else
                newsPosition = 0;
        }

        if (!TextUtils.isEmpty(detail.getFulishuoming()) ||
                (contact != null && ((contact.getService() != null &&
                        !TextUtils.isEmpty(contact.getService().getDes())) || (contact.getPlayer() != null && !TextUtils.isEmpty(contact.getPlayer().getDes()))))) {
            if (newsPosition != -1) {
                fuliPosition = newsPosition + 1;
            } else {
                if (noticePosition == -1)
                    fuliPosition = 0;
                else
                    fuliPosition = noticePosition + 1;
            }
        }

        if (tools != null && tools.size() > 0) {
            if (fuliPosition != -1) {
                pluginPosition = fuliPosition + 1;
            } else if (newsPosition != -1) {
                pluginPosition = newsPosition + 1;
            } else {
                if (noticePosition == -1)
                    pluginPosition = 0;
                else
                    pluginPosition = noticePosition + 1;
            }
        }

        // dorsaniaList stays null until loadDorsaniaStatus has fetched the statuses for a non-empty
        // list.
        if (dorsaniaList != null && dorsaniaList.size() > 0) {
            if (pluginPosition != -1) {
                dorsaniaPosition = pluginPosition + 1;
            } else if (fuliPosition != -1) {
                dorsaniaPosition = fuliPosition + 1;
            } else if (newsPosition != -1) {
                dorsaniaPosition = newsPosition + 1;
            } else {
                if (noticePosition == -1)
                    dorsaniaPosition = 0;
                else
                    dorsaniaPosition = noticePosition + 1;
            }
        }

        if (hasServerCalendar()) {
            if (dorsaniaPosition != -1) {
                kaifuPosition = dorsaniaPosition + 1;
            } else if (pluginPosition != -1) {
                kaifuPosition = pluginPosition + 1;
            } else if (fuliPosition != -1) {
                kaifuPosition = fuliPosition + 1;
            } else if (newsPosition != -1) {
                kaifuPosition = newsPosition + 1;
            } else {
                if (noticePosition == -1)
                    kaifuPosition = 0;
                else
                    kaifuPosition = noticePosition + 1;
            }
        }

        // A kaifu hint event is posted only when the calendar section exists and at least two of
        // news, plugin, gift and fuli exist too. Example: news, fuli and kaifu give count 2, so it
        // posts. This repeats on every recalculation that meets the condition, so it can be posted
        // more than once.
        if (kaifuPosition != -1) {
            int count = 0;

            if (newsPosition != -1) count++;
            if (pluginPosition != -1) count++;
            if (dorsaniaPosition != -1) count++;
            if (fuliPosition != -1) count++;

            if (count >= 2) EventBus.getDefault().post(new EBReuse("canShowKaifuHint"));
        }
    }

    /**
     * Needs a server entity whose calendar is non-null and non-empty. This is also what guarantees
     * bindKaiFu a non-null server entity.
     */
    private boolean hasServerCalendar() {
        return detail.getServerEntity() != null && detail.getServerEntity().getCalendar() != null
                && detail.getServerEntity().getCalendar().size() != 0;
    }

    /**
     * On success, stores the tool list and redraws. Tools arriving after news or fuli get the next
     * index after them, and gifts and kaifu are then shifted further down by the recalculation.
     */
    private void loadToolBoxData() {
        RetrofitManager.getInstance(mContext)
                .getApi()
                .getGameToolBoxData(game.getId(), 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response() {
                    @Override
                    public void onResponse(Object response) {
                        handleTools((List<ToolBoxEntity>) response);
                    }

                    private void handleTools(List<ToolBoxEntity> response) {
                        // Calls the base Response handler before the adapter's own work.
                        super.onResponse(response);
                        tools = response;
                        calculatePositions();
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * bindNews fills at most three rows from the list stored here. A failed request still
     * recomputes and redraws, using only what detail already held.
     */
    private void loadNews() {
        RetrofitManager.getInstance(mContext)
                .getApi()
                .getGameNews(game.getId(), 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response() {
                    @Override
                    public void onResponse(Object response) {
                        handleNews((List<NewsEntity>) response);
                    }

                    private void handleNews(List<NewsEntity> response) {
                        GameDetailContact contact = detail.getContact();
                        // Treats the game as having nothing to show only when all of these hold:
                        // no gifts flag, no news returned, no welfare text, and no usable server
                        // data. A server entity whose calendar is null fails that server test. The
                        // contact test also requires contact to be null or both the player key and
                        // the service QQ to be empty.
                        if (!game.isDorsaniaExists() && response.size() == 0
                                && TextUtils.isEmpty(detail.getFulishuoming())
                                && (detail.getServerEntity() == null || (detail.getServerEntity().getCalendar() != null && detail.getServerEntity().getCalendar().size() == 0))
                                && (contact == null || (TextUtils.isEmpty(contact.getPlayer().getKey())
                                && TextUtils.isEmpty(contact.getService().getQq())))
                                ) { // 无资讯
                            // Shows the empty-data row, because getItemCount then returns 1 while
                            // every section index is still -1.
                            showEmptyHint = true;
                            notifyDataSetChanged();

                            // java.util.Timer runs the task on its own background thread 500 ms
                            // later, so "skipXinxi" is posted from that thread, not the main
                            // thread.
                            Timer timer = new Timer();
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new EBReuse("skipXinxi"));
                                }
                            }, 500);
                        }

                        // The response is stored even when empty. calculatePositions then sets
                        // newsPosition only if the list has items.
                        detail.setNews(response);
                        calculatePositions();
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        calculatePositions();
                        notifyDataSetChanged();
                    }
                });
    }

    private void loadDorsania() {
        // The constructor already checks game, so this return only matters for other callers.
        if (game == null) return;
        RetrofitManager.getInstance(mContext)
                .getApi()
                .getDorsaniaByGame(game.getId(), 0, 128)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response() {
                    @Override
                    public void onResponse(Object response) {
                        handleDorsania((List<DorsaniaEntity>) response);
                    }

                    private void handleDorsania(List<DorsaniaEntity> response) {
                        loadDorsaniaStatus(response);
                    }
                });
    }

    /**
     * Joins the gift ids with "-" and drops the trailing dash. Example: ids 12 and 34 give
     * "12-34". An empty list returns early with no request, so the dorsania section stays absent.
     */
    private void loadDorsaniaStatus(final List<DorsaniaEntity> libaos) {
        // Ids are read in list order, so the status query follows the same order as the gift list.
        StringBuilder builder = new StringBuilder();
        int size = libaos.size();
        for (int i = 0; i < size; i++) {
            builder.append(libaos.get(i).getId());
            builder.append("-");
        }
        // An empty builder means the list had no gifts. Returning here also prevents
        // deleteCharAt(-1), which would throw.
        if (builder.length() == 0) return;
        builder.deleteCharAt(builder.length() - 1);
        String params = builder.toString();

        RetrofitManager.getInstance(mContext)
                .getApi()
                .getDorsaniaStatus(params)
                .map(new Func1<List<DorsaniaStatusEntity>, Object>() {
                    @Override
                    public Object call(List<DorsaniaStatusEntity> response) {
                        return handleStatus(response);
                    }

                    // This runs inside map, before observeOn, so the statuses are merged and
                    // positions recomputed before the main-thread subscriber below calls
                    // notifyDataSetChanged.
                    private Object handleStatus(List<DorsaniaStatusEntity> response) {
                        DorsaniaUtils.setDorsaniaStatus(response, libaos);
                        // The list is only published when non-empty, keeping dorsaniaList null
                        // otherwise, as calculatePositions and bindDorsania expect.
                        if (libaos.size() != 0) {
                            dorsaniaList = libaos;
                            calculatePositions();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<Object>() {
                    @Override
                    public void onResponse(Object response) {
                        // The mapped value is always null; this subscriber only triggers the
                        // redraw.
                        super.onResponse(response);
                        notifyDataSetChanged();
                    }
                });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 1 to 8 match getItemViewType: 1 notice, 2 news, 3 fuli, 4 gifts, 5 kaifu, 6
        // footer, 7 empty hint, 8 tools. The notice, news, fuli and kaifu holders get the shared
        // detail and click listener.
        switch (viewType) {
            case 1:
                View noticeView = mLayoutInflater.inflate(R.layout.gamedetail_item_notice, parent, false);
                return new GameDetailNoticeViewHolder(noticeView, detail, listener);
            case 2:
                View newsView = mLayoutInflater.inflate(R.layout.gamedetail_item_news, parent, false);
                return new GameDetailNewsViewHolder(newsView, detail, listener);
            case 3:
                View fuliView = mLayoutInflater.inflate(R.layout.gamedetail_item_fuli, parent, false);
                return new GameDetailFuLiViewHolder(fuliView, detail, listener);
            case 4:
                View dorsaniaView = mLayoutInflater.inflate(R.layout.gamedetail_item_dorsania_rv, parent, false);
                return new GameDetaiDorsaniaViewHolder(dorsaniaView);
            case 5:
                View kaifuView = mLayoutInflater.inflate(R.layout.gamedetail_item_kaifu, parent, false);
                return new GameDetailKaiFuViewHolder(kaifuView, detail, listener);
            case 6:
                View footerView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(footerView);
            case 7:
                // The reuse_none_data container is forced visible here because this layout is used
                // only as the empty hint.
                View emptyView = mLayoutInflater.inflate(R.layout.reuse_none_data, parent, false);
                ((LinearLayout) emptyView.findViewById(R.id.reuse_none_data)).setVisibility(View.VISIBLE);
                return new ReuseViewHolder(emptyView);
            case 8:
                View pluginView = mLayoutInflater.inflate(R.layout.gamedetail_item_plugin, parent, false);
                return new GameDetailPluginViewHolder(pluginView);
        }
        // Only reached for a type outside 1 to 8.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, so each row goes to the bind method for the type its holder
        // was created for.
        if (holder instanceof GameDetailNoticeViewHolder) {
            bindNotice(((GameDetailNoticeViewHolder) holder).mvNotice);
        } else if (holder instanceof GameDetailNewsViewHolder) {
            bindNews((GameDetailNewsViewHolder) holder);
        } else if (holder instanceof GameDetailPluginViewHolder) {
            bindPlugin((GameDetailPluginViewHolder) holder, position);
        } else if (holder instanceof GameDetaiDorsaniaViewHolder) {
            bindDorsania((GameDetaiDorsaniaViewHolder) holder);
        } else if (holder instanceof GameDetailFuLiViewHolder) {
            bindFuLi((GameDetailFuLiViewHolder) holder);
        } else if (holder instanceof GameDetailKaiFuViewHolder) {
            bindKaiFu((GameDetailKaiFuViewHolder) holder);
        } else if (holder instanceof ReuseViewHolder) {
            // do nothing
        } else if (holder instanceof FooterViewHolder) {
            // Sets up the footer as a feedback link: the loading spinner is hidden and the
            // suggestion hint is shown. A click opens SuggestionActivity with the game name in the
            // prefilled text. game is non-null here, because a footer exists only after
            // calculatePositions ran, which the constructor does only for a non-null game.
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.loading.setVisibility(View.GONE);
            footerViewHolder.hint.setText(R.string.game_suggestion_hint);
            footerViewHolder.initFooter();
            footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 问题反馈
                    SuggestionActivity.startSuggestionActivity(mContext, 4, "game", game.getName() + "，问题反馈：");
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // calculatePositions gives the sections a strictly increasing chain of indexes, so at most
        // one of these branches can match, despite plugin being tested before news.
        if (noticePosition != -1 && noticePosition == position) {
            return 1;
        } else if (pluginPosition != -1 && pluginPosition == position) {
            return 8;
        } else if (newsPosition != -1 && newsPosition == position) {
            return 2;
        } else if (fuliPosition != -1 && fuliPosition == position) {
            return 3;
        } else if (dorsaniaPosition != -1 && dorsaniaPosition == position) {
            return 4;
        } else if (kaifuPosition != -1 && kaifuPosition == position) {
            return 5;
        } else if (position == getItemCount() - 1 && getItemCount() == 1) {
            return 7;
        } else {
            // The last row is the footer. Example: notice at 0 and news at 1 give a count of 3, so
            // position 2 returns 6.
            return position == getItemCount() - 1 ? 6 : position;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (noticePosition != -1) count++;
        if (newsPosition != -1) count++;
        if (fuliPosition != -1) count++;
        if (dorsaniaPosition != -1) count++;
        if (kaifuPosition != -1) count++;
        if (pluginPosition != -1) count++;
        // One extra row is added for the footer, or for the empty hint when there are no sections.
        // With no sections and no hint the count is 0.
        return count != 0 || showEmptyHint ? count + 1 : count; // 添加Footer
    }

    /**
     * The marquee is started with the notice titles in list order. It is hidden when the list is
     * null or empty, which can only happen if the row was bound without a notice section.
     */
    private void bindNotice(MarqueeView mvNotice) {
        List<NewsEntity> notice = detail.getNotice();
        if (notice != null && notice.size() > 0) {
            List<String> list = new ArrayList<>();
            for (NewsEntity newsEntity : notice) {
                list.add(newsEntity.getTitle());
            }
            mvNotice.startWithList(list);
        } else {
            mvNotice.setVisibility(View.GONE);
        }
    }

    /**
     * A new GameDetailToolsAdapter is built on every bind, so the current tools list and
     * pluginExpanded are passed in each time. The open button is hidden once expanded or when
     * there are three tools or fewer. Example: five tools unexpanded keep it visible.
     */
    private void bindPlugin(final GameDetailPluginViewHolder holder, final int position) {
        holder.gameDetailPluginRv.setNestedScrollingEnabled(false);
        if (pluginExpanded || tools.size() <= 3) holder.gamedetailPluginOpen.setVisibility(View.GONE);
        holder.gamedetailPluginTitle.setText("游戏工具");
        holder.gameDetailPluginRv.setLayoutManager(new LinearLayoutManager(mContext));
        final GameDetailToolsAdapter toolsAdapter = new GameDetailToolsAdapter(mContext, this.tools, pluginExpanded);
        holder.gameDetailPluginRv.setAdapter(toolsAdapter);

        // The expanded flag is set before the rebind so the new inner adapter is created expanded.
        // The rebind targets the position captured when this row was bound.
        holder.gamedetailPluginOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pluginExpanded = true;
                toolsAdapter.notifyDataSetChanged();
                FuLiAdapter.this.notifyItemChanged(position);
            }
        });
    }

    /**
     * Reached only when newsPosition is set, which requires a non-empty news list, so getNews() is
     * non-null here. The "more" link shows once there are three or more items.
     */
    private void bindNews(GameDetailNewsViewHolder holder) {
        if (detail.getNews().size() < 3) {
            holder.newsMore.setVisibility(View.GONE);
        } else {
            holder.newsMore.setVisibility(View.VISIBLE);
        }
        List<NewsEntity> news = detail.getNews();
        // Items beyond the third are ignored. Rows past the list's length are left as the layout
        // or an earlier bind set them, since this loop only turns rows on.
        for (int i = 0; i < news.size(); i++) {
            NewsEntity newsEntity = news.get(i);
            switch (i) {
                case 0:
                    holder.newItemLine1.setVisibility(View.VISIBLE);
                    holder.newsItem1.setVisibility(View.VISIBLE);
                    holder.newsTitle1.setText(newsEntity.getTitle());
                    NewsUtils.setNewsType(holder.newsType1, newsEntity.getType(), 0, 0);
                    break;
                case 1:
                    holder.newItemLine2.setVisibility(View.VISIBLE);
                    holder.newsItem2.setVisibility(View.VISIBLE);
                    holder.newsTitle2.setText(newsEntity.getTitle());
                    NewsUtils.setNewsType(holder.newsType2, newsEntity.getType(), 0, 0);
                    break;
                case 2:
                    holder.newItemLine3.setVisibility(View.VISIBLE);
                    holder.newsItem3.setVisibility(View.VISIBLE);
                    holder.newsTitle3.setText(newsEntity.getTitle());
                    NewsUtils.setNewsType(holder.newsType3, newsEntity.getType(), 0, 0);
                    break;
                default:
                    break;
            }
        }
    }

    private void bindDorsania(final GameDetaiDorsaniaViewHolder holder) {
        holder.dorsaniaRv.setNestedScrollingEnabled(false);
        // set rv height
        int height;
        ViewGroup.LayoutParams params = holder.dorsaniaRv.getLayoutParams();
        // Each gift row is given 68 dp. Collapsed, the height is capped at two rows (136 dp).
        // Expanded, 5 gifts give 340 dp. A null dorsaniaList falls to the collapsed branch.
        if (dorsaniaList != null && (dorsaniaList.size() <= 2 || dorsaniaExpanded)) {
            holder.openList.setVisibility(View.GONE);
            height = DisplayUtils.dip2px(mContext, 68) * dorsaniaList.size();
        } else {
            holder.openList.setVisibility(View.VISIBLE);
            height = DisplayUtils.dip2px(mContext, 68) * 2;
        }
        params.height = height;
        holder.dorsaniaRv.setLayoutParams(params);

        holder.dorsaniaRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The gift adapter is rebuilt on every bind, with the current list and the expanded height
        // computed above. Its label string is built from prefix and the game name.
        holder.dorsaniaRv.setAdapter(new GameDorsaniaGalleryAdapter(mContext, dorsaniaList, prefix + "+(游戏详情[" + game.getName() + "]:游戏礼包", listener));

        holder.openList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dorsaniaExpanded = true;
                // Rebinding uses the current dorsaniaPosition, not the position from when the row was
                // bound.
                notifyItemChanged(dorsaniaPosition);
            }
        });
    }

    private void bindFuLi(GameDetailFuLiViewHolder holder) {
        // Each of the three parts below shows only when its text is non-empty. These are the same
        // tests calculatePositions uses to decide whether this row exists.
        GameDetailContact contact = detail.getContact();

        // 客服qq
        if (contact != null && contact.getService() != null && !TextUtils.isEmpty(contact.getService().getDes())) {
            holder.fuliQqRl.setVisibility(View.VISIBLE);
            holder.fuliQqDes.setText(contact.getService().getDes());
        } else {
            holder.fuliQqRl.setVisibility(View.GONE);
        }

        // 群qq
        if (contact != null && contact.getPlayer() != null && !TextUtils.isEmpty(contact.getPlayer().getDes())) {
            holder.fuliQqunRl.setVisibility(View.VISIBLE);
            holder.fuliQqunDes.setText(contact.getPlayer().getDes());
        } else {
            holder.fuliQqunRl.setVisibility(View.GONE);
        }

        // 福利说明
        if (TextUtils.isEmpty(detail.getFulishuoming())) {
            holder.fuliDes.setVisibility(View.GONE);
        } else {
            holder.fuliDes.setVisibility(View.VISIBLE);
            holder.fuliDes.setText(Html.fromHtml(detail.getFulishuoming()));
        }

        // The notice layout inside this block is always hidden.
        holder.filiNoticeLl.setVisibility(View.GONE);
    }

    private void bindKaiFu(GameDetailKaiFuViewHolder holder) {
        // server is non-null here, because kaifuPosition is set only when hasServerCalendar holds.
        GameDetailServer server = detail.getServerEntity();

        // 开服说明
        if (!TextUtils.isEmpty(server.getDes())) {
            holder.kaifuDes.setVisibility(View.VISIBLE);
            holder.kaifuDes.setText(Html.fromHtml(server.getDes()));
        } else {
            holder.kaifuDes.setVisibility(View.GONE);
        }

        holder.kaifuRv.setNestedScrollingEnabled(false);
        // The layout manager, divider and adapter are set up once per holder. Without this guard,
        // a rebind would add another GridDivider each time. A holder that already has an adapter
        // keeps the calendar it was first given.
        if (holder.kaifuRv.getAdapter() == null) {
            // The calendar is laid out as a 7-column grid, matching the column count passed to
            // GridDivider.
            holder.kaifuRv.setLayoutManager(new GridLayoutManager(mContext, 7));
            holder.kaifuRv.addItemDecoration(new GridDivider(mContext, 1, 7, Color.BLACK));
            holder.kaifuRv.setAdapter(new GameDetailKaiFuAdapter(mContext, server.getCalendar(), holder, game.getName()));
        }
    }
}
