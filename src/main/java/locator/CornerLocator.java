package locator;

import ru.NotFoundException;
import ru.ResultPoint;
import yu.BitMatrix;

/**
 * Finds the corner points of a dark region around the image center by scanning outward along
 * rows and columns.
 */
public final class CornerLocator {
    public static final int MAX_SKIP = 32;

    public final BitMatrix image;

    public CornerLocator(BitMatrix image) {
        this.image = image;
    }

    /**
     * Finds the run of black pixels around the middle of a line, allowing gaps of white pixels.
     *
     * @param fixed the fixed coordinate of the line (y when searching along X, x otherwise)
     * @param maxSkip maximum number of white pixels to skip before giving up
     * @param startX start of the search space along the line
     * @param endX end (exclusive) of the search space along the line
     * @param checkAlongXAxis True to search along the X axis, False to search along the Y axis.
     * @return the first and last black positions of the run, or null otherwise
     */
    public final int[] findPattern(int fixed,
                                   int maxSkip,
                                   int startX,
                                   int endX,
                                   boolean checkAlongXAxis) {

        // Scanning starts at the midpoint and runs outward both ways, so the run found is the one
        // covering or nearest the middle of the range.
        int mainAxis = (startX + endX) / 2;

        // Scan towards the negative direction along the main axis.
        int firstRawEdge = mainAxis;
        while (firstRawEdge >= startX) {
            if ((checkAlongXAxis ? image.f(firstRawEdge, fixed) : image.f(fixed, firstRawEdge))) {
                // We are still inside the pattern.
                firstRawEdge--;
            } else {
                // The gap search runs towards startX, and the gap is crossed only if a black pixel
                // lies within maxSkip positions. For example, with maxSkip 2, a black pixel at 7
                // after white at 9 and 8 is accepted, since 9 - 7 = 2.
                int scanEdge = firstRawEdge;

                // Search up to maxSkip away for another inner point.
                while (--scanEdge >= startX) {
                    if ((checkAlongXAxis ? image.f(scanEdge, fixed) : image.f(fixed, scanEdge))) {
                        break;
                    }
                }

                // If we found the other inner point within acceptable limits, continue from there.
                if (scanEdge >= startX && firstRawEdge - scanEdge <= maxSkip) {
                    firstRawEdge = scanEdge;
                } else {
                    break;
                }
            }
        }

        // Step back onto the first black pixel.
        firstRawEdge++;

        // Scan towards the positive direction along the main axis.
        int lastRawEdge = mainAxis;
        while (lastRawEdge < endX) {
            if (checkAlongXAxis ? image.f(lastRawEdge, fixed) : image.f(fixed, lastRawEdge)) {
                // We are still inside the pattern.
                lastRawEdge++;
            } else {
                int scanEdge = lastRawEdge;

                // Search up to maxSkip away for another inner point.
                while (++scanEdge < endX) {
                    if (checkAlongXAxis ? image.f(scanEdge, fixed) : image.f(fixed, scanEdge)) {
                        break;
                    }
                }

                // If we found the other inner point within acceptable limits, continue from there.
                if (scanEdge < endX && scanEdge - lastRawEdge <= maxSkip) {
                    lastRawEdge = scanEdge;
                } else {
                    break;
                }
            }
        }

        // Step back onto the last black pixel.
        lastRawEdge--;

        // To ensure we have positive, nonzero dimension of an edge.
        if (lastRawEdge <= firstRawEdge)  {
            return null;
        }

        // Return the corners of the edge.
        return new int[] {firstRawEdge, lastRawEdge};
    }   //END findPattern()

    public ResultPoint[] locateCorners()
            throws NotFoundException {

        // Image size.
        int ySize = image.i();
        int xSize = image.m();

        // Center of search space, guessed to be the exact center of image.
        int yCenter = ySize / 2;
        int xCenter = xSize / 2;

        // Step sizes for the scans, scaled to the image resolution.
        int searchStepY = Math.max(1, ySize / 256);
        int searchStepX = Math.max(1, xSize / 256);
        int upStep = -searchStepY;
        int halfXCenter = xCenter / 2;

        // From the center, scan upwards to find the top border.
        int top = (int) scanForEdge(
                xCenter,
                0,
                0,
                xSize,
                yCenter,
                upStep,
                0,
                ySize,
                halfXCenter).d() - 1;

        int halfYCenter = yCenter / 2;

        // From the center, scan left to find the left border.
        ResultPoint left = scanForEdge(
                xCenter,
                -searchStepX,
                0,
                xSize,
                yCenter,
                0,
                top,
                ySize,
                halfYCenter);
        // The -1 here and the +1 on xRight widen the bound one step past the found edge.
        int xLeft = (int) left.c() - 1;

        // From the center, scan right to find the right border.
        ResultPoint right = scanForEdge(
                xCenter,
                searchStepX,
                xLeft,
                xSize,
                yCenter,
                0,
                top,
                ySize,
                halfYCenter);
        int xRight = (int) right.c() + 1;

        // From the center, scan downwards to find the bottom border.
        ResultPoint bot = scanForEdge(
                xCenter,
                0,
                xLeft,
                xRight,
                yCenter,
                searchStepY,
                top,
                ySize,
                halfXCenter);

        // Scan upwards again inside the found bounds to find the top-most point.
        return new ResultPoint[]{
                scanForEdge(
                        xCenter,
                        0,
                        xLeft,
                        xRight,
                        yCenter,
                        upStep,
                        top,
                        (int) bot.d() + 1,
                        xCenter / 4),
                left,
                right,
                bot};
    }   //END locateCorners()

    /**
     * Steps from the center by (deltaX, deltaY) until no black run is found across the
     * scan direction, and returns the edge point of the last run found.
     *
     * @param centerX x to start from
     * @param deltaX x step, 0 for a vertical scan
     * @param startX left bound of the search space
     * @param endX right bound (exclusive) of the search space
     * @param centerY y to start from
     * @param deltaY y step, 0 for a horizontal scan
     * @param startY top bound of the search space
     * @param endY bottom bound (exclusive) of the search space
     * @param maxSkip maximum number of white pixels to skip inside a run
     * @return the edge point
     * @throws NotFoundException if no edge could be found
     */
    public final ResultPoint scanForEdge(int centerX,
                                    int deltaX,
                                    int startX,
                                    int endX,
                                    int centerY,
                                    int deltaY,
                                    int startY,
                                    int endY,
                                    int maxSkip)
            throws NotFoundException {

        // Exactly one of deltaX and deltaY is meant to be nonzero. With both zero, the position
        // never moves and the loop runs as long as runs keep being found.
        int currentX = centerX;
        int currentY = centerY;
        int[] edge = null;

        // Step from the center until the pattern is no longer found.
        while (currentY < endY && currentY >= startY && currentX < endX && currentX >= startX) {
            int[] attempt;
            if (deltaX == 0) {
                attempt = findPattern(currentY, maxSkip, startX, endX, true);
            } else {
                attempt = findPattern(currentX, maxSkip, startY, endY, false);
            }

            // No pattern on this line, so the previous line held the edge.
            if (attempt == null) {
                // A miss on the very first line means there is no region at the start point.
                if (edge == null) {
                    throw NotFoundException.getNotFoundInstance();
                }

                if (deltaX == 0) {
                    // The edge lies on the previous line, the last one with a run. For example,
                    // with deltaY -2, runs at rows 100 and 98 and none at 96, the point is on row
                    // 98.
                    int rowDifference = currentY - deltaY;

                    // Calculate nearest edge relative to center of symbol.
                    if (edge[0] < centerX) {
                        // Left side of symbol.
                        if (edge[1] > centerX) {
                            // Edge spans center of the symbol.
                            int edgeCandidate = 0;

                            if (deltaY > 0) {
                                edgeCandidate = edge[0];
                            } else {
                                edgeCandidate = edge[1];
                            }

                            return new ResultPoint(edgeCandidate, rowDifference);
                        } else {
                            // Edge is on the far side of the symbol.
                            return new ResultPoint(edge[0], rowDifference);
                        }
                    } else {
                        // Right side of symbol.
                        return new ResultPoint(edge[1], rowDifference);
                    }
                } else {
                    int columnDifference = currentX - deltaX;

                    // Calculate nearest edge relative to center of symbol.
                    if (edge[0] < centerY) {
                        if (edge[1] > centerY) {
                            //Edge spans center of the symbol.
                            int edgeCandidate = 0;

                            if (deltaX < 0) {
                                edgeCandidate = edge[0];
                            } else {
                                edgeCandidate = edge[1];
                            }

                            return new ResultPoint(columnDifference, edgeCandidate);
                        } else {
                            //Edge is on the far side of the symbol.
                            return new ResultPoint(columnDifference, edge[0]);
                        }
                    } else {
                        //Right side of symbol.
                        return new ResultPoint(columnDifference, edge[1] );
                    }
                }   //END outer if-else
               } //END inner-if

            // Find a revised position (x, y) along the axis that gave results.
            currentY += deltaY;
            currentX += deltaX;
            edge = attempt;
        }   //END while
        // Running out of bounds without ever losing the run also counts as not found.
        throw NotFoundException.getNotFoundInstance();
    }   //END scanForEdge()
}
