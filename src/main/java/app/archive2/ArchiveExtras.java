/*
 * Shared keys for archive-related extras, plus two integer status codes, 1 meaning success and 2
 * meaning failure; the class holds only constants.
 */
package app.archive2;

public class ArchiveExtras {
    public static final String EXTRA_ARCHIVE_CONFIG = "extra_archive_config";
    public static final String EXTRA_ARCHIVE_ENTITY = "extra_archive_entity";
    public static final String EXTRA_ARCHIVE_FILE_PATH = "extra_archive_file_path";
    public static final String EXTRA_IS_SUCCESS = "extra_is_success";
    public static final String EXTRA_PACKAGE_NAME = "extra_package_name";
    public static final int STATUS_FAILURE = 2;
    public static final int STATUS_SUCCESS = 1;
}
