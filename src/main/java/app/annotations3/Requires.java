/*
 * Declares a postcondition: after the annotated method or constructor returns normally, every Java
 * expression in value carries Qualifier. Overriding methods inherit it, and repeated uses are
 * gathered into the nested container, which carries the same postcondition meta-annotation.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.PostconditionAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@InheritedAnnotation
@PostconditionAnnotation(qualifier = Qualifier.class)
@Repeatable(Requires.RequiresContainer.class)
@Documented
public @interface Requires {
    String[] value();

    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @InheritedAnnotation
    @PostconditionAnnotation(qualifier = Qualifier.class)
    @Documented
    @interface RequiresContainer {
        Requires[] value();
    }
}
