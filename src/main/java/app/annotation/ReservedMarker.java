package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import mj0.h_2;
import mj0.q_2;

import org.checkerframework.framework.qual.SubtypeOf;

/**
 * An empty target list means Java code cannot place this annotation on any declaration or type
 * use.
 */
@h_2
@q_2
@SubtypeOf({NullableType.class})
@Target({})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ReservedMarker {
}
