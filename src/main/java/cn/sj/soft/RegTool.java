/*
 * Static input checks: null or empty text is rejected, and otherwise the whole string must match a
 * pattern.
 */
package cn.sj.soft;

import android.text.TextUtils;

public class RegTool {
	public static boolean isMobileNO(String mobiles) {
		String telRegex = "[1][358]\\d{9}";// "[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
		if (TextUtils.isEmpty(mobiles))
			return false;
		else
			return mobiles.matches(telRegex);
	}

	/**
	 * Empty text is rejected first, so at least one digit is required. Signs are not accepted, and
	 * length is unbounded.
	 */
	public static boolean isInt(String text) {
		String regex = "^[0-9]*$";// 只包含数字0～9
		if (TextUtils.isEmpty(text))
			return false;
		else
			return text.matches(regex);
	}
	
	public static boolean isAccount(String text) {
		String regex = "^[A-Za-z0-9]+$";// 只包含英文字母和数字
		if (TextUtils.isEmpty(text))
			return false;
		else
			return text.matches(regex);
	}
}
