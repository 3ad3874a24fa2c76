/*
 * Wraps another ZXing Reader and searches an image piece by piece. It tries the top-left,
 * top-right, bottom-left and bottom-right quarters in that order, then a quarter-sized window
 * centred on the image. Each piece is cropped and handed to the delegate. On success the result
 * points are shifted by the crop's origin so they refer to the full image. A NotFoundException
 * from a quarter moves on to the next piece, while checksum or format errors from any piece, and
 * every error from the centre attempt, reach the caller.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

import java.util.Map;

/**
 * 按四象限及中心区域依次尝试识别条码
 */
public final class QuadrantReader implements Reader {

  public final Reader delegate;

  public QuadrantReader(Reader delegate) {
    this.delegate = delegate;
  }

  /**
   * Shifts each point of the array in place by (left, top), replacing every slot with a new
   * ResultPoint; a null array is left alone.
   */
  public static void offsetPoints(ResultPoint[] points, int left, int top) {
    if (points != null) {
      for (int ii = 0; ii < points.length; ii++) {
          ResultPoint p = points[ii];
          points[ii] =new ResultPoint(p.getX() + left, p.getY() + top);
      }
    }
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
    // Integer halves: for a 200x100 image midX is 100 and midY is 50, so every quarter is 100x50
    // and the four quarters tile the image.
    int midX = image.getWidth() / 2;
    int midY = image.getHeight() / 2;

    // 使用四象限方法识别条码
    try {
      // 第一象限 左上
      BinaryBitmap matrix = image.crop(0, 0, midX, midY);
      // The top-left quarter starts at the origin, so its points need no offset.
      return  delegate.decode(matrix, hints);
    } catch (NotFoundException ignored){
    }
    try {
      //第二象限 右上
      BinaryBitmap matrix = image.crop(midX, 0, midX, midY);
      Result result = delegate.decode(matrix, hints);
      offsetPoints(result.getResultPoints(), midX, 0);
      return result;
    } catch (NotFoundException ignored1){
    }
    try {
      //第三象限  左下
      BinaryBitmap matrix = image.crop(0, midY, midX, midY);
      Result result = delegate.decode(matrix, hints);
      offsetPoints(result.getResultPoints(), 0, midY);
      return result;
    } catch (NotFoundException ignored2){
    }
    try {
      //第四象限  右下
      BinaryBitmap matrix = image.crop(midX, midY, midX, midY);
      Result result = delegate.decode(matrix, hints);
      offsetPoints(result.getResultPoints(), midX, midY);
      return result;
    } catch (NotFoundException ignored3){
    }
    //中心
    int centerX = midX / 2;
    int centerY = midY / 2;
    BinaryBitmap matrix = image.crop(centerX, centerY, midX, midY);
    // This attempt is not wrapped in a try, so its exception is the one the caller sees when no
    // piece decodes.
    Result result = delegate.decode(matrix, hints);
    offsetPoints(result.getResultPoints(), centerX, centerY);
    return result;
  }

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    // Same quadrant search without hints.
    return decode(image, null);
  }

  @Override
  public void reset() {
    // Only the delegate is reset, since this reader keeps no state of its own.
    delegate.reset();
  }

}
