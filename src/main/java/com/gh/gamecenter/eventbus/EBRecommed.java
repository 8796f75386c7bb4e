package com.gh.gamecenter.eventbus;

/**
 * Posted when the user taps the recommend tip of a video; the home video page switches to its
 * recommend tab.
 */
public class EBRecommed {
}
