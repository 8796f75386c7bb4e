package bridge;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * The app's log files the host registers with TheRouter; AccelerationRepository joins their contents
 * for the accelerator's log upload, and reads none without a provider.
 */
public interface LogFileProvider {
    @Nullable
    Iterable<File> getLogFiles();
}
