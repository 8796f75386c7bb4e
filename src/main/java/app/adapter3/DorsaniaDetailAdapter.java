/*
 * Drives a three-row list for one gift package: row 0 shows the header with remaining stock, the
 * claim button and any codes the user already holds, row 1 shows description, material images,
 * claim condition and validity period, and the last row is a footer with a feedback link. Nothing
 * is shown until both detailEntity and dorsaniaEntity are set, since getItemCount returns 0 until
 * then; loadDetail is what fills detailEntity. View types are derived from the position, so
 * onCreateViewHolder maps 0 to the header, the last position to the footer and anything else to a
 * content row. The bind methods share the public fields, and addUserData and the status request in
 * bindTop change dorsaniaEntity and then refresh row 0.
 */
package app.adapter3;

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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.GameDetailActivity;
import com.gh.gamecenter.ImageViewerActivity;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.LibaodetailItemContentBinding;
import com.gh.gamecenter.databinding.LibaodetailItemTopBinding;
import com.gh.gamecenter.entity.DorsaniaDetailEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.DorsaniaStatusEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.SimpleGame;
import com.gh.gamecenter.feature.entity.UserDataDorsaniaEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.retrofit.RetrofitManager;

import androidx.annotation.NonNull;

import com.facebook.drawee.generic.RoundingParams;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import com.facebook.drawee.drawable.ScalingUtils;

import util.SearchEntrance;

import app.tracking.ExtensionsKt;

import androidx.core.text.HtmlCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.analytics.GameRouter;
import app.analytics.DorsaniaUtils;

import com.fenvifen.adapter.BaseRecyclerAdapter;

import ui.events.LegacyStateListener;

import gamehelper.PlatformManager;

import com.gh.gamecenter.common.viewholder.FooterViewHolder;

import retrofit2.HttpException;

import app.utils.ColoredSpanBuilder;
import app.utils.DensityUtils;
import com.gh.common.util.StringUtils;
import app.utils.TextFallbackAction;

import suggest.SuggestRouter;

import app.install.GameItemViewHolder;

import viewholder.DorsaniaDetailContentHolder;
import viewholder.DorsaniaDetailTopHolder;

import kotlin.Unit;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class DorsaniaDetailAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * The package being shown; bindTop and addUserData write back into it (description, status,
     * counts, user codes), so it is mutated in place rather than treated as read-only input.
     */
    public DorsaniaEntity dorsaniaEntity;
    /**
     * Stays null until loadDetail succeeds, and while it is null the adapter reports zero rows.
     */
    public DorsaniaDetailEntity detailEntity;
    /**
     * Used for the header click target and for the game name in the review condition text; both
     * places read it when a row is bound or clicked.
     */
    public GameEntity gameEntity;

    public LegacyStateListener callback;
    /**
     * Told about touches on the code list in the header so the host can react to the user pressing
     * inside it.
     */
    public PressStateListener pressListener;

    /**
     * Holds the material image views in the same order as the materials, so an index passed to the
     * image viewer matches both lists; it is rebuilt on each bindContent.
     */
    public ArrayList<View> materialViews = new ArrayList<>();

    /**
     * Host-owned button that clickWithTag tags and clicks programmatically.
     */
    public DownloadButton downloadButton;
    public String referrer;

    /**
     * Keeps the most recently created header holder.
     */
    public DorsaniaDetailTopHolder topHolder;

    public static final int VIEW_TYPE_COUNT = 3;

    /**
     * Kept well above the positions 0 and 1 that getItemViewType returns for the other rows, so
     * the footer type never collides with a position-derived type.
     */
    public final int footerViewType = 100;

    public DorsaniaDetailAdapter(Context context, LegacyStateListener callback,
                              PressStateListener pressListener, DorsaniaEntity dorsaniaEntity,
                              DownloadButton downloadButton, String referrer) {
        super(context);
        this.callback = callback;
        this.pressListener = pressListener;
        this.dorsaniaEntity = dorsaniaEntity;
        this.downloadButton = downloadButton;
        this.referrer = referrer;
    }

    /**
     * Row 0 gets the header layout and its holder is remembered in topHolder; the footer type gets
     * the shared refresh footer; every other type, which in practice is position 1, gets a content
     * row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                LibaodetailItemTopBinding topHolderBinding = LibaodetailItemTopBinding.inflate(mLayoutInflater, parent, false);
                topHolder = new DorsaniaDetailTopHolder(topHolderBinding);
                return topHolder;
            case footerViewType:
                View view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false);
                return new FooterViewHolder(view);
            default:
                LibaodetailItemContentBinding binding = LibaodetailItemContentBinding.inflate(mLayoutInflater, parent, false);
                return new DorsaniaDetailContentHolder(binding);
        }
    }

    /**
     * Returns the position itself as the view type except for the last row. With the fixed count
     * of 3 this yields 0 for the header, 1 for content and footerViewType for position 2.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return footerViewType;
        }
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof DorsaniaDetailTopHolder) {
            bindTop((DorsaniaDetailTopHolder) holder);

        } else if (holder instanceof DorsaniaDetailContentHolder) {
            bindContent((DorsaniaDetailContentHolder) holder, position);

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.resetPadding();
            footer.getLoadingBar().setVisibility(View.GONE);

            // The clickable range 7 to 11 covers the last four characters of the hint, so only
            // that part opens feedback.
            SpannableStringBuilder ssb = new ColoredSpanBuilder("此礼包有问题？点击反馈")
                    .addClickableSpan(mContext, 7, 11, R.color.text_theme, false, this::onFeedbackClick)
                    .build();
            footer.getHintView().setText(ssb);
            footer.getHintView().setTextColor(ContextCompat.getColor(mContext, R.color.text_secondary));
            // Without a LinkMovementMethod the ClickableSpan would be drawn but taps would not
            // reach it.
            footer.getHintView().setMovementMethod(new LinkMovementMethod());
        }
    }

    public void setGame(GameEntity entity) {
        gameEntity = entity;
    }

    public void setDorsaniaEntity(DorsaniaEntity entity) {
        dorsaniaEntity = entity;
    }

    @Override
    public int getItemCount() {
        if (detailEntity == null || dorsaniaEntity == null)
            return 0;
        return 3;
    }

    /**
     * Fills the header: icon, names, remaining percentage, claim button and the user's codes. When
     * the status is still empty it asks for live statuses and rebinds row 0 once they arrive.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindTop(DorsaniaDetailTopHolder holder) {

        // Falls back to the detail description when the package has none, so later reads of getDes
        // see the detail text.
        if (TextUtils.isEmpty(dorsaniaEntity.getDes())) {
            dorsaniaEntity.setDes(detailEntity.getDes());
        }

        holder.itemView.setOnClickListener(this::onGameClick);
        com.gh.gamecenter.common.utils.ExtensionsKt.setBackgroundColorRes(holder.binding.getRoot(), R.color.ui_surface);
        SimpleGame game = dorsaniaEntity.getGame();
        if (game != null) {
            holder.binding.libaodetailGameIcon.displayGameIcon(dorsaniaEntity.getGame().getRawIconOrIcon(),
                    dorsaniaEntity.getGame().getIconSubscript(), dorsaniaEntity.getGame().getIconFloat());
            GameItemViewHolder.bindSubtitleFull(dorsaniaEntity.getGame().toGameEntity(), holder.binding.gameSubtitleTv,
                    null, null, false, null, false, null);
        } else {
            holder.binding.libaodetailGameIcon.displayGameIcon(dorsaniaEntity.getDisplayIcon(), null, (com.gh.gamecenter.common.entity.IconFloat) null);
        }

        holder.binding.libaodetailName.setText(this.dorsaniaEntity.getTitle());
        // Without a platform only the game name is shown; with one the name gets " - " and the
        // platform's display name appended. Both branches call getGame() without a null check.
        if (TextUtils.isEmpty(dorsaniaEntity.getPlatform())) {
            holder.binding.libaodetailGameName.setText(dorsaniaEntity.getGame().getBaseName());
        } else {
            holder.binding.libaodetailGameName
                    .setText(dorsaniaEntity.getGame().getBaseName() + " - " + PlatformManager.getInstance(mContext).getPlatformName(dorsaniaEntity.getPlatform()));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // Stacking from the end keeps the newest codes at the bottom of the fixed-height list
        // visible.
        layoutManager.setStackFromEnd(true);
        holder.binding.libaodetailLibaocodeRv.setLayoutManager(layoutManager);

        // Available over total as a percentage. Any nonzero value below 1% is shown as 1 so a
        // small remainder never reads as empty: 3 of 400 gives 0.75, shown as 1; 50 of 200 gives
        // 25.
        float restPercent = ((float) dorsaniaEntity.getAvailable() / (float) dorsaniaEntity.getTotal()) * 100f;
        int percent;
        if (restPercent >= 1) {
            percent = (int) restPercent;
        } else if (restPercent == 0f) {
            percent = 0;
        } else {
            percent = 1;
        }
        CharSequence restText;
        String status = dorsaniaEntity.getBeforeStatus();
        if ("coming".equals(status) || "finish".equals(status) || TextUtils.isEmpty(status)) {
            restText = Html.fromHtml("剩余：--");
        } else if ("ling".equals(status) || "linged".equals(status)) {
            // Claimable statuses show the percentage in a highlighted colour; the "tao" statuses
            // below show it plain, "used_up" always shows 0%, and not-started, finished or empty
            // statuses show dashes. Unknown statuses leave restText null.
            restText = Html.fromHtml(StringUtils.buildString("剩余：", "<font color=\"#1383EB\">", percent + "%", "</font>"));
        } else if ("tao".equals(status) || "taoed".equals(status)) {
            restText = Html.fromHtml(StringUtils.buildString("剩余：", String.valueOf(percent), "%"));
        } else if ("used_up".equals(status)) {
            restText = Html.fromHtml("剩余：0%  ");
        } else {
            restText = null;
        }


        // Users who already hold codes get the code list; otherwise the section is hidden and a
        // status fetch may start.
        if (dorsaniaEntity.getMe() != null && dorsaniaEntity.getMe().getUserDataDorsaniaList() != null && dorsaniaEntity.getMe().getUserDataDorsaniaList().size() > 0) {
            List<UserDataDorsaniaEntity> dataDorsaniaEntity = dorsaniaEntity.getMe().getUserDataDorsaniaList();
            DorsaniaUtils.bindGiftButton(mContext, holder.binding.libaodetailCopyBtn, dorsaniaEntity, detailEntity.isInstallRequired(),
                    this, false, StringUtils.buildString(referrer, "+(礼包详情[", dorsaniaEntity.getTitle(), "])"), "礼包详情", null);
            if (dorsaniaEntity.isUniversal()) {
                holder.binding.libaodetailDes.setVisibility(View.GONE);
            } else {
                holder.binding.libaodetailDes.setVisibility(View.VISIBLE);
                holder.binding.libaodetailDes.setText(restText);
            }
            holder.binding.libaodetailLibaocodeRv.setVisibility(View.VISIBLE);
            holder.binding.line.setVisibility(View.VISIBLE);
            DorsaniaCodeAdapter adapter = new DorsaniaCodeAdapter(mContext, dataDorsaniaEntity);
            holder.binding.libaodetailLibaocodeRv.setAdapter(adapter);
            final ViewGroup.LayoutParams layoutParams = holder.binding.libaodetailLibaocodeRv.getLayoutParams();
            int size = dataDorsaniaEntity.size();
            // One 40dp row per code, capped at three rows: two codes give 80dp, five codes still
            // give 120dp and the list scrolls.
            if (size <= 3) {
                layoutParams.height = size * DensityUtils.dpToPxWithContext(mContext, 40f);
            } else {
                layoutParams.height = DensityUtils.dpToPxWithContext(mContext, 40f) * 3;
            }
            holder.binding.libaodetailLibaocodeRv.setLayoutParams(layoutParams);
            // Registered so the host hears about presses inside the scrolling code list.
            holder.binding.libaodetailLibaocodeRv.setOnTouchListener(this::onPressTouch);
        } else {
            if (dorsaniaEntity.isUniversal()) {
                holder.binding.libaodetailDes.setVisibility(View.GONE);
            } else {
                holder.binding.libaodetailDes.setVisibility(View.VISIBLE);
                holder.binding.libaodetailDes.setText(restText);
            }

            // The claim button is bound here only when a status is already known; otherwise it
            // waits for the status request below to fill it and rebind.
            if (dorsaniaEntity.getStatus() != null && detailEntity != null) {
                DorsaniaUtils.bindGiftButton(mContext, holder.binding.libaodetailCopyBtn, dorsaniaEntity, detailEntity.isInstallRequired(),
                        this, false, StringUtils.buildString(referrer, "+(礼包详情[", dorsaniaEntity.getTitle(), "])"), "礼包详情", null);
            }

            if (TextUtils.isEmpty(status)) {
                // Fired when the before-status is empty. On success only the first status entry is
                // used, and its status and counts are copied onto the package before row 0 is
                // redrawn; errors are ignored and leave the header as is.
                DorsaniaUtils.requestGiftStatuses(dorsaniaEntity.getId(), new DorsaniaUtils.ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        @SuppressWarnings("unchecked")
                        List<DorsaniaStatusEntity> list = (List<DorsaniaStatusEntity>) data;
                        if (list.size() != 0) {
                            dorsaniaEntity.setStatus(list.get(0).getStatus());
                            dorsaniaEntity.setAvailable(list.get(0).getAvailable());
                            dorsaniaEntity.setTotal(list.get(0).getTotal());
                            notifyItemChanged(0);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
            }
        }
    }

    /**
     * Opens game details only once setGame has supplied a game; before that a tap on the header
     * does nothing.
     */
    private void onGameClick(View v) {
        if (gameEntity != null) {
            GameDetailActivity.startGameDetailActivity(mContext, gameEntity, referrer, null);
        }
    }

    /**
     * Press is reported as false on ACTION_DOWN and true on ACTION_UP. Returning false leaves the
     * event unconsumed so the list still scrolls normally.
     */
    private boolean onPressTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressListener.onPressChanged(false);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            pressListener.onPressChanged(true);
        }
        return false;
    }

    /**
     * Opens the game suggestion form prefilled with the package title and the game's id, name and
     * icon. It returns null because the Kotlin click callback expects a Unit result.
     */
    private Unit onFeedbackClick() {
        SuggestRouter.reportGameSuggest(mContext, SuggestType.GAME, "dorsania",
                StringUtils.buildString(dorsaniaEntity.getTitle(), "有问题："), new SimpleGameEntity(dorsaniaEntity.getGame().getId(), dorsaniaEntity.getGame().getBaseName(), dorsaniaEntity.getGame().getRawIconOrIcon(), ""));
        return null;
    }

    public GameEntity getGame() {
        return gameEntity;
    }

    /**
     * Fills the content row: HTML description, a strip of tappable material thumbnails, the claim
     * condition, the validity period and the long description.
     */
    public final void bindContent(DorsaniaDetailContentHolder holder, int position) {

        if (dorsaniaEntity.getDescription() != null) {
            holder.binding.contentLayout.setVisibility(View.VISIBLE);
            holder.binding.contentTv.setText(Html.fromHtml(dorsaniaEntity.getDescription()));
        }

        if (dorsaniaEntity.getMaterials().isEmpty()) {
            holder.binding.scrollView.setVisibility(View.GONE);
        } else {
            holder.binding.scrollView.setVisibility(View.VISIBLE);
            // Clearing both the container and materialViews first stops a rebind from appending a
            // second set of thumbnails and shifting the viewer indices.
            holder.binding.imagesContainer.removeAllViews();
            this.materialViews.clear();

            for (int i = 0; i < this.dorsaniaEntity.getMaterials().size(); i++) {
                // Copied into an effectively final local so each click lambda keeps its own index.
                int index = i;
                String url = dorsaniaEntity.getMaterials().get(i).getImg();
                SimpleDraweeView iv = new SimpleDraweeView(mContext);

                RoundingParams rounding = new RoundingParams();
                rounding.setCornersRadius(DensityUtils.dpToPx(4f));
                rounding.setOverlayColor(ContextCompat.getColor(mContext, R.color.ui_surface));
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources())
                        .setFadeDuration(500)
                        .setRoundingParams(rounding)
                        .setPlaceholderImage(R.drawable.occupy, ScalingUtils.ScaleType.FIT_XY);
                iv.setHierarchy(builder.build());

                ImageUtils.display(iv, url);
                iv.setOnClickListener(v -> onMaterialClick(index, v));

                materialViews.add(iv);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(24f), DensityUtils.dpToPx(24f));
                // The first thumbnail gets an 8dp left margin and the rest 16dp, spacing the 24dp
                // squares evenly along the strip.
                layoutParams.setMargins(DensityUtils.dpToPx(index == 0 ? 8f : 16f), 0, 0, 0);

                holder.binding.imagesContainer.addView(iv, layoutParams);
            }
        }

        if (detailEntity != null) {
            holder.binding.timeLayout.setVisibility(View.VISIBLE);

            // Must run with detailEntity non-null, which the enclosing check guarantees, because
            // bindRewardInfo reads it directly.
            bindRewardInfo(holder);

            if (detailEntity.getTime() != null) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA);
                // Times arrive in seconds and are scaled to milliseconds for SimpleDateFormat; an
                // end of 0 shows the "unlimited" string instead of a date.
                String startTime = dateFormat.format(detailEntity.getTime().getStart() * 1000L);
                String endTime = detailEntity.getTime().getEnd() == 0L ? mContext.getString(R.string.dorsania_ling_time_infinitely) : dateFormat.format(detailEntity.getTime().getEnd() * 1000L);

                holder.binding.timeStartTv.setText(StringUtils.buildString("开始时间：", startTime));
                holder.binding.timeEndTv.setText(StringUtils.buildString("截止时间：", endTime));
            }

            // Prefers the newer description field and falls back to the older one when it is null.
            String des = detailEntity.getNewDes();
            if (des == null) {
                des = detailEntity.getDes();
            }

            // 仅在页脚前的最后一项显示
            if (des != null && position == getItemCount() - 2) {
                holder.binding.desLayout.setVisibility(View.VISIBLE);
                Spanned result = HtmlCompat.fromHtml(
                        des, 63,
                        new SearchEntrance(holder.binding.desTv), new TextFallbackAction());
                com.gh.gamecenter.common.utils.ExtensionsKt.setHtmlText(holder.binding.desTv, result);
            }
        }
    }

    /**
     * Picks one condition text in a fixed order: install-required first, then a receive limit
     * equal to the activity-grant string, then a review condition. When none apply, conditionTv is
     * not touched.
     */
    public final void bindRewardInfo(DorsaniaDetailContentHolder holder) {
        if (detailEntity.isInstallRequired()) {
            Spanned result;
            if (TextUtils.isEmpty(dorsaniaEntity.getPlatform())) {
                result = Html.fromHtml(mContext.getString(R.string.dorsania_install_hint, dorsaniaEntity.getGame().getBaseName()));
            } else {
                result = Html.fromHtml(mContext.getString(R.string.dorsania_install_hint_platform, dorsaniaEntity.getGame().getBaseName(), PlatformManager.getInstance(mContext).getPlatformName(dorsaniaEntity.getPlatform())));
            }
            holder.binding.conditionTv.setVisibility(View.VISIBLE);
            holder.binding.conditionTv.setText(result);
        } else if (ExtensionsKt.getStringRes(R.string.dorsania_activity_grant).equals(dorsaniaEntity.getReceiveLimit())) {
            holder.binding.conditionTv.setVisibility(View.VISIBLE);
            // The activity-grant branch reads getActivityLink() without a null check; an empty
            // link shows plain text with no tap target.
            String link = dorsaniaEntity.getActivityLink().getLink();
            if (TextUtils.isEmpty(link)) {
                holder.binding.conditionTv.setText("领取条件：通过活动获得");
            } else {
                SpannableStringBuilder ssb = new SpannableStringBuilder("领取条件：通过活动获得，查看详情");
                // The span starts at index 12, just after the full-width comma, so only the
                // trailing four-character "view details" part is clickable and coloured.
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        GameRouter.openLink(mContext, link,
                                "礼包详情-领取条件-查看活动详情");
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(ExtensionsKt.getColorWithContext(R.color.text_theme, mContext));
                        ds.setUnderlineText(false);
                    }
                }, 12, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                holder.binding.conditionTv.setText(ssb);
                // Needed for the ClickableSpan to receive taps.
                holder.binding.conditionTv.setMovementMethod(new LinkMovementMethod());

                com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawableRes(holder.binding.conditionTv, R.drawable.ic_dorsania_activity_arrow, null, null);
                holder.binding.conditionTv.setCompoundDrawablePadding(DensityUtils.dpToPx(4f));
            }
        } else if (detailEntity.getReceiveCondition() != null) {
            // The review condition uses gameEntity's name, so setGame must have been called before
            // this row binds.
            holder.binding.conditionTv.setVisibility(View.VISIBLE);
            holder.binding.conditionDescTv.setVisibility(View.VISIBLE);
            holder.binding.conditionTv.setText("领取条件：");
            holder.binding.conditionDescTv.setText(buildConditionText(
                    gameEntity.getName(),
                    detailEntity.getReceiveCondition().getStar(),
                    detailEntity.getReceiveCondition().getWords()
            ));
        }
    }

    /**
     * Builds the review requirement sentence. -1 means no limit for either value: words -1 gives a
     * plain review, otherwise "not less than N characters". A rating of 1 to 5 adds a star clause.
     * For example, words 50 and rating 4 give a sentence asking for a 50-character review with 4
     * stars or more. Any rating other than -1 or 1 to 5 returns an empty string for the whole
     * sentence.
     */
    public final String buildConditionText(String gameName, int ratingChoice, int conditionWords) {
        StringBuilder sb = new StringBuilder();
        sb.append("发表《");
        sb.append(gameName);
        sb.append("》");

        if (conditionWords == -1) {
            sb.append("的游戏评价");
        } else {
            sb.append("不少于");
            sb.append(conditionWords);
            sb.append("字的游戏评价");
        }

        if (ratingChoice != -1) {
            sb.append("并给予");

            switch (ratingChoice) {
                case 1:
                    sb.append("1星及以上评分");
                    break;
                case 2:
                    sb.append("2星及以上评分");
                    break;
                case 3:
                    sb.append("3星及以上评分");
                    break;
                case 4:
                    sb.append("4星及以上评分");
                    break;
                case 5:
                    sb.append("5星好评");
                    break;
                default:
                    return "";
            }
        }

        return sb.toString();
    }

    /**
     * Passes the thumbnail views together with the tapped index so the viewer can open on that
     * image.
     */
    private void onMaterialClick(int index, View v) {
        Intent intent = ImageViewerActivity.createIntentFromViews(mContext,
                dorsaniaEntity.getMaterialImages(),
                index, materialViews, referrer);
        mContext.startActivity(intent);
    }

    /**
     * The tag is set before the click so the button's own click handler can read it.
     */
    public void clickWithTag(String tag) {
        downloadButton.setTag(tag);
        downloadButton.performClick();
    }

    /**
     * Fetches detail on an IO thread and handles the result on the main thread. On success
     * detailEntity is replaced; only a refresh also takes the user data (when the package is
     * active), calls onClear and redraws every row, while a first load just calls onStop2. A 404
     * calls onRelease; any other failure, including a null exception, calls onStart2.
     */
    public void loadDetail(Context context, boolean refresh) {
        RetrofitManager.getInstance().getApi().getDorsaniaDetail(dorsaniaEntity.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<DorsaniaDetailEntity>() {
                    @Override
                    public void onResponse(DorsaniaDetailEntity response) {
                        detailEntity = response;
                        if (refresh) {
                            MeEntity meEntity = response.getMe();
                            if (dorsaniaEntity.isActive()) {
                                dorsaniaEntity.setMe(meEntity);
                            }
                            callback.onClear();
                            notifyDataSetChanged();
                        } else {
                            callback.onStop2();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e) {
                        if (e != null && e.code() == 404) {
                            callback.onRelease();
                        } else {
                            callback.onStart2();
                        }
                    }
                });
    }

    public DorsaniaDetailEntity getDetailEntity() {
        return detailEntity;
    }

    public DorsaniaEntity getDorsaniaEntity() {
        return dorsaniaEntity;
    }

    /**
     * Adds a newly claimed code to the package, creating the user data and list when missing. A
     * code equal to one already held is not added again and does not redraw row 0, but onBind is
     * called in both cases.
     */
    public void addUserData(UserDataDorsaniaEntity dataEntity) {
        boolean isExisted = false;

        MeEntity meEntity = dorsaniaEntity.getMe();
        if (meEntity == null) {
            meEntity = new MeEntity();
            dorsaniaEntity.setMe(meEntity);
        }

        List<UserDataDorsaniaEntity> giftCodes = meEntity.getUserDataDorsaniaList();
        if (giftCodes == null) {
            giftCodes = new ArrayList<>();
            meEntity.setUserDataDorsaniaList(giftCodes);
        } else {
            for (UserDataDorsaniaEntity userDataDorsaniaEntity : giftCodes) {
                if (userDataDorsaniaEntity.getCode() != null && userDataDorsaniaEntity.getCode().equals(dataEntity.getCode())) {
                    isExisted = true;
                }
            }
        }

        if (!isExisted) {
            giftCodes.add(dataEntity);
            notifyItemChanged(0);
        }

        callback.onBind(dataEntity);
    }

    /**
     * Receives false when a touch starts in the code list and true when it ends.
     */
    public interface PressStateListener {
        void onPressChanged(boolean pressed);
    }
}
