/*
 * Share listener whose success and cancel handlers are empty, so the share result is ignored.
 */
package com.gh.gamecenter.forum.home;

import app.tracking.ShareHelper;

import org.jetbrains.annotations.NotNull;

public final class ShareCallback implements ShareHelper.ShareListener {

    @Override
    public void onSuccess(@NotNull final String label) {
    }

    @Override
    public void onCancel() {
    }
}
