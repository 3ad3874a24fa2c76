/*
 * Contract for readers that return several barcode results from one image, optionally guided by
 * decoding hints, and signal an empty outcome by throwing NotFoundException.
 */
package app.barcode;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;

import java.util.Map;

/**
 * 多条码扫描器
 */
public interface MultipleBarcodeReader {

    Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;

    Result[] decodeMultipleWithHints(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException;

}
