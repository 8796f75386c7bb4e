/*
 * Empty ToolBarActivity subclass whose companion holds no members beyond its constructors.
 */
package com.gh.gamecenter.qa.article;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MyArticleActivity extends ToolBarActivity {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
