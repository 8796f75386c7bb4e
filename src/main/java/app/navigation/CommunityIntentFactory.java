/*
 * Builds an Intent for a community from its id, name and entrance; the result may be null.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface CommunityIntentFactory {
    @org.jetbrains.annotations.Nullable
    Intent createCommunityIntent(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.NotNull String communityId, @org.jetbrains.annotations.NotNull String name, @org.jetbrains.annotations.NotNull String entrance);
}
