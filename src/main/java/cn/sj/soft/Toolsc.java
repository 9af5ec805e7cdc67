/*
 * Shared constants; Ui_TOP and Ui_CENTER are Gravity values for PhoneTool.alert's direction
 * argument.
 */
package cn.sj.soft;

import android.view.Gravity;

public class Toolsc {

	public static final String Ok = "ok";

	public static final Boolean Xutil = true;
	
	public static final int Ui_TOP=Gravity.TOP;
	public static final int Ui_CENTER=Gravity.CENTER;
}
