/*
 * Maps each access mode to its string code: READ gives "r", WRITE gives "rw".
 */
package archive.zip;

public enum AccessMode {
    READ("r"),
    WRITE("rw");

    private String value;

    private AccessMode(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
