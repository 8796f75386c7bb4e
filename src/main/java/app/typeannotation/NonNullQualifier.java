/*
 * Top qualifier of this Checker Framework hierarchy, since it declares no supertypes. It applies
 * to any type location that no other qualifier claims by default, and it is kept at runtime.
 */
package app.typeannotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(value = {})
@DefaultQualifierInHierarchy
public @interface NonNullQualifier {
}
