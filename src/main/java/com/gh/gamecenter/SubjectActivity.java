/*
 * A deprecated activity that hosts SubjectWrapperFragment through NormalActivity; launch passes
 * the subject code, name, order flag and entrance to it as arguments under the keys id, name,
 * order and entrance.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gh.gamecenter.subject.SubjectWrapperFragment;

@Deprecated
public class SubjectActivity extends NormalActivity {


    @Override
    protected Intent createContentIntent() {
        return getTargetIntent(this, SubjectWrapperFragment.class);
    }

    public static void launch(Context context, String subjectCode, String subjectName, boolean hasOrder, String entrance) {
        Bundle bundle = new Bundle();
        bundle.putString("id", subjectCode);
        bundle.putString("name", subjectName);
        bundle.putBoolean("order", hasOrder);
        bundle.putString("entrance", entrance);
        context.startActivity(NormalActivity.getTargetIntentWithArgs(context, SubjectWrapperFragment.class, bundle));
    }

}
