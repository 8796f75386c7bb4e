package app.bridge;

import android.content.Context;

import com.gh.gamecenter.entity.SubjectData;
import com.gh.gamecenter.subject.SubjectActivity;

import app.navigation.NotifyActionHandler;

@s60.j_2
public final class SubjectNavigator implements NotifyActionHandler {
    @Override
    public void handleAction(@sj0.l_2 Context context, @sj0.m_2 String id, @sj0.m_2 String name, boolean flag, @sj0.m_2 String extra) {
        zb0.l0_2.p(context, "context");
        // id, name and extra may be null and are passed on unchanged.
        SubjectActivity.companion.launchSubject(context, id, name, flag, null, extra, SubjectData.SubjectType.NORMAL);
    }
}
