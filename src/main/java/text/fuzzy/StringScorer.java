/*
 * Single-method contract that turns a pair of strings into an int score.
 */
package text.fuzzy;

public interface StringScorer {
  public int score(final String string1, final String string2);
}
