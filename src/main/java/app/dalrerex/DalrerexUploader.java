/*
 * Collects analytics events in a shared HashSet and sends them in batches. Each submit method
 * wraps its input in a task that ThreadUtils.runOnMainThread runs. The task stamps the event with
 * the current time in seconds and adds it to the set. It then flushes when forcedUpload is true or
 * the set holds 100 entries. flush copies the set into a list and turns each event into a
 * GameCollectionPlayerCreationAdapter. Each record goes to DalrerexHelper either by topic id or by
 * log-store name, and the set is cleared only after all of them have been sent. Because the queue
 * is a set, events that compare equal are stored once.
 */
package app.dalrerex;

import com.gh.gamecenter.common.dalrerex.DalrerexEvent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logmodel.GameCollectionPlayerCreationAdapter;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import core.ThreadUtils;

public final class DalrerexUploader {

    @NotNull
    public static final DalrerexUploader INSTANCE = new DalrerexUploader();

    @NotNull
    public static final Lazy<HashSet<DalrerexEvent>> eventQueue = LazyKt.lazy(EventQueueProvider.INSTANCE);

    /**
     * The tasks compare the queue size with the literal 100, which equals this value.
     */
    public static final int BATCH_SIZE = 100;

    @JvmStatic
    @JvmOverloads
    public static void submitJson(@NotNull String jsonString, @NotNull String logStore, boolean forcedUpload) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        Intrinsics.checkNotNullParameter(logStore, "logStore");
        // Flag 8 makes the default isFlat = false apply, so the string is queued as non-flat
        // through submitJsonString.
        submitJson$default(jsonString, logStore, forcedUpload, false, 8, null);
    }

    @JvmStatic
    @JvmOverloads
    public static void submitJsonObject(@NotNull JSONObject logJson, @NotNull String logStore, boolean forcedUpload) {
        Intrinsics.checkNotNullParameter(logJson, "logJson");
        Intrinsics.checkNotNullParameter(logStore, "logStore");
        // Flag 8 makes the default isFlat = false apply, so the object goes through
        // submitJsonObjectFlat as non-flat.
        submitJsonObjectFlat$default(logJson, logStore, forcedUpload, false, 8, null);
    }

    @JvmStatic
    @JvmOverloads
    public static void submitJsonObjectFlat(@NotNull JSONObject logJson, @NotNull String logStore, boolean forcedUpload,
                                           boolean isFlat) {
        Intrinsics.checkNotNullParameter(logJson, "logJson");
        Intrinsics.checkNotNullParameter(logStore, "logStore");
        // The JSONObject is serialized only when the task runs, so anything the caller changes in
        // it before then ends up in the event.
        ThreadUtils.runOnMainThread(new FlatJsonTask(logJson, logStore, isFlat, forcedUpload));
    }

    @JvmStatic
    public static void submitTopicJson(@NotNull JSONObject logJson, @NotNull String topicId, boolean forcedUpload) {
        Intrinsics.checkNotNullParameter(logJson, "logJson");
        Intrinsics.checkNotNullParameter(topicId, "topicId");
        // The event carries the topic id, and uploadEvents sends any event whose topic id is not
        // empty through sendToTopic instead of the log-store lookup.
        ThreadUtils.runOnMainThread(new TopicJsonTask(logJson, topicId, forcedUpload));
    }

    @JvmStatic
    @JvmOverloads
    public static void submitJsonString(@NotNull String jsonString, @NotNull String logStore, boolean forcedUpload,
                                        boolean isFlat) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        Intrinsics.checkNotNullParameter(logStore, "logStore");
        // The string is not parsed at this point. Invalid JSON matters only at upload, where the
        // flat and raw-field paths skip the event and the plain path sends the text unchanged.
        ThreadUtils.runOnMainThread(new JsonObjectTask(jsonString, logStore, isFlat, forcedUpload));
    }

    public final HashSet<DalrerexEvent> getEventQueue() {
        // The first call creates the empty set through EventQueueProvider.
        return (HashSet) eventQueue.getValue();
    }

    public final void flush(boolean forcedUpload) {
        // An empty queue returns before anything is sent, so flushing on its own never builds the
        // log client.
        if (getEventQueue().isEmpty()) {
            return;
        }
        // The list is a copy, and clear runs only after the upload returns. If the upload throws,
        // clear is skipped and every queued event stays in the set for the next flush.
        uploadEvents(CollectionsKt.toList(getEventQueue()), forcedUpload);
        getEventQueue().clear();
    }

    /**
     * Builds one record per event and sends each one straight away. An exception stops the loop,
     * so the earlier events have already been sent and the later ones have not.
     */
    public final void uploadEvents(List<DalrerexEvent> events, boolean forcedUpload) {
        try {
            for (DalrerexEvent event : events) {
                // The record gets its own time in milliseconds, taken at upload, apart from the
                // event's time in seconds, taken when it was queued.
                GameCollectionPlayerCreationAdapter log = new GameCollectionPlayerCreationAdapter(System.currentTimeMillis());
                // These log stores take the JSON fields as they are, without a time field
                if (Intrinsics.areEqual(event.getLogStore(), "collection")
                        || Intrinsics.areEqual(event.getLogStore(), "common")
                        || Intrinsics.areEqual(event.getLogStore(), "halo-api-device-installed")) {
                    // Each value is stored as its string form, so nested objects and arrays become
                    // JSON text. Content that is not valid JSON is skipped.
                    JSONObject json = parseContent(event);
                    if (json == null) {
                        continue;
                    }
                    Iterator<String> keys = json.keys();
                    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

                    while (keys.hasNext()) {
                        String key = keys.next();
                        // For example, the content {"a":1,"b":{"c":2}} gives a = "1" and b =
                        // "{\"c\":2}".
                        log.put(key, json.get(key).toString());
                    }
                } else if (event.isFlat()) {
                    JSONObject json = parseContent(event);
                    if (json == null) {
                        continue;
                    }
                    Iterator<String> keys = json.keys();
                    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");

                    while (keys.hasNext()) {
                        String key = keys.next();
                        log.put(key, json.get(key).toString());
                    }

                    // This is written after the content keys, so a content field named "timestamp"
                    // is replaced by the event's queue time. For example, {"id":5} with time
                    // "1234" gives id = "5" and timestamp = "1234".
                    log.put("timestamp", event.getTime());
                } else {
                    // The plain path does not parse the content. It stores the text whole next to
                    // the queue time, under a key that contains a space.
                    log.put("current time", event.getTime());
                    log.put("content", event.getContent());
                }

                // A topic id that is not empty takes priority; an empty one falls back to the
                // log-store name and its TOPIC_IDS lookup.
                if (event.getTopicId().length() > 0) {
                    DalrerexHelper.INSTANCE.sendToTopic(log, event.getTopicId());
                } else {
                    DalrerexHelper.INSTANCE.sendToLogStore(log, event.getLogStore());
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Applies the default isFlat = false when the mask has the flag 8
    public static void submitJson$default(String jsonString, String logStore, boolean forcedUpload, boolean isFlat, int mask, Object marker) {
        if ((mask & 8) != 0) {
            isFlat = false;
        }

        submitJsonString(jsonString, logStore, forcedUpload, isFlat);
    }

    // Applies the default isFlat = false when the mask has the flag 8
    public static void submitJsonObjectFlat$default(JSONObject logJson, String logStore, boolean forcedUpload, boolean isFlat, int mask, Object marker) {
        if ((mask & 8) != 0) {
            isFlat = false;
        }

        submitJsonObjectFlat(logJson, logStore, forcedUpload, isFlat);
    }

    // Returns the parsed content, or null when it is not valid JSON
    private static JSONObject parseContent(DalrerexEvent event) {
        try {
            return new JSONObject(event.getContent());
        } catch (JSONException e) {
            return null;
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static final class JsonObjectTask extends Lambda implements Function0 {
        private final String jsonString;
        private final String logStore;
        private final boolean isFlat;
        private final boolean forcedUpload;

        JsonObjectTask(String jsonString, String logStore, boolean isFlat, boolean forcedUpload) {
            super(0);
            this.jsonString = jsonString;
            this.logStore = logStore;
            this.isFlat = isFlat;
            this.forcedUpload = forcedUpload;
        }

        @Override
        public Object invoke() {
            this.addEvent();
            return Unit.INSTANCE;
        }

        private final void addEvent() {
            // Dividing by 1000 keeps whole seconds only, so 1234567 ms becomes "1234".
            DalrerexEvent event = new DalrerexEvent(null,
                    String.valueOf(System.currentTimeMillis() / 1000L),
                    this.jsonString,
                    this.logStore,
                    this.isFlat, null, 33, null);
            INSTANCE.getEventQueue().add(event);
            // forcedUpload flushes even when only one event is queued; otherwise the flush runs
            // once the set reaches 100 entries. An event equal to one already queued does not
            // raise the size.
            if (this.forcedUpload || INSTANCE.getEventQueue().size() >= 100) {
                INSTANCE.flush(this.forcedUpload);
            }
        }
    }

    private static final class FlatJsonTask extends Lambda implements Function0 {
        private final JSONObject logJson;
        private final String logStore;
        private final boolean isFlat;
        private final boolean forcedUpload;

        FlatJsonTask(JSONObject logJson, String logStore, boolean isFlat, boolean forcedUpload) {
            super(0);
            this.logJson = logJson;
            this.logStore = logStore;
            this.isFlat = isFlat;
            this.forcedUpload = forcedUpload;
        }

        @Override
        public Object invoke() {
            this.addEvent();
            return Unit.INSTANCE;
        }

        private final void addEvent() {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            // The serialization happens here, when the task runs on the main thread, not when the
            // submit method was called.
            String content = this.logJson.toString();
            Intrinsics.checkNotNullExpressionValue(content, "toString(...)");
            DalrerexEvent event = new DalrerexEvent(null,
                    timestamp,
                    content,
                    this.logStore,
                    this.isFlat, null, 33, null);
            INSTANCE.getEventQueue().add(event);
            if (this.forcedUpload || INSTANCE.getEventQueue().size() >= 100) {
                INSTANCE.flush(this.forcedUpload);
            }
        }
    }

    private static final class TopicJsonTask extends Lambda implements Function0 {
        private final JSONObject logJson;
        private final String topicId;
        private final boolean forcedUpload;

        TopicJsonTask(JSONObject logJson, String topicId, boolean forcedUpload) {
            super(0);
            this.logJson = logJson;
            this.topicId = topicId;
            this.forcedUpload = forcedUpload;
        }

        @Override
        public Object invoke() {
            this.addEvent();
            return Unit.INSTANCE;
        }

        private final void addEvent() {
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
            String content = this.logJson.toString();
            Intrinsics.checkNotNull(content);
            // The event is built with the topic id and isFlat set to true, but with no log-store
            // name.
            DalrerexEvent event = new DalrerexEvent(null, timestamp, content, null, true, this.topicId, 9, null);
            INSTANCE.getEventQueue().add(event);

            // This uses the same threshold rule as the other tasks, so topic events and log-store
            // events fill and flush one shared batch.
            if (this.forcedUpload || INSTANCE.getEventQueue().size() >= 100) {
                INSTANCE.flush(this.forcedUpload);
            }
        }
    }
}
