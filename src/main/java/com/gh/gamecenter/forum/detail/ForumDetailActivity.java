/*
 * Hosts a forum detail screen. onCreate themes the window, then places a ForumDetailFragment into
 * R.id.placeholder, reusing one the fragment manager already holds under the class-name tag or
 * else building one from the launching intent's extras. The Companion builds the launch intents:
 * both write bbs_id and entrance, and the trends variant also sets a true trends flag. The public
 * fields are the targets that ForumDetailActivity__TheRouter__Autowired fills from such values.
 * Back presses go to the fragment first, and getBusinessIds reads bbs_id straight from the intent.
 */
package com.gh.gamecenter.forum.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.BaseActivity;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import com.gh.gamecenter.forum.detail.ForumDetailFragment;

import kotlin.Pair;

public final class ForumDetailActivity extends com.gh.gamecenter.common.base.activity.BaseActivity {
    /**
     * Starts as "" though declared nullable; the injector writes it only with a non-null parsed
     * value.
     */
    @org.jetbrains.annotations.Nullable()
    @kotlin.jvm.JvmField()
    public java.lang.String entrance = "";
    /**
     * Starts as "" so it is non-null before injection, and the injector only ever assigns non-null
     * results to it.
     */
    @org.jetbrains.annotations.NotNull()
    @kotlin.jvm.JvmField()
    public java.lang.String bbsId = "";
    /**
     * sectionId and isScrollToTrends stay null unless a parser returns a value for them.
     */
    @org.jetbrains.annotations.Nullable()
    @kotlin.jvm.JvmField()
    public java.lang.String sectionId;
    @org.jetbrains.annotations.Nullable()
    @kotlin.jvm.JvmField()
    public java.lang.Boolean isScrollToTrends;
    /**
     * Holds the fragment chosen in onCreate so dispatchBackPressed can forward to it; it is null
     * before onCreate runs.
     */
    @org.jetbrains.annotations.Nullable()
    private androidx.fragment.app.Fragment fragment;
    @org.jetbrains.annotations.NotNull()
    public static final com.gh.gamecenter.forum.detail.ForumDetailActivity.Companion Companion = new com.gh.gamecenter.forum.detail.ForumDetailActivity.Companion(null);
    
    public ForumDetailActivity() {
        super();
    }
    
    @java.lang.Override()
    public boolean shouldClearSavedState() {
        return true;
    }
    
    @java.lang.Override()
    public int getLayoutResId() {
        // onCreate replaces the contents of R.id.placeholder, so this layout must provide that
        // container.
        return R.layout.activity_bravimex;
    }
    
    @java.lang.Override()
    public boolean shouldApplyTheme() {
        return true;
    }
    
    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public kotlin.Pair<java.lang.String, java.lang.String> getBusinessIds() {
        String stringExtra;
        return new Pair<>((stringExtra = getIntent().getStringExtra("bbs_id")) == null ? "" : stringExtra, "");
    }
    
    @java.lang.Override()
    public void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the base setup is in place before the surface colour is
        // applied.
        ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        // Reuse the fragment restored by the fragment manager, if any.
        Fragment existing = getSupportFragmentManager().findFragmentByTag(ForumDetailFragment.class.getName());
        // Reusing a fragment found under the tag avoids stacking a second copy after recreation. A
        // new one receives all intent extras, including the trends flag when present.
        this.fragment = existing == null ? new ForumDetailFragment().withArguments(getIntent().getExtras()) : existing;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag equals the one searched above, which is what lets a later onCreate find this
        // same fragment.
        transaction.replace(R.id.placeholder, this.fragment, ForumDetailFragment.class.getName()).commit();
    }
    
    @java.lang.Override()
    public void applyThemeTo(@org.jetbrains.annotations.Nullable()
    android.view.View view) {
        // Passes the view with the toolbar and tab_title ids to BaseActivity.applyThemeTags.
        BaseActivity.applyThemeTags(view, kotlin.collections.CollectionsKt.listOf(new Integer[]{R.id.toolbar, R.id.tab_title}));
    }
    
    /**
     * When the held fragment is a ForumDetailFragment, its onBackPressed result is returned as is
     * and super.dispatchBackPressed is not called. Only with no such fragment does the base
     * handling run.
     */
    @java.lang.Override()
    public boolean dispatchBackPressed() {
        Fragment fragment = this.fragment;
        ForumDetailFragment detailFragment;
        if (fragment instanceof ForumDetailFragment) {
            detailFragment = (ForumDetailFragment) fragment;
        } else {
            detailFragment = null;
        }
        if (detailFragment != null) {
            return detailFragment.onBackPressed();
        }
        return super.dispatchBackPressed();
    }
    
    /**
     * Static entry point that delegates to Companion.createTrendsIntent with the same arguments.
     */
    @kotlin.jvm.JvmStatic()
    @org.jetbrains.annotations.NotNull()
    public static final android.content.Intent createTrendsIntent(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String bbsId, @org.jetbrains.annotations.NotNull()
    java.lang.String entrance) {
        return Companion.createTrendsIntent(context, bbsId, entrance);
    }
    
    /**
     * Static entry point that delegates to Companion.createIntent with the same arguments.
     */
    @kotlin.jvm.JvmStatic()
    @org.jetbrains.annotations.NotNull()
    public static final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String bbsId, @org.jetbrains.annotations.NotNull()
    java.lang.String entrance) {
        return Companion.createIntent(context, bbsId, entrance);
    }
    
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        @kotlin.jvm.JvmStatic()
        @org.jetbrains.annotations.NotNull()
        public final android.content.Intent createTrendsIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        java.lang.String bbsId, @org.jetbrains.annotations.NotNull()
        java.lang.String entrance) {
            // The true "trends" extra is the key the autowired class maps to isScrollToTrends.
            Intent intent = new Intent(context, ForumDetailActivity.class);
            intent.putExtra("bbs_id", bbsId);
            intent.putExtra("trends", true);
            intent.putExtra("entrance", entrance);
            return intent;
        }
        
        @kotlin.jvm.JvmStatic()
        @org.jetbrains.annotations.NotNull()
        public final android.content.Intent createIntent(@org.jetbrains.annotations.NotNull()
        android.content.Context context, @org.jetbrains.annotations.NotNull()
        java.lang.String bbsId, @org.jetbrains.annotations.NotNull()
        java.lang.String entrance) {
            // No trends extra is written here, so isScrollToTrends stays null unless some parser
            // supplies it.
            Intent intent = new Intent(context, ForumDetailActivity.class);
            intent.putExtra("bbs_id", bbsId);
            intent.putExtra("entrance", entrance);
            return intent;
        }
        
        /**
         * The marker is ignored; this overload exists for the Companion field initialiser, which
         * passes null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
