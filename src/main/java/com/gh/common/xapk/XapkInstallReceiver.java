/*
 * Runs as a short-lived activity that turns a package-installer status intent into a numeric
 * result and passes it to XapkInstaller under the intent's package_path extra. onCreate suppresses
 * the transition animation and hands its own intent to handleInstallStatus. That method maps the
 * status extra to 0 when the installer's confirmation screen is launched, 2 for failure codes 1 to
 * 7 or a failed launch, and 1 for every other value. notifyInstallResult then forwards the result,
 * and the activity finishes.
 */
package com.gh.common.xapk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.RequiresApi;


import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Receives package installer status intents, reports the outcome for package_path to
 * XapkInstaller, and finishes.
 */
@RequiresApi(21)
public final class XapkInstallReceiver extends Activity {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Name of the extra that carries the package path; notifyInstallResult reads the same name as
     * a literal, so the two must stay equal.
     */
    @NotNull
    public static final String PACKAGE_PATH_KEY = "package_path";

    public final void handleInstallStatus(Context context, Intent intent) {
        int result;
        // A missing status extra gives -999, which falls to the default branch and reports 1. The
        // success status 0 reports 1 the same way.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", -999);
        switch (status) {
            default: {
                result = 1;
                this.notifyInstallResult(intent, result);
                this.finish();
                break;
            }
            // PackageInstaller failure statuses (failure, blocked, aborted, invalid, conflict,
            // storage, incompatible) all collapse to result 2.
            case 1: 
            case 2: 
            case 3: 
            case 4: 
            case 5: 
            case 6: 
            case 7: {
                result = 2;
                this.notifyInstallResult(intent, result);
                this.finish();
                break;
            }
            // pending user action: show the installer's confirmation screen
            case -1: {
                // The installer puts the confirmation intent in this extra; if it is absent, this
                // branch neither reports a result nor finishes.
                Intent confirmIntent = (Intent)intent.getParcelableExtra("android.intent.extra.INTENT");
                if (confirmIntent != null) {
                    try {
                        context.startActivity(confirmIntent);
                        result = 0;
                        this.notifyInstallResult(intent, result);
                    }
                    catch (Exception exception) {
                        // A confirmation screen that cannot be launched is reported as 2, the same
                        // result as an installer failure code.
                        result = 2;
                        this.notifyInstallResult(intent, result);
                    }
                    this.finish();
                }
                break;
            }
        }
    }

    /**
     * A null or empty path drops the result silently; otherwise XapkInstaller learns the outcome
     * for that path.
     */
    public final void notifyInstallResult(Intent intent, int result) {
        boolean isEmpty;
        String packagePath = intent.getStringExtra("package_path");
        if (packagePath != null && packagePath.length() != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }
        if (isEmpty) {
            return;
        }
        XapkInstaller.INSTANCE.onInstallResult(packagePath, result);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Zero enter and exit animations keep this invisible activity from flashing on screen.
        this.overridePendingTransition(0, 0);
        Intent intent = this.getIntent();
        // The activity passes itself as the context, so the confirmation screen is started from
        // this activity.
        this.handleInstallStatus(this, intent);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
