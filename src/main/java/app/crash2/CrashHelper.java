/*
 * Declares an empty final class with no fields or methods.
 */
package app.crash2;

public final class CrashHelper {
}
