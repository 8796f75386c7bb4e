package io.sentry.android.ndk;

import io.sentry.protocol.SdkVersion;

import org.jetbrains.annotations.Nullable;

public final class NdkPackageInfo {

  /** Registers the NDK artifact as a package of the given SDK version, if there is one. */
  public static void addPackage(@Nullable SdkVersion sdkVersion) {
    // With no SDK version there is nothing to record against.
    if (sdkVersion == null) {
      return;
    }

    sdkVersion.addPackage(
        "maven:io.sentry:sentry-android-ndk", "6.20.0");
  }
}
