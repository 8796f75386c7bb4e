/*
 * Declares routing for suggestion features: type names and page title, a dialog, launching pages,
 * building Intents for the detail, category and type-list screens, checking whether the suggestion
 * page is in front, and supplying the list fragment. The nested helper class serves calls to the
 * two Intent builders that omit the Bundle, filling it with null before dispatching to the
 * navigator instance.
 */
package app.suggestion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;

import app.fragment.tabs.BaseListFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 建议相关路由的定义
 *
 */
public interface SuggestionNavigator {

    /**
     * 建议类型名称
     * @return 建议类型名称
     */
    @Nullable String getSuggestionTypeName(@Nullable SuggestType type);

    /**
     * 建议页面标题
     *
     */
    @NotNull String getSuggestionTitle();

    /**
     * 建议弹框
     *
     */
    void showSuggestionDialog(@NotNull AppCompatActivity activity, @NotNull String source);

    /**
     * 跳转建议页面
     *
     */
    void launchSuggestionPage(@Nullable Context context, @Nullable SuggestType type, @Nullable String suggestKey);

    /**
     * 建议页面是否在前台展示中
     *
     */
    boolean isSuggestionShowing(@NotNull Activity activity);

    /**
     * 以建议游戏的方式进入建议详情页
     *
     */
    void startSuggestionForGame(@Nullable Context context, @Nullable SuggestType type, @Nullable String location, @Nullable String section, @Nullable SimpleGameEntity game);

    /**
     * 跳转建议详情页面
     *
     */
    @Nullable Intent getSuggestionIntent(@Nullable Context context, @Nullable SuggestType type, @Nullable String location, @Nullable String section, @Nullable String game, @Nullable SimpleGameEntity gameEntity, boolean inviteComment, @Nullable String suggestId, boolean isFromBoost, @NotNull String suggestKey, boolean isShowDislike, boolean isShowBoostButton);

    /**
     * 跳转建议分类页面
     *
     */
    @Nullable Intent getSuggestionCategoryIntent(@NotNull Context context, @Nullable Bundle bundle);

    /**
     * 跳转建议类型列表页面
     *
     */
    @Nullable Intent getSuggestionTypeIntent(@NotNull Context context, @NotNull SuggestType type, @Nullable Bundle bundle);

    /**
     * 建议列表
     *
     */
    @NotNull BaseListFragment<Object> getSuggestionFlow();

    /**
     * 建议点击
     *
     */
    void startSuggestion(@Nullable Context context, @Nullable SuggestType type, @Nullable String section, @Nullable String location);

    /**
     * Static helpers for default arguments: a set bit in mask marks a parameter the caller left
     * out, which is replaced by its default before the call goes to the navigator.
     */
    final class SuggestionNavigatorDefaults {

        /**
         * Bit 2 stands for bundle, the second declared argument after context; mask 2 sends a null
         * bundle even when one was passed.
         */
        public static Intent getSuggestionCategoryIntent(SuggestionNavigator navigator, Context context, Bundle bundle, int mask, Object handler) {
            if ((mask & 2) != 0) {
                bundle = null;
            }
            // A non-null handler is refused with UnsupportedOperationException, so callers must
            // pass null and only the interface dispatch path runs.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSuggestionCategoryIntent");
            }
            return navigator.getSuggestionCategoryIntent(context, bundle);
        }

        /**
         * Here bundle is the third argument, so bit 4 clears it; mask 4 yields
         * getSuggestionTypeIntent(context, type, null).
         */
        public static Intent getSuggestionTypeIntent(SuggestionNavigator navigator, Context context, SuggestType type, Bundle bundle, int mask, Object handler) {
            if ((mask & 4) != 0) {
                bundle = null;
            }
            // Same refusal as above: only a null handler reaches the navigator call.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSuggestionTypeIntent");
            }
            return navigator.getSuggestionTypeIntent(context, type, bundle);
        }
    }
}
