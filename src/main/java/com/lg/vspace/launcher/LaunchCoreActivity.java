/*
 * Logs its creation, then asks CoreLauncher to start the target returned by CoreRuntime under the
 * tag "@", and finishes at once so this activity never waits on the back stack.
 */
package com.lg.vspace.launcher;

import android.app.Activity;
import android.os.Bundle;

import runtime.CoreRuntime;

import launch.CoreLauncher;

import logging.Logger2;

import org.jetbrains.annotations.Nullable;

public final class LaunchCoreActivity extends Activity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.log("VA", "LaunchCoreActivity onCreate");
        // Hand the launch over to the core, then close this trampoline activity.
        CoreLauncher.Builder builder = new CoreLauncher.Builder(this, CoreRuntime.get().getTarget());
        builder.setTag("@")
                .start();

        finish();
    }
}
