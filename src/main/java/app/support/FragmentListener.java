/*
 * Contract that receives fragment created, started, resumed, paused and destroyed events, plus
 * canGoBack and clearHistory calls.
 */
package app.support;

import androidx.fragment.app.Fragment;

/**
 * <p>
 * Fragment 生命周期监听器
 */
public interface FragmentListener {

    boolean canGoBack();
    void clearHistory();
    void onFragmentCreated(Fragment fragment);
    void onFragmentDestroyed(Fragment fragment);

    void onFragmentStarted(Fragment fragment);
    void onFragmentResumed(Fragment fragment);
    void onFragmentPaused(Fragment fragment);
}
