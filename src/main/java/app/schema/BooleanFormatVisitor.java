/*
 * Adds an enum-values callback to the shared schema visitor. The default class ignores it and
 * inherits the other no-op callbacks.
 */
package app.schema;

public interface BooleanFormatVisitor extends SchemaFormatVisitor {
    void visitEnumValues(kb.m_2.b_2 value);

    public static class DefaultBooleanFormatVisitor extends SchemaFormatVisitor.DefaultSchemaFormatVisitor implements BooleanFormatVisitor {
        @Override // app.schema.BooleanFormatVisitor
        public void visitEnumValues(kb.m_2.b_2 value) {
        }
    }
}
