package com.gh.gamecenter.eventbus;

/**
 * Posted when a comment has been sent, so the page that shows the comments can refresh them.
 */
public class EBCommentSuccess {
}
