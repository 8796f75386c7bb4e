package app.gamedetail;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;

import java.util.ArrayList;

import lu.a_2;

/**
 * Its g() result is the Type handed to Gson for subject game lists.
 */
public final class SubjectGameUnionListType extends a_2<ArrayList<SubjectListGameUnionEntity>> {
}
