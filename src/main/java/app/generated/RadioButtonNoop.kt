/*
 * A function object that takes a RadioButton and does nothing with it.
 */
package app.generated

import android.widget.RadioButton

object RadioButtonNoop : (@ParameterName("radioButton") RadioButton) -> Unit {
  override operator fun invoke(radioButton: RadioButton) {
  }
}
