/*
 * Logs error messages under one fixed tag; a null message is logged as the text "null".
 */
package cn.sj.soft;

import android.util.Log;

public class LogTool {

	private static final String TAG = "cn.sj.soft";

	/** 写入错误日志,msg可为null */
	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
