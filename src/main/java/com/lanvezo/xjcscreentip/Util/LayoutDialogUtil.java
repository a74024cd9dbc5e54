package com.lanvezo.xjcscreentip.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanvezo.xjcscreentip.R;

/**
 * A centred dialog that asks the user to confirm: sure answers true, cancel false.
 */
public class LayoutDialogUtil {
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * @param cancelable whether back and a touch outside close the dialog (without an answer)
     * @param showCancel whether the cancel button is shown
     */
    public static void showSureDialog(Context context, String title, String msg, boolean cancelable, boolean showCancel,
                                      String cancelText, String sureText, final OnResultClickListener listener) {
        // The layout must hold tv_title, tv_content, tv_cancle and tv_sure, or the casts below are
        // null.
        final Dialog dialog = DialogUtils.createCenterDialog(context, R.layout.sdg_dialog_sure);
        // When cancelable, back or an outside touch closes the dialog without calling the
        // listener.
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(msg);
        TextView tvCancle = (TextView) dialog.findViewById(R.id.tv_cancle);
        TextView tvSure = (TextView) dialog.findViewById(R.id.tv_sure);
        tvCancle.setText(cancelText);
        tvCancle.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        tvSure.setText(sureText);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, then the answer goes to the listener. The listener must not be
                // null, or the click throws.
                dialog.dismiss();
                listener.result(false);
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.result(true);
            }
        });
    }
}
