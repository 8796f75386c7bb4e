/*
 * Gives a visitor a schema object slot that can be read and written.
 */
package app.schema;

import wb.f0_2;

public interface SchemaAware {
    f0_2 getSchema();

    void setSchema(f0_2 jsonSchema);
}
