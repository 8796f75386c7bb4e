/*
 * Scores each candidate of a collection against a query with a StringScorer and keeps only scores
 * at or above the threshold. It returns the survivors unsorted, sorted, trimmed to a top n, or as
 * a single maximum. scoreStrings and scoreObjects do the scoring, and every other query method
 * builds on them; the threshold is mutable state shared by all calls on one instance.
 */
package text.fuzzy;

import app.ranking.NamedScore;
import app.ranking.ScoredItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import scoring.TopSelector;

public class FuzzyMatcher {

    /**
     * Inclusive lower bound; the default of 0 keeps every non-negative score.
     */
    public int threshold = 0;

    public FuzzyMatcher() {
    }

    public FuzzyMatcher(final int minScore) {
        this.threshold = minScore;
    }

    public <T> ScoredItem<T> findBest(final String query, final Collection<T> collection,
                                         final ObjectExtractor<T> extractor, final StringScorer scorer) {
        final List<ScoredItem<T>> scored = scoreObjects(query, collection, extractor, scorer);
        // Collections.max throws NoSuchElementException when the collection was empty or nothing
        // passed the threshold.
        return Collections.max(scored);
    }

    public NamedScore findBestString(final String query, final Collection<String> strings, final StringScorer scorer) {
        final List<NamedScore> scored = scoreStrings(query, strings, scorer);
        return Collections.max(scored);
    }

    public List<NamedScore> rankStrings(final String query, final Collection<String> strings, final StringScorer scorer) {
        final List<NamedScore> scored = scoreStrings(query, strings, scorer);
        // Sorts in place by reversed natural order, putting the highest-ranked first; the sort is
        // stable, so equal elements keep input order.
        Collections.sort(scored, Collections.reverseOrder());
        return scored;
    }

    public List<NamedScore> topStrings(final String query, final Collection<String> strings,
                                          final StringScorer scorer, final int nTop) {
        final List<NamedScore> scored = TopSelector.selectTop(scoreStrings(query, strings, scorer), nTop);
        // Whatever order TopSelector returns is reversed in place before returning.
        Collections.reverse(scored);
        return scored;
    }

    public <T> List<ScoredItem<T>> rankObjects(final String query, final Collection<T> collection,
                                                  final ObjectExtractor<T> extractor, final StringScorer scorer) {
        final List<ScoredItem<T>> scored = scoreObjects(query, collection, extractor, scorer);
        Collections.sort(scored, Collections.reverseOrder());
        return scored;
    }

    public <T> List<ScoredItem<T>> topObjects(final String query, final Collection<T> collection,
                                                 final ObjectExtractor<T> extractor, final StringScorer scorer, final int nTop) {
        final List<ScoredItem<T>> scored = TopSelector.selectTop(scoreObjects(query, collection, extractor, scorer), nTop);
        Collections.reverse(scored);
        return scored;
    }

    public List<NamedScore> scoreStrings(final String query, final Collection<String> strings, final StringScorer scorer) {
        final List<NamedScore> scored = new ArrayList<>();

        int index = 0;
        // index counts every candidate, kept or not: with [x,y,z] and y below the threshold, z is
        // recorded with index 2.
        for (final String candidate : strings) {
            final int score = scorer.score(query, candidate);
            if (score >= this.threshold) {
                scored.add(new NamedScore(candidate, score, index));
            }
            index++;
        }
        return scored;
    }

    public <T> List<ScoredItem<T>> scoreObjects(final String query, final Collection<T> collection,
                                                   final ObjectExtractor<T> extractor, final StringScorer scorer) {
        final List<ScoredItem<T>> scored = new ArrayList<>();

        int index = 0;
        for (final T data : collection) {
            // The extracted text is stored with the item, so callers see what was scored.
            final String text = extractor.apply(data);
            final int score = scorer.score(query, text);
            if (score >= this.threshold) {
                scored.add(new ScoredItem<>(data, text, score, index));
            }
            index++;
        }
        return scored;
    }

    public int getThreshold() {
        return this.threshold;
    }

    public void setThreshold(final int threshold) {
        this.threshold = threshold;
    }

    /**
     * Mutates this instance and returns it for chaining rather than making a copy.
     */
    public FuzzyMatcher withThreshold(final int threshold) {
        this.setThreshold(threshold);
        return this;
    }

}
