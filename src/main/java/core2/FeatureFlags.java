/*
 * Holds one compile-time switch, ENABLED, which is set to true.
 */
package core2;

public class FeatureFlags {
    public static final boolean ENABLED = true;
}
