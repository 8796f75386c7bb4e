package app.navigation;

import android.content.Context;
import android.content.Intent;

/**
 * Builds a community Intent from id, name and entrance.
 */
public interface CommunityIntentFactory {
    @sj0.m_2
    Intent createCommunityIntent(@sj0.l_2 Context context, @sj0.l_2 String communityId, @sj0.l_2 String name, @sj0.l_2 String entrance);
}
