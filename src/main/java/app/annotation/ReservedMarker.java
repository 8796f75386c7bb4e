/*
 * Declares its hierarchy's default qualifier, a subtype of NullableType. The empty target means it
 * cannot be written on any element, and it is left out of printed types.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;

import org.checkerframework.framework.qual.SubtypeOf;

@DefaultQualifierInHierarchy
@InvisibleQualifier
@SubtypeOf({NullableType.class})
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ReservedMarker {
}
