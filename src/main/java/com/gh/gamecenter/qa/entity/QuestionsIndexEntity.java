/*
 * Holds a question's id, title and answer count as Gson reads them from JSON, with plain getters
 * and setters.
 */
package com.gh.gamecenter.qa.entity;

import com.google.gson.annotations.SerializedName;

public class QuestionsIndexEntity {
   /**
    * This is a primitive int, so a missing "answer_count" key leaves it at 0 rather than null.
    */
   @SerializedName("answer_count")
   private int answerCount;
   @SerializedName("_id")
   private String id;
   private String title;

   public int getAnswerCount() {
      return this.answerCount;
   }

   public String getId() {
      return this.id;
   }

   public String getTitle() {
      return this.title;
   }

   public void setAnswerCount(int answerCount) {
      this.answerCount = answerCount;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
