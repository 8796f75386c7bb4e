package com.gh.gamecenter.qa.answer.fold;

import com.gh.gamecenter.common.base.activity.ToolBarActivity;

/**
 * Declares nothing of its own; all behaviour comes from ToolBarActivity, and it is left open to
 * subclassing.
 */
public class AnswerFoldActivity extends ToolBarActivity {
}
