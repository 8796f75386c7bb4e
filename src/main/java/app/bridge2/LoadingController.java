/*
 * Shows or hides a loading indicator on a FragmentActivity, according to isShow.
 */
package app.bridge2;

import androidx.fragment.app.FragmentActivity;

import androidx.annotation.NonNull;

public interface LoadingController {
    void setLoadingVisible(@NonNull FragmentActivity activity, boolean isShow);
}
