/*
 * Provides rounding and int conversion helpers, plus random helpers: a random pick from a fixed
 * drawable list, and an array of distinct random ints below a bound built by rejection sampling.
 */
package app.utils;

import java.math.BigDecimal;
import java.util.Random;

import com.gh.gamecenter.R;

public class RandomUtils {
    // 随机选取的资源
    public static final int[] CHOICES = new int[] {
            R.drawable.random_choice_1,
            R.drawable.random_choice_2,
            R.drawable.random_choice_3,
            R.drawable.random_choice_6,
            R.drawable.random_choice_4,
            R.drawable.random_choice_5,
    };

    /**
     * double 转 int
     */
    public static int roundToInt(double value) {
        // HALF_UP rounds .5 away from zero: 2.5 gives 3 and -2.5 gives -3, where Math.round gives
        // -2.
        return BigDecimal.valueOf(value).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * float 转 int，舍去小数部分
     */
    public static int toInt(float value) {
        // The cast truncates toward zero, so -1.7f gives -1.
        return (int) value;
    }

    /**
     * 不可重复随机数
     */
    public static int[] uniqueRandomInts(int size, int bound) {
        // Size is capped at bound so distinct values can exist; size 5 with bound 3 gives three
        // slots holding 0, 1 and 2 in some order.
        if (size > bound) {
            size = bound;
        }
        int[] result = new int[size];
        // Seeded from the clock, so calls within the same millisecond produce the same array.
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < result.length; i++) {
            if (i == 0) {
                result[i] = random.nextInt(bound);
            } else {
                // Each later slot redraws until it differs from every earlier slot.
                result[i] = nextUniqueInt(random, result, i, bound);
            }
        }
        return result;
    }

    @androidx.annotation.DrawableRes
    public static int randomChoice() {
        return CHOICES[randomInt(CHOICES.length)];
    }

    private static final Random RANDOM = new Random();

    public static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /**
     * Redraws until the value differs from the first size entries of temporary; each repeat
     * draws again within the loop.
     */
    public static int nextUniqueInt(Random random, int[] temporary, int size, int bound) {
        // The labeled continue restarts the draw on any collision; bound must be positive, and
        // redraws grow as the filled count nears bound.
        retry:
        while (true) {
            int nextInt = random.nextInt(bound);
            for (int i = 0; i < size; i++) {
                if (temporary[i] == nextInt) {
                    continue retry;
                }
            }
            return nextInt;
        }
    }

}
