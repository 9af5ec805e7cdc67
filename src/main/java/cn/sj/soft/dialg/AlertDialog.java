/*
 * Builds a titled message dialog with up to two buttons, taking its layout, style and view ids
 * from PhoneTool.getRes(). builder() must run first, because it inflates the view, finds the
 * title, message and button views and creates the Dialog. Every setter and show() works on those
 * fields, which are still null before builder() runs. The setters return this so the calls chain,
 * ending in show(). A clicked button runs its listener and then closes the dialog.
 */
package cn.sj.soft.dialg;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import cn.sj.soft.PhoneTool;
import cn.sj.soft.model.Resources;

/**
 * 自定义对话框,布局、样式与控件id取自PhoneTool.getRes()
 */
public class AlertDialog {
    /**
     * Read only in builder(), to inflate the layout and create the Dialog.
     */
    private Context context;
    private Dialog dialog;
    private TextView txt_title;
    private TextView txt_msg;
    private Button btn_pos;
    private Button btn_neg;

    /**
     * Only stores the context; nothing exists to configure until builder() runs.
     */
    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        Resources res = PhoneTool.getRes();
        // Inflated with no parent, so the layout becomes the dialog's whole content view.
        View view = LayoutInflater.from(context).inflate(res.getDialog_view_alertdialog(), null);
        txt_title = view.findViewById(res.getDialog_txt_title());
        txt_msg = view.findViewById(res.getDialog_txt_msg());
        btn_pos = view.findViewById(res.getDialog_btn_pos());
        btn_neg = view.findViewById(res.getDialog_btn_neg());
        dialog = new Dialog(context, res.getDialog_AlertDialogStyle());
        dialog.setContentView(view);
        return this;
    }

    public AlertDialog setTitle(String title) {
        txt_title.setText(title);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        txt_msg.setText(msg);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, OnClickListener listener) {
        setButton(btn_pos, text, listener);
        return this;
    }

    public AlertDialog setNegativeButton(String text, OnClickListener listener) {
        setButton(btn_neg, text, listener);
        return this;
    }

    /** 按钮显示文字,点击时执行listener并关闭对话框 */
    private void setButton(Button btn, String text, final OnClickListener listener) {
        btn.setText(text);
        // The listener must not be null, because onClick is called on it unconditionally; it runs
        // before dismiss(), so it still finds the dialog open.
        btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }
}
