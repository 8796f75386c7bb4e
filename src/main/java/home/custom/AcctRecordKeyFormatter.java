/*
 * Maps an account record to its game id as a CharSequence. The shared INSTANCE is the transform
 * that joinToString applies to the compared list in the accelerator item's record check.
 */
package home.custom;

import com.gh.gamecenter.feature.entity.AcctRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AcctRecordKeyFormatter extends Lambda<CharSequence> implements Function1<AcctRecord, CharSequence> {
    public static final AcctRecordKeyFormatter INSTANCE = new AcctRecordKeyFormatter();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull AcctRecord it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getGameId();
    }

    public AcctRecordKeyFormatter() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }
}
