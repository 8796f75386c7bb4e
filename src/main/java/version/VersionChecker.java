package version;

/**
 * Compares one dotted release version (e.g. the device's Android version "8.1.0" or "13") with
 * others. Parts are compared as numbers from the left; a missing part counts as 0, so "13" equals
 * "13.0". A part that does not start with digits counts as 0.
 */
public final class VersionChecker {

    private final String version;

    public VersionChecker(String version) {
        this.version = version;
    }

    /** This version is the given one or later. */
    public boolean isAtLeast(String other) {
        return compareTo(other) >= 0;
    }

    /** This version is the given one or earlier. */
    public boolean isAtMost(String other) {
        return compareTo(other) <= 0;
    }

    /** This version is the given one. */
    public boolean isExact(String other) {
        return compareTo(other) == 0;
    }

    /** This version is the given one or later, where only a lower bound is set. */
    public boolean isAtLeastOnly(String other) {
        return isAtLeast(other);
    }

    private int compareTo(String other) {
        String[] mine = split(version);
        String[] theirs = split(other);
        int length = Math.max(mine.length, theirs.length);
        for (int i = 0; i < length; i++) {
            long a = i < mine.length ? number(mine[i]) : 0;
            long b = i < theirs.length ? number(theirs[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static String[] split(String value) {
        return value == null ? new String[0] : value.trim().split("\\.");
    }

    private static long number(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
