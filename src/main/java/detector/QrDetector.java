package detector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import locator.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

/**
 * <p>Детектор, который находит двумерный штрихкод в {@link BitMatrix} по четырём угловым
 * точкам и выбирает из изображения сетку его модулей.</p>
 */
public final class QrDetector {

  public final BitMatrix image;
  public final WhiteRectangleDetector finder;

  public QrDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    finder = new WhiteRectangleDetector(image);
  }

  public static int distance(ResultPoint a, ResultPoint b) {
    return MathUtils.round(ResultPoint.distance(a, b));
  }

  /**
   * Увеличивает существующий счетчик в {@link Map} на единицу или создает запись с
   * значением 1, если такой записи еще не существует
   */
  public static void increment(Map<ResultPoint, Integer> table, ResultPoint key) {
    Integer value = table.get(key);
    table.put(key, value == null ? 1 : value + 1);
  }

  /**
   * <p>Выбирает из изображения сетку модулей штрихкода по четырём угловым точкам.</p>
   *
   * @param image черно-белый {@link BitMatrix} изображения
   * @param p1 угловая точка, которая отображается в (0.5, 0.5)
   * @param p2 угловая точка, которая отображается в (0.5, dimensionY - 0.5)
   * @param p3 угловая точка, которая отображается в (dimensionX - 0.5, dimensionY - 0.5)
   * @param p4 угловая точка, которая отображается в (dimensionX - 0.5, 0.5)
   * @param dimensionX ширина сетки в модулях
   * @param dimensionY высота сетки в модулях
   * @return выбранная сетка модулей
   * @throws NotFoundException если выборка не удалась
   */
  public static BitMatrix sampleGrid(BitMatrix image,
                                     ResultPoint p1,
                                     ResultPoint p2,
                                     ResultPoint p3,
                                     ResultPoint p4,
                                     int dimensionX,
                                     int dimensionY) throws NotFoundException {
    // Source corners are passed as p1, p4, p3, p2 so they pair with the destination points, which
    // go around the grid from (0.5, 0.5). The half-module offsets put each sample at a module
    // centre. Example: with dimensionX 10 the last column is sampled at x = 9.5.
    GridSampler sampler = GridSampler.getInstance();
    return sampler.sampleGrid(image,
                                         dimensionX,
                                         dimensionY,
                                         0.5f,
                                         0.5f,
                                         dimensionX - 0.5f,
                                         0.5f,
                                         dimensionX - 0.5f,
                                         dimensionY - 0.5f,
                                         0.5f,
                                         dimensionY - 0.5f,
                                         p1.getX(),
                                         p1.getY(),
                                         p4.getX(),
                                         p4.getY(),
                                         p3.getX(),
                                         p3.getY(),
                                         p2.getX(),
                                         p2.getY());
  }

  /**
   * <p>Уточняет положение четвёртого угла p4 для квадратного символа.</p>
   *
   * <p>Строит две оценки, продлевая стороны p3→p4 и p2→p4, и выбирает ту, у которой
   * числа переходов от p3 и от p2 различаются меньше.</p>
   *
   * @param p1 угол, общий для двух найденных сторон
   * @param p2 конец одной найденной стороны
   * @param p3 конец другой найденной стороны
   * @param p4 приблизительный четвёртый угол
   * @param dimension число модулей стороны
   * @return уточнённый угол или {@code null}, если обе оценки вне изображения
   */
  public final ResultPoint estimateAlignmentOneWay(ResultPoint p1,
                                               ResultPoint p2,
                                               ResultPoint p3,
                                               ResultPoint p4,
                                               int dimension) {
    // ax is one module's length in pixels along p1→p2, and r1 is p4 pushed one module further
    // along p3→p4. Example: |p1p2| = 100 and dimension 20 give ax = 5; with p3 = (0, 100) and p4 =
    // (100, 100), r1 = (105, 100).
    float ax = (float) distance(p1, p2) / dimension;
    int dx = distance(p3, p4);
    float xD = p4.getX() - p3.getX();
    // This is float division, so a zero distance gives an infinite or NaN coordinate, not an
    // exception, and isInImage then rejects that point.
    float yD = (p4.getY() - p3.getY()) / dx;
    ResultPoint r1 = new ResultPoint(p4.getX() + (xD / dx) * ax,
       p4.getY() + yD * ax);
    ax = (float) distance(p1, p3) / dimension;
    dx = distance(p2, p4);
    xD = p4.getX() - p2.getX();
    yD = (p4.getY() - p2.getY()) / dx;
    ResultPoint r2 = new ResultPoint(p4.getX() + (xD / dx) * ax,
       p4.getY() + yD * ax);
    // An estimate outside the image is dropped before countTransitions reads pixels along it. When
    // both are outside, the caller keeps its own p4.
    if (!isInImage(r1)) {
      if (isInImage(r2)) {
        return r2;
      }
      return null;
    }
    if (!isInImage(r2)) {
      return r1;
    }
    // The estimate whose counts from p3 and from p2 differ less wins. On a tie r1 is returned.
    int r1Transitions = countTransitions(p3, r1).getTransitions();
    int r2Transitions = countTransitions(p3, r2).getTransitions();
    int transitions1 = Math.abs(r1Transitions -
        countTransitions(p2, r1).getTransitions());
    int transitions2 = Math.abs(r2Transitions -
        countTransitions(p2, r2).getTransitions());
    if (transitions1 > transitions2) {
      return r2;
    }
    return r1;
  }

  /**
   * Уточняет положение четвёртого угла p4 для прямоугольного символа: из двух оценок
   * выбирает ту, у которой числа переходов ближе к dimensionX и dimensionY.
   */
  public final ResultPoint estimateAlignmentTwoWay(ResultPoint p1,
                                               ResultPoint p2,
                                               ResultPoint p3,
                                               ResultPoint p4,
                                               int dimensionX, int dimensionY) {
    // Unlike the square case, each side has its own module count: dimensionX for p1→p2 and
    // dimensionY for p1→p3.
    float ax = (float) distance(p1, p2) / dimensionX;
    int dx = distance(p3, p4);
    float xD = p4.getX() - p3.getX();
    float yD = (p4.getY() - p3.getY()) / dx;
    ResultPoint r1 = new ResultPoint(
        p4.getX() + (xD / dx) * ax,
        p4.getY() + yD * ax);
    ax = (float) distance(p1, p3) / dimensionY;
    dx = distance(p2, p4);
    xD = p4.getX() - p2.getX();
    yD = (p4.getY() - p2.getY()) / dx;
    ResultPoint r2 = new ResultPoint(
        p4.getX() + (xD / dx) * ax,
        p4.getY() + yD * ax);
    if (!isInImage(r1)) {
      if (isInImage(r2)) {
        return r2;
      }
      return null;
    }
    if (!isInImage(r2)) {
      return r1;
    }
    // The estimate whose counts sum closest to the expected dimensions wins. On a tie r1 is
    // chosen.
    if ((Math.abs(dimensionX - countTransitions(p3, r1).getTransitions())
        + Math.abs(dimensionY - countTransitions(p2, r1).getTransitions()))
        <= (Math.abs(dimensionX - countTransitions(p3, r2).getTransitions())
        + Math.abs(dimensionY - countTransitions(p2, r2).getTransitions()))) {
      return r1;
    }
    return r2;
  }

  public DetectorResult detect() throws NotFoundException {
    ResultPoint[] cornerPoints = finder.detect();
    ResultPoint p1 = cornerPoints[0];
    ResultPoint p2 = cornerPoints[1];
    ResultPoint p3 = cornerPoints[2];
    ResultPoint p4 = cornerPoints[3];
    List<EdgeTransitions> edgeTransitions = new ArrayList<>(4);
    edgeTransitions.add(countTransitions(p1, p2));
    edgeTransitions.add(countTransitions(p1, p3));
    edgeTransitions.add(countTransitions(p2, p4));
    edgeTransitions.add(countTransitions(p3, p4));
    // The two sides with the fewest black/white changes are taken as the solid sides.
    // Collections.sort is stable, so equal counts keep the order they were added in.
    Collections.sort(edgeTransitions, new TransitionComparator());
    EdgeTransitions et1 = edgeTransitions.get(0);
    EdgeTransitions et2 = edgeTransitions.get(1);
    // A corner shared by both chosen sides is counted twice. ResultPoint compares by coordinates,
    // so equal points share one key.
    Map<ResultPoint, Integer> pointTable = new HashMap<>();
    increment(pointTable, et1.getFrom());
    increment(pointTable, et1.getTo());
    increment(pointTable, et2.getFrom());
    increment(pointTable, et2.getTo());
    ResultPoint p1Top = null;
    ResultPoint p1Bottom = null;
    ResultPoint p1Corner = null;
    for (Map.Entry<ResultPoint, Integer> entry : pointTable.entrySet()) {
      ResultPoint key = entry.getKey();
      if (entry.getValue() == 2) {
        p1Corner = key;
      } else if (p1Top == null) {
        p1Top = key;
      } else {
        p1Bottom = key;
      }
    }
    // If the two chosen sides are opposite each other, no point is shared and detection fails.
    if (p1Top == null || p1Corner == null || p1Bottom == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    ResultPoint[] pointA = {p1Top, p1Corner, p1Bottom};
    // HashMap iteration order is arbitrary, so the three points are reordered by geometry. The
    // point opposite the longest distance goes to the middle, and the ends follow a fixed turning
    // direction.
    ResultPoint.orderBestPatterns(pointA);
    p1Top = pointA[0];
    p1Corner = pointA[1];
    p1Bottom = pointA[2];
    // четвёртый угол — первый из найденных углов, не лежащий на двух выбранных сторонах
    ResultPoint p4Corner = p1;
    if (pointTable.containsKey(p1)) {
      if (!pointTable.containsKey(p2)) {
        p4Corner = p2;
      } else if (!pointTable.containsKey(p3)) {
        p4Corner = p3;
      } else {
        p4Corner = p4;
      }
    }
    // Each count is rounded up to even, then 2 is added. Example: 17 gives 18, then 20; 18 gives
    // 20.
    int dimTop = countTransitions(p1Bottom, p4Corner).getTransitions();
    int dimSide = countTransitions(p1Top, p4Corner).getTransitions();
    if ((dimTop & 0x01) == 1) {
      dimTop += 1;
    }
    dimTop += 2;
    if ((dimSide & 0x01) == 1) {
      dimSide += 1;
    }
    dimSide += 2;
    BitMatrix bits;
    ResultPoint correctedP4;
    // The symbol is treated as square when neither side count reaches 7/4 of the other. Example:
    // 20 and 34 pass (80 < 238, 136 < 140); 20 and 36 fail (144 is not below 140).
    if (dimTop * 4 < (dimSide * 7) && dimSide * 4 < (dimTop * 7)) {
      correctedP4 = estimateAlignmentOneWay(p1Corner, p1Top, p1Bottom, p4Corner, Math.min(dimSide, dimTop));
      if (correctedP4 != null) {
        p4Corner = correctedP4;
      }
      // Counts are taken again after the correction. One is added to the larger count and the
      // result is made even. Example: 21 gives 22; 22 gives 24.
      int dimension = Math.max(countTransitions(p1Bottom, p4Corner).getTransitions(),
        countTransitions(p1Top, p4Corner).getTransitions()) + 1;
      if ((dimension & 0x01) == 1) {
        dimension += 1;
      }
      bits = sampleGrid(image,
                        p1Bottom,
                        p1Corner,
                        p1Top,
                        p4Corner,
                        dimension,
                        dimension);
    } else {
      correctedP4 = estimateAlignmentTwoWay(p1Corner, p1Top, p1Bottom, p4Corner, dimTop, dimSide);
      if (correctedP4 != null) {
        p4Corner = correctedP4;
      }
      // Here the counts are only made even, without the +2. Example: 17 gives 18.
      dimTop = countTransitions(p1Bottom, p4Corner).getTransitions();
      dimSide = countTransitions(p1Top, p4Corner).getTransitions();
      if ((dimTop & 0x01) == 1) {
        dimTop += 1;
      }
      if ((dimSide & 0x01) == 1) {
        dimSide += 1;
      }
      bits = sampleGrid(image,
                        p1Bottom,
                        p1Corner,
                        p1Top,
                        p4Corner,
                        dimTop,
                        dimSide);
    }
    return new DetectorResult(bits, new ResultPoint[]{ p1Bottom, p1Corner, p1Top, p4Corner });
  }

  /**
   * Определяет, что точка находится в пределах изображения
   */
  public final boolean isInImage(ResultPoint point) {
    // This tests the float coordinates; countTransitions later truncates them to the pixels it
    // reads.
    return point.getX() >= 0 && point.getX() < image.getWidth()
        && point.getY() > 0 && point.getY() < image.getHeight();
  }

  /**
   * Подсчитывает количество черно-белых переходов между двумя указанными точками изображения
   */
  public final EdgeTransitions countTransitions(ResultPoint from, ResultPoint to) {
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();

    // проход по линии алгоритмом Брезенхэма
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    // A steep line has its axes swapped, so the loop always steps one pixel along the longer axis.
    // Reads swap back to the original (x, y).
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // The error starts at -dx/2 so y steps fall mid-run. The first pixel is read twice, so it
    // never counts as a change. The end pixel is never read, and equal endpoints give 0.
    int error = -dx / 2;
    int xStep = fromX < toX ? 1 : -1;
    int yStep = fromY < toY ? 1 : -1;
    int transitions = 0;
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);
    for (int x = fromX, y = fromY; x != toX; x += xStep) {
      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      if (isBlack != inBlack) {
        transitions++;
        inBlack = isBlack;
      }
      error += dy;
      if (error > 0) {
        if (y == toY) {
          break;
        }
        y += yStep;
        error -= dx;
      }
    }
    return new EdgeTransitions(from, to, transitions);
  }

  /**
   * Сравнивает два {@link EdgeTransitions} на основании их общих переходов
   */
  public static final class TransitionComparator implements Comparator<EdgeTransitions>, Serializable {
    private TransitionComparator() {}
    @Override
    public int compare(EdgeTransitions edgeTransitions1, EdgeTransitions edgeTransitions2) {
      // Subtraction cannot overflow, since transition counts are never negative.
      return edgeTransitions1.getTransitions() - edgeTransitions2.getTransitions();
    }
  }

  /**
   * Хранит информацию о линии: две её концевые {@link ResultPoint}
   * плюс общее количество переходов между черными областями и белыми, которые возникают,
   * когда мы сканируем по линии.
   */
  public static final class EdgeTransitions {
    public final ResultPoint from;
    public final ResultPoint to;
    public final int transitions;
    public ResultPoint getFrom() {
      return from;
    }
    public ResultPoint getTo() {
      return to;
    }
    public int getTransitions() {
      return transitions;
    }
    public EdgeTransitions(ResultPoint from, ResultPoint to, int transitions) {
      this.from = from;
      this.to = to;
      this.transitions = transitions;
    }
    @Override
    public String toString() {
      return from + "/" + to + '/' + transitions;
    }
  }

}
