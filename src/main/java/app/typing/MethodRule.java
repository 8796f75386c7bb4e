/*
 * Checker Framework conditional postcondition: when the annotated method returns result, each
 * expression in expression gets @TypeScope, with the methods list as its argument. The annotation
 * is repeatable through MethodRules, kept at runtime and inherited by overriding methods.
 */
package app.typing;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;

@Documented
@Repeatable(MethodRule.MethodRules.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@ConditionalPostconditionAnnotation(qualifier = TypeScope.class)
@InheritedAnnotation
public @interface MethodRule {
    String[] expression();

    @QualifierArgument("value")
    String[] methods();

    boolean result();

    @Documented
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
    @ConditionalPostconditionAnnotation(qualifier = TypeScope.class)
    @InheritedAnnotation
    @interface MethodRules {
        // Container that lets several MethodRule annotations sit on one method or constructor.
        MethodRule[] value();
    }
}
