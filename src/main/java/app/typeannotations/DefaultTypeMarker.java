/*
 * Declares the top type-use qualifier of the marker hierarchy, with no supertypes. The Checker
 * Framework applies it wherever no other qualifier is written or defaulted.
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
@SubtypeOf({})
@org.checkerframework.framework.qual.DefaultQualifierInHierarchy
public @interface DefaultTypeMarker {
}
