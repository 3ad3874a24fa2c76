/*
 * Finds several QR finder-pattern triplets in one image instead of a single one. findMultiple
 * scans sampled rows for a five-run black-white-black-white-black shape and hands each match to
 * the inherited center check. findTriplets then groups the stored centers into triplets that have
 * similar module sizes and form a near isosceles right triangle. Each triplet is ordered and
 * returned as a FinderPatternInfo.
 */
package reader.multi;

import com.google.zxing.qrcode.detector.FinderPattern;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class MultiFinder extends FinderPatternFinder {

    /**
     * Bounds for rectRatio, the average leg length measured in modules; a triplet must fall inside
     * them.
     */
    public static final float MIN_RATIO = 9.0f;
    public static final float MAX_RATIO = 180.0f;
    /**
     * Two module sizes count as too far apart only when they differ by more than
     * ABSOLUTE_TOLERANCE and also by at least this fraction of the smaller size.
     */
    public static final float RATIO_TOLERANCE = 0.05f;
    public static final float ABSOLUTE_TOLERANCE = 0.5f;
    public static final FinderPatternInfo[] EMPTY_RESULTS = new FinderPatternInfo[0];

    public MultiFinder(com.google.zxing.common.BitMatrix image) {
        super(image);
    }

    public MultiFinder(com.google.zxing.common.BitMatrix image, ResultPointCallback customResultPointCallback) {
        super(image, customResultPointCallback);
    }

    public FinderPatternInfo[] findMultiple(Map<DecodeHintType, ?> hints)
            throws NotFoundException {

        // Any TRY_HARDER key turns this on, whatever its value.
        boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
        com.google.zxing.common.BitMatrix image = getImage();
        int maxI = image.getHeight();
        int maxJ = image.getWidth();

        // Row step taken from the image height. 1000 rows give 3000 / 388 = 7. Short images give
        // less than 3 and use 3, as does any try-harder scan.
        int iSkip = (3 * maxI) / (4 * 97);
        if (iSkip < 3 || tryHarder) {
            iSkip = 3;
        }

        // Lengths of the five runs being matched: black, white, black, white, black. currentState
        // is the index of the run being counted.
        int[] stateCount = new int[5];
        // With iSkip 7 the sampled rows are 6, 13, 20 and so on.
        for (int i = iSkip - 1; i < maxI; i += iSkip) {
            // Reset the state counts for this row
            clearCounts(stateCount);
            int currentState = 0;
            for (int j = 0; j < maxJ; j++) {
                if (image.get(j, i)) {
                    // Black pixel
                    if ((currentState & 1) == 1) { // Counting white pixels
                        // A black pixel after a white run starts the next black run.
                        currentState++;
                    }
                    stateCount[currentState]++;
                } else { // White pixel
                    if ((currentState & 1) == 0) { // Counting black pixels
                        // A white pixel after the fifth run closes it, so all five counts are
                        // ready to test.
                        if (currentState == 4) { // A winner?
                            if (foundPatternCross(stateCount) &&
                                    handlePossibleCenter(stateCount, i, j)) { // Yes
                                // Clear state to start looking again
                                currentState = 0;
                                clearCounts(stateCount);
                            } else { // No, shift back to state 3
                                // Keeps the last black-white-black runs as the first three counts
                                // and counts the current white pixel as run 3, so a pattern that
                                // starts inside the rejected one is not missed.
                                shiftCounts2(stateCount);
                                currentState = 3;
                            }
                        } else {
                            stateCount[++currentState]++;
                        }
                    } else { // Counting white pixels
                        stateCount[currentState]++;
                    }
                }
            }
            // A pattern touching the right edge never sees a closing white pixel, so it is tested
            // here with maxJ as the end column.
            if (foundPatternCross(stateCount)) {
                handlePossibleCenter(stateCount, i, maxJ);
            }
        }

        // Throws NotFoundException when there are fewer than three stored centers or no triplet
        // passes the checks.
        FinderPattern[][] patternInfo = findTriplets();

        List<FinderPatternInfo> result = new ArrayList<>();
        for (FinderPattern[] info : patternInfo) {
            // Reorders each triplet in place into bottom-left, top-left, top-right before wrapping
            // it.
            ResultPoint.orderBestPatterns(info);
            FinderPatternInfo mf = new FinderPatternInfo(info);
            result.add(mf);
        }
        if (result.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return result.toArray(new FinderPatternInfo[result.size()]);
        }
    }

    public final FinderPattern[][] findTriplets() throws NotFoundException {

        List<FinderPattern> possibleCenters = getPossibleCenters();

        int size = possibleCenters.size();

        if (size < 3) {
            throw NotFoundException.getNotFoundInstance();
        }
        // Exactly three candidates are returned as one triplet without the size or geometry checks
        // below.
        if (size == 3) {
            return new FinderPattern[][]{
                    new FinderPattern[]{
                            possibleCenters.get(0),
                            possibleCenters.get(1),
                            possibleCenters.get(2)
                    }
            };
        }

        // Sorting by getEstimatedModuleSize(), largest first, lets the inner loops stop at the first candidate that
        // differs too much, because later candidates differ more.
        Collections.sort(possibleCenters, new ModuleSizeComparator());

        List<FinderPattern[]> results = new ArrayList<>();
        for (int i1 = 0; i1 < size - 2; i1++) {
            FinderPattern p1 = possibleCenters.get(i1);
            // Null entries are skipped at every level of the loop.
            if (p1 == null) {
                continue;
            }
            for (int i2 = i1 + 1; i2 < size - 1; i2++) {
                FinderPattern p2 = possibleCenters.get(i2);
                if (p2 == null) {
                    continue;
                }
                // Compare estimated module sizes; should be ~ identical for pattern centers
                float diff1 = (p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize()) / Math.min(p1.getEstimatedModuleSize(), p2.getEstimatedModuleSize());
                // Because of the descending sort, p1 is at least as large as p2 and diff1 is not
                // negative. Sizes 10 and 10.4 differ by 0.4, within 0.5, and are kept. Sizes 10
                // and 11 differ by 1 and by 0.1 of 10, so the loop stops, since a smaller p2 would
                // only widen the gap.
                if (Math.abs(p1.getEstimatedModuleSize() - p2.getEstimatedModuleSize()) > ABSOLUTE_TOLERANCE && diff1 >= RATIO_TOLERANCE) {
                    break;
                }
                for (int i3 = i2 + 1; i3 < size; i3++) {
                    FinderPattern p3 = possibleCenters.get(i3);
                    if (p3 == null) {
                        continue;
                    }
                    // Compare estimated module sizes; should be ~ identical for pattern centers
                    float diff2 = (p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) / Math.min(p2.getEstimatedModuleSize(), p3.getEstimatedModuleSize());
                    // Same test between p2 and p3; because of the sort, any later p3 only falls
                    // further behind.
                    if (Math.abs(p2.getEstimatedModuleSize() - p3.getEstimatedModuleSize()) > ABSOLUTE_TOLERANCE && diff2 >= RATIO_TOLERANCE) {
                        break;
                    }
                    FinderPattern[] points = {p1, p2, p3};
                    ResultPoint.orderBestPatterns(points);
                    FinderPatternInfo info = new FinderPatternInfo(points);
                    // After ordering, dist0_2 and dist0_1 are the two legs from the top-left
                    // corner and dist1_2 is the side opposite that corner.
                    float dist0_2 = ResultPoint.distance(info.getTopLeft(), info.getBottomLeft());
                    float dist1_2 = ResultPoint.distance(info.getTopRight(), info.getBottomLeft());
                    float dist0_1 = ResultPoint.distance(info.getTopLeft(), info.getTopRight());

                    // Average length of the two legs, measured in units of the module size.
                    // This value is an estimator of the "rectangular ratio".
                    float rectRatio = (dist0_2 + dist0_1) / (2.0f * p1.getEstimatedModuleSize());

                    // This checks against an empirical range of the ratio to let some results through.
                    if (rectRatio > MAX_RATIO || rectRatio < MIN_RATIO) {
                        // Example: legs of 100 and 100 with p1.getEstimatedModuleSize() of 5 give 200 / 10 = 20, which
                        // is inside 9..180.
                        continue;
                    }

                    // The two legs must have about the same length (isosceles right triangle),
                    // and the third side must match the hypotenuse they imply.
                    float dist1_0 = (float) Math.sqrt(dist0_1 * dist0_1 + dist0_2 * dist0_2);
                    // Legs of 100 and 105 give an expected hypotenuse dist1_0 of 145 and a diff3
                    // of 5/100 = 0.05. That is under 0.1, so the triplet passes.
                    float diff3 = (dist0_2 - dist0_1) / Math.min(dist0_2, dist0_1);

                    if (Math.abs(diff3) >= 0.1f) {
                        continue;
                    }
                    // A measured side of 150 against the expected 145 gives 5/145, about 0.034,
                    // which passes.
                    float diff4 = (dist1_2 - dist1_0) / Math.min(dist1_2, dist1_0);
                    if (Math.abs(diff4) >= 0.1f) {
                        continue;
                    }
                    // A center can belong to several accepted triplets; used candidates are not
                    // removed.
                    results.add(points);
                }
            }
        }

        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(new FinderPattern[results.size()][]);

    }

    /**
     * Orders by getEstimatedModuleSize(), largest first. Equal values compare as 0.
     */
    public static final class ModuleSizeComparator implements Comparator<FinderPattern>, Serializable {
        @Override
        public int compare(FinderPattern center1, FinderPattern center2) {
            float value = (float) (center2.getEstimatedModuleSize() - center1.getEstimatedModuleSize());
            return value < 0.0 ? -1 : value > 0.0 ? 1 : 0;
        }
    }
}
