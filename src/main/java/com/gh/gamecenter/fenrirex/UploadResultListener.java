/*
 * Handles the outcome of uploading a packed archive file. A failure shows a toast. A success turns
 * the returned URL into an ArchiveEntity, which the view model creates or, when an archive id is
 * known, updates. Progress reporting is left to the interface's default implementation.
 */
package com.gh.gamecenter.fenrirex;

import com.gh.gamecenter.entity.ArchiveEntity;
import com.gh.vspace.db.VArchiveEntity;

import kotlin.text.StringsKt;

import app.tracking.GameArchiveUploader;

public final class UploadResultListener implements GameArchiveUploader.UploadListener {
    public final String archiveName;
    public final FenriRexManagerActivity activity;
    public final VArchiveEntity archiveEntity;
    public final String archiveId;

    public UploadResultListener(String archiveName, FenriRexManagerActivity activity, VArchiveEntity archiveEntity,
            String archiveId) {
        this.archiveName = archiveName;
        this.activity = activity;
        this.archiveEntity = archiveEntity;
        this.archiveId = archiveId;
    }

    @Override
    public void onProgress(long current, long total) {
        GameArchiveUploader.UploadListener.DefaultImpls.onProgress(this, current, total);
    }

    @Override
    public void onError(Throwable e) {
        activity.showToast("\u5b58\u6863\u4e0a\u4f20\u5931\u8d25");
    }

    @Override
    public void onSuccess(String url) {
        // The entity combines the user-given name, the uploaded URL, the activity's archive config
        // url, and the local archive's MD5 and game version; the remaining slots are passed as
        // null or false.
        ArchiveEntity entity = new ArchiveEntity(null, archiveName, null, url, activity.archiveConfigUrl,
                archiveEntity.getMd5(), archiveEntity.getGameVersion(), null, null, false, null, null, null, 8069, null);
        // A blank archive id means a new archive, otherwise the existing one is replaced
        if (StringsKt.isBlank(archiveId)) {
            // An empty or whitespace-only id, as sent by ShowUploadDialogCallback or by
            // onConfirmClick when no archive was given, takes this branch.
            activity.getViewModel().uploadArchive(entity);
        } else {
            activity.getViewModel().updateArchive(entity, archiveId);
        }
    }
}
