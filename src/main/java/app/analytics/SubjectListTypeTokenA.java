package app.analytics;

import com.gh.gamecenter.entity.SubjectEntity;

import java.util.List;

/**
 * Subclassing keeps List<? extends SubjectEntity> readable at runtime despite erasure.
 */
public final class SubjectListTypeTokenA extends lu.a_2<List<? extends SubjectEntity>> {
}
