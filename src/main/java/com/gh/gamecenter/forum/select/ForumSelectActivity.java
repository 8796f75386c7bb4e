/*
 * Activity that sets its title to a fixed string after BaseActivity's own setup. It adds nothing
 * else besides an empty Companion created once when the class loads.
 */
package com.gh.gamecenter.forum.select;

import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;

public final class ForumSelectActivity extends BaseActivity {

    static {
        new Companion();
    }

    public static final class Companion {
        public Companion() {

        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setTitle("\u9009\u62e9\u8bba\u575b");
    }
}
