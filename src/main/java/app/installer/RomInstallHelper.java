package app.installer;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.fenrovio.assistant.HaloApp;

import app.analytics.InstallHelper;

/**
 * A ROM's own installer service, which takes over APK installs on devices that offer one. That
 * service is a device feature the app does not carry here: no ROM installer is available or
 * enabled, installs keep the system installer's VIEW action, and install(path) hands the APK to
 * the system installer through InstallHelper.buildInstallIntent.
 */
public final class RomInstallHelper {
    @NonNull
    public static final RomInstallHelper INSTANCE = new RomInstallHelper();

    private RomInstallHelper() {
    }

    /** Whether the ROM installer asks for the INSTALL_PACKAGE action instead of VIEW. */
    public static boolean useInstallPackageAction() {
        return false;
    }

    public static boolean isAvailable() {
        return false;
    }

    public static boolean isEnabled() {
        return false;
    }

    public void install(@NonNull String apkPath) {
        Context context = HaloApp.getInstance().getApplicationContext();
        Intent intent = InstallHelper.buildInstallIntent(context, apkPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
