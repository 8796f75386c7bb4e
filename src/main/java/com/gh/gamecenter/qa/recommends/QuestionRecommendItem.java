package com.gh.gamecenter.qa.recommends;

import com.gh.gamecenter.feature.entity.AnswerEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;

/**
 * One row of the recommended question feed: an answer or an article as the server sends it, or
 * the row that marks where the previous refresh ended ("refresh").
 */
public class QuestionRecommendItem {

    public static final String TYPE_ANSWER = "answer";
    public static final String TYPE_ARTICLE = "community_article";
    public static final String TYPE_REFRESH = "refresh";

    private String type;
    private AnswerEntity answer;
    private ArticleEntity article;

    public static QuestionRecommendItem refreshHint() {
        QuestionRecommendItem item = new QuestionRecommendItem();
        item.type = TYPE_REFRESH;
        return item;
    }

    public String getType() {
        return type;
    }

    public AnswerEntity getAnswer() {
        return answer;
    }

    public ArticleEntity getArticle() {
        return article;
    }

    /**
     * The id of the answer or article; null for the refresh row.
     */
    public String getId() {
        if (TYPE_ANSWER.equals(type) && answer != null) return answer.getId();
        if (TYPE_ARTICLE.equals(type) && article != null) return article.getId();
        return null;
    }
}
