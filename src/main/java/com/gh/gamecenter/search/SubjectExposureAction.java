/*
 * Prepares every game in a search-result subject for exposure tracking when run as a no-argument
 * function. It stamps each game with its position, the subject's data and the search key. It then
 * builds an ExposureEvent with a three-level source path and stores it on the game. Games with an
 * ad id that were not yet reported are reported once through AdManager and then marked. The games
 * are changed in place, so every holder of the same entities sees the new fields.
 */
package com.gh.gamecenter.search;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import h8.AdManager;

import java.util.ArrayList;

public final class SubjectExposureAction extends Lambda implements Function0 {
    public final SearchSubjectItemViewHolder $holder;
    public final String $key;
    public final SearchSubjectEntity $subjectEntity;
    public final String $type;

    public SubjectExposureAction(SearchSubjectEntity subjectEntity, SearchSubjectItemViewHolder holder, String key, String type) {
        super(0);
        this.$subjectEntity = subjectEntity;
        this.$holder = holder;
        this.$key = key;
        this.$type = type;
    }

    @Override
    public Object invoke() {
        trackExposure();
        return Unit.INSTANCE;
    }

    public final void trackExposure() {
        // The sequence is zero-based within the subject, so the first game gets 0 and the third
        // gets 2.
        int index = 0;
        for (Object item : this.$subjectEntity.getGames()) {
            int nextIndex = index + 1;
            GameEntity gameEntity = (GameEntity) item;
            gameEntity.setSequence(index);
            // The holder's adapter position is read when this task runs and is -1 if the holder is
            // not bound at that moment.
            gameEntity.setOuterSequence(this.$holder.getAdapterPosition());
            gameEntity.setAd(this.$subjectEntity.isAd());
            gameEntity.setSubjectName(this.$subjectEntity.getSubjectName());
            gameEntity.setSubjectId(this.$subjectEntity.getSubjectId());
            gameEntity.setSearchKey(this.$key);
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ExposureSource("首页搜索", null, 2, null));
            arrayList.add(new ExposureSource(this.$type, this.$key));
            // The source path goes from outermost to innermost: home search, then the search type
            // with the key, then the subject kind with "name+id". A subject "Racing" with id "42"
            // gives "Racing+42".
            arrayList.add(new ExposureSource(this.$subjectEntity.isDspAd() ? "dsp广告专题" : "专题", this.$subjectEntity.getSubjectName() + "+" + this.$subjectEntity.getSubjectId()));
            ExposureEvent event = ExposureEvent.Factory.create(ExposureEvent.Companion, gameEntity, arrayList, null, null, 12, null);
            // The search content is set on the event's payload after creation, and the same event
            // object is then stored on the game.
            event.getPayload().setSearchContent(this.$key);
            gameEntity.setExposureEvent(event);
            // Unlike GameExposureAction, this check uses getAdId, and the flag it sets is the same
            // one that action reads.
            if (gameEntity.getAdId().length() > 0 && !gameEntity.isAdExposed()) {
                AdManager.adConfigs.reportExposure(event);
                gameEntity.setAdExposed(true);
            }
            index = nextIndex;
        }
    }
}
