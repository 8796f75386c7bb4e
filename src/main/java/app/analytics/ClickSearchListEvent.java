/*
 * Writes "click_search_list" into a JSON builder with the tab type, content type and id, a list
 * position, bbs id and type, user id and the search key, then a seconds timestamp, then
 * GameBbsTracker's shared-field function. Seven strings and one int are captured in the
 * constructor and copied in constructor order.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_search_list" record that GameBbsTracker.trackSearchTabEvent sends: "tab_type", "content_type", "content_id", "position", "bbs_id", "bbs_type", "user_id", "search_key", then the shared fields.
 */
public final class ClickSearchListEvent extends Lambda implements Function1 {
    public final String $tabType;
    public final String $contentType;
    public final String $contentId;
    /**
     * An int passed through unchanged; this class does not say whether it counts from zero or one.
     */
    public final int $position;
    public final String $bbsId;
    public final String $bbsType;
    public final String $userId;
    public final String $searchKey;

    public ClickSearchListEvent(String tabType, String contentType, String contentId, int position, String bbsId, String bbsType, String userId, String searchKey) {
        super(1);
        $tabType = tabType;
        $contentType = contentType;
        $contentId = contentId;
        $position = position;
        $bbsId = bbsId;
        $bbsType = bbsType;
        $userId = userId;
        $searchKey = searchKey;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_search_list");
        json.put("tab_type", $tabType);
        json.put("content_type", $contentType);
        json.put("content_id", $contentId);
        json.put("position", $position);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("user_id", $userId);
        json.put("search_key", $searchKey);
        // Added after the captured keys and before the shared fields.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
