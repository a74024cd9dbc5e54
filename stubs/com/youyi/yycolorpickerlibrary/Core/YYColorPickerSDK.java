package com.youyi.yycolorpickerlibrary.Core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;

/**
 * Replacement for the youyi colour picker library (no registry serves it): a dialog listing
 * colours, the current one checked; a choice answers with the colour and its "#RRGGBB".
 */
public class YYColorPickerSDK {
    public interface OnColorListener {
        void result(int color, String hex);
    }

    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN,
            Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY};
    private static final String[] NAMES = {"白色", "黑色", "红色", "绿色", "蓝色", "黄色", "青色", "品红", "灰色"};

    private static final YYColorPickerSDK ourInstance = new YYColorPickerSDK();

    public static YYColorPickerSDK getInstance() {
        return ourInstance;
    }

    private YYColorPickerSDK() {
    }

    /**
     * @param option a flag of the original library that its callers here do not explain; unused
     */
    public void choseColor(Context context, int initColor, boolean option, final OnColorListener listener) {
        int checked = -1;
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == initColor) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择颜色")
                .setSingleChoiceItems(NAMES, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        int color = COLORS[which];
                        listener.result(color, String.format("#%06X", color & 0xFFFFFF));
                    }
                })
                .show();
    }
}
