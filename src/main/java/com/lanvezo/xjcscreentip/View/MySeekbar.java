/*
 * Behaves as a plain SeekBar; it has only the two-argument constructor that layout inflation uses.
 */
package com.lanvezo.xjcscreentip.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class MySeekbar extends SeekBar {
    public MySeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
