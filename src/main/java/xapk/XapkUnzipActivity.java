package xapk;

/**
 * Marks the activity that runs an XAPK unzip itself: when one is restored, BaseActivity clears
 * the stored resume keys instead of resuming the install.
 */
public interface XapkUnzipActivity {
}
