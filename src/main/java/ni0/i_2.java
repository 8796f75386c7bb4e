/*
 * Declares the polymorphic qualifier of the g_2 hierarchy, which the checker resolves at each use
 * to a concrete qualifier of that hierarchy.
 */
package ni0;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@PolymorphicQualifier(g_2.class)
public @interface i_2 {}
