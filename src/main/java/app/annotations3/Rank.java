/*
 * A type qualifier directly below Unrestricted, beside Tags, and allowed only on receivers,
 * parameters and return types.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

@Target(ElementType.TYPE_USE)
@Retention(RetentionPolicy.RUNTIME)
@TargetLocations({TypeUseLocation.RECEIVER, TypeUseLocation.PARAMETER, TypeUseLocation.RETURN})
@SubtypeOf(Unrestricted.class)
@Documented
public @interface Rank {

    // When the annotation is written without an argument, the value is -1.
    int value() default -1;
}
