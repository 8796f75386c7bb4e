/*
 * Shared base for the simple value visitors, taking a set of required field names and a title. The
 * default class ignores both.
 */
package app.schema;

import java.util.Set;

public interface SchemaFormatVisitor {
    void visitRequiredFields(Set<String> set);

    void visitTitle(Title title);

    public static class DefaultSchemaFormatVisitor implements SchemaFormatVisitor {
        @Override // app.schema.SchemaFormatVisitor
        public void visitRequiredFields(Set<String> set) {
        }

        @Override // app.schema.SchemaFormatVisitor
        public void visitTitle(Title title) {
        }
    }
}
