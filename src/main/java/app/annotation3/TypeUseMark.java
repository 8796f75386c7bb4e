/*
 * Declares a Checker Framework type qualifier that may be written on any type use or type
 * parameter and is discarded after compilation. It has no supertype qualifiers, is the default of
 * its hierarchy and is left out of checker messages.
 */
package app.annotation3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.InvisibleQualifier;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf({})
@org.checkerframework.framework.qual.DefaultQualifierInHierarchy
@InvisibleQualifier
public @interface TypeUseMark {

}
