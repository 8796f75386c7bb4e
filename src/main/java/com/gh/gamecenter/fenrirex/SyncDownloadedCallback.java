/*
 * Handles the response to MyArchiveViewModel.syncDownloadedArchives, marking each record that was
 * sent by setting its local flag to 1. A failure leaves the records at 0, so they are sent again
 * on the next sync.
 */
package com.gh.gamecenter.fenrirex;

import app.archive.ArchiveManager;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.vspace.db.VArchiveEntity;

import java.util.ArrayList;

import okhttp3.ResponseBody;

public final class SyncDownloadedCallback extends BiResponse<ResponseBody> {
    public final ArrayList<VArchiveEntity> archives;

    public SyncDownloadedCallback(ArrayList<VArchiveEntity> arrayList) {
        this.archives = arrayList;
    }

    // Once the server has them, the archives are stored as no longer local-only
    @Override
    public void onSuccess(ResponseBody responseBody) {
        for (VArchiveEntity vArchiveEntity : this.archives) {
            vArchiveEntity.setLocal(1);
        }
        // Saving is skipped when nothing was sent.
        if (!this.archives.isEmpty()) {
            ArchiveManager.INSTANCE.saveArchives(this.archives);
        }
    }
}
