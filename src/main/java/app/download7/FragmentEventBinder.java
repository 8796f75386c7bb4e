package app.download7;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import zb0.l0_2;

/**
 * Fragment Event Binder
 *
 * Binds a download listener to a fragment and removes it again through the fragment's lifecycle callbacks
 */
public final class FragmentEventBinder {

    @sj0.l_2
    public String fragmentId;

    @sj0.l_2
    public DownloadListener listener;

    /**
     * getParentFragmentManager throws if the fragment is not yet attached to a manager, so
     * construct only after it is added. The callback is not recursive: only fragments directly in
     * that manager reach it.
     */
    public FragmentEventBinder(
            @sj0.l_2 String fragmentId,
            @sj0.l_2 Fragment fragment,
            @sj0.l_2 DownloadListener listener
    ) {
        l0_2.p(fragmentId, "id");
        l0_2.p(fragment, "fragment");
        l0_2.p(listener, "listener");

        this.fragmentId = fragmentId;
        this.listener = listener;

        // Remove the listener again once the callback fires for this fragment
        fragment.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void n(@sj0.l_2 FragmentManager fm, @sj0.l_2 Fragment f) {
                l0_2.p(fm, "fm");
                l0_2.p(f, "f");
                super.n(fm, f);
                if (f == fragment) {
                    // Reads the current fields, so after setFragmentId or setListener the removal
                    // uses the new values, not the ones added.
                    DownloadMessageHandler.INSTANCE.removeListenerAsync(getFragmentId(), getListener());
                    fragment.getParentFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);

        // Register the listener
        DownloadMessageHandler.INSTANCE.addListener(this.fragmentId, this.listener);
    }

    @sj0.l_2
    public final String getFragmentId() {
        return this.fragmentId;
    }

    @sj0.l_2
    public final DownloadListener getListener() {
        return this.listener;
    }

    public final void setFragmentId(@sj0.l_2 String fragmentId) {
        l0_2.p(fragmentId, "<set-?>");

        this.fragmentId = fragmentId;
    }

    public final void setListener(@sj0.l_2 DownloadListener listener) {
        l0_2.p(listener, "<set-?>");

        this.listener = listener;
    }

    /**
     * Manually unregister the listener
     */
    public final void unregister() {
        // Leaves the lifecycle callback registered; it still calls removeListenerAsync when it
        // fires.
        DownloadMessageHandler.INSTANCE.removeListenerAsync(fragmentId, listener);
    }
}
