/*
 * Builds launch intents for a toolbar screen hosting MessageDetailFragment, and reports business
 * ids for that screen from the fragment's arguments or an app-wide cache. Each factory fills a
 * throwaway Intent only to collect extras, then hands them to createIntentWithBundle. newIntent
 * puts its ConcernEntity into the HaloApp cache instead of the bundle, and getBusinessIds reads it
 * back from there. onCreate sizes a shadow view under the toolbar and sets a transparent status
 * bar, and refreshThemeMode repeats the status-bar step.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.feature.entity.CommentEntity;
import com.gh.gamecenter.feature.entity.ConcernEntity;
import com.fenrovio.assistant.HaloApp;

import message.MessageDetailFragment;

import app.utils.DensityUtils;

import kotlin.Pair;

@Deprecated
public class MessageDetailActivity extends ToolBarActivity {
    public View shadowView;
    /**
     * The entity is cached under the key ConcernEntity rather than put in the extras, so only
     * entrance travels in the bundle.
     */
    public static Intent newIntent(Context context, ConcernEntity messageEntity, String entrance) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        HaloApp.putCache("ConcernEntity", messageEntity);
        intent.putExtra("entrance", entrance);
        return ToolBarActivity.createIntentWithBundle(context, MessageDetailActivity.class,
                MessageDetailFragment.class, intent.getExtras());
    }

    public static Intent newNewsIntent(Context context, String newsId, Integer commentNum,
                                       Boolean openSoftInput, String entrance) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("news_id", newsId);
        intent.putExtra("entrance", entrance);
        intent.putExtra("commentNum", commentNum);
        intent.putExtra("openSoftInput", openSoftInput);
        return ToolBarActivity.createIntentWithBundle(context, MessageDetailActivity.class,
                MessageDetailFragment.class, intent.getExtras());
    }

    /**
     * Sets commentNum to -1 and openSoftInput to true, and carries no entrance.
     */
    public static Intent newCommentIntent(Context context, CommentEntity commentEntity, String newsId) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("commentNum", -1);
        intent.putExtra("news_id", newsId);
        intent.putExtra("openSoftInput", true);
        intent.putExtra("CommentEntity", commentEntity);
        return ToolBarActivity.createIntentWithBundle(context, MessageDetailActivity.class,
                MessageDetailFragment.class, intent.getExtras());
    }

    /**
     * Checks in order: news_id with a CommentEntity gives (comment id, news_id); news_id alone
     * gives (news_id, ""); a cached ConcernEntity gives (its id, ""). Otherwise, or when the
     * fragment has no arguments, it returns the base result. The current fragment must be a
     * MessageDetailFragment, or the cast throws.
     */
    @Override
    public Pair<String, String> getBusinessIds() {
        Fragment fragment = (MessageDetailFragment) getCurrentFragment2();
        if (fragment.getArguments() != null) {
            Object concernEntity = HaloApp.getCache("ConcernEntity", false);
            Parcelable commentEntity = fragment.requireArguments().getParcelable("CommentEntity");
            if (fragment.getArguments().getString("news_id") != null && commentEntity != null) {
                return new Pair<>(((CommentEntity) commentEntity).getId(),
                        fragment.getArguments().getString("news_id"));
            } else if (fragment.getArguments().getString("news_id") != null) {
                return new Pair<>(fragment.getArguments().getString("news_id"), "");
            } else if (concernEntity != null) {
                return new Pair<>(((ConcernEntity) concernEntity).getId(), "");
            }
            return super.getBusinessIds();
        }
        return super.getBusinessIds();
    }

    public View getShadowView() {
        return shadowView;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.toolbar_shadow;
    }

    /**
     * The shadow view comes from the toolbar_shadow layout set in getLayoutResId, so the lookup
     * must follow super.onCreate. Its height is 50 dp plus the status bar height; for example, 150
     * px plus 72 px gives 222 px.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shadowView = findViewById(R.id.shadowView);
        ViewGroup.LayoutParams layoutParams = shadowView.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(50.0F) + DensityUtils.getStatusBarHeight(getResources());
        shadowView.setLayoutParams(layoutParams);
        DensityUtils.setStatusBarColor(this, R.color.transparent, !nightModeEnabled);
    }

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        DensityUtils.setStatusBarColor(this, R.color.transparent, !nightModeEnabled);
    }
}
