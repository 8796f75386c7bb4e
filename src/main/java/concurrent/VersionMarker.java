/*
 * Holds one empty static method that carries an annotation and does nothing.
 */
package concurrent;

import kotlin.SinceKotlin;

public final class VersionMarker {
    @SinceKotlin(version = "1.9")
    public static void placeholder() {
    }
}
