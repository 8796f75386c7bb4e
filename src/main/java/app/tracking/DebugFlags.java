/*
 * Holds a single compile-time boolean constant, set to false.
 */
package app.tracking;

public class DebugFlags {
    public static final boolean DEBUG = false;
}
