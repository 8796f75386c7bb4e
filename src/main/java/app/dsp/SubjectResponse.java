/*
 * Receives the layout-filtered games of a subject request and reorders them to follow $allowList.
 * It stamps each game with the subject's source and subject fields, then posts them on the
 * repository's page event for $componentId. Reordering happens only when $allowList is non-empty;
 * otherwise the games keep the order they arrived in.
 */
package app.dsp;

import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import home.custom.HomeAction;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDspGameRepository.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGamesFromDspSubject$2\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 _Arrays.kt\nkotlin/collections/ArraysKt___ArraysKt\n*L\n1#1,411:1\n1864#2,2:412\n350#2,7:414\n1866#2:421\n13374#3,3:422\n*S KotlinDebug\n*F\n+ 1 DspGameRepository.kt\ncom/gh/gamecenter/dsp/data/DspGameRepository$loadDspGamesFromDspSubject$2\n*L\n251#1:412,2\n252#1:414,7\n251#1:421\n259#1:422,3\n*E\n")
public final class SubjectResponse extends BiResponse {
    public final List<String> $allowList;
    public final SubjectEntity $subject;
    public final DspGameRepository this$0;
    public final String $componentId;

    public SubjectResponse(List<String> allowList, SubjectEntity subjectEntity, DspGameRepository dspGameRepository, String componentId) {
        this.$allowList = allowList;
        this.$subject = subjectEntity;
        this.this$0 = dspGameRepository;
        this.$componentId = componentId;
    }

    public void onSuccess(@NotNull List<GameEntity> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        List<GameEntity> shuffledData = data;
        if (!this.$allowList.isEmpty()) {
            int size = this.$allowList.size();
            // There is one slot per allowed id, so the result holds at most $allowList.size()
            // games and any surplus response games are dropped.
            GameEntity[] gameEntityArr = new GameEntity[size];
            for (int i = 0; i < size; i++) {
                gameEntityArr[i] = null;
            }
            // 先按 allowList 的顺序放入匹配的游戏
            List<GameEntity> remaining = CollectionsKt.toMutableList(data);
            int slot = 0;
            for (String allowId : this.$allowList) {
                int current = slot;
                slot++;
                // current can be negative only after slot overflows int.
                if (current < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                int foundIndex = 0;
                boolean found = false;
                for (GameEntity candidate : remaining) {
                    // Matching removes the first remaining game whose dspAdId equals the id. One
                    // game therefore never fills two slots, and a repeated id takes the next
                    // matching game, if any.
                    if (Intrinsics.areEqual(candidate.getDspAdId(), allowId)) {
                        found = true;
                        break;
                    }
                    foundIndex++;
                }
                if (found) {
                    gameEntityArr[current] = remaining.remove(foundIndex);
                }
            }
            // 空位依次用剩余的游戏补齐
            int fillIndex = 0;
            // Example: allowList [a, b, c] with games arriving as [C, A, X], whose dspAdIds are c,
            // a and x. A goes to slot 0 and C to slot 2, leaving X to fill slot 1, which gives [A,
            // X, C].
            for (int i = 0; i < size; i++) {
                if (gameEntityArr[i] == null) {
                    gameEntityArr[i] = CollectionsKt.getOrNull(remaining, fillIndex);
                    fillIndex++;
                }
            }
            // Slots still empty after the fill are removed. For example, two games for three ids
            // give a list of two, and empty data gives an empty list.
            shuffledData = ArraysKt.filterNotNull(gameEntityArr);
        }
        for (GameEntity entity : shuffledData) {
            // A null source id or name from the subject is written as an empty string; the subject
            // name and tag are copied as they are.
            String sourceId = this.$subject.getDspSourceId();
            if (sourceId == null) {
                sourceId = "";
            }
            entity.setDspSourceId(sourceId);
            String sourceName = this.$subject.getDspSourceName();
            if (sourceName == null) {
                sourceName = "";
            }
            entity.setDspSourceName(sourceName);
            entity.setDspSubjectName(this.$subject.getDspSubjectName());
            entity.setDspSubjectTag(this.$subject.getDspSubjectTag());
        }
        // The ordered games are posted as the second list, with CollectionsKt.emptyList() as the first.
        DspGameRepository.getPageEvent(this.this$0).postValue(new HomeAction.UpdateDSPItem(this.$componentId, CollectionsKt.emptyList(), shuffledData));
    }

    @Override
    public void onSuccess(Object games) {
        onSuccess((List) games);
    }
}
