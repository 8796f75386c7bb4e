/*
 * Declares a polymorphic qualifier over the DefaultTypeMarker hierarchy. The Checker Framework
 * resolves it at each use, such as a method call, to a concrete qualifier from that hierarchy.
 */
package app.typeannotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(DefaultTypeMarker.class)
public @interface TypeUseMarker {}
