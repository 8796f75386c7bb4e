/*
 * Two callbacks, one for each type parameter, each receiving one value.
 */
package ui.events;

/**
 * Callback pair.
 */
public interface PairListener<FIRST, SECOND> {

  void onFirst(FIRST t);

  void onSecond(SECOND t);
}
