package gh;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.entity.FollowUserEntity;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.List;

import home.custom.CustomPageModel.CollectionData;

/**
 * What the items of the follow home feed hand to their view model: clicks on users, articles,
 * games, media and links, likes, follows, deletion, and the login the follow actions need.
 */
public interface FollowHomeListener {

    void onFollowUserClick(int position, List<FollowUserEntity> data);

    void onUserClick(String userId);

    void onArticleClick(int position, ArticleEntity articleEntity);

    void deleteArticle(String articleId);

    void onConcernClick(ConcernEntity concernEntity);

    void onDorsaniaClick(DorsaniaEntity dorsaniaEntity);

    void onLinkExposure(int position, LinkEntity linkEntity, CollectionData collectionData, String text, ExposureEvent exposureEvent);

    void onGameClick(int position, GameEntity gameEntity, String text);

    void onArticleLike(String articleId);

    void onMediaClick(CollectionData collectionData);

    void setConcern(String userId, boolean follow);

    void requestLogin();

    void postVerifyCode(String code);

    void login();

    void clearDisposables();
}
