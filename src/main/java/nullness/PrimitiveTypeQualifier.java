/*
 * A runtime-retained type-use qualifier limited to int, long, float, double and boolean kinds,
 * with NonNullDefaultQualifier as its supertype. Char, byte and short are not among its listed
 * kinds.
 */
package nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.AppliesToKinds;
import qualifier.Supertypes;
import qualifier.ValueKind;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@AppliesToKinds({ValueKind.INT, ValueKind.LONG, ValueKind.FLOAT, ValueKind.DOUBLE, ValueKind.BOOLEAN})
@Supertypes(NonNullDefaultQualifier.class)
public @interface PrimitiveTypeQualifier {}
