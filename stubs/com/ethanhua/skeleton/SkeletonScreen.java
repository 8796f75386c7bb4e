// Stand-in for Skeleton's SkeletonScreen (com.ethanhua.skeleton, not served): a placeholder that
// can be shown over a view and hidden again. a() and b() are the callers' obfuscated names for
// hide() (two dictionaries).
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();

    default void a() {
        hide();
    }

    default void b() {
        hide();
    }
}
