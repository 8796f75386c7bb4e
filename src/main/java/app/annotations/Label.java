/*
 * Attaches one string value to a field or method; class-file retention means runtime reflection
 * cannot read it.
 */
package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({
        ElementType.FIELD,
        ElementType.METHOD

})
public @interface Label {
    String value();
}
