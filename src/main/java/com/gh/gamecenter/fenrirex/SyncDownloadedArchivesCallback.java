/*
 * After a successful response, flags every archive in the held list as local and saves the list
 * through JsonUtils.updateArchives.
 */
package com.gh.gamecenter.fenrirex;

import androidx.annotation.NonNull;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.vspace.db.VArchiveEntity;

import storage.JsonUtils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

    public final class SyncDownloadedArchivesCallback extends BiResponse<ResponseBody> {
        public SyncDownloadedArchivesCallback(
                ArrayList<VArchiveEntity> archives) {
            this.archives = archives;
        }

        @Override
        public void onSuccess(@NonNull ResponseBody jsonElement) {
            // set local archive写入db
            for (VArchiveEntity i : archives) {
                i.setLocal(1);
            }
            // With an empty list the update call is skipped.
            if (!archives.isEmpty()) {
                JsonUtils.INSTANCE.updateArchives(archives);
            }
        }

        /**
         * The caller's list is kept by reference, so the caller sees its entities changed in
         * place.
         */
        public final ArrayList<VArchiveEntity> archives;
    }
