/*
 * Converts dp to whole pixels using densityDpi / 160; at 480 dpi, 15 dp gives 45 px, and at 240
 * dpi, 1 dp gives 1.5, which truncates to 1.
 */
package battery;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.HashMap;

public class DimenUtils {
	private static final HashMap<Float, Integer> dpCache = new HashMap<>();
	private static final HashMap<Float, Float> scaleCache = new HashMap<>();

	public static int dpToPx(float dp, Context context) {
		// After the first call for a given dp, later calls return the stored pixel value without
		// reading the context's metrics.
		if (dpCache.containsKey(dp)) {
			return dpCache.get(dp);
		} else {
			int px = (int) (dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT));
			dpCache.put(dp, px);
			return px;
		}
	}
}
