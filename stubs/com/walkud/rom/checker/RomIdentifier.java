// Stand-in for RomIdentifier (com.walkud.rom.checker, not served): names the device's ROM from
// the build fields and the version properties the vendors set.
package com.walkud.rom.checker;

import android.os.Build;

import java.lang.reflect.Method;

public final class RomIdentifier {
    private static final String[][] VENDOR_KEYS = {
            {"MIUI", "ro.miui.ui.version.name"},
            {"EMUI", "ro.build.version.emui"},
            {"ColorOS", "ro.build.version.opporom"},
            {"FuntouchOS", "ro.vivo.os.version"},
            {"Flyme", "ro.build.display.id"},
            {"SmartisanOS", "ro.smartisan.version"},
            {"OneUI", "ro.build.version.oneui"},
    };
    private static Rom rom;

    private RomIdentifier() {
    }

    public static synchronized Rom getRom() {
        if (rom == null) {
            for (String[] vendor : VENDOR_KEYS) {
                String version = property(vendor[1]);
                if (!version.isEmpty() && (!vendor[0].equals("Flyme") || version.toLowerCase().contains("flyme"))) {
                    rom = new Rom(vendor[0], version);
                    return rom;
                }
            }
            rom = new Rom(Build.MANUFACTURER == null ? "Android" : Build.MANUFACTURER, Build.VERSION.RELEASE);
        }
        return rom;
    }

    private static String property(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static final class Rom {
        private final String name;
        private final String versionName;

        Rom(String name, String versionName) {
            this.name = name;
            this.versionName = versionName == null ? "" : versionName;
        }

        public String getName() {
            return name;
        }

        public String getVersionName() {
            return versionName;
        }
    }
}
