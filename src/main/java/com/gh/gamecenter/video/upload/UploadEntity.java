/*
 * Room-persisted record of one file upload, keyed by local file path, holding the file's MD5,
 * target domain, key and a success flag, the only field that can change after construction.
 */
package com.gh.gamecenter.video.upload;

import androidx.annotation.Keep;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

@Keep
@Entity
public final class UploadEntity {
    /**
     * The path is the primary key, so at most one row exists per file path.
     */
    @PrimaryKey
    @NonNull
    private final String uploadFilePath;

    @Nullable
    private final String fileMD5;

    @NonNull
    private final String domain;

    @NonNull
    private final String key;

    private boolean success;

    public UploadEntity(@NonNull String uploadFilePath, @Nullable String fileMD5, @NonNull String domain, @NonNull String key, boolean success) {
        // Rejects a null path, domain or key with a NullPointerException naming the parameter;
        // fileMD5 is left unchecked because it may be null.
        Intrinsics.checkNotNullParameter(uploadFilePath, "uploadFilePath");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(key, "key");
        this.uploadFilePath = uploadFilePath;
        this.fileMD5 = fileMD5;
        this.domain = domain;
        this.key = key;
        this.success = success;
    }

    @NonNull
    public final String getDomain() {
        return this.domain;
    }

    @Nullable
    public final String getFileMD5() {
        return this.fileMD5;
    }

    @NonNull
    public final String getKey() {
        return this.key;
    }

    public final boolean getSuccess() {
        return this.success;
    }

    @NonNull
    public final String getUploadFilePath() {
        return this.uploadFilePath;
    }

    /**
     * This is the only mutator, so a record's success state can change without rebuilding it,
     * while every other field stays as constructed.
     */
    public final void setSuccess(boolean success) {
        this.success = success;
    }
}
