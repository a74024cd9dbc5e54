/*
 * Shows two kinds of dialog from one singleton: a centred text-input dialog built by edit, and a
 * bottom menu of MenuBean rows built by buttomMenuDialog. Both kinds are stored in the single
 * mDialog field, and each call first dismisses a dialog that is still showing, so this class has
 * at most one dialog on screen. The buttons and rows dismiss whatever mDialog holds at the moment
 * of the click. Entered text goes back through EditMethod, and the position of a chosen row goes
 * back through OnMenuClickListener.
 */
package com.lanvezo.xjcscreentip.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lanvezo.xjcscreentip.AD.MyApp;
import com.lanvezo.xjcscreentip.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.List;

public class EditDialogUtil {
    /**
     * The most recently created dialog of either kind; each call to edit or buttomMenuDialog
     * replaces it.
     */
    private Dialog mDialog;
    /**
     * Created once when the class loads. The constructor is private, so getInstance returns this
     * same object every time.
     */
    private static final EditDialogUtil ourInstance = new EditDialogUtil();

    public static EditDialogUtil getInstance() {
        return ourInstance;
    }

    private EditDialogUtil() {
    }



    /**
     * Shows an input dialog titled title, with hint as its hint and prefilledText in the field.
     * editMethod receives the text only when it is non-empty.
     */
    public void edit(final Context context, int inputType, String title, String hint, String prefilledText, final EditMethod editMethod) {
        // An open dialog is dismissed first, as in buttomMenuDialog, so none is left on screen
        // once the reference is replaced.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = DialogUtils.createCenterDialog(context, R.layout.sdg_dialog_edit_layout);
        final EditText editText = mDialog.findViewById(R.id.editText);
        editText.setInputType(inputType);
        TextView tvTitle = mDialog.findViewById(R.id.tv_title);
        TextView tvSure = mDialog.findViewById(R.id.tv_sure);
        TextView tvCancle = mDialog.findViewById(R.id.tv_cancle);
        // Appending "" turns a null title or hint into the text "null" instead of failing.
        tvTitle.setText(title + "");
        editText.setHint(hint + "");
        // An empty or null prefill leaves the field blank. Otherwise the cursor goes to the end:
        // "abc" puts it at position 3.
        if (!TextUtils.isEmpty(prefilledText)) {
            editText.setText(prefilledText);
            editText.setSelection(prefilledText.length());
        }
        editText.setFocusable(true);
        editText.requestFocus();
        // Asks for the keyboard to be shown whenever this dialog's window gets focus.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = editText.getText().toString();
                // Only zero-length text is rejected; " " passes. On rejection a warning toast
                // appears, the dialog stays open, and editMethod is not called.
                if(TextUtils.isEmpty(text)) {
                    ToastUtil.warning(context.getString(R.string.nep));
                    return;
                }
                // The callback runs before the keyboard is hidden and the dialog dismissed. If it
                // throws, the dialog stays open.
                if (editMethod != null) {
                    editMethod.edit(text);
                }
                // Hides the keyboard through the field's window token, so this is done before
                // dismiss() removes that window.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                mDialog.dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                mDialog.dismiss();
            }
        });
    }


    //获取焦点的方法
    public void showSoftInputFromWindow(EditText editText) {
        // Making the field focusable in touch mode lets requestFocus succeed on a touch screen
        // before the keyboard is requested.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * Hides the keyboard attached to the given field's window.
     */
    private void closeEdit(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }


    ///底部弹出dialog
    public void buttomMenuDialog(Context context, int ems, List<MenuBean> datas, OnMenuClickListener clickListener, boolean night, boolean detailRed) {
        // Same replacement rule as in edit: a dialog still on screen is dismissed before mDialog
        // is reassigned.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        if (night) {
            mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.sdg_chose_method);
        } else {
            mDialog = LayoutDialogUtil.createBottomDailog(context, R.layout.sdg_chose_method);
        }
        ListView listView = mDialog.findViewById(R.id.id_listview);
        TextView cancel = mDialog.findViewById(R.id.id_cancel);
        if(datas != null) {
            // With more than 9 rows the list gets a fixed height of 500dp and scrolls. For
            // example, 10 rows at density 2.0 give 1000px. With 9 or fewer rows the list wraps its
            // content.
            if (datas.size() > 9) {
                listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dip2px(context, 500)));
            } else {
                listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
        // Each row comes from MenuAdapter. The ems value sets the width of the name text.
        listView.setAdapter(new MenuAdapter(context, ems, datas, clickListener, detailRed));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 33dp at density
     * 1.5 gives 49.5 + 0.5 = 50px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }




    public interface EditMethod {
        void edit(String edit);
    }

    public interface EditMethodLib {
        void edit(String url, String title);
    }

    /**
     * Inner, non-static class, so its row listeners can reach the singleton's mDialog to dismiss
     * the menu.
     */
    public class MenuAdapter extends BaseAdapter {
        Context mContext;
        int mEmu;
        List<MenuBean> mList;
        OnMenuClickListener mOnMenuClickListener;
        boolean mIsDetailRed;

        public MenuAdapter(Context context, int ems, List<MenuBean> list, OnMenuClickListener onMenuClickListener, boolean isDetailRed) {
            mContext = context;
            mEmu = ems;
            mList = list;
            mOnMenuClickListener = onMenuClickListener;
            mIsDetailRed = isDetailRed;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows are not looked up through getItem or getItemId. A click reports only the row
            // position.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on each call and does not reuse the recycled view passed in.
            View v = View.inflate(mContext, R.layout.sdg_item_bottom_menu, null);
            TextView name = v.findViewById(R.id.id_name);
            TextView detail = v.findViewById(R.id.id_detail);
            ImageView img = v.findViewById(R.id.id_img);
            name.setEms(mEmu);
            MenuBean menuBean = mList.get(i);
            String detailstr = menuBean.getDetail();
            // An empty or null detail hides the detail line. Otherwise mIsDetailRed chooses red
            // text over gray.
            if (TextUtils.isEmpty(detailstr)) {
                detail.setVisibility(View.GONE);
            } else {
                detail.setVisibility(View.VISIBLE);
                detail.setText(detailstr);
                if (mIsDetailRed) {
                    detail.setTextColor(Color.RED);
                } else {
                    detail.setTextColor(Color.GRAY);
                }
            }
            name.setText(menuBean.getName() + "");
            int imgRes = menuBean.getImg();
            // An image id of 0 means no image, and the icon view is hidden. Otherwise Glide loads
            // the resource using the application context, and any exception is only printed.
            if (imgRes == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                try {
                    Glide.with(MyApp.getContext()).load(imgRes).into(img);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The menu is dismissed before the listener is called with the row position,
                    // so the listener can open another dialog from this class.
                    mDialog.dismiss();
                    if (mOnMenuClickListener != null) {
                        mOnMenuClickListener.click(i);
                    }
                }
            });
            return v;
        }

    }

    public interface OnMenuClickListener {
        void click(int position);
    }
    /**
     * One menu row: img is a drawable resource id, with 0 meaning no icon; name is shown as text;
     * an empty or null detail hides the second line.
     */
    public static class MenuBean {
        private int img;
        private String name;
        private String detail;

        public MenuBean(int img, String name, String detail) {
            this.img = img;
            this.name = name;
            this.detail = detail;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

}
