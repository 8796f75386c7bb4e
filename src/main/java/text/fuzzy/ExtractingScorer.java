/*
 * StringScorer that also offers scoring with a caller-supplied ObjectExtractor<String>.
 */
package text.fuzzy;

public interface ExtractingScorer extends StringScorer {
    @Override
    int score(String query, String target);

    int scoreWithExtractor(String query, String target, ObjectExtractor<String> extractor);
}
