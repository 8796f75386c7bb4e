/*
 * Polymorphic qualifier for the TypeUseContainer hierarchy: within one method signature, all its
 * occurrences stand for the same qualifier, which the checker chooses at each call site.
 */
package app.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented()
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(TypeUseContainer.class)
public @interface TypeUseRepeatable {
}
