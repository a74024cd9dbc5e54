/*
 * Converts dp to whole pixels, rounding to the nearest: 10 dp at density 2.75 gives 27.5 + 0.5,
 * which becomes 28.
 */
package com.lanvezo.xjcscreentip.Util;

import android.content.Context;

public class DpUtil {
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
