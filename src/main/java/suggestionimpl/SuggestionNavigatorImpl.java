package suggestionimpl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gh.gamecenter.common.entity.SimpleGameEntity;
import com.gh.gamecenter.common.entity.SuggestType;
import com.gh.gamecenter.feedback.view.suggest.SuggestAppFragment;
import com.gh.gamecenter.feedback.view.suggest.SuggestCopyrightFragment;
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity;
import com.therouter.inject.ServiceProvider;

import app.fragment.tabs.BaseListFragment;
import app.suggestion.SuggestionNavigator;
import feedback.help.HelpAndFeedbackFragment;
import feedback.qa.HelpSearchFragment;
import feedback.qa.QaFeedbackDialog;
import feedback.suggest.SuggestFunctionFragment;
import feedback.suggest.SuggestGameFragment;
import feedback.suggest.SuggestUpdateFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The suggestion (feedback) screens behind SuggestionNavigator: every call opens or names a page of
 * SuggestionActivity, the QA help search page or the QA feedback dialog. Omitted feedback values are
 * the ones SuggestionActivity's own defaults give ("" for texts, no game, not a QA feedback, login
 * forced).
 */
@ServiceProvider
public final class SuggestionNavigatorImpl implements SuggestionNavigator {

    /** The class name of the feedback page that a type opens (as SuggestionActivity picks it); null for no type. */
    @Nullable
    @Override
    public String getSuggestionTypeName(@Nullable SuggestType type) {
        if (type == null) {
            return null;
        }
        switch (type) {
            case APP:
                return SuggestAppFragment.class.getName();
            case GAME:
                return SuggestGameFragment.class.getName();
            case UPDATE:
                return SuggestUpdateFragment.class.getName();
            case FUNCTION:
                return SuggestFunctionFragment.class.getName();
            default:
                return SuggestCopyrightFragment.class.getName();
        }
    }

    /** The page a QA link opens: the help search of one QA (it reads "qaId" and "navigationTitle"). */
    @NotNull
    @Override
    public String getSuggestionTitle() {
        return HelpSearchFragment.class.getName();
    }

    @Override
    public void showSuggestionDialog(@NotNull AppCompatActivity activity, @NotNull String source) {
        QaFeedbackDialog.LAUNCHER.show(activity, source);
    }

    /** Opens the feedback page of the type with suggestKey as its hidden hint. */
    @Override
    public void launchSuggestionPage(@Nullable Context context, @Nullable SuggestType type, @Nullable String suggestKey) {
        SuggestionActivity.Companion.startSuggestion(context, type, suggestKey, "", "", null, false, "", false, "", true);
    }

    @Override
    public boolean isSuggestionShowing(@NotNull Activity activity) {
        return activity instanceof SuggestionActivity;
    }

    /** Opens the feedback page of the type for a game: location as the hint type, section as the content. */
    @Override
    public void startSuggestionForGame(@Nullable Context context, @Nullable SuggestType type, @Nullable String location, @Nullable String section, @Nullable SimpleGameEntity game) {
        SuggestionActivity.Companion.startSuggestion(context, type, "", location, section, game, false, "", false, "", true);
    }

    @Nullable
    @Override
    public Intent getSuggestionIntent(@Nullable Context context, @Nullable SuggestType type, @Nullable String location, @Nullable String section, @Nullable String game, @Nullable SimpleGameEntity gameEntity, boolean inviteComment, @Nullable String suggestId, boolean isFromBoost, @NotNull String suggestKey, boolean isShowDislike, boolean isShowBoostButton) {
        return SuggestionActivity.Companion.createIntent(context, type, location, section, game, gameEntity, inviteComment, suggestId, isFromBoost, suggestKey, isShowDislike, isShowBoostButton);
    }

    @Nullable
    @Override
    public Intent getSuggestionCategoryIntent(@NotNull Context context, @Nullable Bundle bundle) {
        return SuggestionActivity.Companion.createBundleIntent(context, bundle);
    }

    @Nullable
    @Override
    public Intent getSuggestionTypeIntent(@NotNull Context context, @NotNull SuggestType type, @Nullable Bundle bundle) {
        return SuggestionActivity.Companion.createTypeIntent(context, type, bundle);
    }

    /** The help-and-feedback page (a feedback link's tab). */
    @SuppressWarnings("unchecked")
    @NotNull
    @Override
    public BaseListFragment<Object> getSuggestionFlow() {
        return new HelpAndFeedbackFragment();
    }

    /** Opens the feedback page of the type: section as the hint type, location as the content. */
    @Override
    public void startSuggestion(@Nullable Context context, @Nullable SuggestType type, @Nullable String section, @Nullable String location) {
        SuggestionActivity.Companion.startSuggestion(context, type, "", section, location, null, false, "", false, "", true);
    }
}
