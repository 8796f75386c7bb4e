/*
 * The only qualifier below NullDefault; it cannot be written in source and is hidden from
 * messages. The precondition and postcondition annotations in this package name it.
 */
package app.annotations3;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.SubtypeOf;

@Retention(RetentionPolicy.RUNTIME)
@SubtypeOf(NullDefault.class)
@Target({})
@InvisibleQualifier
@Documented
public @interface Qualifier {
}
