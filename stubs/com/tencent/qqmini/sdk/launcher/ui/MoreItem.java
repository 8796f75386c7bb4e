// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): an entry of the mini game's
// "more" menu. The menu here holds only the built-in entries the builder adds, so no id is a
// valid extended (app-defined) item.
package com.tencent.qqmini.sdk.launcher.ui;

public class MoreItem {

    final String text;
    final int iconId;

    MoreItem(String text, int iconId) {
        this.text = text;
        this.iconId = iconId;
    }

    public static boolean isValidExtendedItemId(int id) {
        return false;
    }
}
