/*
 * Holds process-wide static state that init sets: a Context, a Resources object, a debug flag and
 * a PhoneInfo. On top of that Context it offers network type detection, typed reads and writes of
 * the "Config" SharedPreferences file, Toast messages, a jump to the home screen and process exit.
 * init must run before any other method, because each one dereferences ctx. HttpCommon relies on
 * isNetworkType to decide whether to send a request at all.
 */
package cn.sj.soft;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.sj.soft.model.ConfigModel;
import cn.sj.soft.model.PhoneInfo;
import cn.sj.soft.model.Resources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhoneTool {

	/**
	 * @category context
	 */
	public static Context ctx = null;
	
	private static Boolean debug = false;
	
	public static Boolean getDebug() {
		return debug;
	}
	
	private static Resources res;

	public static Resources getRes() {
		return res;
	}

	private static PhoneInfo phoneinfo;

	public static PhoneInfo getPhoneinfo() {
		return phoneinfo;
	}

	/**
	 * Each call replaces the stored context, resources and debug flag, and creates and initializes
	 * a fresh PhoneInfo.
	 */
	public static void init(Context context,Resources r,Boolean debugModel) {
		ctx = context;
		res = r;
		debug = debugModel;
		phoneinfo = new PhoneInfo();
		phoneinfo.init();
	}

	/*** 获取当前网络类型 0 WIFI 1 手机数据连接 -1 无网络 **/
	public static Integer isNetworkType() {
		// Only WIFI and MOBILE are recognised. Any other active network type also returns -1,
		// which HttpCommon treats as no network and answers with NonetworkException.
		ConnectivityManager connManager = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connManager.getActiveNetworkInfo();
		if (info == null) {
			return -1;
		}
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return 0;
		}
		if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
			return 1;
		}
		return -1;
	}

	/**
	 * 取得apk的配置信息 String 1 int 2 boolean 3 其他按String
	 */
	public static Map<String, Object> config(List<ConfigModel> list, Boolean isGet) {
		// When isGet is true, returns a map from each key to its stored value, falling back to the
		// model's default. Otherwise it writes each model's getValues and returns null. The type
		// code picks the SharedPreferences accessor, and any unknown type is handled as String.
		if (isGet) {
			Map<String, Object> result = new HashMap<String, Object>();
			SharedPreferences sp = ctx.getSharedPreferences("Config",
					Context.MODE_PRIVATE);
			for (int i = 0; i < list.size(); i++) {
				// Defaults are turned into strings and parsed. A type 2 default that is not an
				// integer throws NumberFormatException, and a type 3 default other than "true" in
				// any case reads as false. Reading a key with a type other than the one it was
				// written with throws ClassCastException.
				if (list.get(i).getType() == 1)
					result.put(
							list.get(i).getKey(),
							sp.getString(list.get(i).getKey(), list.get(i)
									.getDefaultValue().toString()));
				else if (list.get(i).getType() == 2)
					result.put(
							list.get(i).getKey(),
							sp.getInt(list.get(i).getKey(), Integer
									.parseInt(list.get(i).getDefaultValue()
											.toString())));
				else if (list.get(i).getType() == 3)
					result.put(
							list.get(i).getKey(),
							sp.getBoolean(list.get(i).getKey(), Boolean
									.parseBoolean(list.get(i).getDefaultValue()
											.toString())));
				else
					result.put(
							list.get(i).getKey(),
							sp.getString(list.get(i).getKey(), list.get(i)
									.getDefaultValue().toString()));

			}
			// If the list repeats a key, the last entry wins in the map, and likewise in the
			// editor on the write path.
			return result;

		} else {
			SharedPreferences sp = ctx.getSharedPreferences("Config",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getType() == 1) {
					editor.putString(list.get(i).getKey(), list.get(i)
							.getValues().toString());
				} else if (list.get(i).getType() == 2)
					editor.putInt(list.get(i).getKey(), Integer
							.parseInt(list.get(i).getValues().toString()));
				else if (list.get(i).getType() == 3)
					editor.putBoolean(list.get(i).getKey(), Boolean
							.parseBoolean(list.get(i).getValues()
									.toString()));
				else
					editor.putString(list.get(i).getKey(), list.get(i)
							.getValues().toString());
			}
			// All entries go into one commit, which writes synchronously, so the values are stored
			// before this method returns.
			editor.commit();
		}
		return null;
	}

	
	/**
	 * Single-entry form of config with the same type dispatch. It returns the stored value when
	 * reading and null after writing.
	 */
	public static Object config(ConfigModel cm, Boolean isGet) {

		if (isGet) {
			SharedPreferences sp = ctx.getSharedPreferences("Config",
					Context.MODE_PRIVATE);
					if (cm.getType() == 1)
						return sp.getString(cm.getKey(), cm.getDefaultValue()
								.toString());
					else if (cm.getType() == 2)
						return sp.getInt(cm.getKey(), Integer.parseInt(cm
								.getDefaultValue().toString()));
					else if (cm.getType() == 3)
						return sp.getBoolean(cm.getKey(), Boolean
								.parseBoolean(cm.getDefaultValue().toString()));
					else
						return sp.getString(cm.getKey(), cm.getDefaultValue()
								.toString());

				

		} else {
			SharedPreferences sp = ctx.getSharedPreferences("Config",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();

			if (cm.getType() == 1) {
				editor.putString(cm.getKey(), cm.getValues().toString());
			} else if (cm.getType() == 2)
				editor.putInt(cm.getKey(),
						Integer.parseInt(cm.getValues().toString()));
			else if (cm.getType() == 3)
				editor.putBoolean(cm.getKey(),
						Boolean.parseBoolean(cm.getValues().toString()));
			else
				editor.putString(cm.getKey(), cm.getValues().toString());

			editor.commit();
		}
		return null;

	}

	/**
	 * direction is a Gravity value such as Toolsc.Ui_TOP, and toastTime is passed to makeText as
	 * the duration.
	 */
	public static void alert(String msg, Integer direction, Integer toastTime) {
		Toast t = Toast.makeText(ctx, msg, toastTime);
		t.setGravity(direction, 0, 0);
		t.show();
	}

	public static void alert(String msg) {
		Toast t = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
		t.setGravity(Gravity.CENTER, 0, 0);
		t.show();
	}

	/**
	 * Relies on the default Toast view being a LinearLayout. The image goes in at index 0, so it
	 * appears before the message text.
	 */
	public static void alert(String msg, int imageId) {
		Toast t = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
		LinearLayout ll = (LinearLayout) t.getView();
		ImageView iv = new ImageView(ctx);
		iv.setBackgroundResource(imageId);
		ll.addView(iv, 0);
		t.show();
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is needed because ctx may not be an Activity; the method always
	 * returns true.
	 */
	public static Boolean keyPressHome() {
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addCategory(Intent.CATEGORY_HOME);
		ctx.startActivity(intent);
		return true;
	}

	public static void exit() {
		System.exit(0);
	}

}
