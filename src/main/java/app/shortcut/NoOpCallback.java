package app.shortcut;

import org.jetbrains.annotations.NotNull;

import shortcut.ShortcutPublisher;

/**
 * Ignores publish notifications. ShortcutManager.init installs it as the publisher callback.
 */
public final class NoOpCallback implements ShortcutPublisher.PublishCallback {

    @Override
    public void onPublished(@NotNull String id, @NotNull String label) {
        // Nothing to do when a shortcut is published
    }
}
