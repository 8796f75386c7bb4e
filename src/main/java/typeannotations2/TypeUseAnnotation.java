/*
 * Polymorphic Checker Framework qualifier for the hierarchy topped by RepeatableTypeUseContainer,
 * which the checker resolves to a concrete qualifier at each use, on type uses and type
 * parameters.
 */
package typeannotations2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(RepeatableTypeUseContainer.class)
public @interface TypeUseAnnotation {
}
