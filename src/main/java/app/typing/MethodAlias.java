/*
 * Checker Framework precondition: before the annotated method or constructor is called, each
 * expression in value must carry @TypeScope, with the methods list as its argument.
 */
package app.typing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.QualifierArgument;
import org.checkerframework.framework.qual.PreconditionAnnotation;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
@PreconditionAnnotation(qualifier = TypeScope.class)
public @interface MethodAlias {
    @QualifierArgument("value")
    String[] methods();

    String[] value();
}
