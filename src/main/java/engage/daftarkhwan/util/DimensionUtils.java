/*
 * Converts density-independent pixels to pixels using the application's display metrics, so 16 dp
 * at density 2.0 gives 32.0 px. The int overload gives the same values.
 */
package engage.daftarkhwan.util;

import android.util.TypedValue;

import engage.daftarkhwan.AppApplication;

public class DimensionUtils {

    private static String cachedValue;

    public static float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppApplication.getAppContext().getResources().getDisplayMetrics());
    }

    public static float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                AppApplication.getAppContext().getResources().getDisplayMetrics());
    }

}
