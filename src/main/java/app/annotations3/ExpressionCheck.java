/*
 * Declares a conditional postcondition for methods and constructors: when the member returns the
 * boolean given in result, each Java expression in expression is taken to carry Qualifier.
 * Overriding methods inherit it, and it may be written more than once on one member.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
@ConditionalPostconditionAnnotation(qualifier = Qualifier.class)
@InheritedAnnotation
@Repeatable(ExpressionCheck.ExpressionCheckContainer.class)
@Documented
public @interface ExpressionCheck {
    String[] expression();
    boolean result();

    // Container the compiler builds when ExpressionCheck is repeated on one member; it carries the
    // same retention and checker meta-annotations.
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @Retention(RetentionPolicy.RUNTIME)
    @ConditionalPostconditionAnnotation(qualifier = Qualifier.class)
    @InheritedAnnotation
    @Documented
    @interface ExpressionCheckContainer {
        ExpressionCheck[] value();
    }
}
