/*
 * Binds a home-page card that shows one game from a subject's game list, choosing the game from
 * the view model's refresh count. The card shows the game's name, the subject name, the icon, the
 * rating, tags, recharge-discount prices or a description, and a download button. bindGameCard
 * does all the work. It takes the adapter so that download state changes can refresh this item.
 * The exposure event built during binding is stored and served by getExposureEvent. Card and
 * download-button clicks report the item's position and the game to a lazily created
 * SpecialTopicPresenter.
 */
package app.home.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.DownloadItemUtils;
import app.analytics.GameTrackUtils;
import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.exposure2.ExposureEventProvider;
import app.presenter.SpecialTopicPresenter;
import app.tracking.ExtensionsKt;

import com.gh.common.view.SingleCardTagContainerView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.databinding.RecyclerSingleGameCardCustomBinding;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.entity.WelfareInfo;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.custom.adapter.CustomViewExt;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import home.custom.CardItem;
import home.custom.CustomSubjectItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import viewholder.GameItemHolder;

public final class CustomSingleGameCardViewHolder extends SubjectTitleViewHolder implements ExposureEventProvider {
    @NotNull
    public final RecyclerSingleGameCardCustomBinding binding;
    @NotNull
    public final Lazy cardViewModelLazy;
    /**
     * Null until a subject with at least one game is bound. A later bind with no games leaves the
     * previous event in place.
     */
    @Nullable
    public ExposureEvent exposureEvent;

    public CustomSingleGameCardViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull RecyclerSingleGameCardCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // Built on first getEventHelper call with the default synchronized lazy.
        this.cardViewModelLazy = LazyKt.lazy(new LazyCardViewModel(viewModel));
    }

    /**
     * super.bind always runs. A non-subject item, or a subject whose game list is null or empty,
     * leaves the card's views and listeners as the previous bind left them.
     */
    public final void bindGameCard(@NotNull CardItem item, @NotNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super.bind(item);
        if (item instanceof CustomSubjectItem) {
            CustomSubjectItem customSubjectItem = (CustomSubjectItem) item;
            List<GameEntity> games = customSubjectItem.getData().getGames();
            if (games != null && !games.isEmpty()) {
                String title = customSubjectItem.getData().getName();
                String subtitle = customSubjectItem.getData().getSubtitle();
                // The source text joins title, display title and subtitle with '+', and a null
                // part becomes empty. For example, title "A", display title "B" and a null
                // subtitle give "A+B+".
                List<ExposureSource> exposureSources = CollectionsKt.listOf(new ExposureSource("专题", (title == null ? "" : title) + '+' + item.getDisplayTitle() + '+' + (subtitle == null ? "" : subtitle)));
                // Each refresh shows the next game of the subject.
                int index = getViewModel().getRefreshCount() % games.size();
                // For example, a refresh count of 7 with 3 games picks index 7 % 3 = 1, the second
                // game. The same index is also the position recorded in the exposure event.
                GameEntity gameEntity = games.get(index);
                // Stored on the holder and returned through getExposureEvent. Download clicks
                // below use the item's own exposure event instead.
                this.exposureEvent = CustomPageExposureExtKt.createExposureEvent(gameEntity, exposureSources, getExposureSource().getExposureSources(), index, item.getColumnIndex(), createTrackData(item));
                boolean hasTrackId = false;
                if (gameEntity.getTrackId().length() > 0) {
                    hasTrackId = true;
                }
                // Only games with a non-empty track id are reported here, and the flag set
                // afterwards means each game entity is reported at most once. checkNotNull throws
                // if such a game holds no exposure event of its own.
                if (hasTrackId && !gameEntity.isExposureTracked()) {
                    GameTrackUtils gameTrackUtils = GameTrackUtils.INSTANCE;
                    ExposureEvent exposureEvent = gameEntity.getExposureEvent();
                    Intrinsics.checkNotNull(exposureEvent);
                    gameTrackUtils.trackExposure(exposureEvent);
                    gameEntity.setExposureTracked(true);
                }
                TextView titleView = this.binding.titleText;
                // Shown as the current price when the welfare info or its formatted recharge price
                // is null.
                String currentPrice = "0";
                String displayName = gameEntity.getName();
                if (StringsKt.isBlank(displayName)) {
                    displayName = gameEntity.getName();
                }
                titleView.setText(displayName);
                // The second line shows the subject's name, not the game's.
                this.binding.todayRecommendText.setText(customSubjectItem.getData().getName());
                WelfareInfo welfareInfo = gameEntity.getWelfareInfo();
                String label = null;
                String singlePriceStyleOrEmpty = welfareInfo != null ? welfareInfo.getSinglePriceStyleOrEmpty() : null;
                WelfareInfo discountInfo = gameEntity.getWelfareInfo();
                String rechargeDiscountOrEmpty = discountInfo != null ? discountInfo.getRechargeDiscountOrEmpty() : null;
                // The discount branch needs a non-blank recharge discount and a single-price style
                // other than "0"; a null style also counts as other than "0". With no welfare info
                // at all, the discount is null and the else branch runs.
                if (!Intrinsics.areEqual(singlePriceStyleOrEmpty, "0") && rechargeDiscountOrEmpty != null && !StringsKt.isBlank(rechargeDiscountOrEmpty)) {
                    // Recharge discount: the welfare price block replaces the description.
                    Group welfareGroup = this.binding.welfareGroup;
                    ExtensionsKt.setVisible(welfareGroup, false);
                    TextView descView = this.binding.descText;
                    ExtensionsKt.setVisible(descView, true);
                    this.binding.discountText.setText(rechargeDiscountOrEmpty);
                    WelfareInfo labelInfo = gameEntity.getWelfareInfo();
                    label = labelInfo != null ? labelInfo.getLabelTextOrEmpty() : label;
                    TextView labelView = this.binding.labelText;
                    // Falls back to the recharge string resource when the welfare label is null or
                    // blank.
                    labelView.setText(label == null || StringsKt.isBlank(label) ? itemView.getContext().getText(R.string.recharge) : label);
                    TextView priceView = this.binding.priceText;
                    WelfareInfo priceInfo = gameEntity.getWelfareInfo();
                    if (priceInfo != null) {
                        String rechargeCurrentPriceFormatted = priceInfo.getRechargeCurrentPriceFormatted();
                        if (rechargeCurrentPriceFormatted != null) {
                            currentPrice = rechargeCurrentPriceFormatted;
                        }
                    }
                    priceView.setText(currentPrice);
                    TextView originalPriceView = this.binding.originalPriceText;
                    Context context = itemView.getContext();
                    int i = R.string.price_with_symbol;
                    Object[] objArr = new Object[1];
                    WelfareInfo originalPriceInfo = gameEntity.getWelfareInfo();
                    // Formats the original recharge price as a whole number, or 0 without welfare
                    // info, through the price-with-symbol string resource.
                    objArr[0] = String.valueOf(originalPriceInfo != null ? originalPriceInfo.getRechargeOriginalPriceInt() : 0);
                    originalPriceView.setText(context.getString(i, objArr));
                    // Strike through the original price.
                    this.binding.originalPriceText.getPaint().setFlags(16);
                } else {
                    Group welfareGroup = this.binding.welfareGroup;
                    ExtensionsKt.setVisible(welfareGroup, true);
                    TextView descView = this.binding.descText;
                    ExtensionsKt.setVisible(descView, false);
                    TextView descTextView = this.binding.descText;
                    String description = gameEntity.getDes();
                    // A blank description falls back to the game's brief.
                    if (StringsKt.isBlank(description)) {
                        description = gameEntity.getBrief();
                    }
                    descTextView.setText(description);
                }
                this.binding.iconView.setGame(gameEntity);
                CustomViewExt customViewExt = CustomViewExt.INSTANCE;
                TextView ratingView = this.binding.rattingText;
                // Passes true only when the game has more than 3 comments and a star score of at
                // least 7.0. For example, 4 comments at 7.5 gives true, while 3 comments at 9.0
                // gives false.
                customViewExt.bindRating(ratingView, gameEntity.getCommentCount() > 3 && gameEntity.getStar() >= 7.0f, gameEntity);
                SingleCardTagContainerView singleCardTagContainerView = this.binding.gameTags;
                List<TagStyleEntity> tags = gameEntity.getGameTags();
                // Collects one display name per tag, and getNameOrEmpty supplies an empty name
                // where a tag has none.
                ArrayList<String> tagNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tags, 10));
                for (TagStyleEntity tag : tags) {
                    tagNames.add(tag.getNameOrEmpty());
                }
                singleCardTagContainerView.setData(tagNames);
                // Set again on every bind so the listener uses the item and game from this bind
                // rather than those of a recycled card.
                this.itemView.setOnClickListener(view -> onCardClick(this, item, gameEntity, view));
                String linkType;
                String linkText;
                // Attaches the page location, layout label, display title and link type and text
                // to the game, with null link fields as empty strings. Later download or click
                // tracking that reads the game can then see where it was shown.
                gameEntity.setCustomPageTrackData(new CustomPageTrackData(getViewModel().getPageLocation(), item.getLayoutLabel(), item.getDisplayTitle(),
                        (linkType = item.getLink().getType()) == null ? "" : linkType,
                        (linkText = item.getLink().getText()) == null ? "" : linkText));
                Context downloadContext = this.binding.getRoot().getContext();
                DownloadButton downloadButton = this.binding.downloadButton;
                // The first callback refreshes this holder's item in the given adapter when
                // download state changes. The second reports the button click to the presenter
                // with the item's position.
                DownloadItemUtils.setupDownloadClick(downloadContext, downloadButton, gameEntity, getExposureSource().getEntrance(), "其他", "", item.getExposureEvent(), () -> {
                    DownloadItemUtils.INSTANCE.notifyAdapterItem(this, adapter);
                    return Unit.INSTANCE;
                }, () -> onDownloadClick(this, item, gameEntity));
                Context holderContext = this.binding.getRoot().getContext();
                // Wraps this card's download button, multi-version text and tips animation in a
                // GameItemHolder. This lets the shared download binder update them to match the
                // game's download state.
                GameItemHolder gameItemHolder = new GameItemHolder(this.binding.getRoot());
                gameItemHolder.downloadButton = this.binding.downloadButton;
                gameItemHolder.tagView = this.binding.multiVersionDownloadText;
                gameItemHolder.lottieView = this.binding.downloadTipsAnimation;
                DownloadItemUtils.bindDownloadHolder(holderContext, gameEntity, gameItemHolder);
            }
        }
    }

    public static final void onCardClick(CustomSingleGameCardViewHolder holder, CardItem item, GameEntity game, View view) {
        // Uses the card item's position in the page, not the game's index within the subject.
        holder.getEventHelper().onGameClick(item.getPosition(), game);
    }

    public static final void onDownloadClick(CustomSingleGameCardViewHolder holder, CardItem item, GameEntity game) {
        holder.getEventHelper().onGameButtonClick(item.getPosition(), game);
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Copied to a local so the null check and the call read the same reference.
        ExposureEvent exposureEvent = this.exposureEvent;
        if (exposureEvent != null) {
            return exposureEvent.getFreshExposureEvent();
        }
        return null;
    }

    @NotNull
    public final RecyclerSingleGameCardCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public SpecialTopicPresenter getEventHelper() {
        // Narrows the parent's presenter type to the lazily built SpecialTopicPresenter.
        return (SpecialTopicPresenter) this.cardViewModelLazy.getValue();
    }

    @Override
    public boolean shouldSkipExposure() {
        return true;
    }
}
