// Stand-in for versioncompare's Version (com.g00fy2.versioncompare, not served): parses the
// numeric parts of a version name ("1.10.2-beta" -> 1, 10, 2) and compares them part by part.
package com.g00fy2.versioncompare;

import java.util.ArrayList;
import java.util.List;

public class Version {
    private final List<Long> parts = new ArrayList<>();

    public Version(String version) {
        if (version == null) return;
        for (String piece : version.trim().split("\\.")) {
            int end = 0;
            while (end < piece.length() && Character.isDigit(piece.charAt(end))) end++;
            if (end == 0) break;
            parts.add(Long.parseLong(piece.substring(0, Math.min(end, 18))));
            if (end < piece.length()) break;
        }
    }

    /** Whether this version is higher than {@code other} (the callers' obfuscated name). */
    public boolean a(String other) {
        return compareTo(new Version(other)) > 0;
    }

    /** Whether this version is {@code other} or higher. */
    public boolean isAtLeast(String other) {
        return compareTo(new Version(other)) >= 0;
    }

    private int compareTo(Version other) {
        int size = Math.max(parts.size(), other.parts.size());
        for (int i = 0; i < size; i++) {
            long mine = i < parts.size() ? parts.get(i) : 0;
            long theirs = i < other.parts.size() ? other.parts.get(i) : 0;
            if (mine != theirs) return mine > theirs ? 1 : -1;
        }
        return 0;
    }
}
