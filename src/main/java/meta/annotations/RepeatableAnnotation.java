package meta.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The annotation RepeatableContainer holds (its value() array): repeated uses on one type collect
 * into a RepeatableContainer. Same retention and targets as the container.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Repeatable(RepeatableContainer.class)
public @interface RepeatableAnnotation {
}
