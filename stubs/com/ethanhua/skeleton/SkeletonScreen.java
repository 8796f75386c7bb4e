// Stand-in for Skeleton's SkeletonScreen (com.ethanhua.skeleton, not served): a placeholder that
// can be shown over a view and hidden again.
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
