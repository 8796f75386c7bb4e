/*
 * Hands out one visitor per kind of schema element, nine kinds from any to string, with each
 * method taking serializerProvider. The default class stores a schema object and answers every
 * request with null, so it supplies no visitor for any kind. Subclasses override only the kinds
 * they describe.
 */
package app.schema;

import wb.f0_2;
import wb.j_2;
import wb.l_2;

public interface FormatVisitorWrapper extends SchemaAware {
    AnyFormatVisitor visitAnyFormat(j_2 serializerProvider) throws l_2;

    ArrayFormatVisitor visitArrayFormat(j_2 serializerProvider) throws l_2;

    BooleanFormatVisitor visitBooleanFormat(j_2 serializerProvider) throws l_2;

    EnumFormatVisitor visitEnumFormat(j_2 serializerProvider) throws l_2;

    IntegerFormatVisitor visitIntegerFormat(j_2 serializerProvider) throws l_2;

    NullFormatVisitor visitNullFormat(j_2 serializerProvider) throws l_2;

    NumberFormatVisitor visitNumberFormat(j_2 serializerProvider) throws l_2;

    ObjectFormatVisitor visitObjectFormat(j_2 serializerProvider) throws l_2;

    StringFormatVisitor visitStringFormat(j_2 serializerProvider) throws l_2;

    public static class DefaultFormatVisitorWrapper implements FormatVisitorWrapper {
        /**
         * Left null by the no-argument constructor; getSchema and setSchema read and write it
         * directly.
         */
        public f0_2 schema;

        public DefaultFormatVisitorWrapper() {
        }

        @Override // app.schema.SchemaAware
        public f0_2 getSchema() {
            return this.schema;
        }

        @Override // app.schema.SchemaAware
        public void setSchema(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        public DefaultFormatVisitorWrapper(f0_2 jsonSchema) {
            this.schema = jsonSchema;
        }

        /**
         * The string, number, integer, boolean and null visitors returned by overrides have no
         * getSchema or setSchema, since those interfaces do not extend SchemaAware.
         */
        @Override // app.schema.FormatVisitorWrapper
        public StringFormatVisitor visitStringFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        @Override // app.schema.FormatVisitorWrapper
        public NumberFormatVisitor visitNumberFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        @Override // app.schema.FormatVisitorWrapper
        public IntegerFormatVisitor visitIntegerFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        @Override // app.schema.FormatVisitorWrapper
        public BooleanFormatVisitor visitBooleanFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        @Override // app.schema.FormatVisitorWrapper
        public NullFormatVisitor visitNullFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        /**
         * Object, enum and any visitors do extend SchemaAware, so an override can return one built
         * with a schema object.
         */
        @Override // app.schema.FormatVisitorWrapper
        public ObjectFormatVisitor visitObjectFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        @Override // app.schema.FormatVisitorWrapper
        public ArrayFormatVisitor visitArrayFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        @Override // app.schema.FormatVisitorWrapper
        public EnumFormatVisitor visitEnumFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }

        @Override // app.schema.FormatVisitorWrapper
        public AnyFormatVisitor visitAnyFormat(j_2 serializerProvider) throws l_2 {
            return null;
        }
    }
}
