/*
 * A runtime-retained type-use qualifier. It lists NullableQualifier as its supertype, takes
 * LOWER_BOUND as its default location, and is allowed only on explicit lower and upper bounds.
 */
package nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.AllowedLocations;
import qualifier.DefaultAt;
import qualifier.Supertypes;
import qualifier.UseLocation;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@DefaultAt(UseLocation.LOWER_BOUND)
@Supertypes(NullableQualifier.class)
@AllowedLocations({UseLocation.EXPLICIT_LOWER_BOUND, UseLocation.EXPLICIT_UPPER_BOUND})
public @interface BoundQualifier {}
