/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.placeholder;

public final class EmptyPlaceholder {
}
