/*
 * Declares a type-use qualifier, retained at runtime, that sits directly beneath g_2 in the
 * Checker Framework hierarchy.
 */
package ni0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf(g_2.class)
public @interface p_2 {}
