/*
 * Carries a share entrance type and a label in public mutable fields; only the entrance has
 * accessors, and the label is used directly.
 */
package com.gh.gamecenter.common.eventbus;

import app.tracking.ShareHelper;

public class EBShare {
    public ShareHelper.ShareType shareEntrance;
    public String label;

    public EBShare(ShareHelper.ShareType shareEntrance, String label) {
        this.shareEntrance = shareEntrance;
        this.label = label;
    }

    public ShareHelper.ShareType getShareEntrance() {
        return shareEntrance;
    }

    public void setShareEntrance(ShareHelper.ShareType shareEntrance) {
        this.shareEntrance = shareEntrance;
    }
}
