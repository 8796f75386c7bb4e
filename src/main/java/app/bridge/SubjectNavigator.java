/*
 * Opens the subject screen through SubjectActivity.companion.launchSubject with the NORMAL subject
 * type. The id, name and extra may all be null, and null is passed in the fifth position.
 */
package app.bridge;

import android.content.Context;

import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.subject.SubjectActivity;

import app.navigation.NotifyActionHandler;

@com.therouter.inject.ServiceProvider
public final class SubjectNavigator implements NotifyActionHandler {
    @Override
    public void handleAction(@org.jetbrains.annotations.NotNull Context context, @org.jetbrains.annotations.Nullable String id, @org.jetbrains.annotations.Nullable String name, boolean flag, @org.jetbrains.annotations.Nullable String extra) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        SubjectActivity.companion.launchSubject(context, id, name, flag, null, extra, SubjectData.SubjectType.NORMAL);
    }
}
