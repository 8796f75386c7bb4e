/*
 * Looks up a matched group by name. Only a NamedGroupCollection can do this, and its get result,
 * null included, is returned as it is.
 */
package app.util.regex;

import kotlin.SinceKotlin;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import regex.GroupCollection;
import regex.MatchedGroup;
import regex.NamedGroupCollection;

public final class RegexGroupLookupKt {

    @Nullable
    @SinceKotlin(version = "1.2")
    public static final MatchedGroup getGroupByName(@NotNull GroupCollection collection, @NotNull String name) {
        NamedGroupCollection namedGroups = null;
        if (collection instanceof NamedGroupCollection) {
            namedGroups = (NamedGroupCollection) collection;
        }
        if (namedGroups != null) {
            return namedGroups.get(name);
        }
        // Any other kind of collection, whatever it holds, ends here with
        // UnsupportedOperationException.
        throw new UnsupportedOperationException("Retrieving groups by name is not supported on this platform.");
    }
}
