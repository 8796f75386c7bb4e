/*
 * Declares a precondition for methods and constructors: every Java expression listed in value must
 * carry Qualifier when the member is called, and the checker enforces this at call sites.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PreconditionAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@PreconditionAnnotation(qualifier = Qualifier.class)
@Documented
public @interface Mapping {
    String[] value();
}
