package app.text.similarity;

import textdiff.StringDiff;

import text.fuzzy.ExtractingScorer;
import text.fuzzy.ObjectExtractor;

/**
 * A scorer that is used for strings of approximately similar length
 */
public class NormalizedRatioScorer implements ExtractingScorer {

    @Override
    public int score(String s1, String s2) {
        // Scales the ratio by 100 and rounds to the nearest integer, so 0.876 becomes 88.
        return (int) Math.round(StringDiff.ratio(s1, s2) * 100.0);
    }

    @Override
    public int scoreWithExtractor(String string1, String string2, ObjectExtractor<String> extractor) {
        return score(extractor.apply(string1), extractor.apply(string2));
    }
}
