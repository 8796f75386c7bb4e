/*
 * Declares a type annotation for type uses and type parameters, flagged as a qualifier by
 * QualifierMarker. Its meta-annotations give it NULL nullness, the lower-bound default location
 * and an empty DefaultQualifier list.
 */
package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.DefaultLocation;
import qualifiers.DefaultNullness;
import qualifiers.DefaultQualifier;
import qualifiers.NullnessKind;
import qualifiers.QualifierMarker;
import qualifiers.TypeLocation;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE,ElementType.TYPE_PARAMETER})
/**
 * null 对应此注解，下界默认使用此注解
 */
@DefaultNullness(NullnessKind.NULL)
@DefaultLocation({TypeLocation.LOWER_BOUND})
@DefaultQualifier({})
@QualifierMarker
public @interface NullDefaultMarker
{
}
