/*
 * Declares callbacks for an object schema: one per property, given a Visitable, and one for the
 * type allowed for additional properties. The default class keeps a schema object and ignores
 * both.
 */
package app.schema;

import wb.f0_2;
import wb.j_2;
import wb.l_2;

public interface ObjectFormatVisitor extends SchemaAware {
    void visitAdditionalProperties(JsonSchemaType jsonSchemaType) throws l_2;

    void visitProperty(Visitable visitable, j_2 serializerProvider) throws l_2;

    public static class DefaultObjectFormatVisitor implements ObjectFormatVisitor {
        /**
         * Null unless given to the constructor or to setSchema.
         */
        public f0_2 schema;

        public DefaultObjectFormatVisitor() {
        }

        @Override // app.schema.SchemaAware
        public f0_2 getSchema() {
            return this.schema;
        }

        @Override // app.schema.SchemaAware
        public void setSchema(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        public DefaultObjectFormatVisitor(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        @Override // app.schema.ObjectFormatVisitor
        public void visitAdditionalProperties(JsonSchemaType jsonSchemaType) throws l_2 {
        }

        /**
         * Both callbacks are empty; subclasses override them to record properties.
         */
        @Override // app.schema.ObjectFormatVisitor
        public void visitProperty(Visitable visitable, j_2 serializerProvider) throws l_2 {
        }
    }
}
