package download.dialog;

/**
 * The section headers of the download dialog's list: the installed version, then the other
 * versions.
 */
public enum DownloadSection {
    INSTALLED,
    OTHER
}
