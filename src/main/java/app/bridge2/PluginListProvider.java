package app.bridge2;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * The loaded plugins, handed out by the service locator: one line of text each (the about page
 * lists them on its hidden debug tap).
 */
public interface PluginListProvider {
    @Nullable List<String> getPlugins();
}
