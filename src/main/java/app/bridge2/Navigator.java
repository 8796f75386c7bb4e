/*
 * Opens the app's screens from a Context or Activity, including home, category, answer, post and
 * video details, topics, web views, messages, profile and help, plus logout and a Bundle-driven
 * navigate. Targets are named by string ids or urls, and optional ones are @Nullable.
 * navigateToQqGroup is the only method that returns a value, a boolean. In DefaultImpls, bit 1 <<
 * n of mask marks the n-th parameter after navigator as omitted, counting context as 0. Every
 * helper throws UnsupportedOperationException on a non-null marker before touching any argument.
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

public interface Navigator {
    /**
     * tab, subTab and extra may all be null. Only subTab and extra have defaults in DefaultImpls,
     * so tab must always be passed.
     */
    void navigateToHome(@NonNull Context context, @Nullable String tab, @Nullable String subTab, @Nullable String extra);
    void navigateToCategory(@NonNull Context context, @NonNull String category);
    void navigateToAnswerDetail(@NonNull Context context, @NonNull String answerId, @Nullable String questionId, @Nullable String source);

    void navigateToCreatePost(@NonNull Context activity);

    /**
     * All three strings are nullable. When omitted, from defaults to an empty string rather than
     * null.
     */
    void navigateToBravimex(@NonNull Context context, @Nullable String id, @Nullable String type, @Nullable String from);

    /**
     * userId is nullable but defaults to an empty string when omitted. loginEntrance has no
     * default.
     */
    void navigateToQa(@NonNull Context context, @Nullable String userId, @NonNull String loginEntrance);

    void navigateToMessages(@NonNull Context context);

    /**
     * Only extraData has a default. The four nullable strings before it must be passed explicitly.
     */
    void navigateToCommunityArticle(@NonNull Context context, @Nullable String channel, @Nullable String id, @Nullable String loginEntrance, @Nullable String userId, @NonNull String extraData);

    void navigateToTopic(@NonNull Context context, @NonNull String url);

    void navigateToMain(@NonNull Context context);

    void navigateToVideoDetail(@NonNull Context context, @NonNull String url, @Nullable String id, @Nullable String loginEntrance, @NonNull String extraData);

    void navigateToWebView(@NonNull Context context, @NonNull String url, @Nullable String title);

    void openPage(@NonNull Activity context, @NonNull String url);
    void openPageWithTitle(@NonNull Context context, @NonNull String id,@NonNull String title);
    void navigateToHelpAndFeedback(@NonNull Context context, @Nullable Bundle extras);
    boolean navigateToQqGroup(@NonNull Context context, @Nullable String qqGroupKey);
    void navigateToPostDetail(@NonNull Activity context, @NonNull String url, @NonNull String id, @NonNull String title);
    void navigateToProfile(@NonNull Context context, @NonNull String groupKey);
    void navigate(@NonNull Context context, @Nullable Bundle extras);
    void logout(@NonNull Context context);

    // Fills in default arguments for callers that omit trailing parameters.
    final class DefaultImpls {
        /**
         * Bits 4 and 8 null out subTab and extra, and tab is never replaced. For example, mask 12
         * calls navigateToHome(context, tab, null, null), while mask 4 keeps extra as passed.
         */
        public static void navigateToHome$default(Navigator navigator, Context context, String tab, String subTab, String extra, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToHomeActivity");
            }
            if ((mask & 4) != 0) {
                subTab = null;
            }
            if ((mask & 8) != 0) {
                extra = null;
            }
            navigator.navigateToHome(context, tab, subTab, extra);
        }

        /**
         * Bits 2, 4 and 8 cover id, type and from. id and type default to null, but from defaults
         * to "". For example, mask 14 calls navigateToBravimex(context, null, null, "").
         */
        public static void navigateToBravimex$default(Navigator navigator, Context context, String id, String type, String from, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToBravimex");
            }
            if ((mask & 2) != 0) {
                id = null;
            }
            if ((mask & 4) != 0) {
                type = null;
            }
            if ((mask & 8) != 0) {
                from = "";
            }
            navigator.navigateToBravimex(context, id, type, from);
        }

        /**
         * Bit 2 replaces userId with "", not null, so the implementation receives an empty id.
         * loginEntrance is forwarded as given.
         */
        public static void navigateToQa$default(Navigator navigator, Context context, String userId, String loginEntrance, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToQa");
            }
            if ((mask & 2) != 0) {
                userId = "";
            }
            navigator.navigateToQa(context, userId, loginEntrance);
        }

        /**
         * Bit 4 sets title to null, so mask 4 forwards navigateToWebView(context, url, null). url
         * has no default.
         */
        public static void navigateToWebView$default(Navigator navigator, Context context, String url, String title, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToWebView");
            }
            if ((mask & 4) != 0) {
                title = null;
            }
            navigator.navigateToWebView(context, url, title);
        }

        /**
         * Bit 2 makes bundle null, so navigateToHelpAndFeedback receives no extras.
         */
        public static void navigateToHelpAndFeedback$default(Navigator navigator, Context context, Bundle bundle, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToHelpAndFeedback");
            }
            if ((mask & 2) != 0) {
                bundle = null;
            }
            navigator.navigateToHelpAndFeedback(context, bundle);
        }

        /**
         * extraData is the sixth parameter, so its bit is 32 (1 << 5) and its default is "".
         * channel, id, loginEntrance and userId are forwarded unchanged, even when null.
         */
        public static void navigateToCommunityArticle$default(Navigator navigator, Context context, String channel, String id, String loginEntrance, String userId, String extraData, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToCommunityArticle");
            }
            if ((mask & 32) != 0) {
                extraData = "";
            }
            navigator.navigateToCommunityArticle(context, channel, id, loginEntrance, userId, extraData);
        }

        /**
         * Bits 4, 8 and 16 cover id, loginEntrance and extraData. id becomes null, while the other
         * two become "". For example, mask 24 calls navigateToVideoDetail(context, url, id, "",
         * "").
         */
        public static void navigateToVideoDetail$default(Navigator navigator, Context context, String url, String id, String loginEntrance, String extraData, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToVideoDetail");
            }
            if ((mask & 4) != 0) {
                id = null;
            }
            if ((mask & 8) != 0) {
                loginEntrance = "";
            }
            if ((mask & 16) != 0) {
                extraData = "";
            }
            navigator.navigateToVideoDetail(context, url, id, loginEntrance, extraData);
        }

        /**
         * Bits 4 and 8 null out questionId and source, and answerId is never replaced. For
         * example, mask 8 keeps questionId and passes source as null.
         */
        public static void navigateToAnswerDetail$default(Navigator navigator, Context context, String answerId, String questionId, String source, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToAnswerDetail");
            }
            if ((mask & 4) != 0) {
                questionId = null;
            }
            if ((mask & 8) != 0) {
                source = null;
            }
            navigator.navigateToAnswerDetail(context, answerId, questionId, source);
        }

        /**
         * Bit 2 sets qqGroupKey to null. The boolean from navigateToQqGroup is returned unchanged.
         */
        public static boolean navigateToQqGroup$default(Navigator navigator, Context context, String qqGroupKey, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: directToQqGroup");
            }
            if ((mask & 2) != 0) {
                qqGroupKey = null;
            }
            return navigator.navigateToQqGroup(context, qqGroupKey);
        }
    }
}
