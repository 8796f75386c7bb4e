// Stand-in for the QQ mini game SDK (qqmini; not served by any registry): builds the mini game's
// "more" menu, one entry per call, in call order.
package com.tencent.qqmini.sdk.launcher.ui;

import java.util.ArrayList;

public final class MoreItemList {

    private MoreItemList() {
    }

    public static class Builder {

        private final ArrayList<MoreItem> items = new ArrayList<>();

        private Builder add(String text, int iconId) {
            items.add(new MoreItem(text, iconId));
            return this;
        }

        public Builder addShareQQ(String text, int iconId) { return add(text, iconId); }
        public Builder addShareQzone(String text, int iconId) { return add(text, iconId); }
        public Builder addShareWxFriends(String text, int iconId) { return add(text, iconId); }
        public Builder addShareWxMoments(String text, int iconId) { return add(text, iconId); }
        public Builder addRestart(String text, int iconId) { return add(text, iconId); }
        public Builder addSettings(String text, int iconId) { return add(text, iconId); }

        public ArrayList<MoreItem> build() {
            return new ArrayList<>(items);
        }
    }
}
