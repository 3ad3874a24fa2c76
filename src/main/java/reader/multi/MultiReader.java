/*
 * Detects several QR codes in one image. It runs MultiFinder over the image and turns each finder
 * triplet into a DetectorResult using the inherited processing.
 */
package reader.multi;

import com.google.zxing.qrcode.detector.Detector;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import com.google.zxing.common.DetectorResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiReader extends Detector {

    public static final DetectorResult[] EMPTY_RESULTS = new DetectorResult[0];

    public MultiReader(com.google.zxing.common.BitMatrix image) {
        super(image);
    }

    public DetectorResult[] decodeMultiple(Map<DecodeHintType, ?> hints)
            throws NotFoundException {
        com.google.zxing.common.BitMatrix image = getImage();
        // The callback hint must be a ResultPointCallback, or the cast throws ClassCastException.
        ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        // The finder works on this detector's image and reports the centers it finds through the
        // same callback.
        MultiFinder finder = new MultiFinder(image, resultPointCallback);
        com.google.zxing.qrcode.detector.FinderPatternInfo[] infos = finder.findMultiple(hints);

        if (infos.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        List<DetectorResult> results = new ArrayList<DetectorResult>();
        for (com.google.zxing.qrcode.detector.FinderPatternInfo info : infos) {
            // A triplet that fails processing is dropped and the others still produce results.
            // EMPTY_RESULTS is returned when every one fails.
            try {
                results.add(processFinderPatternInfo(info));
            } catch (ReaderException re) {
                // ignore and continue
            }
        }
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return results.toArray(new DetectorResult[results.size()]);
        }
    }
}
