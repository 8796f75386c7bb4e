/*
 * Adds nothing to the shared visitor; its default class inherits no-op callbacks.
 */
package app.schema;

public interface NullFormatVisitor extends SchemaFormatVisitor {

    public static class DefaultNullFormatVisitor extends SchemaFormatVisitor.DefaultSchemaFormatVisitor implements NullFormatVisitor {
    }
}
