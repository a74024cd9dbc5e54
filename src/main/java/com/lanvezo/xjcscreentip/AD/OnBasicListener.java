/*
 * Reports one outcome as a boolean flag and a message string.
 */
package com.lanvezo.xjcscreentip.AD;

public interface OnBasicListener {
    void result(boolean isWin, String msg);
}
