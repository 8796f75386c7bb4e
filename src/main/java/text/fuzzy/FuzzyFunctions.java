/*
 * Static shortcuts over FuzzyMatcher and the scorer classes; each call builds a fresh matcher or
 * scorer, so calls share nothing. Pairwise methods return one int from the chosen scorer. List
 * methods score every candidate and drop those below the threshold, which is 0 unless a minScore
 * is given. They then either keep input order (rank*), sort in descending natural order (sorted*),
 * return TopSelector's selection reversed (top*), or pick the maximum (best*). Object variants
 * pass each item through the extractor before scoring.
 */
package text.fuzzy;

import app.ranking.NamedScore;
import app.ranking.ScoredItem;
import app.text.similarity.NormalizedRatioScorer;
import app.text.similarity.PartialRatioScorer;

import java.util.Collection;
import java.util.List;

import scoring.CompositeScorer;
import scoring.DefaultScorer;
import scoring.WeightedScorer;

public class FuzzyFunctions {

    /**
     * Keeps nTop of the scored objects via TopSelector, reversed, using the caller's scorer at
     * threshold 0.
     */
    public static <T> List<ScoredItem<T>> topMatches(final String query, final Collection<T> collection,
                                                        final ObjectExtractor<T> extractor, final StringScorer scorer, final int nTop) {
        return new FuzzyMatcher().topObjects(query, collection, extractor, scorer, nTop);
    }

    /**
     * Same as topMatches, but a candidate survives only when its score is at least minScore:
     * minScore 60 keeps 60 and drops 59.
     */
    public static <T> List<ScoredItem<T>> topMatchesMinScore(final String query, final Collection<T> collection,
                                                                final ObjectExtractor<T> extractor, final StringScorer scorer, final int nTop, final int minScore) {
        return new FuzzyMatcher(minScore).topObjects(query, collection, extractor, scorer, nTop);
    }

    /**
     * Scores with a new PartialRatioScorer; the other pairwise methods differ only in their scorer
     * and in whether an extractor is passed.
     */
    public static int similarity(final String query, final String target) {
        return new PartialRatioScorer().score(query, target);
    }

    public static int similarityWithExtractor(final String query, final String target, final ObjectExtractor<String> extractor) {
        return new PartialRatioScorer().scoreWithExtractor(query, target, extractor);
    }

    /**
     * Uses NormalizedRatioScorer instead of PartialRatioScorer.
     */
    public static int altSimilarity(final String query, final String target) {
        return new NormalizedRatioScorer().score(query, target);
    }

    public static int altSimilarityWithExtractor(final String query, final String target, final ObjectExtractor<String> extractor) {
        return new NormalizedRatioScorer().scoreWithExtractor(query, target, extractor);
    }

    /**
     * CompositeScorer receives PartialRatioScorer as its base scorer for this pair.
     */
    public static int compositeSimilarity(final String query, final String target) {
        return new CompositeScorer().score(query, target, new PartialRatioScorer());
    }

    public static int compositeSimilarityWithExtractor(final String query, final String target, final ObjectExtractor<String> extractor) {
        return new CompositeScorer().scoreWithExtractor(query, target, new PartialRatioScorer(), extractor);
    }

    /**
     * CompositeScorer with NormalizedRatioScorer as its base.
     */
    public static int compositeAltSimilarity(final String query, final String target) {
        return new CompositeScorer().score(query, target, new NormalizedRatioScorer());
    }

    public static int compositeAltSimilarityWithExtractor(final String query, final String target, final ObjectExtractor<String> extractor) {
        return new CompositeScorer().scoreWithExtractor(query, target, new NormalizedRatioScorer(), extractor);
    }

    /**
     * WeightedScorer with PartialRatioScorer as its base scorer.
     */
    public static int weightedSimilarity(final String query, final String target) {
        return new WeightedScorer().score(query, target, new PartialRatioScorer());
    }

    public static int weightedSimilarityWithExtractor(final String query, final String target, final ObjectExtractor<String> extractor) {
        return new WeightedScorer().scoreWithExtractor(query, target, new PartialRatioScorer(), extractor);
    }

    /**
     * WeightedScorer with NormalizedRatioScorer as its base.
     */
    public static int weightedAltSimilarity(final String query, final String target) {
        return new WeightedScorer().score(query, target, new NormalizedRatioScorer());
    }

    public static int weightedAltSimilarityWithExtractor(final String query, final String target, final ObjectExtractor<String> extractor) {
        return new WeightedScorer().scoreWithExtractor(query, target, new NormalizedRatioScorer(), extractor);
    }

    /**
     * DefaultScorer, which also backs every list method here that takes no scorer argument.
     */
    public static int defaultSimilarity(final String query, final String target) {
        return new DefaultScorer().score(query, target);
    }

    public static int defaultSimilarityWithExtractor(final String query, final String target, final ObjectExtractor<String> extractor) {
        return new DefaultScorer().scoreWithExtractor(query, target, extractor);
    }

    /**
     * Results stay unsorted, in the collection's iteration order. Each NamedScore carries the
     * candidate's position, and dropped candidates still count, so with [x,y,z] and y filtered
     * out, z keeps index 2.
     */
    public static List<NamedScore> rankStrings(final String query, final Collection<String> strings) {
        return new FuzzyMatcher().scoreStrings(query, strings, new DefaultScorer());
    }

    /**
     * rankStrings with a minScore floor on DefaultScorer results.
     */
    public static List<NamedScore> rankStringsMinScore(final String query, final Collection<String> strings, final int minScore) {
        return new FuzzyMatcher(minScore).scoreStrings(query, strings, new DefaultScorer());
    }

    /**
     * Unsorted like rankStrings, but scored with the given scorer at threshold 0.
     */
    public static List<NamedScore> rankStringsWith(final String query, final Collection<String> strings, final StringScorer scorer) {
        return new FuzzyMatcher().scoreStrings(query, strings, scorer);
    }

    public static List<NamedScore> rankStringsWithMinScore(final String query, final Collection<String> strings,
                                                              final StringScorer scorer, final int minScore) {
        return new FuzzyMatcher(minScore).scoreStrings(query, strings, scorer);
    }

    /**
     * Object counterpart of rankStrings: the extractor turns each item into the text to score, and
     * each result keeps the item, text, score and position in input order.
     */
    public static <T> List<ScoredItem<T>> rankObjects(final String query, final Collection<T> collection, final ObjectExtractor<T> extractor) {
        return new FuzzyMatcher().scoreObjects(query, collection, extractor, new DefaultScorer());
    }

    /**
     * Like rankObjects, keeping only items that score at least minScore.
     */
    public static <T> List<ScoredItem<T>> rankObjectsMinScore(final String query, final Collection<T> collection,
                                                                 final ObjectExtractor<T> extractor, final int minScore) {
        return new FuzzyMatcher(minScore).scoreObjects(query, collection, extractor, new DefaultScorer());
    }

    public static <T> List<ScoredItem<T>> rankObjectsWith(final String query, final Collection<T> collection,
                                                             final ObjectExtractor<T> extractor, final StringScorer scorer) {
        return new FuzzyMatcher().scoreObjects(query, collection, extractor, scorer);
    }

    /**
     * Uses the caller's scorer and minScore; the order is still input order.
     */
    public static <T> List<ScoredItem<T>> rankObjectsWithMinScore(final String query, final Collection<T> collection,
                                                                     final ObjectExtractor<T> extractor, final StringScorer scorer, final int minScore) {
        return new FuzzyMatcher(minScore).scoreObjects(query, collection, extractor, scorer);
    }

    /**
     * Collections.max runs over all scored items, so an empty collection, or one where every score
     * is negative at threshold 0, throws NoSuchElementException.
     */
    public static <T> ScoredItem<T> bestObject(final String query, final Collection<T> collection,
                                                  final ObjectExtractor<T> extractor) {
        return new FuzzyMatcher().findBest(query, collection, extractor, new DefaultScorer());
    }

    /**
     * bestObject with a scorer chosen by the caller.
     */
    public static <T> ScoredItem<T> bestObjectWith(final String query, final Collection<T> collection,
                                                      final ObjectExtractor<T> extractor, final StringScorer scorer) {
        return new FuzzyMatcher().findBest(query, collection, extractor, scorer);
    }

    /**
     * Same maximum search over strings; empty input throws as in bestObject.
     */
    public static NamedScore bestString(final String query, final Collection<String> strings) {
        return new FuzzyMatcher().findBestString(query, strings, new DefaultScorer());
    }

    public static NamedScore bestStringWith(final String query, final Collection<String> strings, final StringScorer scorer) {
        return new FuzzyMatcher().findBestString(query, strings, scorer);
    }

    /**
     * Collections.sort with reverseOrder gives descending natural order of NamedScore, and because
     * the sort is stable, equal elements keep their input order.
     */
    public static List<NamedScore> sortedStrings(final String query, final Collection<String> strings) {
        return new FuzzyMatcher().rankStrings(query, strings, new DefaultScorer());
    }

    public static List<NamedScore> sortedStringsMinScore(final String query, final Collection<String> strings, final int minScore) {
        return new FuzzyMatcher(minScore).rankStrings(query, strings, new DefaultScorer());
    }

    public static List<NamedScore> sortedStringsWith(final String query,
                                                        final Collection<String> strings, final StringScorer scorer) {
        return new FuzzyMatcher().rankStrings(query, strings, scorer);
    }

    /**
     * Filters with minScore using the given scorer, then sorts descending.
     */
    public static List<NamedScore> sortedStringsWithMinScore(final String query, final Collection<String> strings,
                                                                final StringScorer scorer, final int minScore) {
        return new FuzzyMatcher(minScore).rankStrings(query, strings, scorer);
    }

    /**
     * Object form of sortedStrings, using DefaultScorer and threshold 0.
     */
    public static <T> List<ScoredItem<T>> sortedObjects(final String query, final Collection<T> collection,
                                                           final ObjectExtractor<T> extractor) {
        return new FuzzyMatcher().rankObjects(query, collection, extractor, new DefaultScorer());
    }

    public static <T> List<ScoredItem<T>> sortedObjectsMinScore(final String query, final Collection<T> collection,
                                                                   final ObjectExtractor<T> extractor, final int minScore) {
        return new FuzzyMatcher(minScore).rankObjects(query, collection, extractor, new DefaultScorer());
    }

    public static <T> List<ScoredItem<T>> sortedObjectsWith(final String query, final Collection<T> collection,
                                                               final ObjectExtractor<T> extractor, final StringScorer scorer) {
        return new FuzzyMatcher().rankObjects(query, collection, extractor, scorer);
    }

    /**
     * Scored with the caller's scorer, filtered by minScore, then sorted descending.
     */
    public static <T> List<ScoredItem<T>> sortedObjectsWithMinScore(final String query, final Collection<T> collection,
                                                                       final ObjectExtractor<T> extractor, final StringScorer scorer, final int minScore) {
        return new FuzzyMatcher(minScore).rankObjects(query, collection, extractor, scorer);
    }

    /**
     * DefaultScorer at threshold 0; TopSelector then picks nTop, which come back reversed.
     */
    public static List<NamedScore> topStrings(final String query, final Collection<String> strings, final int nTop) {
        return new FuzzyMatcher().topStrings(query, strings, new DefaultScorer(), nTop);
    }

    public static List<NamedScore> topStringsMinScore(final String query, final Collection<String> strings, final int nTop, final int minScore) {
        return new FuzzyMatcher(minScore).topStrings(query, strings, new DefaultScorer(), nTop);
    }

    public static List<NamedScore> topStringsWith(final String query, final Collection<String> strings,
                                                     final StringScorer scorer, final int nTop) {
        return new FuzzyMatcher().topStrings(query, strings, scorer, nTop);
    }

    /**
     * Threshold filtering runs before TopSelector sees the list.
     */
    public static List<NamedScore> topStringsWithMinScore(final String query, final Collection<String> strings,
                                                             final StringScorer scorer, final int nTop, final int minScore) {
        return new FuzzyMatcher(minScore).topStrings(query, strings, scorer, nTop);
    }

    /**
     * Object form of topStrings, with the extractor applied to each item.
     */
    public static <T> List<ScoredItem<T>> topObjects(final String query, final Collection<T> collection,
                                                        final ObjectExtractor<T> extractor, final int nTop) {
        return new FuzzyMatcher().topObjects(query, collection, extractor, new DefaultScorer(), nTop);
    }

    /**
     * topObjects with a minScore floor applied before selection.
     */
    public static <T> List<ScoredItem<T>> topObjectsMinScore(final String query, final Collection<T> collection,
                                                                final ObjectExtractor<T> extractor, final int nTop, final int minScore) {
        return new FuzzyMatcher(minScore).topObjects(query, collection, extractor, new DefaultScorer(), nTop);
    }
}
