/*
 * A runtime-retained type-use qualifier with an empty supertype list, marked as a hierarchy root
 * and qualifier marker. PrimitiveTypeQualifier names it as its supertype.
 */
package nullness;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.HierarchyRoot;
import qualifier.QualifierMarker;
import qualifier.Supertypes;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Supertypes({})
@HierarchyRoot
@QualifierMarker
public @interface NonNullDefaultQualifier {}
