/*
 * Checks RegTool's validators. "12812345678" is refused as a mobile number for its prefix, and a
 * ten-digit number is refused for its length. Digit strings pass with leading zeros, accounts
 * allow only letters and digits, and every validator refuses null and empty input.
 */
package cn.sj.soft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegToolTest {

	@Test
	public void patternsAcceptAndRefuseAndRefuseEmptyInput() {
		assertTrue(RegTool.isMobileNO("13812345678"));
		assertFalse(RegTool.isMobileNO("12812345678"));
		assertFalse(RegTool.isMobileNO("1381234567"));
		assertTrue(RegTool.isInt("0123"));
		assertFalse(RegTool.isInt("12a"));
		assertTrue(RegTool.isAccount("abcXYZ09"));
		assertFalse(RegTool.isAccount("ab_c"));
		for (String empty : new String[] {null, ""}) {
			assertFalse(RegTool.isMobileNO(empty) || RegTool.isInt(empty) || RegTool.isAccount(empty));
		}
	}
}
