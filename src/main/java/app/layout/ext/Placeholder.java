/*
 * Declares an empty final class that holds no state or behavior.
 */
package app.layout.ext;

public final class Placeholder {
}
