package com.gh.gamecenter.eventbus;

/**
 * Posted when the user's discovery preferences change (interests saved, a recommendation
 * disliked), so the home and game pages reload their discovery content.
 */
public class EBDiscoverChanged {
}
