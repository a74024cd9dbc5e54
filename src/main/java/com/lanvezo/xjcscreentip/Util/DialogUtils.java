/*
 * Builds dialogs in the ActionSheetDialogStyle theme from a layout resource, sets their position
 * and size, shows them, and returns them already visible. All three builders take the same steps
 * in the same order. The no-title feature is requested before setContentView. Gravity and size are
 * set on the window's attributes, which setAttributes then writes back. show() is called last. The
 * two centred dialogs wrap their content, the bottom one spans the full width, and the alarm one
 * also sets an overlay window type.
 */
package com.lanvezo.xjcscreentip.Util;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.lanvezo.xjcscreentip.R;

public class DialogUtils {



    public static Dialog createCenterDialog(Context context, int id) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // requestWindowFeature must run before setContentView; Android throws once the content has
        // been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(id);
        Window window = dialog.getWindow();
        // Editing these params has no effect until the setAttributes call below writes them back
        // to the window.
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        return dialog;
    }

    public  static Dialog createAlarmDialog(Context context, int id){
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(id);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // An overlay window needs the overlay permission. Android 8.0 and newer reject
        // TYPE_SYSTEM_ALERT and take TYPE_APPLICATION_OVERLAY in its place.
        window.setType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        window.setAttributes(params);
        // setType has already run at this point because the window type is taken when show() adds
        // the window.
        dialog.show();
        return dialog;
    }


    public static Dialog createBottomDialog(Context context, int id) {
        Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(id);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // With MATCH_PARENT width and bottom gravity, the dialog appears as a sheet across the
        // whole bottom edge of the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.show();
        return dialog;


    }


}
