/*
 * Implemented by elements that accept a FormatVisitorWrapper along with serializerProvider.
 */
package app.schema;

import wb.j_2;
import wb.l_2;

public interface Visitable {
    void acceptJsonFormatVisitor(FormatVisitorWrapper formatVisitorWrapper, j_2 serializerProvider) throws l_2;
}
