/*
 * Before any activity starts, collects the app's animation, layout, view id, style and drawable
 * resource ids into a Resources object, hands that object to PhoneTool.init, and then initialises
 * UncaughtException.
 */
package com.example.clearmemory;

import android.app.Application;

import cn.sj.soft.PhoneTool;
import cn.sj.soft.model.Resources;

public class MyApplication extends Application {   
	
    @Override
    public void onCreate() {
                super.onCreate();
                // Every id must be set before PhoneTool.init receives the object.
                Resources res=new Resources();
        		res.setAnim_tx_dr_left(R.anim.tx_dr_left);
        		res.setAnim_tx_oy_button(R.anim.tx_oy_button);
        		res.setAnim_tx_zy_right(R.anim.tx_zy_right);
        		res.setAnim_tx_zy_left(R.anim.tx_zy_left);
        		res.setAnim_tx_zoom_exit(R.anim.tx_zoom_exit);
        		res.setAnim_tx_slide_up_in(R.anim.tx_slide_up_in);
        		res.setAnim_tx_slide_right(R.anim.tx_slide_right);
        		res.setAnim_tx_dr_right(R.anim.tx_dr_right);
        		res.setAnim_tx_sf_left(R.anim.tx_sf_left);
        		res.setAnim_tx_sf_right(R.anim.tx_sf_right);
        		 
        		// Layout, ids, style and selectors for the action-sheet dialog.
        		res.setDialog_view_actionsheet(R.layout.view_actionsheet);
        		res.setDialog_sLayout_content(R.id.sLayout_content);
        		res.setDialog_lLayout_content(R.id.lLayout_content);
        		res.setDialog_txt_title(R.id.txt_title);
        		res.setDialog_txt_cancel(R.id.txt_cancel); 
        		res.setDialog_ActionSheetDialogStyle(R.style.ActionSheetDialogStyle);
        		res.setDialog_actionsheet_bottom_selector(R.drawable.actionsheet_bottom_selector);
        		res.setDialog_actionsheet_single_selector(R.drawable.actionsheet_single_selector);
        		res.setDialog_actionsheet_middle_selector(R.drawable.actionsheet_middle_selector);
        		res.setDialog_actionsheet_top_selector(R.drawable.actionsheet_top_selector);
        		
        		// Layout, ids and styles for the alert dialog and the custom progress dialog that
        		// MainActivity opens.
        		res.setDialog_view_alertdialog(R.layout.view_alertdialog);
        		res.setDialog_AlertDialogStyle(R.style.AlertDialogStyle);
        		res.setDialog_CustomProgressDialog(R.style.CustomProgressDialog);
        		res.setDialog_customprogressdialog(R.layout.customprogressdialog);
        		res.setDialog_loadingImageView(R.id.loadingImageView);
        		res.setDialog_id_tv_loadingmsg(R.id.id_tv_loadingmsg);
        		res.setDialog_txt_msg(R.id.txt_msg);
        		res.setDialog_btn_neg(R.id.btn_neg);
        		res.setDialog_btn_pos(R.id.btn_pos); 
        		res.setDialog_img_line(R.id.img_line);
        		res.setDialog_lLayout_bg(R.id.lLayout_bg);
        		 
    			// Runs after all the setters, and before UncaughtException init, whose context
    			// MainActivity later sets from PhoneTool.ctx.
    			PhoneTool.init(this, res,true);//注意资源的引用
     			
                UncaughtException.getInstance().init();
    }
}
