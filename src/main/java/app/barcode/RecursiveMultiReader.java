/*
 * Finds several barcodes in one image. It decodes a region with the delegate, records the result,
 * and then recurses into the strips left of, above, right of and below the barcode's bounding box.
 * Each recursive call carries the accumulated offset of its crop, so stored results are translated
 * back to full-image coordinates, and all calls share one result list. A branch stops when its
 * region decodes nothing or the depth passes MAX_DEPTH, and a strip is skipped when it is no more
 * than MIN_DIMENSION_TO_RECUR pixels across.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 多条码扫描器：识别到条码后，切出条码四周的区域递归继续识别
 */
public final class RecursiveMultiReader implements MultipleBarcodeReader {

    // 剩余区域的最小尺寸，不超过该值时不再继续识别
    public static final int MIN_DIMENSION_TO_RECUR = 100;
    // 最大递归深度
    public static final int MAX_DEPTH = 4;

    public final Reader delegate;

    public RecursiveMultiReader(Reader delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds a new Result with the same text, bytes, bit count, format, timestamp and metadata,
     * but with each non-null point shifted by the offsets. Null points stay null, and a Result
     * without points is returned unchanged.
     */
    public static Result offsetResult(Result result, int xOffset, int yOffset) {
        // 修正结果点的位置（识别是在截取的图片块上进行的）
        ResultPoint[] points = result.getResultPoints();
        if (points == null) return result;

        ResultPoint[] newPoints = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            ResultPoint p = points[i];
            if (p != null) {
                newPoints[i] = new ResultPoint(p.getX() + xOffset, p.getY() + yOffset);
            }
        }
        Result newResult = new Result(result.getText(), result.getRawBytes(), result.getNumBits(), newPoints, result.getBarcodeFormat(), result.getTimestamp());
        newResult.putAllMetadata(result.getResultMetadata());
        return newResult;
    }

    // 递归扫描：识别当前区域后，切出条码四周的区域继续识别
    public final void scanRegion(BinaryBitmap image, Map<DecodeHintType, ?> hints, List<Result> results, int offsetX, int offsetY, int depth) {
        // 超过最大递归深度时停止
        if (depth > MAX_DEPTH) return;

        Result result;
        try {
            // Any ReaderException, not only NotFoundException, ends this branch quietly.
            result = delegate.decode(image, hints);
        } catch (ReaderException e) {
            // 当前区域识别不到条码，结束
            return;
        }

        // 根据内容去重，相同内容只添加一次
        boolean exists = false;
        // Duplicates are judged by text alone, so two identical barcodes at different positions
        // produce one result, and the first one found keeps its position.
        for (Result r : results) {
            if (r.getText().equals(result.getText())) {
                exists = true;
                break;
            }
        }

        // 添加结果，需要修正它的坐标
        if (!exists) {
            results.add(offsetResult(result, offsetX, offsetY));
        }

        // The unshifted points are used here, even for a duplicate, because the strips below are
        // cropped in this region's own coordinates.
        ResultPoint[] points = result.getResultPoints();

        if (points != null && points.length != 0) {

            int w = image.getWidth();
            int h = image.getHeight();

            // 计算包含条码的矩形
            float rX = w, rY = h, rR = 0, rB = 0;
            // The box starts at min = region size and max = 0, so the first non-null point narrows
            // it from both sides.
            for (ResultPoint p : points) {
                if (p != null) {
                    float x = p.getX();
                    float y = p.getY();
                    if (x < rX) rX = x;
                    if (y < rY) rY = y;
                    if (x > rR) rR = x;
                    if (y > rB) rB = y;
                }
            }

            // Example: in a 600x400 region with a barcode box x 150-300, y 50-120, the left strip
            // (150 > 100), right strip (300 < 500) and bottom strip (120 < 300) are scanned, but
            // the top strip (50) is not. Left and top strips start at the region's origin and keep
            // the current offset, while right and bottom strips add nx or ny.
            int ratSize = MIN_DIMENSION_TO_RECUR;

            // 条码左边的区域
            if (rX > ratSize) {
                scanRegion(image.crop(0, 0, (int) rX, h), hints, results, offsetX, offsetY, depth + 1);
            }
            // 条码上面的区域
            if (rY > ratSize) {
                scanRegion(image.crop(0, 0, w, (int) rY), hints, results, offsetX, offsetY, depth + 1);
            }
            // 条码右边的区域
            if (rR < w - ratSize) {
                // rR is below w - 100 here, so the strip from column nx to the right edge is more
                // than 100 pixels wide.
                int nx = (int) rR;
                scanRegion(image.crop(nx, 0, w - nx, h), hints, results, offsetX + nx, offsetY, depth + 1);
            }
            // 条码下面的区域
            if (rB < h - ratSize) {
                int ny = (int) rB;
                scanRegion(image.crop(0, ny, w, h - ny), hints, results, offsetX, offsetY + ny, depth + 1);
            }
        }
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return decodeMultipleWithHints(image, null);
    }

    @Override
    public Result[] decodeMultipleWithHints(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        List<Result> results = new ArrayList<>();
        // The list is filled depth-first: the first barcode, then whatever its left, top, right
        // and bottom strips yield, in that order.
        this.scanRegion(image, hints, results, 0, 0, 0);

        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(new Result[results.size()]);
    }
}
