/*
 * Gson type token for a list of comment entities, used to deserialize comment pages.
 */
package com.gh.gamecenter.gamecollection.detail;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CommentListTypeToken extends TypeToken<List<? extends CommentEntity>> {
}
