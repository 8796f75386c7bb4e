/*
 * Fills the ten public fields of VideoPublishActivity from the parsers TheRouter supplies.
 * autowiredInject acts only when the target is that activity. For every parser it makes twenty
 * requests, two per field: one with an empty key, and one with the key the activity's Companion
 * writes into its bundle. Because values are assigned in request order and in parser order, the
 * last parser to return non-null for a field decides its value. A field no request resolves keeps
 * its prior value, such as null, or "" for entrance. Every request sits in its own try block, so a
 * failing parser or a bad cast skips only that request.
 */
package com.gh.gamecenter.qa.video.publish;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.therouter.router.AutowiredItem;

import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import com.therouter.router.interceptor.AutowiredParser;

import com.therouter.TheRouter;

/**
 * Keeps this class and its members from being removed or renamed by code shrinking.
 */
@Keep
public final class VideoPublishActivity__TheRouter__Autowired {
   @NonNull
   public static final VideoPublishActivity__TheRouter__Autowired INSTANCE = new VideoPublishActivity__TheRouter__Autowired();
   @NonNull
   private static final String TAG = "Created by jdoe, and KSP Version is 1.2.4.";
   @NonNull
   private static final String THEROUTER_APT_VERSION = "1.2.4";

   private VideoPublishActivity__TheRouter__Autowired() {
   }

   // Each field is looked up by its field name and by its extra key; a later non-null result overwrites an earlier one.
   public static final void autowiredInject(@NonNull Object obj) {
      // Any other object type falls through silently: no field is touched and nothing is thrown.
      if (obj instanceof VideoPublishActivity) {
         VideoPublishActivity activity = (VideoPublishActivity) obj;
         // The whole request sequence repeats for each parser, so with two parsers a field can be
         // assigned up to four times and the later parser's non-null answer stands.
         for (AutowiredParser autowiredService : TheRouter.getParserList()) {
            try {
               // The cast sits inside the try, so a parser returning some other type raises a
               // ClassCastException that is caught, and the field keeps its previous value.
               CommunityEntity entity = (CommunityEntity) autowiredService.parse("com.gh.gamecenter.common.entity.CommunityEntity", activity, new AutowiredItem("com.gh.gamecenter.common.entity.CommunityEntity", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "communityEntity", false, ""));
               if (entity != null) {
                  activity.communityEntity = entity;
               }
            } catch (Exception e) {
               // Failures are swallowed; a stack trace is printed only in debug mode, so in
               // release builds a field that failed to load just keeps its old value with no
               // trace.
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Keyed request for "community_data", the key createCommunityIntentWithFormFlag
               // uses; it runs after the empty-key request, so its non-null result wins.
               CommunityEntity entity = (CommunityEntity) autowiredService.parse("com.gh.gamecenter.common.entity.CommunityEntity", activity, new AutowiredItem("com.gh.gamecenter.common.entity.CommunityEntity", "community_data", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "communityEntity", false, "论坛简介实体"));
               if (entity != null) {
                  activity.communityEntity = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               ActivityLabelEntity entity = (ActivityLabelEntity) autowiredService.parse("com.gh.gamecenter.entity.ActivityLabelEntity", activity, new AutowiredItem("com.gh.gamecenter.entity.ActivityLabelEntity", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "activityLabel", false, ""));
               if (entity != null) {
                  activity.activityLabel = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // "activity_label_entity" matches the Companion's key for the activity label.
               ActivityLabelEntity entity = (ActivityLabelEntity) autowiredService.parse("com.gh.gamecenter.entity.ActivityLabelEntity", activity, new AutowiredItem("com.gh.gamecenter.entity.ActivityLabelEntity", "activity_label_entity", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "activityLabel", false, "活动标签数据实体"));
               if (entity != null) {
                  activity.activityLabel = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               PrivoRioEntity entity = (PrivoRioEntity) autowiredService.parse("com.gh.gamecenter.entity.PrivoRioEntity", activity, new AutowiredItem("com.gh.gamecenter.entity.PrivoRioEntity", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "privoRioEntity", false, ""));
               if (entity != null) {
                  activity.privoRioEntity = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Draft lookup under "Video_Draft_Entity", the key written by createDraftIntent.
               PrivoRioEntity entity = (PrivoRioEntity) autowiredService.parse("com.gh.gamecenter.entity.PrivoRioEntity", activity, new AutowiredItem("com.gh.gamecenter.entity.PrivoRioEntity", "Video_Draft_Entity", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "privoRioEntity", false, "视频草稿"));
               if (entity != null) {
                  activity.privoRioEntity = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               ForumVideoEntity entity = (ForumVideoEntity) autowiredService.parse("com.gh.gamecenter.feature.entity.ForumVideoEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.ForumVideoEntity", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "forumVideoEntity", false, ""));
               if (entity != null) {
                  activity.forumVideoEntity = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // "forum_video_entity" matches the key written by createForumVideoIntent.
               ForumVideoEntity entity = (ForumVideoEntity) autowiredService.parse("com.gh.gamecenter.feature.entity.ForumVideoEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.ForumVideoEntity", "forum_video_entity", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "forumVideoEntity", false, "论坛视频数据实体"));
               if (entity != null) {
                  activity.forumVideoEntity = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               GameEntity entity = (GameEntity) autowiredService.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "game", false, ""));
               if (entity != null) {
                  activity.game = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Here the extra key and the field name are both "game"; the request is still made
               // twice, once with an empty key and once with "game".
               GameEntity entity = (GameEntity) autowiredService.parse("com.gh.gamecenter.feature.entity.GameEntity", activity, new AutowiredItem("com.gh.gamecenter.feature.entity.GameEntity", "game", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "game", false, "游戏实体"));
               if (entity != null) {
                  activity.game = entity;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Boolean requests use the type name "kotlin.Boolean"; a null result leaves the
               // boxed field unset instead of forcing false.
               Boolean value = (Boolean) autowiredService.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "isForumSelectionDisabled", false, ""));
               if (value != null) {
                  activity.isForumSelectionDisabled = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // The two Boolean fields are interleaved: empty-key requests for
               // isForumSelectionDisabled and then isFromCommunityActivity come before their keyed
               // requests further down.
               Boolean value = (Boolean) autowiredService.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "isFromCommunityActivity", false, ""));
               if (value != null) {
                  activity.isFromCommunityActivity = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Reads "is_form_community_activity" with exactly the Companion's spelling; for
               // example, createCommunityIntent stores false there, and a parser returning that
               // false overwrites any earlier value.
               Boolean value = (Boolean) autowiredService.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "is_form_community_activity", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "isFromCommunityActivity", false, "是否是活动页跳转过来的"));
               if (value != null) {
                  activity.isFromCommunityActivity = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Keyed request for "is_forum_selection_disabled"; it runs after the empty-key
               // request at the start of the Boolean group, so a non-null keyed value replaces it.
               Boolean value = (Boolean) autowiredService.parse("kotlin.Boolean", activity, new AutowiredItem("kotlin.Boolean", "is_forum_selection_disabled", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "isForumSelectionDisabled", false, "是否停用选择论坛/游戏"));
               if (value != null) {
                  activity.isForumSelectionDisabled = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // The three String fields follow the same pattern: all empty-key requests first
               // (bbsType, entrance, path), then all keyed ones.
               String value = (String) autowiredService.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "bbsType", false, ""));
               if (value != null) {
                  activity.bbsType = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // A null result leaves entrance at its "" initial value rather than nulling it.
               String value = (String) autowiredService.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "entrance", false, ""));
               if (value != null) {
                  activity.entrance = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               String value = (String) autowiredService.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "path", false, ""));
               if (value != null) {
                  activity.path = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Keyed request for "bbs_type", the key the Companion writes the type argument
               // under.
               String value = (String) autowiredService.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "bbs_type", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "bbsType", false, "论坛类型"));
               if (value != null) {
                  activity.bbsType = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // The "entrance" key holds the combined entrance and path string the Companion
               // stores, not the caller's raw entrance.
               String value = (String) autowiredService.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "entrance", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "entrance", false, "入口埋点字段（开发内部使用）"));
               if (value != null) {
                  activity.entrance = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
            try {
               // Last request for each parser; the "path" key holds the path exactly as passed to
               // the Companion.
               String value = (String) autowiredService.parse("kotlin.String", activity, new AutowiredItem("kotlin.String", "path", 0, "", "com.gh.gamecenter.qa.video.publish.VideoPublishActivity", "path", false, "页面路径 （历史代码用到的，传不传都行）"));
               if (value != null) {
                  activity.path = value;
               }
            } catch (Exception e) {
               if (TheRouter.isDebug()) {
                  e.printStackTrace();
               }
            }
         }
      }
   }

   @NonNull
   public static final String getTAG() {
      return TAG;
   }

   @NonNull
   public static final String getTHEROUTER_APT_VERSION() {
      return THEROUTER_APT_VERSION;
   }
}
