/*
 * Checks under Robolectric that a string resource resolves through the generated R id and that the
 * runtime package name equals BuildConfig.APPLICATION_ID.
 */
package com.valsanix.feature;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resources that aapt made load under Robolectric with the ids the code was compiled against. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void appResourcesLoadUnderTheCompiledIds() {
        Context context = RuntimeEnvironment.getApplication();
        // The expected text is the default app_name value, so a renamed default string fails here.
        assertEquals("Valsanix", context.getString(R.string.app_name));
        assertEquals(context.getPackageName(), BuildConfig.APPLICATION_ID);
    }
}
