/*
 * Declares a type-use qualifier directly under DefaultTypeMarker that is applied by default to
 * char and Character types. It also bounds those types from above, so a char type cannot take a
 * higher qualifier.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeKind;
import org.checkerframework.framework.qual.UpperBoundFor;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@org.checkerframework.framework.qual.DefaultFor(typeKinds = TypeKind.CHAR, types = Character.class)
@SubtypeOf(DefaultTypeMarker.class)
@UpperBoundFor(typeKinds = TypeKind.CHAR, types = Character.class)
public @interface CharTypeMarker {
}
