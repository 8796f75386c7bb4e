package com.gh.gamecenter.qa.answer.fold;

import com.gh.gamecenter.common.base.activity.BaseActivity;

/**
 * Declares nothing of its own; all behaviour comes from BaseActivity, and it is left open to
 * subclassing.
 */
public class AnswerFoldActivity extends BaseActivity {
}
