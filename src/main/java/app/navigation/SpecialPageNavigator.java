package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * All four build an Intent from id, name, entrance, path and source; the collection page also
 * takes extra.
 */
public interface SpecialPageNavigator {
    @sj0.m_2
    Intent openEventPage(@sj0.l_2 Context context, @sj0.l_2 String id, @sj0.l_2 String name, @sj0.l_2 String entrance, @sj0.l_2 String path, @sj0.l_2 String source);

    @sj0.m_2
    Intent openGameCollectionPage(@sj0.l_2 Context context, @sj0.l_2 String id, @sj0.l_2 String name, @sj0.l_2 String entrance, @sj0.l_2 String path, @sj0.l_2 String source, @sj0.l_2 String extra);

    @sj0.m_2
    Intent openGameListPage(@sj0.l_2 Context context, @sj0.l_2 String id, @sj0.l_2 String name, @sj0.l_2 String entrance, @sj0.l_2 String path, @sj0.l_2 String source);

    @sj0.m_2
    Intent openSpecialPage(@sj0.l_2 Context context, @sj0.l_2 String id, @sj0.l_2 String name, @sj0.l_2 String entrance, @sj0.l_2 String path, @sj0.l_2 String source);
}
