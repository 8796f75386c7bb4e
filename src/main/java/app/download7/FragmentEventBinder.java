/*
 * Ties a DownloadListener to the lifetime of a fragment's view. The constructor adds the listener
 * under fragmentId to DownloadMessageHandler and registers a callback on the fragment's parent
 * FragmentManager. When that manager reports this exact fragment's view destroyed, the callback
 * removes the listener asynchronously and then unregisters itself, so lifecycle removal happens at
 * most once. unregister() removes the listener by hand, using the current field values.
 */
package app.download7;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment Event Binder
 *
 * Binds a download listener to a fragment and removes it again through the fragment's lifecycle callbacks
 */
public final class FragmentEventBinder {

    @org.jetbrains.annotations.NotNull
    public String fragmentId;

    @org.jetbrains.annotations.NotNull
    public DownloadListener listener;

    /**
     * The fragment must already be attached, because getParentFragmentManager() is called here.
     * The false flag limits the callback to fragments held directly by that manager, not their
     * children.
     */
    public FragmentEventBinder(
            @org.jetbrains.annotations.NotNull String fragmentId,
            @org.jetbrains.annotations.NotNull Fragment fragment,
            @org.jetbrains.annotations.NotNull DownloadListener listener
    ) {
        Intrinsics.checkNotNullParameter(fragmentId, "id");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(listener, "listener");

        this.fragmentId = fragmentId;
        this.listener = listener;

        // Remove the listener again once the callback fires for this fragment
        fragment.getParentFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewDestroyed(@org.jetbrains.annotations.NotNull FragmentManager fm, @org.jetbrains.annotations.NotNull Fragment f) {
                Intrinsics.checkNotNullParameter(fm, "fm");
                Intrinsics.checkNotNullParameter(f, "f");
                super.onFragmentViewDestroyed(fm, f);
                // The comparison is by identity. The parent manager reports every fragment it
                // holds, and only this instance may trigger removal.
                if (f == fragment) {
                    // Uses the values passed to the constructor, i.e. the ones that were added.
                    DownloadMessageHandler.INSTANCE.removeListenerAsync(fragmentId, listener);
                    // Unregistering from inside the callback stops later view-destroy events from
                    // reaching this binder once removal has run.
                    fragment.getParentFragmentManager().unregisterFragmentLifecycleCallbacks(this);
                }
            }
        }, false);

        // Register the listener
        DownloadMessageHandler.INSTANCE.addListener(this.fragmentId, this.listener);
    }

    @org.jetbrains.annotations.NotNull
    public final String getFragmentId() {
        return this.fragmentId;
    }

    @org.jetbrains.annotations.NotNull
    public final DownloadListener getListener() {
        return this.listener;
    }

    /**
     * Changing fragmentId or listener affects only unregister(). The lifecycle callback still
     * removes the pair given to the constructor.
     */
    public final void setFragmentId(@org.jetbrains.annotations.NotNull String fragmentId) {
        Intrinsics.checkNotNullParameter(fragmentId, "<set-?>");

        this.fragmentId = fragmentId;
    }

    public final void setListener(@org.jetbrains.annotations.NotNull DownloadListener listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");

        this.listener = listener;
    }

    /**
     * Manually unregister the listener
     */
    public final void unregister() {
        DownloadMessageHandler.INSTANCE.removeListenerAsync(fragmentId, listener);
    }
}
