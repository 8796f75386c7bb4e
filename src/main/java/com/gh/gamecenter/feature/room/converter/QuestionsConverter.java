/*
 * Room converters that store a Questions object as JSON text and rebuild it through JsonUtils,
 * with no null or error handling of their own.
 */
package com.gh.gamecenter.feature.room.converter;

import com.gh.gamecenter.feature.entity.Questions;

import androidx.room.TypeConverter;

import app.utils.JsonUtils;

public class QuestionsConverter {
    @TypeConverter
    public static Questions parseQuestions(String str) {
        return JsonUtils.fromJson(str, Questions.class);
    }

    @TypeConverter
    public static String toJsonQuestions(Questions questions) {
        return JsonUtils.toJson(questions);
    }
}
