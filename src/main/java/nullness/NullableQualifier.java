/*
 * A runtime-retained type-use and type-parameter qualifier that lists NonNullQualifier as its
 * supertype. BoundQualifier in turn lists this one as its own supertype.
 */
package nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.Supertypes;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Supertypes(NonNullQualifier.class)
public @interface NullableQualifier {}
