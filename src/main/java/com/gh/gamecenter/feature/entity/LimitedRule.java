/*
 * Abstract base for three rule cases, told apart by type. BackupOnly carries an ApkEntity,
 * NoDownload carries a hint string, and Unlimited carries nothing. The two data cases compare and
 * hash by their single field and copy through copy and copyWithDefaults$default. Unlimited keeps
 * Object equality and is shared through INSTANCE.
 */
package com.gh.gamecenter.feature.entity;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LimitedRule {
    public LimitedRule() {
    }

    /**
     * The nested subclasses call this with null; it just runs the no-argument constructor.
     */
    public LimitedRule(DefaultConstructorMarker marker) {
        this();
    }

    public static final class BackupOnly extends LimitedRule {

        @NonNull
        private final ApkEntity apk;

        public BackupOnly(@NonNull ApkEntity apk) {
            super(null);
            // super runs before this check, so a null apk throws after the base constructor but
            // before the field is set.
            Intrinsics.checkNotNullParameter(apk, "apk");
            this.apk = apk;
        }

        @NonNull
        public final ApkEntity getApk() {
            return this.apk;
        }

        /**
         * With bit 1 set, the current apk is kept and the result equals the original; with it
         * clear, the passed apk is used. Either way the result is a new instance.
         */
        public static BackupOnly copyWithDefaults$default(BackupOnly backupOnly, ApkEntity apk, int mask, Object marker) {
            if ((mask & 1) != 0) {
                apk = backupOnly.apk;
            }
            return backupOnly.copy(apk);
        }

        @NonNull
        public final ApkEntity getApkValue() {
            return this.apk;
        }

        @NonNull
        public final BackupOnly copy(@NonNull ApkEntity apk) {
            Intrinsics.checkNotNullParameter(apk, "apk");
            return new BackupOnly(apk);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BackupOnly)) {
                return false;
            }
            // Equality and hashCode rest on ApkEntity's own equals and hashCode.
            return Intrinsics.areEqual(this.apk, ((BackupOnly) obj).apk);
        }

        @Override
        public int hashCode() {
            return this.apk.hashCode();
        }

        @Override
        @NonNull
        public String toString() {
            ApkEntity apk = this.apk;
            return "BackupOnly(apk=" + apk + ")";
        }
    }

    public static final class NoDownload extends LimitedRule {
        @NonNull
        private final String hint;

        public NoDownload(@NonNull String hint) {
            super(null);
            Intrinsics.checkNotNullParameter(hint, "hint");
            this.hint = hint;
        }

        @NonNull
        public final String getHint() {
            return this.hint;
        }

        /**
         * Same rule as BackupOnly: bit 1 keeps the current hint, otherwise the passed one goes
         * through copy and its null check.
         */
        public static NoDownload copyWithDefaults$default(NoDownload noDownload, String hint, int mask, Object marker) {
            if ((mask & 1) != 0) {
                hint = noDownload.hint;
            }
            return noDownload.copy(hint);
        }

        @NonNull
        public final String getHintValue() {
            return this.hint;
        }

        @NonNull
        public final NoDownload copy(@NonNull String hint) {
            Intrinsics.checkNotNullParameter(hint, "hint");
            return new NoDownload(hint);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoDownload)) {
                return false;
            }
            return Intrinsics.areEqual(this.hint, ((NoDownload) obj).hint);
        }

        @Override
        public int hashCode() {
            return this.hint.hashCode();
        }

        @Override
        @NonNull
        public String toString() {
            String hint = this.hint;
            return "NoDownload(hint=" + hint + ")";
        }
    }

    /**
     * Has no fields and no equals override, so two instances are equal only when they are the same
     * object. The public constructor can make other instances, so compare against INSTANCE or test
     * the type.
     */
    public static final class Unlimited extends LimitedRule {
        @NonNull
        public static final Unlimited INSTANCE = new Unlimited();

        public Unlimited() {
            super(null);
        }
    }
}
