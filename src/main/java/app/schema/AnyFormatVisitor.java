/*
 * Declares callbacks for an any-typed schema element: visitAnyOf and visitOneOf take a name and a
 * Visitable, and two more take a javaType. The default class's callbacks all do nothing, and it
 * only stores the schema object passed to it.
 */
package app.schema;

import wb.d_2;
import wb.f0_2;
import wb.j_2;
import wb.l_2;

public interface AnyFormatVisitor extends SchemaAware {
    void visitAnyOf(String str, Visitable visitable, j_2 serializerProvider) throws l_2;

    void visitDefault(d_2 javaType) throws l_2;

    void visitOneOf(String str, Visitable visitable, j_2 serializerProvider) throws l_2;

    void visitRequired(d_2 javaType) throws l_2;

    public static class DefaultAnyFormatVisitor implements AnyFormatVisitor {
        /**
         * Left null by the no-argument constructor until setSchema is called; getSchema returns
         * whatever was last stored.
         */
        public f0_2 schema;

        public DefaultAnyFormatVisitor() {
        }

        @Override // app.schema.SchemaAware
        public f0_2 getSchema() {
            return this.schema;
        }

        @Override // app.schema.SchemaAware
        public void setSchema(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        public DefaultAnyFormatVisitor(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        /**
         * Subclasses override only the callbacks they need.
         */
        @Override // app.schema.AnyFormatVisitor
        public void visitAnyOf(String str, Visitable visitable, j_2 serializerProvider) throws l_2 {
        }

        @Override // app.schema.AnyFormatVisitor
        public void visitOneOf(String str, Visitable visitable, j_2 serializerProvider) throws l_2 {
        }

        @Override // app.schema.AnyFormatVisitor
        public void visitDefault(d_2 javaType) throws l_2 {
        }

        @Override // app.schema.AnyFormatVisitor
        public void visitRequired(d_2 javaType) throws l_2 {
        }
    }
}
