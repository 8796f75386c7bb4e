package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Builds an Intent from a single string value.
 */
public interface PageIntentFactory {
    @sj0.l_2
    Intent createIntent(@sj0.l_2 Context context, @sj0.l_2 String value);
}
