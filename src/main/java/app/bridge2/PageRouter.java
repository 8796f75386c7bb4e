/*
 * Opens pages by url, scheme or numeric page id. Two methods launch a page for a result and report
 * back through a callback that takes an Integer and a Bundle. setEnabled and reset each take an
 * enable flag, and every string parameter is @NonNull, so an absent title must be passed as "".
 */
package app.bridge2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public interface PageRouter {
    void launchPageForResult(@NonNull Activity context, @NonNull String url, @NonNull Function2<? super Integer, ? super Bundle, Unit> callback);

    void openPageWithParams(@NonNull Context context, @NonNull String url, @NonNull String params, @NonNull String title);

    void openUrl(@NonNull Context context, @NonNull String url, boolean needResult, @NonNull String title);

    void startPageForResult(@NonNull Activity context, @NonNull String url, @NonNull Function2<? super Integer, ? super Bundle, Unit> callback);

    void openScheme(@NonNull Context context, @NonNull String scheme, @NonNull String title);

    void openPageById(@NonNull Context context, int pageId);

    void setEnabled(boolean enable);

    void reset(boolean enable);
}
