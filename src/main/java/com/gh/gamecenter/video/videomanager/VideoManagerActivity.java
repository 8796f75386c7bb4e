/*
 * Two-tab screen hosting VideoFragment and PrivoRioFragment, with an upload menu action. onCreate
 * first lets TheRouter inject route parameters into the public fields and builds link and game
 * entities from them. When a link is present, it opens the picker at once. The upload action asks
 * for storage permission and then launches a Matisse video picker. The picked file becomes an
 * UploadVideoActivity intent started for result, and result code 117 sends the pager back to its
 * first tab. The companion builds intents and bundles for the upload route.
 */
package com.gh.gamecenter.video.videomanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.common.base.activity.BaseActivity_TabLayout;
import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.entity.VideoLinkEntity;
import com.gh.gamecenter.video.upload.view.UploadVideoActivity;

import app.tracking.ExtensionsKt;
import app.tracking.PermissionHelper;

import helper.AnalyticsTracker;
import app.analytics.VideoUploadFilter;
import app.analytics.VideoUploadInterceptor;

import java.util.List;

import kotlin.jvm.JvmField;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import privorio.PrivoRioFragment;
import privorio.VideoFragment;

public final class VideoManagerActivity extends BaseActivity_TabLayout {
    @NotNull
    public static final Companion COMPANION = new Companion(null);
    /**
     * Request code for the Matisse picker; onActivityResult acts on it only when the result Intent
     * is non-null.
     */
    public static final int REQUEST_CODE_PICK_VIDEO = 111;
    /**
     * Request code for the upload screen. Its results are not matched by request code; only the
     * 117 result code is checked.
     */
    public static final int REQUEST_CODE_UPLOAD_VIDEO = 112;
    public static final int REQUEST_CODE_113 = 113;
    public static final int REQUEST_CODE_114 = 114;
    /**
     * Either injected directly or built in onCreate from the flat link fields. When it is non-null
     * after onCreate, the picker opens immediately and the picked video goes through
     * buildLinkIntent.
     */
    @JvmField
    @Nullable
    public VideoLinkEntity videoLinkEntity;
    /**
     * Not null once onCreate's first steps have run, because when it is not injected it is built
     * from gameName and gameIcon.
     */
    @JvmField
    @Nullable
    public SimpleGameEntity simpleGameEntity;
    /**
     * The flat link and game fields below are read only in onCreate, to build the two entities
     * above.
     */
    @JvmField
    @Nullable
    public String linkTitle;
    @JvmField
    @Nullable
    public String linkUrl;
    @JvmField
    @Nullable
    public String linkCover;
    @JvmField
    @Nullable
    public String gameName;
    @JvmField
    @Nullable
    public String gameIcon;
    @JvmField
    @Nullable
    public String linkId;
    @JvmField
    @Nullable
    public String linkSource;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bit 4 of mask sets entrance to null and bit 8 sets path to "". Mask 12 applies both, so
         * the call becomes createLinkBundle(link, game, null, "").
         */
        public static Bundle createLinkBundle$default(Companion companion, VideoLinkEntity videoLinkEntity, SimpleGameEntity simpleGameEntity, String entrance, String path, int mask, Object marker) {
            if ((mask & 4) != 0) {
                entrance = null;
            }
            if ((mask & 8) != 0) {
                path = "";
            }
            return companion.createLinkBundle(videoLinkEntity, simpleGameEntity, entrance, path);
        }

        @JvmStatic
        @NotNull
        public final Intent createLinkIntent(@NotNull Context context, @NotNull VideoLinkEntity videoLinkEntity, @Nullable String entrance, @Nullable String path) {
            // Targets the upload_video route, not this activity. The initializer adds the link
            // entity and the combined entrance to the route's params.
            return TheRouter.build("/activity/upload_video").fillParams(new LinkEntityBundleInitializer(videoLinkEntity, entrance, path)).createIntent(context);
        }

        @JvmStatic
        @NotNull
        public final Intent createEntranceIntent(@NotNull Context context, @Nullable String entrance, @Nullable String path) {
            return TheRouter.build("/activity/upload_video").fillParams(new EntranceBundleInitializer(entrance, path)).createIntent(context);
        }

        @JvmStatic
        @NotNull
        public final Bundle createLinkBundle(@NotNull VideoLinkEntity videoLinkEntity, @NotNull SimpleGameEntity simpleGameEntity, @Nullable String entrance, @Nullable String path) {
            // Unlike createLinkIntent, this Bundle also carries the raw path, the game entity and,
            // under "to", this activity's class name.
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putParcelable("video_link_entity", videoLinkEntity);
            bundle.putParcelable("simple_game_entity", simpleGameEntity);
            bundle.putString("to", VideoManagerActivity.class.getName());
            bundle.putString("entrance", BaseActivity.combineTitles(entrance, path));
            return bundle;
        }
    }

    /**
     * Static forwarders to COMPANION, so Java callers need not go through the companion instance.
     */
    @JvmStatic
    @NotNull
    public static final Intent createLinkIntent(@NotNull Context context, @NotNull VideoLinkEntity videoLinkEntity, @Nullable String entrance, @Nullable String path) {
        return COMPANION.createLinkIntent(context, videoLinkEntity, entrance, path);
    }

    @JvmStatic
    @NotNull
    public static final Intent createEntranceIntent(@NotNull Context context, @Nullable String entrance, @Nullable String path) {
        return COMPANION.createEntranceIntent(context, entrance, path);
    }

    @JvmStatic
    @NotNull
    public static final Bundle createLinkBundle(@NotNull VideoLinkEntity videoLinkEntity, @NotNull SimpleGameEntity simpleGameEntity, @Nullable String entrance, @Nullable String path) {
        return COMPANION.createLinkBundle(videoLinkEntity, simpleGameEntity, entrance, path);
    }

    /**
     * Logs the click, then limits the picker to video MIME types of a single media type, with the
     * filter and interceptor applied. The result comes back through onActivityResult under
     * REQUEST_CODE_PICK_VIDEO.
     */
    public static final void launchUploadPicker(VideoManagerActivity videoManagerActivity) {
        AnalyticsTracker.trackEvent("点击上传视频按钮", "视频投稿", "", "");
        Matisse.from(videoManagerActivity).choose(MimeType.ofVideo()).countable(true).q(true).addFilter(new VideoUploadFilter()).interceptor(new VideoUploadInterceptor()).showSingleMediaType(true).forResult(REQUEST_CODE_PICK_VIDEO);
    }

    @Override
    public void initFragments(@NotNull List<Fragment> list) {
        // Fragments and titles are matched by index: tab 0 is VideoFragment and tab 1 is
        // PrivoRioFragment. Adding a tab needs an entry in both lists, in the same position.
        list.add(new VideoFragment());
        list.add(new PrivoRioFragment());
    }

    @Override
    public void initTitles(@NotNull List<String> list) {
        list.add("已投稿");
        list.add("草稿箱");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        String videoPath;
        super.onActivityResult(requestCode, resultCode, intent);
        if (REQUEST_CODE_PICK_VIDEO == requestCode && intent != null) {
            List<Uri> uris = Matisse.obtainResult(intent);
            // Only the first returned Uri is used, even if several come back.
            if (uris.size() > 0) {
                String path = com.zhihu.matisse.internal.utils.PathUtils.getPath(this, uris.get(0));
                // A Uri that cannot be resolved to a path still goes ahead, with an empty path,
                // rather than stopping.
                if (path == null) {
                    videoPath = "";
                } else {
                    videoPath = path;
                }
                VideoLinkEntity videoLinkEntity = this.videoLinkEntity;
                Intent uploadIntent = null;
                // With a link entity, the game entity is sent as well; otherwise only the path and
                // entrance go. Both branches pass the same fixed source title and an empty last
                // argument.
                if (videoLinkEntity != null) {
                    UploadVideoActivity.IntentFactory companion = UploadVideoActivity.COMPANION;
                    SimpleGameEntity simpleGameEntity = this.simpleGameEntity;
                    String entrance = this.entrance;
                    uploadIntent = companion.buildLinkIntent(this, videoPath, videoLinkEntity, simpleGameEntity, entrance, "视频投稿", "");
                } else {
                    UploadVideoActivity.IntentFactory companion = UploadVideoActivity.COMPANION;
                    String entrance = this.entrance;
                    uploadIntent = companion.buildPathIntent(this, videoPath, entrance, "视频投稿", "");
                }
                startActivityForResult(uploadIntent, REQUEST_CODE_UPLOAD_VIDEO);
            }
        }
        // Checked for every request, not only uploads: result code 117 from any child switches to
        // tab 0 without animation.
        if (117 == resultCode) {
            this.viewPager.setCurrentItem(0, false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Must run first, because the checks below read the fields TheRouter fills from the launch
        // intent.
        TheRouter.inject(this);
        // An injected videoLinkEntity takes precedence; the flat link fields are consulted only
        // when it is absent.
        if (this.videoLinkEntity == null && (this.linkTitle != null || this.linkUrl != null || this.linkCover != null || this.linkId != null || this.linkSource != null)) {
            // Built only when at least one link field is present; otherwise videoLinkEntity stays
            // null.
            this.videoLinkEntity = new VideoLinkEntity(this.linkTitle, this.linkUrl, this.linkCover, this.linkId, this.linkSource);
        }
        // A null name or icon falls back to "". For example, gameName null and gameIcon "x" yield
        // an entity built from "" and "x".
        if (this.simpleGameEntity == null) {
            String gameName = this.gameName;
            String gameIcon = this.gameIcon;
            this.simpleGameEntity = new SimpleGameEntity(gameName == null ? "" : gameName, gameIcon == null ? "" : gameIcon, null, null, 12, null);
        }
        super.onCreate(bundle);
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        setNavigationTitle("视频投稿");
        inflateMenu(R.menu.menu_text);
        // The label sits inside the item's action view. Each lookup is null-checked, so a missing
        // view leaves the label unset.
        MenuItem menuItem = findMenuItem2(R.id.menu_text);
        View actionView = menuItem.getActionView();
        TextView textView = null;
        View menuView;
        if (actionView != null) {
            menuView = actionView.findViewById(R.id.menu_text);
        } else {
            menuView = null;
        }
        if (menuView != null) {
            textView = (TextView) menuView.findViewById(R.id.layout_menu_text);
        }
        if (textView != null) {
            textView.setText("上传视频");
        }
        // Goes through onMenuItemClick so the storage-permission step still comes before the
        // picker.
        if (this.videoLinkEntity != null) {
            // Open the video picker straight away
            onMenuItemClick(menuItem);
        }
        AnalyticsTracker.trackEvent("进入视频投稿页", "视频投稿", "", "");
    }

    @Override
    public boolean onMenuItemClick(@NotNull MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_text) {
            // The picker opens only from the dialog's callback; the game fields and file type are
            // left at their empty defaults.
            PermissionHelper.requestStoragePermission(this, "", "", "", "", () -> launchUploadPicker(this));
        }
        return super.onMenuItemClick(menuItem);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        new StringBuilder().append(this.titles.get(position)).append("Tab");
        // The event name is built from the tab title; for example, position 1 gives "点击草稿箱tab".
        AnalyticsTracker.trackEvent("点击" + this.titles.get(position) + "tab", "视频投稿", "", "");
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }
}
