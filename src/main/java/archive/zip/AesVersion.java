/*
 * Names the two AES versions and converts between each constant and its integer version number.
 */
package archive.zip;

public enum AesVersion {
    ONE(1),
    TWO(2);

    private int versionNumber;

    AesVersion(int v) {
        this.versionNumber = v;
    }

    public int getVersionNumber() {
        return this.versionNumber;
    }

    /**
     * Scans ONE and then TWO for a matching number, so 2 returns TWO. Any other value, such as 0
     * or 3, ends the loop and throws IllegalArgumentException.
     */
    public static AesVersion getFromVersionNumber(int vN) {
        AesVersion[] ev = new AesVersion[2];
        ev[0] = ONE;
        ev[1] = TWO;
        int evLength = ev.length;
        int i = 0;
        while (i < evLength) {
            AesVersion version = ev[i];
            if (version.getVersionNumber() != vN) {
                i++;
            } else {
                return version;
            }
        }

        throw new IllegalArgumentException("Unsupported Aes version");
    }
}
