/*
 * Binds a content card into a layout with a large poster, a recommendation tag and two
 * recommendation text lines, and routes taps on the card to a comment presenter that is built
 * lazily from the page view model. bind runs the superclass binding first. It fills the views only
 * when the item is a ContentCardItem, so other item types get just the superclass binding. A tap
 * goes from the root view's listener through onCardClicked to getEventHelper, and the first such
 * call creates the presenter.
 */
package app.home.viewholder;

import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import home.custom.CardItem;
import home.custom.ContentCardItem;
import home.custom.CustomPageModel;
import app.presenter.CommentPresenter;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.BigImageRecommendItemCustomBinding;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class BigImageRecommendViewHolder extends SubjectTitleViewHolder {

    @NotNull
    public final BigImageRecommendItemCustomBinding binding;

    @NotNull
    public final Lazy comment;

    public BigImageRecommendViewHolder(@NotNull final CustomPageViewModel viewModel, @NotNull BigImageRecommendItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        // LazyThreadSafetyMode.NONE skips locking: the presenter is built on the first getValue
        // call and must only be read from one thread.
        this.comment = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<CommentPresenter>() {
            @Override
            @NotNull
            public final CommentPresenter invoke() {
                return new CommentPresenter(viewModel);
            }
        });
    }

    /**
     * The listener calls this with the item it captured in bind, so after a rebind a tap opens the
     * new item's link.
     */
    public static final void onCardClicked(CardItem item, BigImageRecommendViewHolder this$0, View view) {
        // The card's link (CardItem.getLink(): id, type, text, url, community) is opened as it stands.
        LinkEntity linkEntity = item.getLink();
        this$0.getEventHelper().onLinkClicked(linkEntity);
    }

    @NotNull
    public final BigImageRecommendItemCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CommentPresenter getEventHelper() {
        // Every call returns the same presenter, built from the view model passed to the
        // constructor.
        return (CommentPresenter) this.comment.getValue();
    }

    @Override
    public void bind(@NotNull final CardItem item) {
        super.bind(item);
        if (item instanceof ContentCardItem) {
            CustomPageModel.ContentCard cardData = ((ContentCardItem) item).getData();
            ImageUtils.display(this.binding.poster, cardData.getImg());
            TextView recommendTag = this.binding.recommendTag;
            // goneIf hides the tag only for a zero-length string; a string of spaces stays
            // visible. recommendTextOne gets no visibility change here.
            ExtensionsKt.goneIf(recommendTag, cardData.getRecommendTag().length() == 0);
            TextView recommendTextTwo = this.binding.recommendTextTwo;
            ExtensionsKt.goneIf(recommendTextTwo, cardData.getSecondLineRecommend().length() == 0);
            this.binding.recommendTag.setText(cardData.getRecommendTag());
            this.binding.recommendTextOne.setText(cardData.getFirstLineRecommend());
            this.binding.recommendTextTwo.setText(cardData.getSecondLineRecommend());
            // Each bind replaces the previous listener, which drops the reference to the old item.
            this.binding.getRoot().setOnClickListener(view -> onCardClicked(item, this, view));
        }
    }
}
