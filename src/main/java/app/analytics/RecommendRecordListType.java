package app.analytics;

import com.gh.gamecenter.entity.RecommendRecord;

import java.util.ArrayList;

/**
 * Type token for the stored list of popup records.
 */
public final class RecommendRecordListType extends com.google.gson.reflect.TypeToken<ArrayList<RecommendRecord>> {
    
    /**
     * Package-private. canShow creates it to get the list type for parsing.
     */
    RecommendRecordListType() {
        super();
    }
}
