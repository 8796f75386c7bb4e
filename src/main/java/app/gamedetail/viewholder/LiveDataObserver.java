/*
 * Clicks a bound content card when the view model's content-card click LiveData carries that
 * card's link type. bindContentCard wraps it in an Observer on each full bind, so each card root
 * listens for the card it currently shows.
 */
package app.gamedetail.viewholder;

import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import app.event.Event;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LiveDataObserver extends Lambda implements Function1 {
    public final ContentCardEntity $contentCardEntity;
    public final LayoutGameDetailContentCardBinding $itemBinding;

    public LiveDataObserver(ContentCardEntity contentCardEntity, LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding) {
        super(1);
        this.$contentCardEntity = contentCardEntity;
        this.$itemBinding = layoutGameDetailContentCardBinding;
    }

    @Override
    public Object invoke(Object event) {
        invoke((Event) event);
        return Unit.INSTANCE;
    }

    public final void invoke(Event<String> event) {
        // peekContent is compared first, and && calls getContentIfNotHandled only after a match,
        // so cards of other types never call it. performClick then runs the root's listener, which
        // leads to onCardClick.
        if (Objects.equals(event.peekContent(), this.$contentCardEntity.getLink().getType()) && (String) event.getContentIfNotHandled() != null) {
            this.$itemBinding.getRoot().performClick();
        }
    }
}
