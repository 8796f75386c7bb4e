/*
 * Shows one news article as a RecyclerView of up to four rows: the article body in a rich-text web
 * editor, an optional game card, a block of up to three related articles and a short comment
 * preview. Loading is a chain: loadNewsDetail fills newsDetail and tells the presenter; binding
 * the body row, once its page has finished (or at bind time when no web view is available), starts
 * loadRelatedNewsList, which calls loadCommentCount, then loadNewComments, which falls back to
 * loadHotComments. Each step stores its result in the shared fields newsDetail, comments, hotOrder
 * and commentCount and refreshes the list, and getItemCount and getItemViewType derive the row
 * layout from those fields. newsId, and the game entity if a game row is wanted, must be set
 * before loadNewsDetail runs, because the later requests and the row count read them.
 */
package com.gh.gamecenter.newsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.Layout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.history.HistoryHelper;
import com.gh.common.view.RichEditor;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.MessageDetailActivity;
import com.gh.gamecenter.R;
import viewholder.CommentViewHolder;
import com.gh.gamecenter.adapter.viewholder.GameDetailNewsViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsDetailCommentListViewHolder;
import com.gh.gamecenter.adapter.viewholder.NewsDetailGameViewHolder;
import com.gh.gamecenter.adapter.viewholder.UnAvaliableWebviewViewHolder;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import app.tracking.TextHelper;
import com.gh.gamecenter.databinding.FragmentWebWarningBinding;
import com.gh.gamecenter.databinding.GamedetailItemNewsBinding;
import com.gh.gamecenter.databinding.NewsDetailCommentBinding;
import com.gh.gamecenter.databinding.NewsdetailItemContentBinding;
import com.gh.gamecenter.databinding.NewsdetailItemGameBinding;
import com.gh.gamecenter.entity.NewsDetailEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.ArticleCommentParent;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.CommentnumEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.NewsEntity;
import com.gh.gamecenter.qa.editor.OnLinkClickListener;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import app.analytics.DialogHelper;
import app.analytics.GameRouter;
import app.analytics.ArticleUiUtils;
import app.analytics.CommentUtils;
import app.analytics.EventTracker;
import com.gh.common.util.NewsUtils;
import com.gh.common.util.DialogUtils;
import com.gh.common.util.PackageUtils;
import com.gh.common.util.CheckLoginUtils;

import gamehelper.ConcernHelper;


import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.HttpException;

import app.utils.NumberFormatter;
import app.utils.DensityUtils;
import app.utils.RandomUtils;
import ma.SearchLogFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import web.WebRouter;


import app.tracking.DarkModeManager;

import toast.ToastUtils;

import event.CommentEvent;

import app.ui.widget.DrawableFactory;

import org.greenrobot.eventbus.EventBus;

public class NewsDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Game shown in the game-card row; null removes that row and also hides the comment row, since
     * the comment row needs a game with a non-empty id.
     */
    public GameEntity gameEntity;
    /**
     * Null until loadNewsDetail succeeds; while null the adapter reports zero rows.
     */
    public NewsDetailEntity newsDetail;
    public String newsId;
    public String sourceName;
    public String sourceTag;
    /**
     * Latest comment page from loadNewComments or loadHotComments. Null means no comment request
     * has finished yet, which onBindViewHolder checks on the no-web-view path.
     */
    public List<CommentEntity> comments;
    /**
     * Total shown in the comment footer; stays 0 if the count request fails.
     */
    public int commentCount;
    /**
     * Picks the comment block title: true after loadNewComments got three or more entries, false
     * after loadHotComments got at least one.
     */
    public boolean hotOrder;
    /**
     * Image URLs without query strings, in the order the editor reports them through onImageArray;
     * indexes into this list are shared with the image viewer and with removeImages.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Editor of the last bound body row, kept so removeImages can change its images.
     */
    public RichEditor richEditor;
    public NewsDetailPresenter presenter;
    /**
     * Prefix of every tracking path this adapter builds, for example statPrefix + "+(新闻详情[" +
     * sourceTag + "])".
     */
    public String statPrefix;
    /**
     * When true, related news is never counted as a row, time and author are hidden, and links in
     * the body open as plain web pages.
     */
    public boolean isEmbedded;

    public NewsDetailAdapter(Context context, NewsDetailPresenter presenter, boolean isEmbedded, String path) {
        super(context);
        this.presenter = presenter;
        this.statPrefix = path;
        this.isEmbedded = isEmbedded;
    }

    /**
     * Base text zoom in percent; each font size step adds 15, so step 1 gives 100 and step 3 gives
     * 130.
     */
    public int baseTextSize = 85;
    /**
     * Null until the first body row is initialised in bindContentHolder, so setTextZoom does
     * nothing before then.
     */
    public WebSettings webSettings;

    // Each font size step adds 15 to the base text zoom
    public void setTextZoom(int textZoom) {
        if (webSettings != null) {
            // For example textZoom 2 gives 85 + 2 * 15 = 115 percent.
            webSettings.setTextZoom(baseTextSize + textZoom * 15);
        }
    }

    public void setGameEntity(GameEntity gameEntity) {
        this.gameEntity = gameEntity;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    @Override
    public int getItemCount() {
        // No rows at all until the article has loaded, so the list stays empty while the detail
        // request is pending or after it fails.
        if (newsDetail == null)
            return 0;

        // Row 0 is always the body; a game adds the game card as row 1.
        int count = gameEntity != null ? 2 : 1;

        // The comment row needs a game with a non-empty id and at least one loaded comment.
        // Without a game it is never counted, even when comments exist.
        if (gameEntity != null && gameEntity.getId() != null && !gameEntity.getId().isEmpty() &&
                comments != null && comments.size() != 0)
            count = count + 1;

        // Related news counts as a row only outside embedded mode. Example: game with id, three
        // comments, two related articles, not embedded gives 1 + 1 + 1 + 1 = 4 rows.
        if (!isEmbedded && newsDetail.getRelatedNews() != null && newsDetail.getRelatedNews().size() != 0)
            count = count + 1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The comment row is always the last one, so the same condition as in getItemCount is
        // checked against the last position first. With four rows this maps position 3 to 100;
        // with a game, comments and no related news it maps position 2 to 100.
        if (position == getItemCount() - 1 && gameEntity != null &&
                gameEntity.getId() != null && !gameEntity.getId().isEmpty() &&
                comments != null && comments.size() != 0) return 100;
        // Position 1 is the game card when a game exists, otherwise it is the related-news row
        // (type 2).
        if (gameEntity != null && position == 1) return 1;
        if (gameEntity == null && position == 1) return 2;
        // The remaining positions map to their own index: 0 is the body, and 2 is the related-news
        // row when a game card sits at position 1.
        return position;
    }

    public String getNewsId() {
        return newsId;
    }

    /**
     * Last step of the comment chain, reached when loadNewComments gets fewer than three entries
     * or fails.
     */
    public final void loadHotComments() {
        RetrofitManager.getInstance().getApi()
                .getArticleComments(newsId, 3, 1, com.fenvifen.utils.Utils.getTime(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentEntity>>() {
                    @Override
                    public void onResponse(List<CommentEntity> response) {
                        // hotOrder only changes when something came back; an empty response still
                        // replaces comments, which keeps the comment row hidden because its count
                        // check needs a non-empty list.
                        if (response.size() >= 1) {
                            hotOrder = false;
                        }
                        comments = response;
                        notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reads newsDetail's id, so it may only run after loadNewsDetail has succeeded; it is reached
     * through loadRelatedNewsList.
     */
    public void loadCommentCount() {
        RetrofitManager.getInstance().getApi()
                .getNewsCommentnum(newsDetail.getId(), com.fenvifen.utils.Utils.getTime(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentnumEntity>>() {
                    @Override
                    public void onResponse(List<CommentnumEntity> response) {
                        // Takes the first entry's number as the total comment count.
                        commentCount = response.get(0).getNum();
                        loadNewComments();
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // A failed count does not stop the chain; comments still load and the
                        // footer shows the previous count.
                        loadNewComments();
                    }
                });
    }

    public void loadNewsDetail() {
        RetrofitManager.getInstance().getApi()
                .getArticleDetail(newsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<NewsDetailEntity>() {
                    @Override
                    public void onResponse(NewsDetailEntity response) {
                        // The returned entity gets the adapter's id, source name and source tag,
                        // so later requests such as loadCommentCount and loadRelatedNewsList use
                        // the requested id.
                        newsDetail = response;
                        newsDetail.setId(getNewsId());
                        newsDetail.setSourceName(sourceName);
                        newsDetail.setSourceTag(getSourceTag());
                        // The presenter is told before notifyDataSetChanged, which makes
                        // getItemCount non-zero and lets the body row bind and start the rest of
                        // the chain.
                        presenter.onDetailLoaded();
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        // A 404 means the article is gone: the presenter shows the empty state and
                        // the article is removed from the local history; any other failure is
                        // reported as a load error.
                        if (exception != null && exception.code() == 404) {
                            presenter.onLoadEmpty();
                            HistoryHelper.deleteNewsEntity(newsId);
                        } else {
                            presenter.onLoadError();
                        }
                    }
                });
    }

    public NewsDetailEntity getNewsDetail() {
        return newsDetail;
    }

    /**
     * Asks for three comments with the second argument 0 and uses them only when a full three
     * arrive; otherwise it moves on to loadHotComments.
     */
    public void loadNewComments() {
        RetrofitManager.getInstance().getApi()
                .getArticleHotComments(newsId, 3, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<CommentEntity>>() {
                    @Override
                    public void onResponse(List<CommentEntity> response) {
                        // Example: two entries fall through to loadHotComments, and three are
                        // shown with hotOrder true.
                        if (response.size() >= 3) {
                            comments = response;
                            hotOrder = true;
                            notifyDataSetChanged();
                        } else {
                            loadHotComments();
                        }
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        loadHotComments();
                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class created in onCreateViewHolder rather than on the
        // position.
        if (holder instanceof ContentBindingHolder) {
            bindContentHolder((ContentBindingHolder) holder);
        } else if (holder instanceof NewsDetailGameViewHolder) {
            bindGameHolder((NewsDetailGameViewHolder) holder);
        } else if (holder instanceof GameDetailNewsViewHolder) {
            GameDetailNewsViewHolder gameDetailNewsViewHolder = (GameDetailNewsViewHolder) holder;
            bindNewsHolder(gameDetailNewsViewHolder);
            // The related-news layout is shared with another screen, so its heading is overwritten
            // here after binding.
            gameDetailNewsViewHolder.binding.newsTitle.setText("大家都在看");
        } else if (holder instanceof NewsDetailCommentListViewHolder) {
            bindCommentList((NewsDetailCommentListViewHolder) holder);
        } else if (holder instanceof UnAvaliableWebviewViewHolder) {
            ((UnAvaliableWebviewViewHolder) holder).bindWithHeight(480f);
            if (comments == null) {
                presenter.onDataLoaded(newsDetail.getGame() == null ? null : newsDetail.getGame().getId());
                loadRelatedNewsList();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types come from getItemViewType: 0 body, 1 game card, 2 related news, 100 comments.
        switch (viewType) {
            case 0:
                // The body row needs a web view; when the system has none, a warning row is
                // created instead, which onBindViewHolder handles on its own path.
                if (PackageUtils.isWebViewAvailable(mContext)) {
                    NewsdetailItemContentBinding contentBinding = NewsdetailItemContentBinding.
                            inflate(mLayoutInflater, parent, false);
                    return new ContentBindingHolder(contentBinding);
                } else {
                    FragmentWebWarningBinding bitmapErrorBinding = FragmentWebWarningBinding
                            .inflate(mLayoutInflater, parent, false);
                    return new UnAvaliableWebviewViewHolder(bitmapErrorBinding);
                }
            case 1:
                NewsdetailItemGameBinding gameBinding = NewsdetailItemGameBinding.
                        inflate(mLayoutInflater, parent, false);
                return new NewsDetailGameViewHolder(gameBinding);
            case 2:
                GamedetailItemNewsBinding newsBinding = GamedetailItemNewsBinding.
                        inflate(mLayoutInflater, parent, false);
                return new GameDetailNewsViewHolder(newsBinding);
            case 100:
                NewsDetailCommentBinding commentBinding = NewsDetailCommentBinding.
                        inflate(mLayoutInflater, parent, false);
                return new NewsDetailCommentListViewHolder(commentBinding);
            default:
                return null;
        }
    }

    /**
     * Started once the body is shown; both its success and failure paths continue with
     * loadCommentCount.
     */
    public final void loadRelatedNewsList() {
        RetrofitManager.getInstance().getApi()
                .getArticleSuggestions(newsDetail.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<NewsEntity>>() {
                    @Override
                    public void onResponse(List<NewsEntity> response) {
                        // Drop the current article from its own related list
                        int newsCount = response.size();
                        for (int i = 0; i < newsCount; i++) {
                            // Only the first entry with the current article's id is removed, and
                            // the loop stops there, so the index shift from remove does not skip
                            // later elements.
                            if (getNewsDetail().getId().equals(response.get(i).getId())) {
                                response.remove(i);
                                break;
                            }
                        }

                        if (response.size() != 0) {
                            List<NewsEntity> maxRelatedNewsList = new ArrayList<>();
                            // Takes at most three entries at indices returned by
                            // RandomUtils.uniqueRandomInts, bounded by the list size. Example:
                            // five suggestions with the current article among them leave four, of
                            // which three are kept.
                            int[] randomNumber = RandomUtils.uniqueRandomInts(response.size() > 3
                                    ? 3 : response.size(), response.size());

                            for (int i : randomNumber) {
                                maxRelatedNewsList.add(response.get(i));
                            }
                            getNewsDetail().setRelatedNews(maxRelatedNewsList);
                            // In embedded mode the related row is never counted, so no insertion
                            // is announced; the list still gets stored on newsDetail.
                            if (!isEmbedded)
                                notifyItemInserted(getItemCount() - 1);
                        }
                        loadCommentCount();
                    }

                    @Override
                    public void onFailure(HttpException exception) {
                        loadCommentCount();
                    }
                });
    }

    public String getSourceTag() {
        return sourceTag;
    }

    /**
     * Fills the game card from gameEntity and newsDetail, so it must only run while both are set.
     */
    public final void bindGameHolder(NewsDetailGameViewHolder viewHolder) {
        viewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext,
                2131100687));

        viewHolder.binding.nameTv.setTextColor(ContextCompat.getColor(mContext,
                2131100621));
        viewHolder.binding.serverTypeTv.setTextColor(ContextCompat.getColor(mContext,
                2131100646));
        viewHolder.binding.infoTv.setTextColor(ContextCompat.getColor(mContext,
                2131099907));
        viewHolder.binding.concernTv.setTextColor(ContextCompat.getColor(mContext,
                2131100646));
        viewHolder.binding.concernTv.setBackground(ContextCompat.
                getDrawable(mContext, R.drawable.textview_blue_style));

        viewHolder.binding.iconView.displayGameIcon(gameEntity);

        viewHolder.binding.nameTv.setText(gameEntity.getName());

        // Version and size come from the first APK whose platform is "9u"; if none matches, the
        // last APK in the list is used. Example: platforms [a, b, c] with no match shows c's
        // version and size.
        if (gameEntity.getApk() != null && gameEntity.getApk().size() != 0) {
            int size = gameEntity.getApk().size();
            for (int i = 0; i < size; i++) {
                ApkEntity apk = gameEntity.getApk().get(i);
                if ("9u".equals(apk.getPlatform())) {
                    viewHolder.binding.infoTv.setText(String.format("V%s | %s", apk.getVersion(), apk.getSize()));
                    break;
                }
                if (i == size - 1)
                    viewHolder.binding.infoTv.setText(String.format("V%s | %s", apk.getVersion(), apk.getSize()));
            }
        }

        // Follow state comes from the article's user info, not from the game entity; no user info
        // shows the unfollowed state.
        if (newsDetail.getMe() != null && newsDetail.getMe().isGameConcerned()) {
            viewHolder.binding.concernTv.setText(R.string.cancel_concern);
            viewHolder.binding.concernTv.setBackgroundResource(R.drawable.button_normal_border);
            viewHolder.binding.concernTv.setTextColor(ContextCompat.getColor(mContext, 2131100643));
        } else {
            // toggleFollow compares the button text with this same string resource to decide
            // whether the next tap follows or unfollows.
            viewHolder.binding.concernTv.setText(2131886308);
            viewHolder.binding.concernTv.setBackgroundResource(R.drawable.button_normal_style);
            viewHolder.binding.concernTv.setTextColor(-1);
        }

        ColorEntity tag = gameEntity.getServerLabel();
        if (tag != null) {
            // INVISIBLE rather than VISIBLE keeps the label measured but hidden until
            // alignTagToLastLine has placed it; that method uses INVISIBLE as its signal to run.
            viewHolder.binding.serverTypeTv.setVisibility(View.INVISIBLE);
            viewHolder.binding.serverTypeTv.setText(tag.getValue());
            viewHolder.binding.serverTypeTv.setBackground(DrawableFactory.createColorStringDrawable(tag.getColor()));
        } else {
            viewHolder.binding.serverTypeTv.setVisibility(View.GONE);
        }

        // Posted so it runs after layout, when the name's Layout and both widths are known.
        viewHolder.binding.nameTv.post(() -> alignTagToLastLine(viewHolder));

        viewHolder.binding.concernTv.setOnClickListener((view) -> onGameFollowClick(viewHolder, view));
        viewHolder.binding.getRoot().setOnClickListener(this::openGameDetail);
    }

    // Puts the label after the last line of the name, or gives the name an extra line when it doesn't fit
    public static void alignTagToLastLine(NewsDetailGameViewHolder viewHolder) {
        // Acts only on a label left INVISIBLE by bindGameHolder; GONE labels and labels already
        // placed are skipped.
        if (viewHolder.binding.serverTypeTv.getVisibility() == View.INVISIBLE) {
            int availableWidth = viewHolder.binding.nameTv.getWidth();
            int tagWidth = viewHolder.binding.serverTypeTv.getWidth();
            Layout textLayout = viewHolder.binding.nameTv.getLayout();
            if (textLayout != null) {
                // The right edge of the last line is how far the name text reaches on that line.
                float lastLineWidth = textLayout.getLineRight(textLayout.getLineCount() - 1);
                int margin = DensityUtils.dp2px(2f);
                // Example: name width 300 px, last line ending at 200 px, label 60 px and margin
                // m: if 100 > 60 + m, the label's left margin becomes 200 + m; otherwise the name
                // gets one more minimum line and the label keeps its layout position.
                if (availableWidth - lastLineWidth > tagWidth + margin) {
                    RelativeLayout.LayoutParams tagLayoutParams = (RelativeLayout.LayoutParams) viewHolder.binding.serverTypeTv.getLayoutParams();
                    tagLayoutParams.leftMargin = (int) (lastLineWidth + margin);
                    viewHolder.binding.serverTypeTv.setLayoutParams(tagLayoutParams);
                } else {
                    viewHolder.binding.nameTv.setMinLines(textLayout.getLineCount() + 1);
                }
                // If the name has no Layout yet, the label stays INVISIBLE.
                viewHolder.binding.serverTypeTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onGameFollowClick(NewsDetailGameViewHolder viewHolder, View view) {
        TextView textView = (TextView) view;

        // The toggle runs only after the login check passes.
        CheckLoginUtils.checkLogin(mContext, "资讯文章详情-[关注]游戏", () -> toggleFollow(textView, viewHolder));
    }

    private void toggleFollow(TextView textView, NewsDetailGameViewHolder viewHolder) {
        // The direction is read from the button's current text, so the text set by bindGameHolder
        // and by the callbacks below is the real follow state of this row.
        String text = textView.getText().toString();
        // The button stays disabled while a request or the confirmation dialog is open, so
        // repeated taps cannot send overlapping requests; every success, error and dialog-cancel
        // path enables it again.
        viewHolder.binding.concernTv.setEnabled(false);
        if (mContext.getString(2131886308).equals(text)) {
            ConcernHelper.INSTANCE.addConcern(gameEntity.getId(), new ConcernHelper.ConcernCallback() {
                @Override
                public void onSuccess() {
                    EventTracker.trackConcern(mContext, gameEntity.getName(), gameEntity.getId(),
                            mContext.getString(2131886308));

                    textView.setText(R.string.cancel_concern);
                    textView.setBackgroundResource(R.drawable.button_normal_border);
                    textView.setTextColor(ContextCompat.getColor(mContext, 2131100643));
                    ToastUtils.toast(mContext, 2131886315);
                    viewHolder.binding.concernTv.setEnabled(true);
                }

                @Override
                public void onError() {
                    ToastUtils.toast(mContext, 2131886312);
                    viewHolder.binding.concernTv.setEnabled(true);
                }
            }, false);
        } else {
            // Unfollowing asks for confirmation first; only the confirm action sends the request,
            // and cancelling only enables the button again.
            DialogUtils.showTwoChoiceDialog(mContext, "取消关注", "取消关注后，将不再收到该游戏的动态，确定取消关注吗？", "确定", "取消", () -> {
                ConcernHelper.INSTANCE.cancelConcern(gameEntity.getId(), new ConcernHelper.ConcernCallback() {
                    @Override
                    public void onSuccess() {
                        EventTracker.trackConcern(mContext, gameEntity.getName(),
                                gameEntity.getId(),
                                mContext.getString(R.string.cancel_concern));

                        textView.setText(mContext.getString(2131886308));
                        textView.setBackgroundResource(R.drawable.button_normal_style);
                        textView.setTextColor(-1);
                        viewHolder.binding.concernTv.setEnabled(true);
                    }

                    @Override
                    public void onError() {
                        ToastUtils.toast(mContext, R.string.cancel_concern_failure);
                        viewHolder.binding.concernTv.setEnabled(true);
                    }
                });
            }, () -> {
                viewHolder.binding.concernTv.setEnabled(true);
            });
        }
    }

    /**
     * Reads newsDetail's related list, so it only binds when that list is set and non-empty, which
     * getItemCount and getItemViewType ensure.
     */
    public final void bindNewsHolder(GameDetailNewsViewHolder viewHolder) {
        viewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext,
                2131100687));

        viewHolder.binding.newsLine1.setBackgroundColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.cutting_line));
        viewHolder.binding.newsLine2.setBackgroundColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.cutting_line));
        viewHolder.binding.newsLine3.setBackgroundColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.cutting_line));
        viewHolder.binding.news1.setBackground(ContextCompat.getDrawable(mContext, 2131232702));
        viewHolder.binding.news2.setBackground(ContextCompat.getDrawable(mContext, 2131232702));
        viewHolder.binding.news3.setBackground(ContextCompat.getDrawable(mContext, 2131232702));
        viewHolder.binding.newsType1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_normal_border));
        viewHolder.binding.newsType2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_normal_border));
        viewHolder.binding.newsType3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.button_normal_border));

        viewHolder.binding.newsTitle.setTextColor(ContextCompat.getColor(mContext, 2131100621));
        viewHolder.binding.moreText.setTextColor(ContextCompat.getColor(mContext, 2131100643));
        viewHolder.binding.newsType1.setTextColor(ContextCompat.getColor(mContext, 2131100646));
        viewHolder.binding.newsTitle1.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.text_3a3a3a));
        viewHolder.binding.newsType2.setTextColor(ContextCompat.getColor(mContext, 2131100646));
        viewHolder.binding.newsTitle2.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.text_3a3a3a));
        viewHolder.binding.newsType3.setTextColor(ContextCompat.getColor(mContext, 2131100646));
        viewHolder.binding.newsTitle3.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.text_3a3a3a));

        List<NewsEntity> maxRelatedNewsList = newsDetail.getRelatedNews();
        // One listener serves all three entries; onRelatedNewsClick tells them apart by view id.
        View.OnClickListener relatedNewsClickListener = view -> onRelatedNewsClick(maxRelatedNewsList, view);

        viewHolder.binding.newsMore.setVisibility(View.GONE);

        // Only entries that exist are made visible here; a fourth entry or later would be ignored
        // by the switch.
        for (int i = 0; i < maxRelatedNewsList.size(); i++) {
            NewsEntity entity = maxRelatedNewsList.get(i);
            switch (i) {
                case 0:
                    viewHolder.binding.newsLine1.setVisibility(View.VISIBLE);
                    viewHolder.binding.news1.setVisibility(View.VISIBLE);
                    viewHolder.binding.news1.setOnClickListener(relatedNewsClickListener);
                    viewHolder.binding.newsTitle1.setText(entity.getTitle());
                    ArticleUiUtils.setTagStyle(viewHolder.binding.newsType1, entity.getType(), 0, 0);
                    break;
                case 1:
                    viewHolder.binding.newsLine2.setVisibility(View.VISIBLE);
                    viewHolder.binding.news2.setVisibility(View.VISIBLE);
                    viewHolder.binding.news2.setOnClickListener(relatedNewsClickListener);
                    viewHolder.binding.newsTitle2.setText(entity.getTitle());
                    ArticleUiUtils.setTagStyle(viewHolder.binding.newsType2, entity.getType(), 0, 0);
                    break;
                case 2:
                    viewHolder.binding.newsLine3.setVisibility(View.VISIBLE);
                    viewHolder.binding.news3.setVisibility(View.VISIBLE);
                    viewHolder.binding.news3.setOnClickListener(relatedNewsClickListener);
                    viewHolder.binding.newsTitle3.setText(entity.getTitle());
                    ArticleUiUtils.setTagStyle(viewHolder.binding.newsType3, entity.getType(), 0, 0);
                    break;
            }
        }
    }

    /**
     * Applies the text parts on every bind, but the editor setup below only on the first bind of a
     * given editor view.
     */
    public final void bindContentHolder(ContentBindingHolder viewHolder) {
        viewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext,
                2131100687));
        viewHolder.binding.titleTv.setTextColor(ContextCompat.getColor(mContext, 2131100621));
        viewHolder.binding.timeTv.setTextColor(ContextCompat.getColor(mContext, 2131099907));
        viewHolder.binding.authorTv.setTextColor(ContextCompat.getColor(mContext, 2131099907));

        viewHolder.binding.titleTv.setText(newsDetail.getTitle());

        if (isEmbedded)
            viewHolder.binding.timeTv.setVisibility(View.GONE);

        // The time text is still filled in embedded mode even though the view is hidden.
        NewsUtils.setNewsPublishOn(viewHolder.binding.timeTv, newsDetail.getTime());

        // An empty author leaves the author view as the layout defines it.
        if (!TextUtils.isEmpty(newsDetail.getAuthor())) {
            if (isEmbedded)
                viewHolder.binding.authorTv.setVisibility(View.GONE);
            viewHolder.binding.authorTv.setText(newsDetail.getAuthor());
        }

        // Assigned on every bind so removeImages always works on the editor most recently bound.
        richEditor = viewHolder.binding.contentEditor;
        // The editor is set up only once; the tag marks it as initialized
        if (viewHolder.binding.contentEditor.getTag() == null) {
            viewHolder.binding.contentEditor.setOnLinkClickListener(new OnLinkClickListener(mContext, newsDetail.getTitle(), "",
                    statPrefix, "新闻详情"));
            viewHolder.binding.contentEditor.setImageListener(new EditorImageListener(richEditor));

            webSettings = viewHolder.binding.contentEditor.getSettings();
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The saved font step defaults to 1, giving 85 + 15 = 100 percent zoom.
            webSettings.setTextZoom(baseTextSize + sp.getInt("fontsize", 1) * 15);
            ExtensionsKt.setForceDarkEnabled(viewHolder.binding.contentEditor, DarkModeManager.INSTANCE.isSystemDarkMode(mContext));
            ExtensionsKt.setTransparentBackground(viewHolder.binding.contentEditor);

            viewHolder.binding.contentEditor.setHtml(newsDetail.getContent(), true);
            viewHolder.binding.contentEditor.setInputEnabled(false);

            viewHolder.binding.contentEditor.setChromeClientListener(new RichEditor.ChromeClientListener() {
                @Override
                public boolean shouldOverrideUrlLoading2(WebView view, String url) {
                    // Embedded mode sends every link to the plain web page route and always claims
                    // it.
                    if (isEmbedded) {
                        GameRouter.openWebPage(mContext, url, "新闻详情");
                        return true;
                    }

                    if (WebRouter.openUrl(mContext, url, SearchLogFormatter.concat(statPrefix, "+(新闻详情[", getNewsDetail().getTitle(), "])"))) {
                        return true;
                    }
                    return WebRouter.openUrl(mContext, url, SearchLogFormatter.concat(statPrefix, "+(新闻详情[", getNewsDetail().getTitle(), "])"));
                }

                @Override
                public void onPageFinished3(WebView view, String url) {
                    presenter.onDataLoaded(getNewsDetail().getGame() == null ? null : getNewsDetail().getGame().getId());
                    loadRelatedNewsList();
                }
            });
            // Marks the editor as set up so later binds skip loading the HTML and adding listeners
            // again.
            viewHolder.binding.contentEditor.setTag("show");
        }
    }

    /**
     * Bridges editor image events to imageUrls: the editor reports each image through onImageArray
     * as it appears and each tap through onImageClick.
     */
    public class EditorImageListener implements RichEditor.ImageListener {
        public RichEditor editor;

        public EditorImageListener(RichEditor editor) {
            this.editor = editor;
        }

        @Override
        public void onImageClick(String imageUrl) {
            // A tap on the default placeholder image swaps all placeholders for thumbnails instead
            // of opening the viewer.
            if (imageUrl.contains("web_load_dfimg_icon.png")) {
                editor.post(this::refreshEditor);
            } else {
                // The clicked URL is matched by containment, because imageUrls entries had their
                // query strings removed; if several entries match, the last one wins, and no match
                // opens the viewer at index 0.
                int click = 0;
                for (int i = 0; i < imageUrls.size(); i++) {
                    if (imageUrl.contains(imageUrls.get(i)))
                        click = i;
                }
                Intent intent = ImageViewerActivity.createIntent(mContext, imageUrls, click, statPrefix + "+(新闻详情[" + sourceTag + "])");
                // The viewer is only started when the context is an Activity, with request code
                // 921 so that Activity can receive its result.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    activity.startActivityForResult(intent, 921);
                }
            }
        }

        @Override
        public void onImageArray(String imageUrl) {
            // Example: "a.jpg?w=200" is stored as "a.jpg", so the same picture at another size is
            // not added twice.
            String url = imageUrl.split("\\?")[0];
            if (!imageUrls.contains(url) && !imageUrl.contains("web_load_dfimg_icon.png")) {
                imageUrls.add(url);
            }
        }

        private void refreshEditor() {
            editor.replaceAllDefaultImagesWithThumbnail();
        }
    }

    /**
     * Each index in the set refers to a position in imageUrls and must be within range. When the
     * set is as large as the list, all images are replaced at once instead of one URL at a time.
     */
    public void removeImages(HashSet<Integer> waitDeleteImgIndexSet) {
        if (waitDeleteImgIndexSet == null || imageUrls == null ||
                imageUrls.size() <= 0)
            return;
        if (waitDeleteImgIndexSet.size() == imageUrls.size()) {
            richEditor.
                    replaceAllDefaultImages();
        } else {
            for (int index : waitDeleteImgIndexSet) {
                String url = imageUrls.get(index);
                richEditor.replaceDefaultImageByUrl(url
                );
            }
        }
    }

    /**
     * Rebuilds the whole comment block on every bind from the current comments and hotOrder.
     */
    public final void bindCommentList(NewsDetailCommentListViewHolder viewHolder) {
        viewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(mContext,
                2131100687));

        viewHolder.binding.newsdetailCommentLine.setBackgroundColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.cutting_line));
        viewHolder.binding.newsdetailCommentTitle.setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.text_3a3a3a));

        // Set by a long click so that the click that follows it is ignored
        AtomicBoolean isDragging = new AtomicBoolean(false);

        // Rows from an earlier bind are removed first, otherwise each refresh would append the
        // comments again.
        viewHolder.binding.newsdetailCommentList.removeAllViews();

        if (hotOrder) {
            viewHolder.binding.newsdetailCommentTitle.setText(R.string.comment_hot);
        } else {
            viewHolder.binding.newsdetailCommentTitle.setText(R.string.comment_new);
        }

        for (CommentEntity entity : comments) {
            View view = mLayoutInflater.inflate(R.layout.comment_item, null);
            CommentViewHolder commentHolder = new CommentViewHolder(view);

            commentHolder.likeCount.setText(NumberFormatter.formatCountWan(entity.getVote()));

            viewHolder.binding.newsdetailCommentList.addView(view);

            TextHelper.setWrappedTextOrEmpty(commentHolder.contentText, entity.getContent(),
                    "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(mContext, statPrefix));

            ArticleCommentParent parent = entity.getParent();

            // The quote is shown only when the parent comment has a user with a non-empty name;
            // otherwise its container is hidden.
            if (parent != null && !TextUtils.isEmpty(parent.getUser().getName())) {
                String parentContent;

                commentHolder.quoteContainer.setVisibility(View.VISIBLE);
                commentHolder.quoteAuthor.setText(String.format("@%s", parent.getUser().getName()));

                if (entity.getParent().getUser().getBadge() != null) {
                    commentHolder.quoteAuthorBadge.setVisibility(View.VISIBLE);
                    ImageUtils.display(commentHolder.quoteAuthorBadge, entity.getParent().getUser().getBadge().getIcon());
                } else {
                    commentHolder.quoteAuthorBadge.setVisibility(View.GONE);
                }

                // An inactive parent shows the hidden-comment hint in a lighter color instead of
                // its own text.
                if (parent.getActive()) {
                    parentContent = parent.getComment();
                    commentHolder.quoteContent.setTextColor(mContext.getResources().getColor(com.gh.gamecenter.common.R.color.text_5d5d5d));
                } else {
                    parentContent = mContext.getString(R.string.comment_hide_hint);
                    commentHolder.quoteContent.setTextColor(mContext.getResources().getColor(com.gh.gamecenter.common.R.color.text_d5d5d5));
                }

                TextHelper.setWrappedTextOrEmpty(commentHolder.quoteContent, parentContent,
                        "\\{\\{(.+?)\\}\\}|###(.+?)###", new TextHelper.LinkAction(mContext, statPrefix));
            } else {
                commentHolder.quoteContainer.setVisibility(View.GONE);
            }

            if (entity.getPriority() != 0) {
                commentHolder.badgeView.setVisibility(View.VISIBLE);
            } else {
                commentHolder.badgeView.setVisibility(View.GONE);
            }

            CommentUtils.setCommentTime(commentHolder.timeText, entity.getTime());

            // The region name is appended to the formatted time, for example "3小时前 · 广东", when the
            // comment has a source with a non-empty region.
            if (entity.getSource() != null && !entity.getSource().getRegionName().isEmpty()) {
                commentHolder.timeText.setText(commentHolder.timeText.getText()
                        + " · " + entity.getSource().getRegionName());
            }

            CommentUtils.bindViewHolder(mContext, commentHolder, entity);

            commentHolder.likeContainer.setOnClickListener(
                    l -> onCommentPraiseClick(entity, commentHolder, l));

            commentHolder.itemView.setOnClickListener(
                    l -> onCommentItemClick(isDragging, commentHolder, entity, l));
            commentHolder.contentText.setOnLongClickListener(
                    l -> onCommentContentLongClick(isDragging, commentHolder, l));
            commentHolder.quoteContent.setOnLongClickListener(
                    l -> onParentContentLongClick(isDragging, commentHolder, l));

            commentHolder.moreButton.setOnClickListener(
                    l -> onCommentReplyClick(
                            commentHolder,
                            entity,
                            l
                    ));
            commentHolder.userName.setOnClickListener(
                    l -> onCommentUserClick(entity, l));
            commentHolder.userIcon.setOnClickListener(
                    l -> onCommentAvatarClick(entity, l));
            // A tap on the badge icon shows the badge dialog, whose action opens the author's
            // badge wall.
            commentHolder.badgeIcon.setOnClickListener(
                    l -> onCommentShareClick(entity, l));
            // A tap on the badge name only forwards to the badge icon's click handler.
            commentHolder.badgeName.setOnClickListener(
                    l -> onCommentExpandClick(commentHolder, l));
            commentHolder.quoteAuthorBadge.setOnClickListener(
                    l -> onParentAvatarClick(entity, l));
        }
        // Footer added after the comment rows: a one-dip separator line and a centered link with
        // the total from commentCount, opening the full comment list.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        View line = new View(mContext);
        line.setLayoutParams(new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(mContext, 1f)));
        line.setBackgroundColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.cutting_line));
        layout.addView(line);
        TextView moreTV = new TextView(mContext);
        moreTV.setGravity(Gravity.CENTER);
        moreTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        moreTV.setText("查看全部评论（" + NumberFormatter.formatCountWan(commentCount) + "）");
        moreTV.setPadding(0, DensityUtils.dip2px(mContext,12f), 0, DensityUtils.dip2px(mContext,12f));
        moreTV.setTextColor(ContextCompat.getColor(mContext,2131100643));
        moreTV.setTextSize(15);
        layout.addView(moreTV);
        viewHolder.binding.newsdetailCommentList.addView(layout);
        layout.setOnClickListener(this::onCommentListMoreClick);
    }

    public static void onCommentExpandClick(CommentViewHolder commentHolder, View l) {
        commentHolder.badgeIcon.performClick();
    }

    private void onCommentListMoreClick(View view) {
        Intent intent = MessageDetailActivity.
                newNewsIntent(mContext, newsId, null, null, statPrefix +
                        "+(新闻详情[" + sourceTag + "])");
        mContext.startActivity(intent);
    }

    private void onCommentItemClick(AtomicBoolean isDragging,
                                    CommentViewHolder commentHolder, CommentEntity entity, View view) {
        // A click right after a long click only clears the flag.
        if (isDragging.get())  {
            isDragging.set(false);
            return;
        }

        // A comment detail is opened only when the row's reply button is visible, and only after
        // the login check passes.
        if (commentHolder.replyButton.getVisibility() == View.VISIBLE)  {
            CheckLoginUtils.checkLogin(mContext, "资讯文章详情-评论-回复", () -> openCommentDetail(entity));
        }
    }

    public static boolean onCommentContentLongClick(AtomicBoolean isLongClicked,
                                                    CommentViewHolder commentHolder, View view) {
        // Setting the flag before returning true lets the following item click be swallowed by
        // onCommentItemClick.
        isLongClicked.set(true);
        ExtensionsKt.copyTextAndToast(commentHolder.contentText.getText().toString(),
                "复制成功");
        return true;
    }

    public static boolean onParentContentLongClick(AtomicBoolean isLongClicked,
                                                   CommentViewHolder commentHolder, View view) {
        isLongClicked.set(true);
        ExtensionsKt.copyTextAndToast(commentHolder.quoteContent.getText().toString(),
                "复制成功");
        return true;
    }

    private void onCommentUserClick(CommentEntity entity, View view) {
        GameRouter.openUserHome(mContext, entity.getUser().getId(), statPrefix, "文章-评论列表");
    }

    private void onCommentAvatarClick(CommentEntity entity, View view) {
        GameRouter.openUserHome(mContext, entity.getUser().getId(), statPrefix, "文章-评论列表");
    }

    public static void onCommentReplyClick(CommentViewHolder commentHolder, CommentEntity entity, View view) {
        // The popup action publishes the comment on the default EventBus for whatever subscriber
        // handles it.
        CommentUtils.showPopupMenu(commentHolder.moreButton, entity, true, "资讯文章详情-评论", () -> {
            postCommentEvent(entity);
        });
    }

    /**
     * Posts a CommentEvent for the entity, for use from the more-options action.
     */
    public static void postCommentEvent(CommentEntity entity) {
        EventBus.getDefault().post(new CommentEvent(entity));
    }

    private void onCommentShareClick(CommentEntity entity, View view) {
        DialogUtils.showBadgeDialog(mContext, entity.getUser().getBadge(), () -> showCommentReportDialog(entity));
    }

    private void showCommentReportDialog(CommentEntity entity) {
        String name = entity.getUser().getName();
        String id = entity.getUser().getId();
        String reportCode = name + "（" + id + "）";
        // Opens the comment author's badge wall with their id, name and icon.
        GameRouter.openBadgeWall(mContext, entity.getUser().getId(),
                entity.getUser().getName(), entity.getUser().getIcon());
    }

    private void onCommentPraiseClick(CommentEntity entity, CommentViewHolder commentHolder, View l) {
        CheckLoginUtils.checkLogin(mContext, "资讯文章详情-评论-点赞", () -> praiseComment(entity, commentHolder));
    }

    private void praiseComment(CommentEntity entity, CommentViewHolder commentHolder) {
        // Voting updates the row's like count and icon directly through CommentUtils.
        CommentUtils.voteComment(mContext, entity, commentHolder.likeCount, commentHolder.likeIcon, null);
    }

    private void onParentAvatarClick(CommentEntity entity, View view) {
        // Same badge dialog flow as the author badge, but for the quoted parent's user.
        DialogUtils.showBadgeDialog(mContext, entity.getParent().getUser().getBadge(), () ->
                showParentUserDialog(entity));
    }

    private void showParentUserDialog(CommentEntity entity) {
        String name = entity.getParent().getUser().getName();
        String id = entity.getParent().getUser().getId();
        String reportCode = name + "（" + id + "）";
        GameRouter.openBadgeWall(mContext, entity.getParent().getUser().getId(),
                entity.getParent().getUser().getName(), entity.getParent().getUser().getIcon());
    }

    private void openCommentDetail(CommentEntity entity) {
        mContext.startActivity(MessageDetailActivity.newCommentIntent(mContext, entity, newsDetail.getId()));
    }

    private void onRelatedNewsClick(List<NewsEntity> relatedNews, View view) {
        int index = -1;
        // Maps the tapped row back to its position in the related list; the path below reports it
        // 1-based, for example the second row as "相关推荐[2]".
        switch (view.getId()) {
            case R.id.gamedetail_item_news1:
                index = 0;
                break;
            case R.id.gamedetail_item_news2:
                index = 1;
                break;
            case R.id.gamedetail_item_news3:
                index = 2;
                break;
        }

        NewsEntity entity = relatedNews.get(index);

        EventTracker.trackClickItem(mContext, "相关推荐",
                "新闻详情", entity.getTitle());

        // The visit is reported before the new detail screen is opened.
        ArticleUiUtils.reportArticleVisit(entity.getId());

        NewsDetailActivity.openNewsDetail(mContext, entity, SearchLogFormatter.concat(statPrefix, "+(新闻详情[", sourceTag, "]:相关推荐[", String.valueOf(index + 1), "])"));
    }

    private void openGameDetail(View view) {
        EventTracker.trackClickItem(mContext, "游戏信息",
                "新闻详情", newsDetail.getTitle());

        // The tracking path ends with the current article's title, while other paths in this
        // adapter use sourceTag.
        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.getId(),
                statPrefix + "+(新闻详情[" + newsDetail.getTitle() + "])", null);
    }

    /**
     * The content row (newsdetail_item_content) with its generated binding: title, time, author
     * and the rich-text body.
     */
    public static class ContentBindingHolder extends NewsDetailContentViewHolder {
        public final NewsdetailItemContentBinding binding;

        public ContentBindingHolder(NewsdetailItemContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
