/*
 * Declares a qualifier below g_2 that is its hierarchy's general default and the default for
 * exception parameters; its empty target list keeps it from being written in source.
 */
package ni0;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

@Documented
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@DefaultFor(TypeUseLocation.EXCEPTION_PARAMETER)
@SubtypeOf(g_2.class)
@org.checkerframework.framework.qual.DefaultQualifierInHierarchy
public @interface h_2 {}
