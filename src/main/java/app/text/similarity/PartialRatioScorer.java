/*
 * Scores two strings from 0 to 100. The shorter string is compared with windows of the longer one
 * that have the shorter's length, one window per matching block, and the best ratio is kept. A
 * ratio above 0.995 returns 100 at once.
 */
package app.text.similarity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import diff.MatchedBlock;

import textdiff.StringDiff;

import text.fuzzy.ExtractingScorer;
import text.fuzzy.ObjectExtractor;

/**
 * A scorer that is used for partial strings such as "Barack Obama" and "Obama".
 */
public class PartialRatioScorer implements ExtractingScorer {

    @Override
    public int score(String s1, String s2) {
        if (s1.length() > s2.length()) {
            String temp = s1;
            s1 = s2;
            s2 = temp;
        }

        MatchedBlock[] opcodes = StringDiff.matchingBlocks(s1, s2);
        List<Double> partialScores = new ArrayList<>();

        for (MatchedBlock opcode : opcodes) {
            // Example: "Obama" and "Barack Obama" with a block at source 0 and dest 7 give left 7
            // and right 12, so the window is "Obama" and the score is 100.
            int left = Math.max(opcode.destStart - opcode.sourceStart, 0);
            int right = left + s1.length();
            if (right > s2.length()) {
                right = s2.length();
            }

            double currentRatio = StringDiff.ratio(s1, s2.substring(left, right));
            if (currentRatio > .995) {
                return 100;
            } else {
                partialScores.add(currentRatio);
            }
        }

        // Collections.max throws NoSuchElementException if there were no blocks.
        return (int) Math.round(Collections.max(partialScores) * 100.0);
    }

    @Override
    public int scoreWithExtractor(String string1, String string2, ObjectExtractor<String> extractor) {
        return score(extractor.apply(string1), extractor.apply(string2));
    }
}
