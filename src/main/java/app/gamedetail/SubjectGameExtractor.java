/*
 * Turns a page of subject list entries into a plain game list by keeping each entry's linked game
 * in its original order. Entries without a linked game are dropped. Four entries where one has no
 * game therefore give three games, and an empty page gives an empty list.
 */
package app.gamedetail;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nDspGameDetailViewModel.kt\nKotlin\n*S Kotlin\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$changeSubjectGames$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,336:1\n1603#2,9:337\n1855#2:346\n1856#2:348\n1612#2:349\n1#3:347\n*S KotlinDebug\n*F\n+ 1 DspGameDetailViewModel.kt\ncom/gh/gamecenter/gamedetail/DspGameDetailViewModel$changeSubjectGames$1\n*L\n249#1:337,9\n249#1:346\n249#1:348\n249#1:349\n249#1:347\n*E\n")
public final class SubjectGameExtractor extends Lambda<List<? extends GameEntity>>
        implements Function1<List<SubjectListGameUnionEntity>, List<? extends GameEntity>> {

    public static final SubjectGameExtractor INSTANCE = new SubjectGameExtractor();

    public SubjectGameExtractor() {
        super(1);
    }

    @Override
    public final List<GameEntity> invoke(@NonNull List<SubjectListGameUnionEntity> data) {
        // A new list is built instead of changing the input, so the response data keeps all of its
        // entries.
        ArrayList<GameEntity> arrayList = new ArrayList<>();
        for (SubjectListGameUnionEntity subjectUnion : data) {
            GameEntity linkGameValue = subjectUnion.getLinkGameValue();
            // A missing linked game is skipped and not added as null, so later steps never see
            // null games.
            if (linkGameValue != null) {
                arrayList.add(linkGameValue);
            }
        }
        return arrayList;
    }
}
