package app.navigation;

import android.content.Context;

/**
 * Takes any number of link strings, opening or previewing them.
 */
public interface MultiLinkLauncher {
    void openLinks(@sj0.l_2 Context context, @sj0.l_2 String... values);

    void previewLinks(@sj0.l_2 Context context, @sj0.l_2 String... values);
}
