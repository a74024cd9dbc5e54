/*
 * Two screen kinds, used as keys for the saved LED text and clock settings.
 */
package com.lanvezo.xjcscreentip.YYLEDView;

public enum ScreenEnum {
    LEDText, Clock
}
