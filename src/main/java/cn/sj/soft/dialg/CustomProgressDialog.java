/*
 * Loading dialog whose theme, layout and message view id come from PhoneTool.getRes();
 * createDialog() builds it with its content set, which setMessage() relies on.
 */
package cn.sj.soft.dialg;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.sj.soft.PhoneTool;

/**
 * 加载进度对话框,布局、样式与信息控件id取自PhoneTool.getRes()
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context,
                PhoneTool.getRes().getDialog_CustomProgressDialog());
        dialog.setContentView(PhoneTool.getRes().getDialog_customprogressdialog());
        return dialog;
    }

    public void setMessage(String strMessage) {
        // Looked up on every call, so it needs the content view from createDialog(); a dialog
        // built through the constructor alone has no message view to find.
        TextView tvMsg = findViewById(PhoneTool.getRes().getDialog_id_tv_loadingmsg());
        tvMsg.setText(strMessage);
    }
}
