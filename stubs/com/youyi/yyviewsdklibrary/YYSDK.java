package com.youyi.yyviewsdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

/**
 * Replacement for the youyi view library (no registry serves it): its signature check, its
 * bottom list menu, its toast, and stand-ins for the two lists that the maker serves.
 */
public class YYSDK {
    public enum YToastEnum {
        warn
    }

    private static final YYSDK ourInstance = new YYSDK();

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    /**
     * The maker's signature check. The maker's list of signatures is not here and no key is
     * made for it, so every signature is refused.
     */
    public boolean isRightSign(SignEnum signEnum) {
        return false;
    }

    public static void toast(YToastEnum type, String msg) {
        ToastUtil.warning(msg);
    }

    /**
     * A dialog at the bottom of the screen listing the items; a tap dismisses it and answers
     * with the item's index and text.
     */
    public void showBottomListMenu(Activity activity, String title, final String[] items, final OnSelectListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onSelect(which, items[which]);
                    }
                })
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }

    /**
     * Stand-in: the information-sharing list is a page that the maker serves.
     */
    public void jumpShareList(Activity activity) {
        showServedPage(activity, "信息共享清单");
    }

    /**
     * Stand-in: the list of third-party SDKs is a page that the maker serves.
     */
    public void jumpShareSDK(Activity activity) {
        showServedPage(activity, "第三方SDK列表");
    }

    private void showServedPage(Activity activity, String title) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("该页面由开发者的服务器提供，当前无法打开。")
                .setPositiveButton("确定", null)
                .show();
    }
}
