package locator;

import ru.NotFoundException;
import ru.ResultPoint;
import yu.BitMatrix;

/**
 * <p>
 * Detects a rectangular region of an image containing a dense black region by growing a
 * rectangle from a center point until all of its borders are white.
 */
public final class RectangleDetector {
    public static final int DEFAULT_SIZE = 10;
    public static final int DEFAULT_STEP = 1;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    public final BitMatrix matrix;
    public final int height;
    public final int width;

    public RectangleDetector(BitMatrix image) throws NotFoundException {
        // The default seed is a 10-pixel box, so seed 5, around the middle of the image.
        this(image, DEFAULT_SIZE, image.m() / 2, image.i() / 2);
    }

    public RectangleDetector(BitMatrix image, int size, int centerX, int centerY)
            throws NotFoundException {
        matrix = image;
        height = image.i();
        width = image.m();
        // Initial rectangle of the given size around the center point.
        int seed = size / 2;
        left = centerX - seed;
        right = centerX + seed;
        top = centerY - seed;
        bottom = centerY + seed;

        // The seed box must lie fully inside the image, since detect() reads its borders without a
        // bounds check.
        if (top < 0 || left < 0 || bottom >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }   //END constructor

    public final ResultPoint[] expandCorners(ResultPoint a, ResultPoint b, ResultPoint c, ResultPoint d) {
        float ax = a.c();
        float ay = a.d();
        float bx = b.c();
        float by = b.d();
        float cx = c.c();
        float cy = c.d();
        float dx = d.c();
        float dy = d.d();

        // Move all points outward 1 pixel to account for the case where edge pixels
        // are not counted in the rectangle edge determination.
        int adj = 1;

        // Dividing by 2.0f avoids integer truncation, so width 11 compares against 5.5. Both
        // branches return the points in the order d, b, c, a and differ only in the signs of the
        // one-pixel offsets.
        if (ax < width / 2.0f) {
            return new ResultPoint[] {
                    new ResultPoint(dx - adj, dy + adj),
                    new ResultPoint(bx + adj, by + adj),
                    new ResultPoint(cx - adj, cy - adj),
                    new ResultPoint(ax + adj, ay - adj)
            };
        } else {
            return new ResultPoint[] {
                    new ResultPoint(dx + adj, dy + adj),
                    new ResultPoint(bx + adj, by - adj),
                    new ResultPoint(cx - adj, cy + adj),
                    new ResultPoint(ax - adj, ay - adj)
            };
        }
    }   //END expandCorners()

    /**
     * Both ends are inclusive. When start > end, no pixel is read and the result is false.
     */
    public final boolean containsBlack(int start, int end, int fixed, boolean horizontal) {
        if (horizontal) {
            for (int x = start; x <= end; x++) {
                if (matrix.f(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = start; y <= end; y++) {
                if (matrix.f(fixed, y)) {
                    return true;
                }
            }
        }

        return false;
    }

    public ResultPoint[] detect() throws NotFoundException {

        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean stopExpanding = false;
        boolean bullsEyeIncreased = true;
        // The *Expanded flags live outside the outer loop. In the first round a side moves out
        // through white until it meets black. Later rounds move it only while its border line has
        // black.
        boolean rightExpanded = false;
        boolean bottomExpanded = false;
        boolean leftExpanded = false;
        boolean atLeastOneSizeIncrease = false;
        boolean topExpanded = false;

        // Push out each border while it still contains black pixels.
        // Repeat until a full round changes nothing, or a border leaves the image.
        while (bullsEyeIncreased) {
            bullsEyeIncreased = false;

            // Start with the right border.
            boolean rightBorderNotWhite = true;

            // The loop stops before right reaches width, so the matrix is never read past the last
            // column. Reaching width means the region touches the image edge and the search fails.
            while ((rightBorderNotWhite || !rightExpanded) && right < width) {
                // Expand the right border one column while it contains black pixels.
                rightBorderNotWhite = containsBlack(top, bottom, right, false);

                if (rightBorderNotWhite) {
                    right++;
                    rightExpanded = true;
                    bullsEyeIncreased = true;
                } else if (!rightExpanded) {
                    // Nothing black hit yet on this side, keep moving out.
                    right++;
                }
            }   //END while()

            if (right >= width) {
                stopExpanding = true;
                break;
            }

            // Next scan horizontally across the bottom of the rectangle.
            boolean bottomBorderNotWhite = true;

            // Each side uses the borders already moved in this round, so the later sides scan the
            // widened box.
            while ((bottomBorderNotWhite || !bottomExpanded) && bottom < height) {
                // Expand the bottom border one row at a time;
                bottomBorderNotWhite = containsBlack(left, right, bottom, true);

                if (bottomBorderNotWhite) {
                    bottom++;
                    bottomExpanded = true;
                    bullsEyeIncreased = true;
                } else if (!bottomExpanded) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                stopExpanding = true;
                break;
            }

            // Next scan vertically across the left edge of the rectangle.
            boolean leftBorderNotWhite = true;

            while ((leftBorderNotWhite || !leftExpanded) && left >= 0) {
                // Expand the left border one column at a time;
                leftBorderNotWhite = containsBlack(top, bottom, left, false);

                if (leftBorderNotWhite) {
                    left--;
                    leftExpanded = true;
                    bullsEyeIncreased = true;
                } else if (!leftExpanded) {
                    left--;
                }
            }

            if (left < 0) {
                stopExpanding = true;
                break;
            }

            // Finally, scan horizontally across the top of the rectangle.
            boolean topBorderNotWhite = true;

            while ((topBorderNotWhite || !topExpanded) && top >= 0) {
                // Expand the top border one row at a time.
                topBorderNotWhite = containsBlack(left, right, top, true);

                if (topBorderNotWhite) {
                    top--;
                    bullsEyeIncreased = true;
                    topExpanded = true;
                } else if (!topExpanded) {
                    top--;
                }
            }

            if (top < 0) {
                stopExpanding = true;
                break;
            }

            // Remember that some border was pushed out during this round.
            if (bullsEyeIncreased) {
                atLeastOneSizeIncrease = true;
            }
        }   //END outer while

        // The search fails if a border reached the image edge, or if no round ever pushed a border
        // out through black.
        if (stopExpanding || !atLeastOneSizeIncrease) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Proper BULLSEYE rectangle found but code may yet be rotated to varying degrees.
        int maxSize = right - left;
        int iterationLimit = 1;
        ResultPoint firstInnerBorderPoint = null;

        // Descend bottom left corner along diagonal, stopping as soon as black edge found.
        for (int i = iterationLimit; i < maxSize; i++) {
            // Each pass cuts off the corner with a longer diagonal, from (left, bottom - i) to
            // (left + i, bottom). The first black pixel found is the inner border point. Starting
            // at i = 1 skips the corner pixel itself.
            firstInnerBorderPoint = findBlackOnLine(left, bottom - i, left + i, bottom);

            if (firstInnerBorderPoint != null) {
                break;
            }
        }

        if (firstInnerBorderPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint fourthInnerBorderPoint = null;

        // Descend top left corner along diagonal, stopping as soon as first black edge found.
        for (int i = iterationLimit; i < maxSize; i++) {
            fourthInnerBorderPoint = findBlackOnLine(left, top + i, left + i, top);

            if (fourthInnerBorderPoint != null) {
                break;
            }
        }

        if (fourthInnerBorderPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint secondInnerBorderPoint = null;

        // Descend top right corner along diagonal, stopping as soon as first black edge found.
        for (int i = iterationLimit; i < maxSize; i++) {
            secondInnerBorderPoint = findBlackOnLine(right, top + i, right - i, top);

            if (secondInnerBorderPoint != null) {
                break;
            }
        }

        if (secondInnerBorderPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        ResultPoint thirdInnerBorderPoint = null;

        // Descend bottom right corner along diagonal, stopping as soon as first black edge found.
        for (int i = iterationLimit; i < maxSize; i++) {
            thirdInnerBorderPoint = findBlackOnLine(right, bottom - i, right - i, bottom);

            if (thirdInnerBorderPoint != null) {
                break;
            }
        }

        if (thirdInnerBorderPoint == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Expand corners out one pixel to prevent skipping instances of pattern.
        return expandCorners(
                thirdInnerBorderPoint,
                firstInnerBorderPoint,
                secondInnerBorderPoint,
                fourthInnerBorderPoint);
    }   //END detect()

    /**
     * Attempts to locate a single black point along the given line of the {@link BitMatrix} image.
     *
     * @param startX x of the line start
     * @param startY y of the line start
     * @param endX x of the line end
     * @param endY y of the line end
     * @return {@link ResultPoint} encapsulating the spot along the given line that is black, or
     *   {@code null} if no black point was found
     */
    public final ResultPoint findBlackOnLine(float startX, float startY, float endX, float endY) {

        int totalSteps = MathUtils.c(MathUtils.a(startX, startY, endX, endY));
        // If totalSteps is zero, the float division does not throw and the loop below is skipped,
        // so null is returned.
        float xIncrement = (endX - startX) / totalSteps;
        float yIncrement = (endY - startY) / totalSteps;

        // Samples run from the start point up to, but not including, the end point. The first
        // black sample in that order is returned with integer coordinates.
        for (int i = 0; i < totalSteps; i++) {
            // Find a black point along the line.
            int x = MathUtils.c(startX + xIncrement * i);
            int y = MathUtils.c(startY + yIncrement * i);

            if (matrix.f(x, y)) {
                return new ResultPoint(x, y);
            }
        }   //END stepping for loop

        return null;
    }
}
