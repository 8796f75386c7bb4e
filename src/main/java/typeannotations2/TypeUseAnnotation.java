package typeannotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.w_2;

/**
 * Allowed on type uses and type parameters; retained in class files and at runtime.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@w_2(RepeatableTypeUseContainer.class)
public @interface TypeUseAnnotation {
}
