package model;

/**
 * A value of a game's entry map (GameEntity.setEntryMap), keyed by entry name.
 */
public final class EntryValue {
}
