/*
 * An element-free marker for methods and constructors, kept at run time for reflection and passed
 * on to overriding methods through InheritedAnnotation.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InheritedAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@InheritedAnnotation
@Documented
public @interface Monitored {
}
