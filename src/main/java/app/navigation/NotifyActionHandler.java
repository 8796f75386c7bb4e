package app.navigation;

import android.content.Context;

/**
 * Handles an action string with its extra, flag and source.
 */
public interface NotifyActionHandler {
    void handleAction(@sj0.l_2 Context context, @sj0.m_2 String action, @sj0.m_2 String extra, boolean flag, @sj0.m_2 String source);
}
