package reader.multi;

import a7.c;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPointCallback;

import d6.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MultiReader extends c {

    /**
     * A zero-length array cannot be changed, so one shared instance serves every empty result.
     */
    public static final f_2[] EMPTY_RESULTS = new f_2[0];

    public MultiReader(d6.b_2 image) {
        super(image);
    }

    public f_2[] decodeMultiple(Map<DecodeHintType, ?> hints)
            throws NotFoundException {
        d6.b_2 image = h();
        // A null hints map is allowed, and the result point callback is then null.
        ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback)hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        MultiFinder finder = new MultiFinder(image, resultPointCallback);
        a7.f_2[] infos = finder.findMultiple(hints);

        if (infos.length == 0) {
            throw NotFoundException.getNotFoundInstance();
        }

        List<f_2> results = new ArrayList<f_2>();
        // A triplet that fails to decode is skipped, so the returned array can be empty even when
        // patterns were found.
        for (a7.f_2 info : infos) {
            try {
                results.add(j(info));
            } catch (ReaderException re) {
                // ignore and continue
            }
        }
        if (results.isEmpty()) {
            return EMPTY_RESULTS;
        } else {
            return results.toArray(new f_2[results.size()]);
        }
    }
}
