package app.gamedetail;

import com.gh.gamecenter.entity.SubjectListGameUnionEntity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Its getType() result is the Type handed to Gson for subject game lists.
 */
public final class SubjectGameUnionListType extends TypeToken<ArrayList<SubjectListGameUnionEntity>> {
}
