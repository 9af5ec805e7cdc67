/*
 * Small string helpers: equality that treats two nulls as equal, and cutting out the text between
 * two markers.
 */
package cn.sj.soft;

import android.text.TextUtils;

public class Tools {

	/** 两个字符串是否相等,null与null相等 */
	public static Boolean eq(String a, String b) {
		return TextUtils.equals(a, b);
	}

	/** 取第一个begin标记与其后的end标记之间的文字,任一标记不存在时返回"" */
	public static String getStatusToIndexOf(String text, String begin, String end) {
		int start = text.indexOf(begin);
		if (start == -1)
			return "";
		start += begin.length();
		// The search for end starts after the begin marker, so for "a[x]b[y]" with "[" and "]" the
		// result is "x".
		int stop = text.indexOf(end, start);
		if (stop == -1)
			return "";
		return text.substring(start, stop);
	}
}
