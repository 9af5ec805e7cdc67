/*
 * Tests WindowTool on a fully set-up Robolectric activity. The tests cover the progress dialog
 * that start and stop manage, viewing a URL, the fullscreen flag, the animations chosen by type
 * number, and activity starts with extras and enter/exit transition pairs. They also check the
 * marquee settings of a TextView. Results are read from the shadows of the activity, its window
 * and the shown dialogs.
 */
package cn.sj.soft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.sj.soft.dialg.CustomProgressDialog;

import com.example.clearmemory.R;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WindowToolTest {
	private Activity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void progressDialogShowsTheMessageOrTheDefaultUntilStopped() {
		WindowTool.startProgressDialog(activity, "wait");
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The static stop takes no dialog, so WindowTool keeps the dialog it showed.
		assertTrue(dialog instanceof CustomProgressDialog && dialog.isShowing());
		assertEquals("wait", message(dialog));
		WindowTool.stopProgressDialog();
		assertFalse(dialog.isShowing());
		WindowTool.startProgressDialog(activity, null);
		// A null message shows the default loading text.
		assertEquals("正在加载中...", message(ShadowDialog.getLatestDialog()));
		WindowTool.stopProgressDialog();
	}

	private static String message(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.id_tv_loadingmsg)).getText().toString();
	}

	@Test
	public void startIeViewsTheUrl() {
		// Starts a VIEW intent carrying the URL as its data.
		WindowTool.startIe(activity, "http://www.site.example/");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.site.example/", intent.getDataString());
	}

	@Test
	public void maxPageSetsAndClearsFullscreen() {
		Window window = activity.getWindow();
		WindowTool.MaxPage(window, true);
		// true sets FLAG_FULLSCREEN on the window attributes; false clears it again.
		assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		WindowTool.MaxPage(window, false);
		assertEquals(0, window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	@Test
	public void animationLoadTakesTheAppsAnimationForEachType() {
		// Types 1 to 7 give these animations, and type 7 gives the same one as type 1.
		int[] expected = {R.anim.tx_oy_button, R.anim.tx_zy_right, R.anim.tx_dr_left, R.anim.tx_zoom_exit,
				R.anim.tx_slide_up_in, R.anim.tx_slide_right, R.anim.tx_oy_button};
		for (int type = 1; type <= expected.length; type++) {
			assertEquals("type " + type, describe(AnimationUtils.loadAnimation(activity, expected[type - 1])),
					describe(WindowTool.AnimationLoad(activity, type)));
		}
	}

	/**
	 * Animation objects have no equality, so they are compared by class name and duration.
	 */
	private static String describe(Animation animation) {
		return animation.getClass().getSimpleName() + " " + animation.getDuration();
	}

	@Test
	public void startActivityPassesExtrasAndTheTransitionPair() {
		// animid 1 to 4 select these enter/exit pairs, and pair 4 is pair 1 reversed.
		int[][] pairs = {{R.anim.tx_zy_left, R.anim.tx_zy_right}, {R.anim.tx_dr_left, R.anim.tx_dr_right},
				{R.anim.tx_sf_left, R.anim.tx_sf_right}, {R.anim.tx_zy_right, R.anim.tx_zy_left}};
		for (int animid = 1; animid <= pairs.length; animid++) {
			WindowTool.startActivity(activity, Activity.class, animid, Map.of("key", "value"));
			assertEquals(pairs[animid - 1][0], shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
			assertEquals(pairs[animid - 1][1], shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		}
		// Only the first queued intent is checked; every start carries the same class and extras.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Activity.class.getName(), intent.getComponent().getClassName());
		assertEquals("value", intent.getStringExtra("key"));

		// A fresh activity is used because the first one still holds the last pair; an unknown
		// animid sets no transition, which reads -1, and a null extras map is accepted.
		Activity other = Robolectric.buildActivity(Activity.class).setup().get();
		WindowTool.startActivity(other, Activity.class, 5, null);
		assertEquals(-1, shadowOf(other).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void textViewMarqueeScrollsOneLineWithTheRepeatLimit() {
		TextView text = new TextView(activity);
		// Ellipsizes by marquee with the given repeat limit, on one line, and makes the view
		// focusable in touch mode.
		WindowTool.textViewMarquee(text, 3);
		assertEquals(TextUtils.TruncateAt.MARQUEE, text.getEllipsize());
		assertEquals(3, text.getMarqueeRepeatLimit());
		assertEquals(1, text.getMaxLines());
		assertTrue(text.isFocusableInTouchMode());
	}
}
