/*
 * Swaps in an application-context lookup whenever the audio system service is requested, and
 * leaves every other service lookup to the wrapped context.
 */
package com.gh.gamecenter;

import android.content.Context;
import android.content.ContextWrapper;

public final class AudioServiceContextWrapper extends ContextWrapper {

    public AudioServiceContextWrapper(Context base) {
        super(base);
    }

    // Audio service lookups go through the application context.
    @Override
    public Object getSystemService(String name) {
        return AUDIO_SERVICE.equals(name) ? super.getApplicationContext().getSystemService(name) : super.getSystemService(name);
    }
}
