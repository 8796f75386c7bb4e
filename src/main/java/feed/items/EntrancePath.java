/*
 * Immutable holder that pairs an entrance string with a path string. Both fields are public finals
 * marked not null and can also be read through getters.
 */
package feed.items;

import org.jetbrains.annotations.NotNull;

public final class EntrancePath {

    @NotNull
    public final String entrance;
    @NotNull
    public final String path;

    public EntrancePath(@NotNull String entrance, @NotNull String path) {
        super();
        this.entrance = entrance;
        this.path = path;
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final String getPath() {
        return this.path;
    }
}
