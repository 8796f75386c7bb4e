/*
 * Top qualifier of its own hierarchy and the default wherever nothing else applies. It cannot be
 * written in source because its Target is empty. It is given to the null literal and to lower
 * bounds of Void, and it is hidden from checker messages.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.LiteralKind;
import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TypeUseLocation;

@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf({})
@Target({})
@DefaultFor(value = {TypeUseLocation.LOWER_BOUND}, types = {Void.class})
@QualifierForLiterals(LiteralKind.NULL)
@InvisibleQualifier
@DefaultQualifierInHierarchy
@Documented
public @interface NullDefault {
}
