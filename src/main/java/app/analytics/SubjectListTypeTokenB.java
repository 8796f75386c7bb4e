/*
 * The same list type as SubjectListTypeTokenA, used when parsing a freshly fetched response.
 */
package app.analytics;

import com.gh.gamecenter.entity.SubjectEntity;

import java.util.List;

public final class SubjectListTypeTokenB extends com.google.gson.reflect.TypeToken<List<? extends SubjectEntity>> {
}
