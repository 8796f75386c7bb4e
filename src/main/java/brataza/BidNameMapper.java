/*
 * Maps a bid to the name of its app as a one-argument Kotlin function; DspRequestResultTracker
 * passes the shared INSTANCE to joinToString to build the comma-separated game name field.
 */
package brataza;

import com.gh.gamecenter.feature.entity.DspEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BidNameMapper extends Lambda<CharSequence> implements Function1<DspEntity.BidInfo, CharSequence> {
    public static final BidNameMapper INSTANCE = new BidNameMapper();

    public BidNameMapper() {
        super(1);
    }

    @Override
    @NotNull
    public final CharSequence invoke(@NotNull DspEntity.BidInfo it) {
        return it.getAppInfoOrEmpty().getNameOrEmpty();
    }
}
