/*
 * Combines the two results of the game detail recommendation requests into one pair. When the
 * collection list and the column list are zipped together, this instance builds a kotlin Pair with
 * the collections first and the columns second.
 */
package app.gamedetail;

import com.gh.gamecenter.entity.HomeGameCollectionEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Pair;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Lambda;

public final class CollectionColumnPairer extends Lambda implements Function2 {

    public static final CollectionColumnPairer INSTANCE = new CollectionColumnPairer();

    /**
     * Passes arity 2 to the Lambda base, matching the two arguments that invoke takes.
     */
    public CollectionColumnPairer() {
        super(2);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // The untyped entry point that Function2 callers use; it casts both arguments to List and
        // hands them to the typed overload below.
        return invoke((List) first, (List) second);
    }

    @NonNull
    public final Pair<List<HomeGameCollectionEntity>, List<GameDetailRecommendColumn>> invoke(@NonNull List<HomeGameCollectionEntity> collections,
            @NonNull List<GameDetailRecommendColumn> columns) {
        return TuplesKt.to(collections, columns);
    }
}
