/*
 * Static helpers for common UI tasks: showing and dismissing one shared loading dialog, opening a
 * URL, switching a window in and out of full screen, loading animations, launching activities with
 * string extras and a transition, and making a TextView scroll as a marquee. startProgressDialog
 * and stopProgressDialog work as a pair through the static progressDialog field: start creates the
 * dialog once and shows it, and stop dismisses it and clears the field. Animation IDs are read
 * from the object returned by PhoneTool.getRes(), so its animation fields must be set before
 * AnimationLoad or startActivity is called.
 */
package cn.sj.soft;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.sj.soft.dialg.CustomProgressDialog;

import java.util.Iterator;
import java.util.Map;

/**
 * Window操作工具
 */
public class WindowTool {

    /**
     * The one dialog shared by every caller, holding the Context it was built with until
     * stopProgressDialog clears it.
     */
    public static CustomProgressDialog progressDialog = null;

    /**
     * 显示加载动画
     */
    public static void startProgressDialog(Context ctx, String str) {
        // An existing dialog is only shown again, and ctx and str are ignored, so a second call
        // before stop keeps the first message.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(ctx);
            if (str == null) {
                progressDialog.setMessage("正在加载中...");
            } else {
                progressDialog.setMessage(str);
            }
        }

        progressDialog.show();
    }


    /**
     * 打开浏览器
     */
    public static void startIe(Context ct, String url) {
        Intent it = new Intent();
        // If no installed app handles the URI, startActivity throws ActivityNotFoundException.
        it.setData(Uri.parse(url));
        it.setAction(Intent.ACTION_VIEW);
        ct.startActivity(it);
    }

    /**
     * 关闭加载动画
     */
    public static void stopProgressDialog() {
        // Clearing the field makes the next start build a new dialog with the new context and
        // message, and calling stop twice does nothing the second time.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


    /**
     * 窗口全屏显示
     */
    public static void MaxPage(Window window, Boolean bln) {
        // bln is unboxed here, so a null argument throws NullPointerException.
        if (bln) {
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            final WindowManager.LayoutParams attrs = window.getAttributes();
            // Only the full-screen bit is removed and the other flags are kept, e.g. 0x0400|0x0080
            // becomes 0x0080.
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setAttributes(attrs);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 加载动画效果
     *
     * @param type 1-透明跳动 2-右移入 3-渐显入 4-缩放退出 5-从下向上 6-向右滑动，其他值同1
     */
    public static Animation AnimationLoad(Context ctx, int type) {
        int resid;
        // Each case reads its ID from PhoneTool.getRes() when the method is called, so a setter
        // call made before the next call takes effect.
        switch (type) {
            case 1:
                resid = PhoneTool.getRes().getAnim_tx_oy_button();
                break;
            case 2:
                resid = PhoneTool.getRes().getAnim_tx_zy_right();
                break;
            case 3:
                resid = PhoneTool.getRes().getAnim_tx_dr_left();
                break;
            case 4:
                resid = PhoneTool.getRes().getAnim_tx_zoom_exit();
                break;
            case 5:
                resid = PhoneTool.getRes().getAnim_tx_slide_up_in();
                break;
            case 6:
                resid = PhoneTool.getRes().getAnim_tx_slide_right();
                break;
            default:
                resid = PhoneTool.getRes().getAnim_tx_oy_button();
                break;
        }
        return AnimationUtils.loadAnimation(ctx, resid);
    }

    /**
     * 启动Activity的方法
     *
     * @param ctx    本Activity
     * @param cls    目标Activity
     * @param animid 动画效果
     * @param map    传值
     */
    public static void startActivity(Activity ctx, Class<?> cls, int animid, Map<String, String> map) {
        Intent it = new Intent();
        it.setClass(ctx, cls);
        // A null or empty map adds no extras, and values go in as Strings, so the target reads
        // them with getStringExtra.
        if (map != null && map.size() > 0) {
            for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); ) {
                String key = (String) iterator.next();
                String value = map.get(key);
                it.putExtra(key, value);
            }
        }
        ctx.startActivity(it);
        // overridePendingTransition has to come right after startActivity to apply to this launch;
        // 1 and 4 use the same pair swapped, and any other animid keeps the default transition.
        if (animid == 1) {
            ctx.overridePendingTransition(PhoneTool.getRes().getAnim_tx_zy_left(), PhoneTool.getRes().getAnim_tx_zy_right());
        } else if (animid == 2) {
            ctx.overridePendingTransition(PhoneTool.getRes().getAnim_tx_dr_left(), PhoneTool.getRes().getAnim_tx_dr_right());
        } else if (animid == 3) {
            ctx.overridePendingTransition(PhoneTool.getRes().getAnim_tx_sf_left(), PhoneTool.getRes().getAnim_tx_sf_right());
        } else if (animid == 4) {
            ctx.overridePendingTransition(PhoneTool.getRes().getAnim_tx_zy_right(), PhoneTool.getRes().getAnim_tx_zy_left());
        }
    }

    /**
     * 设置TextView动态滚动显示
     */
    public static void textViewMarquee(TextView textview, int sum) {
        textview.setSingleLine(true);  //水平滚动设置 内容一行展示，不换
        textview.setClickable(true); //设置控件支持点击
        textview.setEllipsize(TextUtils.TruncateAt.MARQUEE); //文字自动滚动设置
        // A marquee scrolls only while the view is focused or selected, which is why focus is
        // enabled here.
        textview.setFocusableInTouchMode(true);
        textview.setFocusable(true);
        textview.setMarqueeRepeatLimit(sum);//-1表示一直滚动， 14表示滚动14次后停止
    }
}
