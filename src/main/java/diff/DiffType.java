/*
 * Kinds of difference that a DiffChange or DiffOperation can carry.
 */
package diff;

public enum DiffType {

    DELETE,
    EQUAL,
    INSERT,
    REPLACE,
    KEEP

}
