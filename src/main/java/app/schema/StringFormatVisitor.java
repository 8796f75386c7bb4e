/*
 * Adds a pattern callback to the shared visitor. The default class ignores it along with the
 * inherited callbacks.
 */
package app.schema;

public interface StringFormatVisitor extends SchemaFormatVisitor {
    void visitPattern(kb.m_2.b_2 value);

    public static class DefaultStringFormatVisitor extends SchemaFormatVisitor.DefaultSchemaFormatVisitor implements StringFormatVisitor {
        @Override // app.schema.StringFormatVisitor
        public void visitPattern(kb.m_2.b_2 value) {
        }
    }
}
