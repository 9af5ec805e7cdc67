/*
 * Holds integer resource IDs for dialog layouts, styles, view IDs, selectors and animations, each
 * as a plain int with a getter and setter. No setter validates its value, and every field stays 0
 * until its setter is called, so a getter returns either the last value set or 0. WindowTool calls
 * the animation getters on the object returned by PhoneTool.getRes(), so those IDs must be set
 * before it loads animations or sets activity transitions. Because the object is mutable, a new
 * set call changes what later callers receive.
 */
package cn.sj.soft.model;

public class Resources {

    //对话框
    private int dialog_view_alertdialog;//自定义对话框布局

    /**
     * Like every field here this is a bare int, so nothing stops a style or view ID from being
     * stored where a layout is expected; such a mix-up only shows where the ID is finally inflated
     * or looked up.
     */
    private int dialog_view_actionsheet;//自定义底部弹出菜单

    /**
     * A style ID, unlike the layout and view IDs around it, is applied as a theme when a dialog is
     * built, not inflated or found by ID.
     */
    private int dialog_ActionSheetDialogStyle;//自定义弹出菜单样式

    private int dialog_lLayout_content;//自定义对话框内容

    private int dialog_sLayout_content; //自定义底部弹出菜单内容

    private int dialog_txt_title;//自定义对话框标题

    private int dialog_txt_msg;//自定义对话框信息

    /**
     * The pos and neg buttons are separate IDs from the left and right selector fields below,
     * which hold drawable state lists rather than view IDs.
     */
    private int dialog_btn_pos;//自定义对话框左侧按钮

    private int dialog_btn_neg;//自定义对话框右侧按钮

    private int dialog_txt_cancel;//自定义底部弹出框 取消按钮

    private int dialog_img_line;//自定义对话框按钮中间分隔线

    private int dialog_AlertDialogStyle;//自定义对话框样式

    private int dialog_alertdialog_single_selector;//自定义对话框按钮状态

    private int dialog_alertdialog_right_selector;//自定义对话框右侧按钮状态

    private int dialog_alertdialog_left_selector;//自定义对话框左侧按钮状态

    private int dialog_lLayout_bg;//自定义对话框背景

    /**
     * The four action sheet selectors (top, middle, bottom, single) are independent values, and
     * none of them is derived from another.
     */
    private int dialog_actionsheet_top_selector;//自定义底部弹出菜单顶部状态

    private int dialog_actionsheet_middle_selector;//自定义底部弹出菜单中间状态

    private int dialog_actionsheet_single_selector;//自定义底部弹出菜单单个的状态

    private int dialog_actionsheet_bottom_selector;//自定义底部弹出菜单底部状态

    /**
     * Java names are case-sensitive, so this field and dialog_CustomProgressDialog below are two
     * distinct fields with their own getters; the trailing comments mark this one as the layout
     * and the other as the style.
     */
    private int dialog_customprogressdialog;//自定义加载进度条...

    private int dialog_CustomProgressDialog;//自定义加载进度条样式

    private int dialog_loadingImageView;//加载进度条图片

    private int dialog_id_tv_loadingmsg;//加载进度条信息

    //-------------动画------------------------------------
    private int anim_tx_oy_button;//透明跳动

    /**
     * Used by WindowTool.startActivity as the enter animation for animid 1 and as the exit
     * animation for animid 4; AnimationLoad has no case for it.
     */
    private int anim_tx_zy_left;//左移出

    /**
     * Read in three places: AnimationLoad type 2, the exit animation for startActivity animid 1,
     * and the enter animation for animid 4.
     */
    private int anim_tx_zy_right;//右移入

    /**
     * Only startActivity reads this, as the exit animation for animid 2.
     */
    private int anim_tx_dr_right;//渐隐出

    /**
     * Read for AnimationLoad type 3 and as the enter animation for startActivity animid 2.
     */
    private int anim_tx_dr_left;//渐显入

    /**
     * Together with anim_tx_sf_right, used only as the enter and exit pair for startActivity
     * animid 3.
     */
    private int anim_tx_sf_left;//渐放大

    private int anim_tx_sf_right;//渐缩小

    /**
     * Loaded by AnimationLoad for type 4.
     */
    private int anim_tx_zoom_exit;//缩放退出

    /**
     * Loaded by AnimationLoad for type 5.
     */
    private int anim_tx_slide_up_in;//从下向上移出

    /**
     * Loaded by AnimationLoad for type 6.
     */
    private int anim_tx_slide_right;//从上向下隐藏

    public int getDialog_view_actionsheet() {
        return dialog_view_actionsheet;
    }

    public void setDialog_view_actionsheet(int dialog_view_actionsheet) {
        this.dialog_view_actionsheet = dialog_view_actionsheet;
    }
    public int getDialog_lLayout_content() {
        return dialog_lLayout_content;
    }

    public void setDialog_lLayout_content(int dialog_lLayout_content) {
        this.dialog_lLayout_content = dialog_lLayout_content;
    }
    public int getDialog_txt_title() {
        return dialog_txt_title;
    }

    public void setDialog_txt_title(int dialog_txt_title) {
        this.dialog_txt_title = dialog_txt_title;
    }
    public int getDialog_txt_cancel() {
        return dialog_txt_cancel;
    }

    public void setDialog_txt_cancel(int dialog_txt_cancel) {
        this.dialog_txt_cancel = dialog_txt_cancel;
    }
    public int getDialog_ActionSheetDialogStyle() {
        return dialog_ActionSheetDialogStyle;
    }

    public void setDialog_ActionSheetDialogStyle(int dialog_ActionSheetDialogStyle) {
        this.dialog_ActionSheetDialogStyle = dialog_ActionSheetDialogStyle;
    }
    public int getDialog_actionsheet_bottom_selector() {
        return dialog_actionsheet_bottom_selector;
    }

    public void setDialog_actionsheet_bottom_selector(int dialog_actionsheet_bottom_selector) {
        this.dialog_actionsheet_bottom_selector = dialog_actionsheet_bottom_selector;
    }
    public int getDialog_actionsheet_single_selector() {
        return dialog_actionsheet_single_selector;
    }

    public void setDialog_actionsheet_single_selector(int dialog_actionsheet_single_selector) {
        this.dialog_actionsheet_single_selector = dialog_actionsheet_single_selector;
    }
    public int getDialog_actionsheet_middle_selector() {
        return dialog_actionsheet_middle_selector;
    }

    public void setDialog_actionsheet_middle_selector(int dialog_actionsheet_middle_selector) {
        this.dialog_actionsheet_middle_selector = dialog_actionsheet_middle_selector;
    }
    public int getDialog_actionsheet_top_selector() {
        return dialog_actionsheet_top_selector;
    }

    public void setDialog_actionsheet_top_selector(int dialog_actionsheet_top_selector) {
        this.dialog_actionsheet_top_selector = dialog_actionsheet_top_selector;
    }
    public int getDialog_lLayout_bg() {
        return dialog_lLayout_bg;
    }

    public void setDialog_lLayout_bg(int dialog_lLayout_bg) {
        this.dialog_lLayout_bg = dialog_lLayout_bg;
    }
    public int getDialog_txt_msg() {
        return dialog_txt_msg;
    }

    public void setDialog_txt_msg(int dialog_txt_msg) {
        this.dialog_txt_msg = dialog_txt_msg;
    }
    public int getDialog_btn_neg() {
        return dialog_btn_neg;
    }

    public void setDialog_btn_neg(int dialog_btn_neg) {
        this.dialog_btn_neg = dialog_btn_neg;
    }
    public int getDialog_btn_pos() {
        return dialog_btn_pos;
    }

    public void setDialog_btn_pos(int dialog_btn_pos) {
        this.dialog_btn_pos = dialog_btn_pos;
    }
    public int getDialog_img_line() {
        return dialog_img_line;
    }

    public void setDialog_img_line(int dialog_img_line) {
        this.dialog_img_line = dialog_img_line;
    }
    public int getDialog_alertdialog_single_selector() {
        return dialog_alertdialog_single_selector;
    }

    public void setDialog_alertdialog_single_selector(int dialog_alertdialog_single_selector) {
        this.dialog_alertdialog_single_selector = dialog_alertdialog_single_selector;
    }
    public int getDialog_alertdialog_right_selector() {
        return dialog_alertdialog_right_selector;
    }

    public void setDialog_alertdialog_right_selector(int dialog_alertdialog_right_selector) {
        this.dialog_alertdialog_right_selector = dialog_alertdialog_right_selector;
    }
    public int getDialog_alertdialog_left_selector() {
        return dialog_alertdialog_left_selector;
    }

    public void setDialog_alertdialog_left_selector(int dialog_alertdialog_left_selector) {
        this.dialog_alertdialog_left_selector = dialog_alertdialog_left_selector;
    }
    public int getDialog_customprogressdialog() {
        return dialog_customprogressdialog;
    }

    public void setDialog_customprogressdialog(int dialog_customprogressdialog) {
        this.dialog_customprogressdialog = dialog_customprogressdialog;
    }
    public int getDialog_CustomProgressDialog() {
        return dialog_CustomProgressDialog;
    }

    public void setDialog_CustomProgressDialog(int dialog_CustomProgressDialog) {
        this.dialog_CustomProgressDialog = dialog_CustomProgressDialog;
    }
    public int getDialog_loadingImageView() {
        return dialog_loadingImageView;
    }

    public void setDialog_loadingImageView(int dialog_loadingImageView) {
        this.dialog_loadingImageView = dialog_loadingImageView;
    }
    public int getDialog_id_tv_loadingmsg() {
        return dialog_id_tv_loadingmsg;
    }

    public void setDialog_id_tv_loadingmsg(int dialog_id_tv_loadingmsg) {
        this.dialog_id_tv_loadingmsg = dialog_id_tv_loadingmsg;
    }

    /**
     * AnimationLoad returns this ID both for type 1 and for any type outside 1 to 6, e.g. 0 or 7,
     * so it serves as the fallback animation.
     */
    public int getAnim_tx_oy_button() {
        return anim_tx_oy_button;
    }

    public void setAnim_tx_oy_button(int anim_tx_oy_button) {
        this.anim_tx_oy_button = anim_tx_oy_button;
    }

    /**
     * AnimationUtils.loadAnimation receives whatever this returns, so if it is still 0 the load
     * fails, since 0 is not a resource ID.
     */
    public int getAnim_tx_zy_right() {
        return anim_tx_zy_right;
    }

    public void setAnim_tx_zy_right(int anim_tx_zy_right) {
        this.anim_tx_zy_right = anim_tx_zy_right;
    }

    public int getAnim_tx_dr_left() {
        return anim_tx_dr_left;
    }

    public void setAnim_tx_dr_left(int anim_tx_dr_left) {
        this.anim_tx_dr_left = anim_tx_dr_left;
    }

    public int getAnim_tx_zoom_exit() {
        return anim_tx_zoom_exit;
    }

    public void setAnim_tx_zoom_exit(int anim_tx_zoom_exit) {
        this.anim_tx_zoom_exit = anim_tx_zoom_exit;
    }

    public int getAnim_tx_slide_up_in() {
        return anim_tx_slide_up_in;
    }

    public void setAnim_tx_slide_up_in(int anim_tx_slide_up_in) {
        this.anim_tx_slide_up_in = anim_tx_slide_up_in;
    }

    public int getAnim_tx_slide_right() {
        return anim_tx_slide_right;
    }

    public void setAnim_tx_slide_right(int anim_tx_slide_right) {
        this.anim_tx_slide_right = anim_tx_slide_right;
    }

    /**
     * startActivity passes this directly to overridePendingTransition, so it must be an animation
     * resource, not a layout or view ID.
     */
    public int getAnim_tx_zy_left() {
        return anim_tx_zy_left;
    }

    public void setAnim_tx_zy_left(int anim_tx_zy_left) {
        this.anim_tx_zy_left = anim_tx_zy_left;
    }

    public int getAnim_tx_dr_right() {
        return anim_tx_dr_right;
    }

    public void setAnim_tx_dr_right(int anim_tx_dr_right) {
        this.anim_tx_dr_right = anim_tx_dr_right;
    }

    public int getAnim_tx_sf_left() {
        return anim_tx_sf_left;
    }

    public void setAnim_tx_sf_left(int anim_tx_sf_left) {
        this.anim_tx_sf_left = anim_tx_sf_left;
    }

    public int getAnim_tx_sf_right() {
        return anim_tx_sf_right;
    }

    public void setAnim_tx_sf_right(int anim_tx_sf_right) {
        this.anim_tx_sf_right = anim_tx_sf_right;
    }

    /**
     * The action sheet content container, kept separate from dialog_lLayout_content, which is the
     * alert dialog's content.
     */
    public int getDialog_sLayout_content() {
        return dialog_sLayout_content;
    }

    public void setDialog_sLayout_content(int dialog_sLayout_content) {
        this.dialog_sLayout_content = dialog_sLayout_content;
    }

    public int getDialog_view_alertdialog() {
        return dialog_view_alertdialog;
    }

    /**
     * Setting a new value replaces the old one without notice, so any dialog built earlier keeps
     * the ID it was given.
     */
    public void setDialog_view_alertdialog(int dialog_view_alertdialog) {
        this.dialog_view_alertdialog = dialog_view_alertdialog;
    }
    public int getDialog_AlertDialogStyle() {
        return dialog_AlertDialogStyle;
    }

    public void setDialog_AlertDialogStyle(int dialog_AlertDialogStyle) {
        this.dialog_AlertDialogStyle = dialog_AlertDialogStyle;
    }

}
