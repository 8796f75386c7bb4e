/*
 * Declares callbacks for an enum schema and for each of its values, both given a Visitable. The
 * default class stores a schema object and ignores both callbacks.
 */
package app.schema;

import wb.f0_2;
import wb.j_2;
import wb.l_2;

public interface EnumFormatVisitor extends SchemaAware {
    void visitEnumSchema(Visitable visitable, j_2 serializerProvider) throws l_2;

    void visitEnumValue(Visitable visitable, j_2 serializerProvider) throws l_2;

    public static class DefaultEnumFormatVisitor implements EnumFormatVisitor {
        /**
         * Null after the no-argument constructor; set by the other constructor or by setSchema.
         */
        public f0_2 schema;

        public DefaultEnumFormatVisitor() {
        }

        @Override // app.schema.SchemaAware
        public f0_2 getSchema() {
            return this.schema;
        }

        @Override // app.schema.SchemaAware
        public void setSchema(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        public DefaultEnumFormatVisitor(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        /**
         * Empty, so nothing is visited unless a subclass overrides it.
         */
        @Override // app.schema.EnumFormatVisitor
        public void visitEnumSchema(Visitable visitable, j_2 serializerProvider) throws l_2 {
        }

        @Override // app.schema.EnumFormatVisitor
        public void visitEnumValue(Visitable visitable, j_2 serializerProvider) throws l_2 {
        }
    }
}
