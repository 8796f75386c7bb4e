/*
 * Declares a type-use qualifier below PrimitiveKindsMarker, and so below both CharTypeMarker and
 * NumericTypeMarker, retained at run time.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(PrimitiveKindsMarker.class)

public @interface ClassTypeMarker {
}
