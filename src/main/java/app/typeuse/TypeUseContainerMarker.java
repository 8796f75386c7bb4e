/*
 * Checker Framework qualifier placed directly under TypeUseContainer and above RepeatableTypeUse,
 * usable on type uses and type parameters and kept at runtime.
 */
package app.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;

@Documented()
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeOf(TypeUseContainer.class)
public @interface TypeUseContainerMarker {
}
