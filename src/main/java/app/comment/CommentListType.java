/*
 * Captures the type List of CommentEntity subtypes, so Gson can parse a comment array into that
 * shape.
 */
package app.comment;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CommentListType extends TypeToken<List<? extends CommentEntity>> {}
