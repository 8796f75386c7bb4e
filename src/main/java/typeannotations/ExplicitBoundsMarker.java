/*
 * Declares a type annotation that can be written on type uses and type parameter declarations. It
 * is tied by DefaultQualifier to NullDefaultMarker.
 */
package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.DefaultQualifier;
import qualifiers.TypeLocation;
import qualifiers.TypeUseLocations;

/**
 * RUNTIME retention keeps the annotation readable through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE,ElementType.TYPE_PARAMETER})
@DefaultQualifier(NullDefaultMarker.class)

/**
 * 只用于显式的上界和下界
 */
@TypeUseLocations({TypeLocation.EXPLICIT_LOWER_BOUND ,TypeLocation.EXPLICIT_UPPER_BOUND})
public @interface ExplicitBoundsMarker
{
}
