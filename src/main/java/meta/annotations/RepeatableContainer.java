package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.f0_2;

/**
 * Kept at runtime for reflection and allowed on type uses and type parameters.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0_2(RepeatableContainerList.class)
public @interface RepeatableContainer {
    // Required, with no default. Java also accepts an empty array here.
    RepeatableAnnotation[] value();
}
