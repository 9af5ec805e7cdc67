/*
 * Tests PhoneTool under Robolectric through the platform shadows: network type from the shadowed
 * ConnectivityManager, reading and writing settings in the "Config" preferences, toasts read back
 * from ShadowToast, and the home-screen intent. ToastWithView supplies text toasts with a view, so
 * the image variant of alert has a layout to add to.
 */
package cn.sj.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sj.soft.model.ConfigModel;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneToolTest {

	/** Gives text toasts the LinearLayout holding the text that a device gives apps targeting SDK < 30. */
	@Implements(Toast.class)
	public static class ToastWithView extends ShadowToast {
		@Implementation
		protected static Toast makeText(Context context, CharSequence text, int duration) {
			// Builds on ShadowToast.makeText so the toast is still recorded as the latest one; the
			// added layout is what the image variant of alert puts its image into.
			Toast toast = ShadowToast.makeText(context, text, duration);
			LinearLayout layout = new LinearLayout(context);
			TextView textView = new TextView(context);
			textView.setText(text);
			layout.addView(textView);
			toast.setView(layout);
			return toast;
		}
	}

	@Test
	public void networkTypeIsWifiMobileOrNone() {
		ConnectivityManager cm = (ConnectivityManager) PhoneTool.ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_ETHERNET};
		// Wifi gives 0 and mobile gives 1, while ethernet gives -1, the same result as having no
		// active network at all.
		int[] expected = {0, 1, -1};
		for (int i = 0; i < types.length; i++) {
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					types[i], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(expected[i], (int) PhoneTool.isNetworkType());
		}
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals(-1, (int) PhoneTool.isNetworkType());
	}

	@Test
	public void configWritesAndReadsByTypeWithDefaults() {
		// As on a platform that refuses files other apps may write.
		PhoneTool.ctx.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// Type codes 1 to 3 store a String, an int and a boolean; code 9, outside that range,
		// stores the double as text, so it reads back as "1.5".
		PhoneTool.config(new ConfigModel("s", "text", 1, "d"), false);
		PhoneTool.config(new ConfigModel("i", 7, 2, 0), false);
		PhoneTool.config(new ConfigModel("b", true, 3, false), false);
		PhoneTool.config(new ConfigModel("o", 1.5, 9, "d"), false);
		// Reading the preferences directly confirms that the file is named "Config" and that type
		// 2 stores a real int.
		assertEquals(7, PhoneTool.ctx.getSharedPreferences("Config", 0).getInt("i", 0));
		assertEquals("text", PhoneTool.config(new ConfigModel("s", null, 1, "d"), true));
		assertEquals(7, PhoneTool.config(new ConfigModel("i", null, 2, 0), true));
		assertEquals(true, PhoneTool.config(new ConfigModel("b", null, 3, false), true));
		assertEquals("1.5", PhoneTool.config(new ConfigModel("o", null, 9, "d"), true));
		// A key that was never written gives back the model's default, here 5.
		assertEquals(5, PhoneTool.config(new ConfigModel("unset", null, 2, 5), true));

		// The list form writes every entry, and on reading returns a map from key to value, with
		// the default for unset keys such as "lu".
		PhoneTool.config(Arrays.asList(new ConfigModel("ls", "v", 1, "d"), new ConfigModel("li", 3, 2, 0),
				new ConfigModel("lb", true, 3, false), new ConfigModel("lo", "w", 9, "d")), false);
		Map<String, Object> read = PhoneTool.config(Arrays.asList(new ConfigModel("ls", null, 1, "d"),
				new ConfigModel("li", null, 2, 0), new ConfigModel("lb", null, 3, false),
				new ConfigModel("lo", null, 9, "d"), new ConfigModel("lu", null, 3, true)), true);
		assertEquals(Map.of("ls", "v", "li", 3, "lb", true, "lo", "w", "lu", true), read);
	}

	@Test
	public void alertShowsTheTextCentredOrWhereAndHowLongAsked() {
		// Without arguments alert centres a short toast; the three-argument form takes the gravity
		// and duration as given.
		PhoneTool.alert("hello");
		Toast toast = ShadowToast.getLatestToast();
		assertEquals("hello", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.CENTER, toast.getGravity());
		assertEquals(Toast.LENGTH_SHORT, toast.getDuration());
		PhoneTool.alert("top", Gravity.TOP, Toast.LENGTH_LONG);
		toast = ShadowToast.getLatestToast();
		assertEquals("top", ShadowToast.getTextOfLatestToast());
		assertEquals(Gravity.TOP, toast.getGravity());
		assertEquals(Toast.LENGTH_LONG, toast.getDuration());
	}

	@Test
	@Config(shadows = ToastWithView.class)
	public void alertWithImagePutsTheImageBeforeTheText() {
		PhoneTool.alert("done", android.R.drawable.star_on);
		// The image goes in at index 0, before the TextView that already holds the text.
		LinearLayout layout = (LinearLayout) ShadowToast.getLatestToast().getView();
		assertTrue(layout.getChildAt(0) instanceof ImageView);
		assertEquals("done", ((TextView) layout.getChildAt(1)).getText().toString());
	}

	@Test
	public void keyPressHomeStartsTheHomeScreen() {
		// Returns true and starts a MAIN intent in the HOME category through the application
		// context.
		assertTrue(PhoneTool.keyPressHome());
		Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}
}
