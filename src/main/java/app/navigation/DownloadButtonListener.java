/*
 * Callback invoked with the DownloadButton that was clicked.
 */
package app.navigation;

import com.gh.gamecenter.feature.view.DownloadButton;

public interface DownloadButtonListener {
    void onDownloadClick(@org.jetbrains.annotations.NotNull DownloadButton downloadButton);
}
