/*
 * Drives a three-row RecyclerView detail screen for a DorsaniaEntity. The rows are a header with
 * remaining share and claimed codes, a content row with text, material thumbnails, claim
 * conditions and validity times, and a footer with a feedback link. No rows exist until loadDetail
 * stores the fetched DorsaniaDetailEntity, because getItemCount reports zero until both it and
 * dorsania are set. Binding reads the shared dorsania, detailEntity and game fields, so setGame
 * must run before a comment-rule condition is bound. Claimed codes arrive through addUserData,
 * which updates dorsania's MeEntity and rebinds row 0.
 */
package com.gh.gamecenter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.DorsaniaDetailContentViewHolder;
import com.gh.gamecenter.adapter.viewholder.DorsaniaDetailTopViewHolder;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.viewholder.FooterViewHolder;
import com.gh.gamecenter.databinding.LibaodetailItemContentBinding;
import com.gh.gamecenter.databinding.LibaodetailItemTopBinding;
import com.gh.gamecenter.entity.DorsaniaDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenvifen.adapter.BaseRecyclerAdapter;

import feedback.FeedbackHelper;

import helper.LibaoUtils;
import app.analytics.GameRouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.DorsaniaDetailListener;

import retrofit2.HttpException;

import search.SearchEntrance;

import com.gh.common.util.PlatformUtils;

import app.utils.DensityUtils;
import app.utils.TextFallbackAction;
import ma.SearchLogFormatter;
import app.utils.ColoredSpanBuilder;

/**
 * Row layout is fixed by position: 0 is the header, 1 is the content, and the last is the footer,
 * so view types follow position except at the end.
 */
public class DorsaniaDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Three rows: header, content and footer; getItemCount returns this only once data is present.
     */
    public static final int ITEM_COUNT = 3;
    /**
     * Chosen to stay clear of the position-based types 0 and 1 used by the other two rows.
     */
    public final int footerViewType = 100;
    /**
     * Set each time onCreateViewHolder builds a type-0 holder, so it refers to the most recently
     * created header holder.
     */
    public DorsaniaDetailTopViewHolder topViewHolder;
    /**
     * Told to disable touch while a finger is on the code list and to re-enable it on release.
     */
    public TouchCallback touchListener;
    public DorsaniaDetailListener listener;
    public DorsaniaEntity dorsania;
    public GameEntity game;
    public DownloadButton downloadButton;
    public DorsaniaDetailEntity detailEntity;
    public String source;
    /**
     * Rebuilt on every content bind in the same order as dorsania's materials, so index i here
     * matches thumbnail i; handed to the image viewer with the tapped index.
     */
    public ArrayList<View> materialViews = new ArrayList<>();

    public DorsaniaDetailAdapter(Context context, DorsaniaDetailListener listener, TouchCallback touchListener, DorsaniaEntity dorsania,
                              DownloadButton downloadButton, String source) {
        super(context);
        this.listener = listener;
        this.touchListener = touchListener;
        this.dorsania = dorsania;
        this.downloadButton = downloadButton;
        this.source = source;
    }

    /**
     * Passes dorsania's image list and the tapped index as the starting position, along with the
     * current thumbnail views and the source label.
     */
    private void openImageViewer(final int position, View view) {
        Intent result = ImageViewerActivity.createIntent(mContext, dorsania.getImages(), position, materialViews, source);
        mContext.startActivity(result);
    }

    /**
     * Does nothing until setGame has supplied a game, so header taps before that are ignored.
     */
    private void openGameDetail(View view) {
        if (game != null) {
            GameDetailActivity.startGameDetailActivity(mContext, game, source, null);
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the code list still scrolls; only DOWN and
     * UP toggle the callback, other actions leave it as is.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchListener.setTouchEnabled(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            touchListener.setTouchEnabled(true);
        }
        return false;
    }

    /**
     * Stores the key as the shared download button's tag before clicking it programmatically, so
     * the button's own click handling can read the key from the tag.
     */
    public void clickDownload(String key) {
        downloadButton.setTag(key);
        downloadButton.performClick();
    }

    public void setGame(GameEntity game) {
        this.game = game;
    }

    public void setDorsania(DorsaniaEntity dorsania) {
        this.dorsania = dorsania;
    }

    /**
     * Returns 0 until both the fetched detail and the item exist, which keeps every bind method
     * from running against a null detailEntity.
     */
    @Override
    public int getItemCount() {
        if (detailEntity == null || dorsania == null) {
            return 0;
        }

        return ITEM_COUNT;
    }

    /**
     * With three rows, position 2 maps to footerViewType and positions 0 and 1 map to view types 0
     * and 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return footerViewType;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class, so the pairing comes from onCreateViewHolder's
        // view-type mapping rather than from position.
        if (holder instanceof DorsaniaDetailTopViewHolder) {
            bindTop((DorsaniaDetailTopViewHolder)holder);
        } else if (holder instanceof DorsaniaDetailContentViewHolder) {
            bindContent((DorsaniaDetailContentViewHolder)holder, position);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.resetPadding();
            footerViewHolder.getLoadingBar().setVisibility(View.GONE);
            // The clickable span starts at the length of the question prefix and ends after the
            // length of the link text, so only the trailing link words respond to taps and use the
            // theme colour.
            final SpannableStringBuilder reportFeedback = new ColoredSpanBuilder("此礼包有问题？点击反馈")
                    .addClickableSpan(mContext, "此礼包有问题？".length(), "此礼包有问题？".length() + "点击反馈".length(), R.color.theme, false, () -> {
                        // 反馈
                        FeedbackHelper.showFeedback(mContext,
                                SuggestType.GAME, "dorsania",
                                SearchLogFormatter.format(dorsania.getName(), "有问题："),
                                new SimpleGameEntity(dorsania.getGame().getId(), dorsania.getGame().getName(), dorsania.getGame().getIcon(), ""));

                        return null;
                    })
                    .build();
            // The feedback sheet is pre-filled with the item name and a SimpleGameEntity built
            // from dorsania's game, so that game must be present for the tap to work.
            footerViewHolder.getHintView().setText(reportFeedback);
            footerViewHolder.getHintView().setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
            // A ClickableSpan only receives taps when the TextView has a LinkMovementMethod.
            footerViewHolder.getHintView().setMovementMethod(new LinkMovementMethod());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Type 0 builds the header holder and caches it in topViewHolder; any type other than 0 or
        // the footer type gets a content holder.
        if (viewType == 0) {
            topViewHolder = new DorsaniaDetailTopViewHolder(LibaodetailItemTopBinding.inflate(mLayoutInflater, parent, false));
            return topViewHolder;
        }

        if (viewType == footerViewType) {
            View v = mLayoutInflater.inflate(R.layout.footer_view_hint, parent, false);
            return new FooterViewHolder(v);
        }

        return new DorsaniaDetailContentViewHolder(LibaodetailItemContentBinding.inflate(mLayoutInflater, parent, false));

    }

    /**
     * Fetches detail for dorsania's id on the IO scheduler and delivers the result on the main
     * thread, so the listener and adapter updates below run on the UI thread.
     */
    public void loadDetail(Context context, final boolean isRefresh) {

        RetrofitManager.getInstance().getApi().getDorsaniaDetail(dorsania.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<DorsaniaDetailEntity>() {
                    @Override
                    public void onResponse(DorsaniaDetailEntity dorsaniaDetailEntity) {
                        // Stored before any branch, so getItemCount starts returning three from
                        // this point in both the refresh and first-load paths.
                        detailEntity = dorsaniaDetailEntity;
                        if (isRefresh) {
                            MeEntity meEntity = dorsaniaDetailEntity.getMe();

                            // The fetched MeEntity replaces the item's own only when dorsania says
                            // it should, which keeps locally added codes from being overwritten
                            // otherwise.
                            if (dorsania.shouldUpdateMe()) {
                                dorsania.setMe(meEntity);
                            }

                            listener.onDetailRefreshed();
                            // Only the refresh path rebinds all rows here; the first-load path
                            // just notifies the listener.
                            notifyDataSetChanged();

                        } else {
                            listener.onDetailLoaded();
                        }
                    }

                    @Override
                    public void onFailure(HttpException httpException) {
                        // A 404 is reported separately as not-found; any other status, or a null
                        // exception, goes to onLoadFailed.
                        if (httpException != null && httpException.code() == 404) {
                            listener.onNotFound();
                        } else {
                            listener.onLoadFailed();
                        }
                    }
                });
    }

    /**
     * Builds the comment-rule sentence. For example, gameName "A", star 3, length 50 gives the
     * book-title-quoted name, the "at least 50 characters" clause, then the "3 stars and above"
     * clause.
     */
    public final String buildConditionText(String gameName, int star, int length) {
        StringBuilder text = new StringBuilder();
        text.append("发表《");
        text.append(gameName);
        text.append("》");

        // A length of -1 means there is no minimum, so the minimum-length clause is left out.
        if (length == -1) {
            text.append("的游戏评价");
        } else {
            text.append("不少于");
            text.append(length);
            text.append("字的游戏评价");
        }

        // A star of -1 means only the review is required, so no rating clause is appended.
        if (star == -1) {
            // 只需要满足写评论
        } else {
            text.append("并给予");
            switch (star) {

                case 1:
                    text.append("1星及以上评分");
                    break;
                case 2:
                    text.append("2星及以上评分");
                    break;
                case 3:
                    text.append("3星及以上评分");
                    break;
                case 4:
                    text.append("4星及以上评分");
                    break;
                case 5:
                    text.append("5星好评");
                    break;
                // Any star value outside 1 to 5, apart from -1, discards the partly built text and
                // returns an empty string.
                default:
                    return "";
            }
        }

        return text.toString();
    }

    /**
     * Shows at most one condition, checked in priority order: install requirement first, then
     * event grant, then comment rule; the first two return early.
     */
    public final void bindConditionInfo(DorsaniaDetailContentViewHolder p) {
        if (detailEntity.isInstallRequired()) {
            Spanned content;
            // Without a platform the hint names only the game; with one, the platform's display
            // name is added as a second format argument.
            if (TextUtils.isEmpty(dorsania.getPlatform())) {
                content = Html.fromHtml(mContext.getString(R.string.dorsania_install_hint, dorsania.getGame().getName()));
            } else {
                content = Html.fromHtml(mContext.getString(R.string.dorsania_install_hint_platform, dorsania.getGame().getName(), PlatformUtils.getInstance(context).getPlatformName(dorsania.getPlatform())));
            }

            p.binding.conditionTv.setVisibility(View.VISIBLE);
            p.binding.conditionTv.setText(content);

            return;
        }

        // Compares the receive method with a localized resource string, so it matches only when
        // the server value equals that string in the current locale.
        if (ExtensionsKt.getStringById(R.string.dorsania_activity_grant).equals(dorsania.getReceiveMethod())) {
            p.binding.conditionTv.setVisibility(View.VISIBLE);
            final String link = dorsania.getEvent().getLink();

            // With no event link the condition is plain text; otherwise a tappable "view details"
            // tail is added.
            if (TextUtils.isEmpty(link)) {
                p.binding.conditionTv.setText("领取条件：通过活动获得");
            } else {
                SpannableStringBuilder condition = new SpannableStringBuilder("领取条件：通过活动获得，查看详情");

                // The span starts at index 12, the length of the prefix up to and including the
                // full-width comma (4 + 1 + 6 + 1 characters), so only the last four characters
                // open the event link.
                condition.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        GameRouter.openLink(mContext, link, "礼包详情-领取条件-查看活动详情");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ExtensionsKt.toColor(R.color.theme, mContext));
                        ds.setUnderlineText(false);
                    }
                }, 12, condition.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                p.binding.conditionTv.setText(condition);
                p.binding.conditionTv.setMovementMethod(new LinkMovementMethod());
                // The trailing arrow drawable sits 4dp from the text to mark the line as tappable.
                ExtensionsKt.setDrawableEnd(p.binding.conditionTv, R.drawable.ic_arrow_right_18dp, null, null);
                p.binding.conditionTv.setCompoundDrawablePadding(DensityUtils.dp2px(4));
            }

            return;
        }

        // The comment rule fills a separate description view; the condition sentence uses the name
        // of the game set through setGame.
        if (detailEntity.getCommentRule() != null) {
            p.binding.conditionTv.setVisibility(View.VISIBLE);
            p.binding.conditionDescTv.setVisibility(View.VISIBLE);
            p.binding.conditionTv.setText("领取条件：");
            p.binding.conditionDescTv.setText(buildConditionText(game.getName(), detailEntity.getCommentRule().getStar(), detailEntity.getCommentRule().getLength()));
        }

    }

    /**
     * Fills the content row: body HTML, a horizontal strip of material thumbnails, then, once
     * detail exists, conditions, validity times and the description.
     */
    public final void bindContent(DorsaniaDetailContentViewHolder p, int position) {

        // Each thumbnail is a 24dp square.
        int length = DensityUtils.dp2px(24);

        if (dorsania.getContent() != null) {
            p.binding.contentLayout.setVisibility(View.VISIBLE);
            p.binding.contentTv.setText(Html.fromHtml(dorsania.getContent()));
        }

        if (dorsania.getMaterials().isEmpty()) {
            p.binding.scrollView.setVisibility(View.GONE);
        } else {
            p.binding.scrollView.setVisibility(View.VISIBLE);
            // The container and materialViews are both cleared first, so rebinding does not
            // duplicate thumbnails or leave stale views for the image viewer.
            p.binding.imagesContainer.removeAllViews();
            materialViews.clear();
            for (int i = 0; i < dorsania.getMaterials().size(); i++) {
                String url = dorsania.getMaterials().get(i).getUrl();

                SimpleDraweeView imageView = new SimpleDraweeView(mContext);
                RoundingParams roundingParams = new RoundingParams();
                roundingParams.setCornersRadius(DensityUtils.dp2px(4));
                roundingParams.setOverlayColor(ContextCompat.getColor(mContext, R.color.ui_surface));

                imageView.setHierarchy(new GenericDraweeHierarchyBuilder(mContext.getResources())
                        .setFadeDuration(500)
                        .setRoundingParams(roundingParams)
                        .setPlaceholderImage(R.drawable.ic_default, ScalingUtils.ScaleType.FIT_XY)
                        .build());
                ImageUtils.display(imageView, url);

                // Left margin is 8dp for the first thumbnail and 16dp between later ones, so three
                // thumbnails start at 8, 48 and 88dp before density scaling.
                int lp = 16;
                // Copied into a final local so the click lambda captures this iteration's index.
                final int position1 = i;
                if (i == 0) {
                    lp = 8;
                }
                imageView.setOnClickListener(view -> openImageViewer(position1, view));

                materialViews.add(imageView);

                LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(length, length);
                para.setMargins(DensityUtils.dp2px(lp), 0, 0, 0);
                p.binding.imagesContainer.addView(imageView, para);
            }
        }

        if (detailEntity != null) {
            p.binding.contentLayout.setVisibility(View.VISIBLE);

            bindConditionInfo(p);

            if (detailEntity.getTime() != null) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
                // Times are in seconds; multiplying by 1000L gives milliseconds as a long before
                // formatting.
                String begin = simpleDateFormat.format(detailEntity.getTime().getStart() * 1000L);

                String end;
                // An end of 0 means no end, shown with the localized "indefinite" string instead
                // of a formatted time.
                if (detailEntity.getTime().getEnd() == 0) {
                    end = mContext.getString(R.string.dorsania_ling_time_infinitely);
                } else {
                    end = simpleDateFormat.format(detailEntity.getTime().getEnd() * 1000L);
                }

                p.binding.timeStartTv.setText(SearchLogFormatter.format("开始时间：", begin));
                p.binding.timeEndTv.setText(SearchLogFormatter.format("截止时间：", end));
            }

            // The HTML description is preferred; the plain description is the fallback, and
            // nothing is shown when both are null.
            String htmlText = detailEntity.getHtmlDescription();
            if (htmlText == null) {
                htmlText = detailEntity.getDescription();
            }

            if (htmlText != null) {

                // With three rows this is position 1, the only content row.
                if (position == getItemCount() - 2) {
                    p.binding.desLayout.setVisibility(View.VISIBLE);

                    // Parsed in compact mode with an image getter tied to the target TextView and
                    // a tag handler for unsupported markup.
                    Spanned result = HtmlCompat.fromHtml(htmlText, HtmlCompat.FROM_HTML_MODE_COMPACT,
                            new SearchEntrance(p.binding.conditionDescTv),
                            new TextFallbackAction());

                    ExtensionsKt.setHtmlText(p.binding.conditionDescTv, result);
                }
            }

        }

    }

    /**
     * Binds the header row: game icon and names, remaining share, the claim button and, when the
     * user holds codes, the code list.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTop(DorsaniaDetailTopViewHolder p) {
        // Copies the fetched description into the item when its own is empty, so this relies on
        // detailEntity being set.
        if (TextUtils.isEmpty(dorsania.getDescription())) {
            dorsania.setDescription(detailEntity.getDescription());
        }

        p.itemView.setOnClickListener(this::openGameDetail);
        ExtensionsKt.setBackgroundColorRes(p.binding.getRoot(), R.color.ui_surface);

        SimpleGame simpleGame = dorsania.getGame();

        if (simpleGame != null) {
            p.binding.libaodetailGameIcon.displayGameIcon(dorsania.getGame().getIcon(), dorsania.getGame().getIconSubscript(), dorsania.getGame().getIconFloat());

            GameItemViewHolder.bindGameSubtitle(dorsania.getGame().getSubtitle(), p.binding.gameSubtitleTv, null, null, false,null, false, null);

        } else {
            // Without a linked game the item's own icon is used, with no subscript or float badge.
            p.binding.libaodetailGameIcon.displayGameIcon(dorsania.getIcon(), null, (com.gh.gamecenter.common.entity.IconFloat) null);
        }

        p.binding.libaodetailName.setText(dorsania.getName());

        // A missing game gives an empty name, so the platform variant then starts with " - ".
        String gameName = simpleGame != null ? simpleGame.getName() : "";
        if (TextUtils.isEmpty(dorsania.getPlatform())) {
            p.binding.libaodetailGameName.setText(gameName);
        } else {
            p.binding.libaodetailGameName.setText(gameName + " - " + PlatformUtils.getInstance(mContext).getPlatformName(dorsania.getPlatform()));
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the list's last codes visible when the list is cut off.
        linearLayoutManager.setStackFromEnd(true);

        p.binding.libaodetailLibaocodeRv.setLayoutManager(linearLayoutManager);

        // Share left as a float percentage of total.
        float percent = (float) dorsania.getAvailable() / dorsania.getTotal() * 100f;
        int percentInt;

        // Rounds so that any non-zero remainder shows at least 1%: 3 of 500 is 0.6 and shows 1,
        // 250 of 500 shows 50, and 0 of 500 shows 0.
        if (percent >= 1) {
            percentInt = (int) percent;
        } else if (percent == 0) {
            percentInt = 0;
        } else {
            percentInt = 1;
        }

        Spanned message = null;

        String status = dorsania.getStatus();
        // Upcoming, finished or unknown status shows dashes; claimable statuses show the share in
        // blue, the other claim statuses show it plain, and used-up shows 0%. Any other status
        // leaves message null.
        if ("coming".equals(status) || "finish".equals(status) || TextUtils.isEmpty(status)) {
            message = Html.fromHtml("剩余：--");
        } else if ("ling".equals(status) || "linged".equals(status)) {
            message = Html.fromHtml(SearchLogFormatter.format("剩余：", "<font color=\"#1383EB\">", percentInt + "%", "</font>"));
        } else if ("tao".equals(status) || "taoed".equals(status)) {
            message = Html.fromHtml(SearchLogFormatter.format("剩余：", String.valueOf(percentInt), "%"));
        } else if ("used_up".equals(status)) {
            message = Html.fromHtml("剩余：0%  ");
        }

        if (dorsania.getMe() != null) {

            // When the user already holds codes, this branch sets up the button, remaining text
            // and code list, then returns before the generic path below.
            if (dorsania.getMe().getUserDataDorsaniaList() != null && dorsania.getMe().getUserDataDorsaniaList().size() > 0) {
                List<UserDataDorsaniaEntity> codeList = dorsania.getMe().getUserDataDorsaniaList();

                // The source label appends the item name in brackets, so claims from this screen
                // are traceable to this item.
                LibaoUtils.initDorsaniaButton(mContext, p.binding.libaodetailCopyBtn, dorsania, detailEntity.isInstallRequired(), this, false, SearchLogFormatter.format(source, "+(礼包详情[", dorsania.getName(), "])"), "礼包详情", null);

                if (dorsania.isRemainingHidden()) {
                    p.binding.remainingText.setVisibility(View.GONE);
                } else {
                    p.binding.remainingText.setVisibility(View.VISIBLE);
                    p.binding.remainingText.setText(message);
                }

                p.binding.libaodetailLibaocodeRv.setVisibility(View.VISIBLE);
                p.binding.codeListLabel.setVisibility(View.VISIBLE);

                DorsaNiaCodeAdapter dorsaNiaCodeAdapter = new DorsaNiaCodeAdapter(mContext, codeList);
                p.binding.libaodetailLibaocodeRv.setAdapter(dorsaNiaCodeAdapter);

                ViewGroup.LayoutParams layoutParams = p.binding.libaodetailLibaocodeRv.getLayoutParams();
                // Each code row is 13 + 27 = 40dp, and the height is capped at three rows: two
                // codes give 80dp, five give 120dp and the list scrolls.
                if (codeList.size() <= 3) {
                    layoutParams.height = codeList.size() * DensityUtils.dip2px(mContext, 13 + 27);
                } else {
                    layoutParams.height = 3 * DensityUtils.dip2px(mContext, 13 + 27);
                }

                p.binding.libaodetailLibaocodeRv.setLayoutParams(layoutParams);

                // While a finger is on the code list, the host's touch handling is switched off so
                // the inner list can scroll.
                p.binding.libaodetailLibaocodeRv.setOnTouchListener(this::handleTouch);
                // Returning here skips the status request below, even when status is empty.
                return;
            }

        }

        if (dorsania.isRemainingHidden()) {
            p.binding.remainingText.setVisibility(View.GONE);
        } else {
            p.binding.remainingText.setVisibility(View.VISIBLE);
            p.binding.remainingText.setText(message);
        }

        // The claim button is set up only when the item carries receive info and detail has
        // loaded.
        if (dorsania.getReceiveInfo() != null && detailEntity != null) {
            LibaoUtils.initDorsaniaButton(mContext, p.binding.libaodetailCopyBtn, dorsania, detailEntity.isInstallRequired(), this, false, SearchLogFormatter.format(source, "+(礼包详情[", dorsania.getName(), "])"), "礼包详情", null);
        }

        // 获取礼包状态
        if (TextUtils.isEmpty(status)) {
            // An empty status triggers a status request for this id; success rebinds only the
            // header.
            LibaoUtils.loadDorsaniaStatus(dorsania.getId(), new LibaoUtils.LoadCallback<List<DorsaniaStatusEntity>>() {
                @Override
                public void onSuccess(List<DorsaniaStatusEntity> dorsaniaStatusList) {
                    // Only the first entry is used; an empty list leaves the item unchanged and
                    // nothing is rebound.
                    if (dorsaniaStatusList.size() != 0) {
                        dorsania.setStatus(dorsaniaStatusList.get(0).getStatus());
                        dorsania.setAvailable(dorsaniaStatusList.get(0).getAvailable());
                        dorsania.setTotal(dorsaniaStatusList.get(0).getTotal());
                        // After this, status is no longer empty unless the server sent an empty
                        // one, so the rebind does not issue the request again.
                        notifyItemChanged(0);
                    }
                }

                @Override
                public void onError(Throwable throwable) {
                }
            });
        }
    }

    public GameEntity getGame() {
        return game;
    }

    public DorsaniaDetailEntity getDetailEntity() {
        return detailEntity;
    }

    public DorsaniaEntity getDorsania() {
        return dorsania;
    }

    /**
     * Creates the MeEntity and its code list on demand, then adds the item unless a code equal to
     * it is already present.
     */
    public void addUserData(UserDataDorsaniaEntity item) {
        MeEntity meEntity = dorsania.getMe();

        if (meEntity == null) {
            meEntity = new MeEntity();
            dorsania.setMe(meEntity);
        }

        List<UserDataDorsaniaEntity> list = meEntity.getUserDataDorsaniaList();
        boolean isContain = false;
        if (list == null) {
            list = new ArrayList<>();
            meEntity.setUserDataDorsaniaList(list);
        } else {
            // Entries with a null code never count as duplicates, and the loop checks every entry
            // without stopping early.
            for (UserDataDorsaniaEntity data : list) {
                if (data.getCode() != null && data.getCode().equals(item.getCode())) {
                    isContain = true;
                }
            }
        }
        // Only a new code changes the list and rebinds the header row.
        if (!isContain) {
            list.add(item);
            notifyItemChanged(0);
        }

        // The listener is told about the item even when it was a duplicate and was not added.
        listener.onUserDataAdded(item);
    }

    /**
     * Implemented by the host to turn its own touch handling on or off while the code list is
     * being touched.
     */
    public interface TouchCallback {
        void setTouchEnabled(boolean enabled);
    }

}
