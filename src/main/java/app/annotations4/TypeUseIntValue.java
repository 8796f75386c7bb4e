/*
 * Type-use qualifier carrying an int, a direct subtype of TypeQualifierMarker and a supertype of
 * TypeBoundMarker; it carries no InvisibleQualifier.
 */
package app.annotations4;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(TypeQualifierMarker.class)
public @interface TypeUseIntValue {
    int value() default 0;
}
