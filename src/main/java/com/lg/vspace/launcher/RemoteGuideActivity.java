/*
 * Routes an incoming intent by its "action" extra. One known value sends the same intent on to
 * FastGamePermissionActivity and the other sends it to LaunchActivity; in either case this
 * activity finishes itself. A missing or unknown action leaves this activity showing. The result
 * and permission callbacks only log what they receive.
 */
package com.lg.vspace.launcher;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.lg.vspace.ui.launcher.LaunchActivity;
import com.lg.vspace.ui.permission.FastGamePermissionActivity;

public class RemoteGuideActivity extends AppCompatActivity {

    public static final String ACTION_OPEN_PERMISSION_DIALOG = "open_permission_dialog";
    public static final String ACTION_FAST_LAUNCH_GAME = "fast_launch_game";
    public static final String EXTRA_ACTION = "action";

    /**
     * Set when a known action matches and never cleared, so it stays true for the rest of this
     * instance's life.
     */
    public boolean redirected = false;

    /**
     * The intent carries no "action" extra, so handleIntent finds nothing to match and the
     * activity stays open.
     */
    public static void startRemoteGuide(Context context) {
        Intent intent = new Intent(context, RemoteGuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.d("RemoteGuideActivity => onActivityResult:" + data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Portrait is forced on every API level except 26, and the request is made before
        // super.onCreate.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            LogUtils.d("setRequestedOrientation : PORTRAIT");
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtils.d("RemoteGuideActivity => onRequestPermissionsResult:" + requestCode);

    }

    /**
     * A null intent does nothing. Otherwise the "action" extra picks the new target class, and the
     * intent is re-sent with all its extras intact.
     */
    public final void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getStringExtra(EXTRA_ACTION);
        if (action != null) {
            if (action.equals(ACTION_OPEN_PERMISSION_DIALOG)) {
                // setClass changes only the target component, so the action extra and any other
                // extras travel to the new activity unchanged.
                intent.setClass(this, FastGamePermissionActivity.class);
                redirected = true;
            } else if (action.equals(ACTION_FAST_LAUNCH_GAME)) {
                intent.setClass(this, LaunchActivity.class);
                redirected = true;
            }
        }

        // For example, action "fast_launch_game" points the intent at LaunchActivity; this
        // activity then finishes and starts that one.
        if (redirected) {
            finish();
            startActivity(intent);
        }
    }
}
