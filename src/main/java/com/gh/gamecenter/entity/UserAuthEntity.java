/*
 * Holds one user authentication record read from the JSON keys "_id", "auth_id", "auth", "time"
 * and "is_show", with an optional start/end window nested in TimeEntity. The five-argument
 * constructor rejects a null id, authId or auth through Intrinsics checks, and the setters repeat
 * those checks. The no-argument constructor goes through the mask constructor, so a fresh instance
 * starts with empty strings, a default Auth, a null time and false. copy and copy$default build
 * new instances and leave the source unchanged. equals, hashCode and toString cover all five
 * fields; time is the only one allowed to be null.
 */
package com.gh.gamecenter.entity;

import com.gh.gamecenter.feature.entity.Auth;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserAuthEntity {

    /**
     * Read from JSON "_id"; starts as "" when the instance is built by the no-argument
     * constructor.
     */
    @SerializedName("_id")
    @NonNull
    private String id;

    @SerializedName("auth_id")
    @NonNull
    private String authId;

    @NonNull
    private Auth auth;

    /**
     * Null means no window; hashCode counts a null time as 0, and equals treats two nulls as
     * equal.
     */
    @Nullable
    private TimeEntity time;

    /**
     * Read from JSON "is_show"; defaults to false.
     */
    @SerializedName("is_show")
    private boolean isShow;

    /**
     * Start/end pair compared by value: equals and hashCode both use both fields, and either field
     * defaults to 0 when its mask bit is set.
     */
    public static final class TimeEntity {

        private long start;

        private long end;

        public final long getEnd() {
            return this.end;
        }

        public final long getStart() {
            return this.start;
        }

        public final void setEnd(long end) {
            this.end = end;
        }

        public final void setStart(long start) {
            this.start = start;
        }

        public TimeEntity(long start, long end) {
            this.start = start;
            this.end = end;
        }

        // Each set bit of mask keeps the matching value of timeEntity.
        public static UserAuthEntity.TimeEntity copy$default(
                UserAuthEntity.TimeEntity timeEntity,
                long start,
                long end,
                int mask,
                Object marker) {
            // Example: copy$default(t, 0L, 99L, 1, null) takes start from t and end from the
            // argument, and returns TimeEntity(t.start, 99).
            if ((mask & 1) != 0) {
                start = timeEntity.start;
            }
            if ((mask & 2) != 0) {
                end = timeEntity.end;
            }
            return timeEntity.copy(start, end);
        }

        public final long component1() {
            return this.start;
        }

        public final long component2() {
            return this.end;
        }

        @NonNull
        public final UserAuthEntity.TimeEntity copy(long start, long end) {
            return new UserAuthEntity.TimeEntity(start, end);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UserAuthEntity.TimeEntity)) {
                return false;
            }
            UserAuthEntity.TimeEntity timeEntity = (UserAuthEntity.TimeEntity) obj;
            if (this.start != timeEntity.start) {
                return false;
            }
            return this.end == timeEntity.end;
        }

        /**
         * Folds start into end with the multiplier 31, so pairs that equals treats as equal always
         * hash alike.
         */
        public int hashCode() {
            return (Long.hashCode(this.start) * 31) + Long.hashCode(this.end);
        }

        @Override
        @NonNull
        public String toString() {
            return "TimeEntity(start=" + this.start + ", end=" + this.end + ')';
        }

        public TimeEntity() {
            // Mask 3 sets bits 1 and 2, so both start and end become 0L whatever values are
            // passed.
            this(0L, 0L, 3, null);
        }

        // Each set bit of mask replaces the matching argument with its default value.
        public TimeEntity(long start, long end, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? 0L : start, (mask & 2) != 0 ? 0L : end);
        }
    }

    @NonNull
    public final Auth getAuth() {
        return this.auth;
    }

    @NonNull
    public final String getAuthId() {
        return this.authId;
    }

    @NonNull
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final TimeEntity getTime() {
        return this.time;
    }

    public final boolean isShow() {
        return this.isShow;
    }

    public final void setAuth(@NonNull Auth auth) {
        // checkNotNullParameter throws on null, so this setter can never store a null; "<set-?>"
        // is the parameter name reported in the error.
        Intrinsics.checkNotNullParameter(auth, "<set-?>");
        this.auth = auth;
    }

    public final void setAuthId(@NonNull String authId) {
        Intrinsics.checkNotNullParameter(authId, "<set-?>");
        this.authId = authId;
    }

    public final void setId(@NonNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setShow(boolean isShow) {
        this.isShow = isShow;
    }

    public final void setTime(@Nullable TimeEntity time) {
        this.time = time;
    }

    // Each set bit of mask keeps the matching value of userAuthEntity.
    public static UserAuthEntity copy$default(UserAuthEntity userAuthEntity, String id, String authId, Auth auth, TimeEntity time, boolean isShow, int mask, Object marker) {
        // Bits 1, 2, 4, 8 and 16 map to id, authId, auth, time and isShow in argument order. For
        // example, mask 27 (1+2+8+16) keeps every field except auth, so the result differs only in
        // its new auth.
        if ((mask & 1) != 0) {
            id = userAuthEntity.id;
        }
        if ((mask & 2) != 0) {
            authId = userAuthEntity.authId;
        }
        if ((mask & 4) != 0) {
            auth = userAuthEntity.auth;
        }
        if ((mask & 8) != 0) {
            time = userAuthEntity.time;
        }
        if ((mask & 16) != 0) {
            isShow = userAuthEntity.isShow;
        }
        // copy re-runs the null checks, so a null passed for a non-null field whose bit is clear
        // fails here.
        return userAuthEntity.copy(id, authId, auth, time, isShow);
    }

    @NonNull
    public final String component1() {
        return this.id;
    }

    @NonNull
    public final String component2() {
        return this.authId;
    }

    @NonNull
    public final Auth component3() {
        return this.auth;
    }

    @Nullable
    public final TimeEntity component4() {
        return this.time;
    }

    public final boolean component5() {
        return this.isShow;
    }

    @NonNull
    public final UserAuthEntity copy(@NonNull String id, @NonNull String authId, @NonNull Auth auth, @Nullable TimeEntity time, boolean isShow) {
        // These checks make copy fail at once on null rather than leave a broken object that
        // hashCode would later dereference.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(authId, "authId");
        Intrinsics.checkNotNullParameter(auth, "auth");
        return new UserAuthEntity(id, authId, auth, time, isShow);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAuthEntity)) {
            return false;
        }
        UserAuthEntity userAuthEntity = (UserAuthEntity) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals; fields are
        // compared in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.id, userAuthEntity.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authId, userAuthEntity.authId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.auth, userAuthEntity.auth)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.time, userAuthEntity.time)) {
            return false;
        }
        return this.isShow == userAuthEntity.isShow;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on id, authId and auth directly, which relies on the constructor and
        // setter checks keeping them non-null. The running value is multiplied by 31 before each
        // next field is added.
        int iHashCode = ((((this.id.hashCode() * 31) + this.authId.hashCode()) * 31) + this.auth.hashCode()) * 31;
        TimeEntity time = this.time;
        return ((iHashCode + (time == null ? 0 : time.hashCode())) * 31) + Boolean.hashCode(this.isShow);
    }

    @Override
    @NonNull
    public String toString() {
        return "UserAuthEntity(id=" + this.id + ", authId=" + this.authId + ", auth=" + this.auth + ", time=" + this.time + ", isShow=" + this.isShow + ')';
    }

    public UserAuthEntity(@NonNull String id, @NonNull String authId, @NonNull Auth auth, @Nullable TimeEntity time, boolean isShow) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(authId, "authId");
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.id = id;
        this.authId = authId;
        this.auth = auth;
        this.time = time;
        this.isShow = isShow;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public UserAuthEntity(String id, String authId, Auth auth, TimeEntity time, boolean isShow, int mask, DefaultConstructorMarker marker) {
        // The authId test is written inverted ("== 0" picks the argument) but still follows the
        // rule: a set bit 2 gives "". Mask 63 passed to Auth sets its six low bits.
        this((mask & 1) != 0 ? "" : id, (mask & 2) == 0 ? authId : "", (mask & 4) != 0 ? new Auth(null, null, null, null, null, null, 63, null) : auth, (mask & 8) != 0 ? null : time, (mask & 16) != 0 ? false : isShow);
    }

    public UserAuthEntity() {
        // Mask 31 sets all five bits, so the nulls and false passed here become "", "", a default
        // Auth, null and false.
        this(null, null, null, null, false, 31, null);
    }
}
