/*
 * Checks a fetched subject list for any entry of type "qq_game_horizontal_slide". When one is
 * found and RecentlyPlayManager's game list LiveData holds no value yet, it loads the "qq" game
 * list. JaltaLorViewModel applies the shared INSTANCE inside its subject request chain.
 */
package com.gh.gamecenter.minigame.qq;

import com.gh.gamecenter.entity.SubjectEntity;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import manager.RecentlyPlayManager;

public final class JaltaLorViewModel$SubjectListCallback extends Lambda implements Function1 {
    
    public static final JaltaLorViewModel$SubjectListCallback INSTANCE = new JaltaLorViewModel$SubjectListCallback();
    
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // The generic Function1 entry casts its argument to a subject list and returns Unit, so
        // any other argument type fails with ClassCastException.
        invoke((List<SubjectEntity>) obj);
        return Unit.INSTANCE;
    }
    
    public final void invoke(List<SubjectEntity> subjectEntityList) {
        boolean isContainSpecialSubject;
        List<SubjectEntity> subjectList = subjectEntityList;
        // An empty list leaves the flag false and nothing is loaded. Otherwise the scan stops at
        // the first matching type.
        if (subjectList instanceof Collection && subjectList.isEmpty()) {
            isContainSpecialSubject = false;
        } else {
            isContainSpecialSubject = false;
            Iterator<SubjectEntity> it = subjectList.iterator();
            while (it.hasNext()) {
                if (Intrinsics.areEqual(it.next().getType(), "qq_game_horizontal_slide")) {
                    isContainSpecialSubject = true;
                    break;
                }
            }
        }
        if (isContainSpecialSubject) {
            RecentlyPlayManager instance = RecentlyPlayManager.INSTANCE;
            // Loading only while the LiveData is still null keeps each later subject list from
            // refetching the game list.
            if (instance.getGameListLiveData().getValue() == null) {
                instance.loadGameList("qq");
            }
        }
    }
    
    public JaltaLorViewModel$SubjectListCallback() {
        super(1);
    }
}
