/*
 * Builds and reports exposure events for the games of every subject in a rank collection card. It
 * runs as a no-argument function, and CustomRankCollectionViewHolder passes it to
 * AdManager.runTask on each CollectionItem bind. The card and the holder are captured when it is
 * built. Each game is given the page location and a freshly built exposure event, and the event is
 * sent to ExposureReporter only when the game's tracking id is non-empty.
 */
package com.gh.gamecenter.home.custom.viewholder;

import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import exposure.ExposureEventFactory;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import model.CollectionEntity;
import home.custom.CollectionItem;
import home.custom.CardItem;

import report.ExposureReporter;

@SourceDebugExtension("SMAP\nCustomRankCollectionViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomRankCollectionViewHolder.kt\ncom/gh/gamecenter/home/custom/viewholder/CustomRankCollectionViewHolder$bindView$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,78:1\n1855#2:79\n1864#2,3:80\n1856#2:83\n*S KotlinDebug\n*F\n+ 1 CustomRankCollectionViewHolder.kt\ncom/gh/gamecenter/home/custom/viewholder/CustomRankCollectionViewHolder$bindView$1\n*L\n48#1:79\n49#1:80,3\n48#1:83\n*E\n")
public final class CustomRankCollectionViewHolder$ExposureTask extends Lambda implements Function0 {
    /**
     * The card captured at bind time; exposeEntities casts it to CollectionItem, and the holder
     * only builds this task inside its CollectionItem branch.
     */
    public final CardItem item;
    public final CustomRankCollectionViewHolder holder;

    /**
     * Function0 entry point: runs the exposure pass and returns Unit because no result is needed.
     */
    @Override
    public Object invoke() {
        this.exposeEntities();
        return Unit.INSTANCE;
    }

    public final void exposeEntities() {
        Iterable subjects = ((CollectionItem)item).getData().getSubjects();
        CardItem customItem = this.item;
        BaseCustomViewHolder holder = this.holder;

        // Subjects are walked in list order, and every game of every subject is handled in this
        // single pass.
        for (CollectionEntity.CollectionData.SubjectEntity subject : (Iterable<CollectionEntity.CollectionData.SubjectEntity>) subjects) {
            // The index restarts at 0 for each subject, so it is the game's position inside its
            // own subject; for example, the second game of the third subject gets index 1.
            int nextIndex = 0;
            Iterator<GameEntity> gameIterator = subject.getGames().iterator();

            while (gameIterator.hasNext()) {
                Object next = gameIterator.next();
                int isEmpty;
                // Throws once the counter has wrapped negative, which only happens after more than
                // Integer.MAX_VALUE games in one subject.
                if (nextIndex < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                GameEntity entity = (GameEntity)next;
                int index = nextIndex++;
                // Two labelled sources: the collection as id+position+name (id c1 at position 3
                // named Top gives "c1+3+Top") and the subject as name+type+id.
                List sources = CollectionsKt.listOf(new ExposureSource[]{new ExposureSource("专题合集", ((CollectionItem)customItem).getData().getId() + "+" + customItem.getPosition() + "+" + ((CollectionItem)customItem).getData().getName()), new ExposureSource("专题", subject.getName() + "+" + subject.getType() + "+" + subject.getId())});
                // The page location is copied onto the entity before the event is built from it.
                entity.setPageLocation(holder.getPageConfig().getPageLocation());
                // The event records the game's index within its subject and the card's item
                // position.
                entity.setExposureEvent(ExposureEventFactory.create(entity, sources, holder.getExposureHelper().getExposureSource(), index, customItem.getItemPosition(), holder.createTrackData(customItem)));
                // isEmpty is 1 when the tracking id has no characters, and only a value of 0 lets
                // the report go ahead.
                if (((CharSequence)entity.getTrackingId()).length() == 0) {
                    isEmpty = 1;
                } else {
                    isEmpty = 0;
                }

                // Each game's exposure is reported only once
                if (isEmpty == 0 && !entity.isTracked()) {
                    ExposureReporter reporter = ExposureReporter.INSTANCE;
                    ExposureEvent event = entity.getExposureEvent();
                    Intrinsics.checkNotNull(event);
                    reporter.report(event);
                    entity.setTracked(true);
                }
            }
        }

    }

    /**
     * Captures the card and the holder; super(0) gives the function an arity of zero.
     */
    public CustomRankCollectionViewHolder$ExposureTask(CardItem customItem, CustomRankCollectionViewHolder holder) {
        super(0);
        this.item = customItem;
        this.holder = holder;
    }
}
