/*
 * Bridges the view model's contentCardJump events to a small content card. Given an event, it
 * compares the event's content with the card's link type, and on a match it clicks the card's root
 * view so the normal click handler runs.
 */
package app.gamedetail.viewholder;

import app.event.Event;

import com.gh.gamecenter.databinding.LayoutGameDetailContentCardSmallBinding;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameStatusObserver extends Lambda<Unit> implements Function1<Event<? extends String>, Unit> {
    public final ContentCardEntity $contentCardEntity;
    public final LayoutGameDetailContentCardSmallBinding $itemBinding;

    public GameStatusObserver(ContentCardEntity contentCardEntity, LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding) {
        super(1);
        this.$contentCardEntity = contentCardEntity;
        this.$itemBinding = layoutGameDetailContentCardSmallBinding;
    }

    @Override
    public Unit invoke(Event<? extends String> event) {
        handleEvent((Event<String>) event);
        return Unit.INSTANCE;
    }

    // Clicks the card when a pending jump event targets this card's link type.
    public final void handleEvent(Event<String> event) {
        // Because && short-circuits, getContentIfNotHandled is called only when peekContent
        // matches the link type; if it then returns null, no click happens.
        if (Intrinsics.areEqual(event.peekContent(), this.$contentCardEntity.getLink().getType()) && ((String) event.getContentIfNotHandled()) != null) {
            this.$itemBinding.getRoot().performClick();
        }
    }
}
