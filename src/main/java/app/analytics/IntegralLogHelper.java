/*
 * Builds analytics records for score-related events as JSON objects and hands each to
 * DalrerexUploader under the "score" category. The three builder methods each fill the same shared
 * fields (meta, event, location, a seconds timestamp, launch and session ids) and then add their
 * own fields. The static bridge methods pick null for an omitted optional argument from a bit
 * mask, then call the matching builder. Callers go through the single INSTANCE.
 */
package app.analytics;

import app.dalrerex.DalrerexUploader;
import app.tracker.AppTracker;

import org.json.JSONObject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nIntegralLogHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 IntegralLogHelper.kt\ncom/gh/common/util/IntegralLogHelper\n+ 2 Extensions.kt\ncom/gh/gamecenter/common/utils/ExtensionsKt\n*L\n1#1,77:1\n577#2,6:78\n1294#2,4:84\n577#2,6:88\n1294#2,4:94\n577#2,6:98\n1294#2,4:104\n*S KotlinDebug\n*F\n+ 1 IntegralLogHelper.kt\ncom/gh/common/util/IntegralLogHelper\n*L\n17#1:78,6\n30#1:84,4\n38#1:88,6\n52#1:94,4\n60#1:98,6\n72#1:104,4\n*E\n")
public final class IntegralLogHelper {
    @NotNull
    public static final IntegralLogHelper INSTANCE = new IntegralLogHelper();

    // Default-argument bridge: entrance defaults to null
    public static void logEventWithEntrance$default(IntegralLogHelper $this, String event, String location, String entrance, int mask, Object marker) {
        // Bit 4 marks the third argument, entrance, as omitted; with mask 4 the passed value is
        // replaced by null before the call.
        if ((mask & 4) != 0) {
            entrance = null;
        }
        $this.logEventWithEntrance(event, location, entrance);
    }

    // Default-argument bridge: type defaults to null
    public static void logInviteResult$default(IntegralLogHelper $this, String result, String type, int mask, Object marker) {
        // Bit 2 marks the second argument, type, as omitted.
        if ((mask & 2) != 0) {
            type = null;
        }
        $this.logInviteResult(result, type);
    }

    // Default-argument bridge: type defaults to null
    public static void logPendantEvent$default(IntegralLogHelper $this, String event, String location, String pendentId, String type, int mask, Object marker) {
        // Bit 8 marks the fourth argument, type, as omitted; with mask 8 any passed type is
        // ignored.
        if ((mask & 8) != 0) {
            type = null;
        }
        $this.logPendantEvent(event, location, pendentId, type);
    }

    public final void logEvent(@NotNull String event, @NotNull String location) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(location, "location");
        // With a null entrance, the builder leaves the "entrance" key out of the record entirely.
        logEventWithEntrance(event, location, null);
    }

    public final void logEventWithEntrance(@NotNull String event, @NotNull String location, @Nullable String entrance) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(location, "location");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meta", CommonMeta.getMeta());
            jsonObject.put("event", event);
            jsonObject.put("location", location);
            // Divides milliseconds by 1000 with integer division, so 12345 ms becomes 12 seconds.
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            jsonObject.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            jsonObject.put("session_id", AppTracker.INSTANCE.getSessionId());
            // The key is added only for a non-null entrance, so records with and without an
            // entrance differ in their key set.
            if (entrance != null) {
                jsonObject.put("entrance", entrance);
            }
        } catch (Throwable th) {
        }
        // This runs after the catch, so a record is submitted even if filling threw part-way; it
        // then carries only the fields put before the failure.
        DalrerexUploader.submitJsonObjectFlat$default(jsonObject, "score", false, false, 8, null);
    }

    public final void logPendantEvent(@NotNull String event, @NotNull String location, @NotNull String pendentId, @Nullable String type) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(pendentId, "pendentId");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meta", CommonMeta.getMeta());
            jsonObject.put("event", event);
            jsonObject.put("location", location);
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            jsonObject.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            jsonObject.put("session_id", AppTracker.INSTANCE.getSessionId());
            // The pendant id is always present, while pendant_type is added only when type is
            // non-null.
            jsonObject.put("pendant_id", pendentId);
            if (type != null) {
                jsonObject.put("pendant_type", type);
            }
        } catch (Throwable th) {
        }
        // As in the other builders, a failure while filling still submits the partial object.
        DalrerexUploader.submitJsonObjectFlat$default(jsonObject, "score", false, false, 8, null);
    }

    public final void logInviteResult(@NotNull String result, @Nullable String type) {
        Intrinsics.checkNotNullParameter(result, "result");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("meta", CommonMeta.getMeta());
            // The event name and location are fixed here, so callers supply only the result and
            // type.
            jsonObject.put("event", "invite_result");
            jsonObject.put("location", "邀请途径面板");
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            jsonObject.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            jsonObject.put("session_id", AppTracker.INSTANCE.getSessionId());
            jsonObject.put("invitation_result", result);
            // Unlike the other optional fields, type is put without a null check; org.json's put
            // with a null value removes the key, so invitation_type is simply absent when type is
            // null.
            jsonObject.put("invitation_type", type);
        } catch (Throwable th) {
        }
        DalrerexUploader.submitJsonObjectFlat$default(jsonObject, "score", false, false, 8, null);
    }
}
