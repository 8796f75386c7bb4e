/*
 * Maps an account record to its game id (not a name) as a CharSequence. The shared INSTANCE is the
 * transform that joinToString applies to the accelerator item's own records when it compares them.
 */
package home.custom;

import com.gh.gamecenter.feature.entity.AcctRecord;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AcctRecordNameFormatter extends Lambda<CharSequence> implements Function1<AcctRecord, CharSequence> {
    public static final AcctRecordNameFormatter INSTANCE = new AcctRecordNameFormatter();

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull AcctRecord it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getGameId();
    }

    public AcctRecordNameFormatter() {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
    }
}
