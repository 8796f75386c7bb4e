/*
 * Same shape as the null visitor: no extra methods, and inherited no-op callbacks.
 */
package app.schema;

public interface NumberFormatVisitor extends SchemaFormatVisitor {

    public static class DefaultNumberFormatVisitor extends SchemaFormatVisitor.DefaultSchemaFormatVisitor implements NumberFormatVisitor {
    }
}
