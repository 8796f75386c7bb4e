/*
 * Hosts the video publishing screen and builds the Intents that open it, with VideoPublishFragment
 * as the content. Each Companion builder packs one kind of start data into a Bundle under a fixed
 * key: a draft, a community, game and label context, or a forum video. Each also stores the
 * entrance combined with the path and the raw path, then hands the bundle to
 * ToolBarActivity.getTargetIntent. The activity's static methods only delegate to the shared
 * Companion instance. The public nullable fields are the targets the companion autowired injector
 * fills, using the same keys the builders write.
 */
package com.gh.gamecenter.qa.video.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.common.entity.CommunityEntity;
import com.gh.gamecenter.entity.ActivityLabelEntity;
import com.gh.gamecenter.entity.PrivoRioEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.qa.video.VideoPublishFragment;

import app.utils.DensityUtils;

import app.tracking.ExtensionsKt;

/**
 * Screen container for publishing; all publishing input arrives through the public fields below
 * rather than through constructor arguments.
 */
public final class VideoPublishActivity extends ToolBarActivity {
   @Nullable
   public GameEntity game;
   @Nullable
   public CommunityEntity communityEntity;
   @Nullable
   public ActivityLabelEntity activityLabel;
   /**
    * Forum type string, written under the "bbs_type" key; it stays null when no lookup resolves
    * it.
    */
   @Nullable
   public String bbsType;
   /**
    * Boxed Boolean, so null (never injected) is distinguishable from an explicit false.
    */
   @Nullable
   public Boolean isForumSelectionDisabled;
   @Nullable
   public String path;
   @Nullable
   public Boolean isFromCommunityActivity;
   @Nullable
   public ForumVideoEntity forumVideoEntity;
   @Nullable
   public PrivoRioEntity privoRioEntity;
   /**
    * Starts as an empty string rather than null, so it remains non-null when no injected value
    * replaces it.
    */
   @Nullable
   public String entrance = "";
   /**
    * The one Companion every static builder below delegates to; it holds no state, so sharing it
    * is harmless.
    */
   @NonNull
   public static final VideoPublishActivity.Companion intentFactory = new VideoPublishActivity.Companion();

   @Override
   public int getLayoutResId() {
      return R.layout.activity_video_publish;
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      DensityUtils.setupWindow(this);
      // Both colour arguments use the surface colour; refreshThemeMode repeats this call so a
      // theme switch does not leave the old colour behind.
      ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
      // The toolbar's own navigation icon is removed; the layout's backBtn takes its place and
      // routes to onBackPressed, so it behaves like the system back key.
      this.toolbar.setNavigationIcon(null);
      this.findViewById(R.id.backBtn).setOnClickListener(view -> onBackPressed());
   }

   @Override
   public boolean shouldApplyTheme() {
      return true;
   }

   @Override
   public void applyThemeTo(@Nullable View rootView) {
      // Hands the root view and three view ids from this layout to the base helper, which is how
      // those containers take part in theming.
      BaseActivity.applyThemeTags(rootView, CollectionsKt.listOf(new Integer[]{R.id.forum_container, R.id.activityTv, R.id.sectionContainer}));
   }

   @Override
   public void refreshThemeMode() {
      super.refreshThemeMode();
      // Runs after the base refresh, so this colour is applied on top of whatever the base method
      // sets.
      ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
   }

   @NonNull
   public static final Intent createDraftIntent(@NonNull Context context, @NonNull PrivoRioEntity draftEntity, @NonNull String entrance, @NonNull String path) {
      return intentFactory.createDraftIntent(context, draftEntity, entrance, path);
   }

   @NonNull
   public static final Intent createCommunityIntent(@NonNull Context context, @Nullable CommunityEntity communityEntity, @Nullable GameEntity game, @Nullable ActivityLabelEntity activityLabel, @NonNull String type, boolean isForumSelectionDisabled, @NonNull String entrance, @NonNull String path) {
      return intentFactory.createCommunityIntent(context, communityEntity, game, activityLabel, type, isForumSelectionDisabled, entrance, path);
   }

   @NonNull
   public static final Intent createCommunityIntentWithFormFlag(@NonNull Context context, @Nullable CommunityEntity communityEntity, @Nullable GameEntity game, @Nullable ActivityLabelEntity activityLabel, @NonNull String type, boolean isForumSelectionDisabled, boolean isFromCommunityActivity, @NonNull String entrance, @NonNull String path) {
      return intentFactory.createCommunityIntentWithFormFlag(context, communityEntity, game, activityLabel, type, isForumSelectionDisabled, isFromCommunityActivity, entrance, path);
   }

   @NonNull
   public static final Intent createForumVideoIntent(@NonNull Context context, @NonNull ForumVideoEntity videoEntity, @NonNull String entrance, @NonNull String path) {
      return intentFactory.createForumVideoIntent(context, videoEntity, entrance, path);
   }

   public VideoPublishActivity() {
      super();
   }

   public static final class Companion {
      public Companion() {
      }

      @NonNull
      public final Intent createDraftIntent(@NonNull Context context, @NonNull PrivoRioEntity draftEntity, @NonNull String entrance, @NonNull String path) {
         Bundle bundle = new Bundle();
         // The key must match the one the autowired injector asks for, "Video_Draft_Entity", or
         // the draft never reaches privoRioEntity.
         bundle.putParcelable("Video_Draft_Entity", draftEntity);
         // The entrance value is stored combined with the path, while the path is also stored on
         // its own under "path".
         bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
         bundle.putString("path", path);
         return ToolBarActivity.getTargetIntent(context, VideoPublishActivity.class, VideoPublishFragment.class, bundle);
      }

      @NonNull
      public final Intent createCommunityIntent(@NonNull Context context, @Nullable CommunityEntity communityEntity, @Nullable GameEntity game, @Nullable ActivityLabelEntity activityLabel, @NonNull String type, boolean isForumSelectionDisabled, @NonNull String entrance, @NonNull String path) {
         // The plain community entry point always passes false for the
         // came-from-community-activity flag.
         return createCommunityIntentWithFormFlag(context, communityEntity, game, activityLabel, type, isForumSelectionDisabled, false, entrance, path);
      }

      @NonNull
      public final Intent createCommunityIntentWithFormFlag(@NonNull Context context, @Nullable CommunityEntity communityEntity, @Nullable GameEntity game, @Nullable ActivityLabelEntity activityLabel, @NonNull String type, boolean isForumSelectionDisabled, boolean isFromCommunityActivity, @NonNull String entrance, @NonNull String path) {
         Bundle bundle = new Bundle();
         // The community, label and game arguments may be null; a null is then stored as the value
         // for that key.
         bundle.putParcelable("community_data", communityEntity);
         bundle.putParcelable("activity_label_entity", activityLabel);
         bundle.putParcelable("game", game);
         bundle.putString("bbs_type", type);
         bundle.putBoolean("is_forum_selection_disabled", isForumSelectionDisabled);
         bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
         bundle.putString("path", path);
         // The key spelling "is_form_community_activity" is the one the injector reads for
         // isFromCommunityActivity; changing one side alone breaks the flag.
         bundle.putBoolean("is_form_community_activity", isFromCommunityActivity);
         return ToolBarActivity.getTargetIntent(context, VideoPublishActivity.class, VideoPublishFragment.class, bundle);
      }

      @NonNull
      public final Intent createForumVideoIntent(@NonNull Context context, @NonNull ForumVideoEntity videoEntity, @NonNull String entrance, @NonNull String path) {
         Bundle bundle = new Bundle();
         // Opens the screen for a forum video; the injector reads this key into forumVideoEntity.
         bundle.putParcelable("forum_video_entity", videoEntity);
         bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
         bundle.putString("path", path);
         return ToolBarActivity.getTargetIntent(context, VideoPublishActivity.class, VideoPublishFragment.class, bundle);
      }
   }
}
