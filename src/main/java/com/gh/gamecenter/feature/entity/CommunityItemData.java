package com.gh.gamecenter.feature.entity;

import com.gh.gamecenter.common.entity.CommunityEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * These are shared accessors for community items. The getters marked NotNull promise a value, so
 * implementations must not return null from them.
 */
public  interface CommunityItemData {

    @NotNull
    String getId();

    @NotNull
    String getName();

    @Nullable
    String getDescription();

    @Nullable
    String getIconUrl();

    @NotNull
    UserEntity getUser();

    @NotNull
    String getTitle();

    @NotNull
    String getContent();

    @NotNull
    List<String> getImages();

    @NotNull
    String getCover();

    boolean isFollowed();

    void setFollowed(boolean followed);

    @NotNull
    String getUserId();

    @NotNull
    String getType();

    @NotNull
    CommunityEntity getCommunity();

    void setName(@NotNull String name);

    void setDescription(@Nullable String description);

    void setUser(@NotNull UserEntity user);

    @NotNull
    MeEntity getMe();

    void setMe(@NotNull MeEntity me);

    @NotNull
    Count getCount();

    void setCount(@NotNull Count count);

    @NotNull
    Questions getQuestions();

    void setQuestions(@NotNull Questions questions);

    @NotNull
    List<SectionEntity> getSections();

    void setSections(@NotNull List<SectionEntity> sections);

    boolean isSelected();

    void setSelected(boolean selected);

    void setActive(boolean active);

    void setType(@NotNull String type);

    void setIcon(@Nullable String icon);

    void setContent(@NotNull String content);

    void setUrl(@NotNull String url);

    void setUrl2(@NotNull String url);

    void setId(@NotNull String id);

    void setImages(@NotNull List<String> images);

    void setCommunity(@NotNull CommunityEntity community);

    // 接口默认方法的实现
    public static final class DefaultImpls {
        @NotNull
        public static String getTypeLabel(@NotNull final CommunityItemData data) {
            // Known type codes get a display label. Any other type is returned unchanged, so
            // unlisted types still show something.
            String type = data.getType();
            return switch (type) {
                case "question" -> "提问帖";
                case "video" -> "视频贴";
                case "community_article" -> "帖子";
                default -> data.getType();
            };
        }

        public static void setLiked(@NotNull final CommunityItemData data, boolean liked) {
            // Each call moves the vote count by exactly one. Call this only when the liked state
            // actually changes, because calling it twice with true adds two votes.
            data.getCount().setVote(liked ? data.getCount().getVote() + 1 : data.getCount().getVote() - 1);
            data.getMe().setVoted(liked);
        }
    }
}
