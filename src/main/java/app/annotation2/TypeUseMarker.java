/*
 * Declares a Checker Framework type qualifier with no supertypes. Java lets it be written on type
 * uses and type parameters, and the checker accepts it only on explicit lower and upper bounds.
 */
package app.annotation2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;
import org.checkerframework.framework.qual.TypeUseLocation;

@SubtypeOf({})
@TargetLocations({
    TypeUseLocation.EXPLICIT_LOWER_BOUND,
    TypeUseLocation.EXPLICIT_UPPER_BOUND,
})
@Documented
@Target({ElementType.TYPE_USE,ElementType.TYPE_PARAMETER})
public @interface TypeUseMarker {

}
