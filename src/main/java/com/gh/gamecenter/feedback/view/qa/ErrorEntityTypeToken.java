package com.gh.gamecenter.feedback.view.qa;

import com.gh.gamecenter.common.entity.ErrorEntity;
import com.google.gson.reflect.TypeToken;

// Carries the ErrorEntity type for parsing error bodies with Gson.
public final class ErrorEntityTypeToken extends TypeToken<ErrorEntity> {
}
