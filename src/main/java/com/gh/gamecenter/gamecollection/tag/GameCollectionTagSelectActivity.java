/*
 * Builds the intents that open a tag-picking screen, and sets up that screen's title, theme
 * colours and menu; the activity is paired with GameCollectionTagSelectFragment in each intent.
 * Callers use the static create methods or the shared Navigator. These pack the choice mode, the
 * preselected tag or tags and a maximum count into a Bundle under the KEY_ constants, then pass it
 * through buildTargetIntent to ToolBarActivity.createIntentWithBundle. onCreate later reads
 * KEY_SINGLE_CHOICE from the bundle extra "normalFragmentBundle" and shows a save menu for
 * multiple choice or a reset menu for single choice.
 */
package com.gh.gamecenter.gamecollection.tag;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.activity.ToolBarActivity;
import com.gh.gamecenter.entity.TagInfoEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import gamecollection.tag.GameCollectionTagSelectFragment;

import kotlin.jvm.JvmStatic;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GameCollectionTagSelectActivity extends ToolBarActivity {

    /**
     * Stateless shared builder that both static create methods forward to; the null argument
     * selects the marker constructor, which just runs the no-argument one.
     */
    @NotNull
    public static final Navigator navigator = new Navigator(null);

    /**
     * KEY_SINGLE_CHOICE is written by both Navigator builders and read back in onCreate, so its
     * value must stay the same on both sides.
     */
    @NotNull
    public static final String KEY_SINGLE_CHOICE = "single_choice";
    @NotNull
    public static final String KEY_SINGLE_SELECTED_TAG = "single_selected_tag";
    @NotNull
    public static final String KEY_MAX_SELECT_COUNT_TAG = "max_select_count_tag";
    @NotNull
    public static final String KEY_SELECT_TAGS = "select_tags";

    @Override
    public void refreshThemeMode() {
        super.refreshThemeMode();
        // Re-applies the same surface colour after a theme switch, matching what onCreate sets.
        app.tracking.ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app.tracking.ExtensionsKt.applyThemeColor(this, R.color.ui_surface, R.color.ui_surface);
        setNavigationTitle("选择标签");
        Bundle bundle = getIntent().getBundleExtra("normalFragmentBundle");

        // 是否是多选
        boolean multiSelect;
        // A missing bundle counts as single choice. The flag comes from the builder that made the
        // intent: newMultiSelectIntent sets it when maxSelectCount is 1, and newSingleSelectIntent
        // stores its throwMessage argument.
        multiSelect = bundle != null && !bundle.getBoolean(KEY_SINGLE_CHOICE);

        // Multiple choice gets the save menu and single choice the reset menu; e.g. maxSelectCount
        // 3 stores false, so multiSelect is true and menu_save is used.
        if (multiSelect) {
            setMenuRes2(R.menu.menu_save);
        } else {
            setMenuRes2(R.menu.menu_reset);
        }
    }

    @JvmStatic
    @NotNull
    public static final Intent createSingleSelectIntent(@NotNull Context context,
                                                        boolean throwMessage,
                                                        @Nullable TagInfoEntity tag) {
        return navigator.newSingleSelectIntent(context, throwMessage, tag);
    }

    @JvmStatic
    @NotNull
    public static final Intent createMultiSelectIntent(@NotNull Context context,
                                                       int maxSelectCount,
                                                       @Nullable ArrayList<TagInfoEntity> tags) {
        return navigator.newMultiSelectIntent(context, maxSelectCount, tags);
    }

    /**
     * Single place where both Navigator builders turn their bundle into an intent, passing this
     * activity and the fragment class to ToolBarActivity.createIntentWithBundle.
     */
    public static final Intent buildTargetIntent(Context context, Class<? extends ToolBarActivity> activityClazz, Class<? extends androidx.fragment.app.Fragment> fragmentClazz, Bundle bundle) {
        return ToolBarActivity.createIntentWithBundle(context, activityClazz, fragmentClazz, bundle);
    }

    public static final class Navigator {

        public Navigator() {}

        // Default-argument bridge: bit 2 resets the single-choice flag, bit 4 the selected tag
        public static Intent newSingleSelectIntent$default(Navigator instance, Context context, boolean throwMessage,
                                                           TagInfoEntity tag, int mask, Object handler) {
            // Bits other than 2 and 4 are ignored, and handler is never read.
            return instance.newSingleSelectIntent(context, (mask & 2) != 0 ? false : throwMessage,
                    (mask & 4) != 0 ? null : tag);
        }

        // Default-argument bridge: bit 4 resets the selected tags
        public static Intent newMultiSelectIntent$default(Navigator instance, Context context, int maxSelectCount,
                                                          ArrayList<TagInfoEntity> tags, int mask, Object handler) {
            return instance.newMultiSelectIntent(context, maxSelectCount, (mask & 4) != 0 ? null : tags);
        }

        @JvmStatic
        @NotNull
        public final Intent newSingleSelectIntent(@NotNull Context context,
                                                  boolean throwMessage,
                                                  @Nullable TagInfoEntity tag) {

            Bundle bundle = new Bundle();
            // The throwMessage argument is what fills the single-choice flag that onCreate checks.
            bundle.putBoolean(KEY_SINGLE_CHOICE, throwMessage);
            bundle.putParcelable(KEY_SINGLE_SELECTED_TAG, tag);

            return buildTargetIntent(context,
                    GameCollectionTagSelectActivity.class,
                    GameCollectionTagSelectFragment.class,
                    bundle);
        }

        @JvmStatic
        @NotNull
        public final Intent newMultiSelectIntent(@NotNull Context context,
                                                 int maxSelectCount,
                                                 @Nullable ArrayList<TagInfoEntity> tags) {

            Bundle bundle = new Bundle();
            // Only a limit of exactly 1 marks the screen as single choice; a limit of 0, a
            // negative one or a larger one leaves it false, while the raw count is still stored.
            bundle.putBoolean(KEY_SINGLE_CHOICE,
                    maxSelectCount == 1);
            bundle.putInt(KEY_MAX_SELECT_COUNT_TAG, maxSelectCount);
            bundle.putParcelableArrayList(KEY_SELECT_TAGS, tags);

            return buildTargetIntent(context,
                    GameCollectionTagSelectActivity.class,
                    GameCollectionTagSelectFragment.class,
                    bundle);
        }

        public Navigator(DefaultConstructorMarker marker) {
            this();
        }
    }

}
