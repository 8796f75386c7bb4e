/*
 * Marker annotation for fields, kept at runtime so reflection can see it, and carrying the FINAL
 * modifier through the @Modifiers meta-annotation.
 */
package app.annotations;

import modifiers.Modifier;
import modifiers.Modifiers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({
        ElementType.FIELD
})
@Modifiers(modifier = Modifier.FINAL)
public @interface FinalField {
}
