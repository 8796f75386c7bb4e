/*
 * Supplies Gson with the full generic list-of-CommentEntity type so fetchObservable can parse a
 * comment page.
 */
package app.qa.detail;

import com.gh.gamecenter.feature.entity.CommentEntity;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class CommentListType extends TypeToken<List<? extends CommentEntity>> {
}
