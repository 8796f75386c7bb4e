/*
 * Marker interface with no methods and an empty default class.
 */
package app.schema;

public interface IntegerFormatVisitor {

    public static class DefaultIntegerFormatVisitor implements IntegerFormatVisitor {
    }
}
