/*
 * Gson type token for a list of SubjectEntity, used when parsing stored substitute data.
 */
package app.analytics;

import com.gh.gamecenter.entity.SubjectEntity;

import java.util.List;

public final class SubjectListTypeTokenA extends com.google.gson.reflect.TypeToken<List<? extends SubjectEntity>> {
}
