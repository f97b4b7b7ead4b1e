/*
 * Checks how ResourceUtil resolves numbers under Robolectric. Real resource ids give their
 * resource text, while numbers that are not real ids give "#" plus the number. Arrays looked up by
 * such numbers give entries of the form "#<number>.<index>".
 */
package net.ixletro.android.tasker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceUtilTest {

    // every hidden array number that Settings and the three registries read
    private static final int[] ARRAY_IDS = {0, 1, 2, 3, 4, 6, 7, 9, 10, 12, 15, 16, 17, 20, 21, 23, 24,
        25, 26, 27, 28, 30, 31, 32, 33, 34, 36, 37, 38, 41, 42, 43, 44, 45, 46, 47, 52, 53, 54, 58, 60,
        61, 62, 65, 66, 67, 68, 69, 70, 71, 72, 73, 75, 77, 78, 79, 80, 81, 83, 84, 85, 87, 88, 89, 90,
        91, 93, 94};

    @Test
    public void stringsKeepRealIdsApartFromHiddenNumbers() {
        Context ctx = RuntimeEnvironment.getApplication();
        Resources res = ctx.getResources();
        // format arguments go to a real string, they are not appended to it
        assertEquals("OK", ResourceUtil.getString(ctx, R.string.button_label_ok, "x"));
        assertEquals(res.getString(android.R.string.cancel),
                ResourceUtil.getString(res, android.R.string.cancel));
        // The inner call yields "#1349". The outer call appends its two arguments after single
        // spaces, giving "#2030 #1349 7".
        assertEquals("#2030 #1349 7", ResourceUtil.getString(ctx, 2030,
                ResourceUtil.getString(res, 1349, new Object[0]), 7));
        assertEquals("Yes", ResourceUtil.getText(ctx, R.string.button_label_yes).toString());
        assertEquals("#406", ResourceUtil.getText(ctx, 406).toString());
        // Each entry is resolved on its own, so hidden numbers and real ids can share one call.
        assertArrayEquals(new String[] {"#893", "No"},
                ResourceUtil.getStrings(res, new int[] {893, R.string.button_label_no}));
    }

    @Test
    public void hiddenArraysResolveWithTheirImpliedLengths() {
        Context ctx = RuntimeEnvironment.getApplication();
        Resources res = ctx.getResources();
        for (int i = 0; i < ARRAY_IDS.length; i++) {
            String first = ResourceUtil.getStringArray(res, ARRAY_IDS[i])[0];
            // Array 9 is exempt because it holds real cipher names. For id 0 the entry must read
            // "#0.0", and the message argument shows the actual text on failure.
            assertTrue(first, ARRAY_IDS[i] == 9 || first.equals("#" + ARRAY_IDS[i] + ".0"));
        }
        assertEquals(5, ResourceUtil.getStringArray(ctx, 75).length);
        assertEquals(3, ResourceUtil.getStringArray(ctx, 31).length);
        String[] ciphers = ResourceUtil.getStringArray(ctx, 9);
        assertTrue(Arrays.asList(ciphers).contains("PBEWithMD5And128BitAES-CBC-OpenSSL"));
        // Arrays 60 and 44 must match the cipher list and the short language list in length, and
        // array 20 must match the count of InputType constants.
        assertEquals(ciphers.length, ResourceUtil.getStringArray(ctx, 60).length);
        assertEquals(ResourceUtil.getStringArray(ctx, R.array.languages_short).length,
                ResourceUtil.getStringArray(ctx, 44).length);
        assertEquals(InputType.values().length, ResourceUtil.getStringArray(res, 20).length);
    }
}
