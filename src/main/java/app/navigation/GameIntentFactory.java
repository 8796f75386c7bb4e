package app.navigation;

import android.content.Context;
import android.content.Intent;

public interface GameIntentFactory {
    @sj0.m_2
    Intent createDetailIntent(@sj0.l_2 Context context, @sj0.l_2 String id, @sj0.l_2 String entrance, @sj0.l_2 String extra);

    @sj0.m_2
    Intent createGameIntent(@sj0.l_2 Context context, @sj0.l_2 String id, boolean flag, @sj0.l_2 String entrance);

    final class DefaultArgs {
        public static Intent createGameIntent(GameIntentFactory factory, Context context, String id, boolean flag, String entrance, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getIntent");
            }
            // Bit 4 stands for flag, the third parameter; with it set, flag becomes false.
            return factory.createGameIntent(context, id, (mask & 4) != 0 ? false : flag, entrance);
        }
    }
}
