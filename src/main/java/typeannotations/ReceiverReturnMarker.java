/*
 * Declares a runtime-retained qualifier annotation for type uses and type parameters.
 * TypeUseLocations limits it to receiver and return positions.
 */
package typeannotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.MarkerQualifier;
import qualifiers.TypeLocation;
import qualifiers.TypeUseLocations;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE ,ElementType.TYPE_PARAMETER})
@TypeUseLocations({TypeLocation.RECEIVER,TypeLocation.RETURN})
@MarkerQualifier
public @interface ReceiverReturnMarker{
}
