/*
 * Names the stored key "v_feedback_suppressed" for a PrefsRecordStore record.
 */
package app.archive;

import app.crash.PrefsRecordStore;

import org.jetbrains.annotations.NotNull;

public final class VFeedbackSuppressedKey extends PrefsRecordStore {
   @Override
   @NotNull
   public String getKey() {
      return "v_feedback_suppressed";
   }
}
