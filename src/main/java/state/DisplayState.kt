package state

/**
 * What the floating download icon shows: the percent of the download in progress, or one of the
 * fixed states (nothing to show, hidden, installed on the device, installed by the app). The icon
 * compares states with equals, so a progress state equals another of the same percent.
 */
sealed class DisplayState {

    data class DownloadProgressState(val progress: Int) : DisplayState()

    object Empty : DisplayState()

    object Hidden : DisplayState()

    object Installed : DisplayState()

    object InstalledState : DisplayState()
}
