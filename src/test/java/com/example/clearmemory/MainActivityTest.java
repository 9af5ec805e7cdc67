/*
 * Drives MainActivity under Robolectric. setUp installs two user apps and one system app, sets the
 * running processes and the free memory on the shadowed ActivityManager, and routes plain HTTP
 * through a local server whose page and status a test may change. The tests start the activity,
 * click views by id, and read the process list, toasts, dialogs, started intents and the "Config"
 * preferences that follow. Background work is awaited with waitFor, which idles the main looper
 * between checks. The root test also needs three file paths from the environment.
 */
package com.example.clearmemory;

import static cn.sj.soft.TestSupport.answer;
import static cn.sj.soft.TestSupport.serve;
import static cn.sj.soft.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The page the first-use, update and refused-root dialogs open in a browser.
	 */
	private static final String SITE = "http://www.site.example/post/1cc4ef53_46204fb";
	private final AtomicInteger requests = new AtomicInteger();
	/**
	 * volatile because the server thread reads what the test thread sets; the number inside the
	 * versioncode tags is what the update tests vary.
	 */
	private volatile String page = "[sjkill][versioncode]1[/versioncode][/sjkill]";
	private volatile int status = 200;
	private HttpServer server;
	private Application app;
	private ActivityManager am;

	@Before
	public void setUp() throws Exception {
		// The count rises only after the reply is written, so a higher count means the answer was
		// sent.
		server = serve("/post/1cc9e85d_3c82161", ex -> {
			answer(ex, status, page);
			requests.incrementAndGet();
		});
		// With the proxy pointed at the local server, the app's plain HTTP requests arrive there,
		// and this context answers the path the update check asks for.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
		app = RuntimeEnvironment.getApplication();
		am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		install("com.example.alpha", "Alpha", 0);
		install("com.example.beta", "Beta", 0);
		install("com.android.phone", "Phone", ApplicationInfo.FLAG_SYSTEM);
		// The app's own process and the system app are never listed by default, so the list starts
		// as Alpha and Beta.
		setProcesses(process("com.example.clearmemory", 100, 100), process("com.example.alpha", 101, 400),
				process("com.example.beta", 102, 400), process("com.android.phone", 103, 100));
		// Given in MB; 1536 becomes 1610612736 bytes, which the screen shows as "1536M".
		setMemory(1536);
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void startShowsFreeMemoryAndRunningUserApps() {
		MainActivity main = start();
		assertEquals("1536M", text(main, R.id.tvAvailMemory));
		// Each row reads label, package, pid and process name.
		assertEquals(Arrays.asList("Alpha com.example.alpha 101 com.example.alpha:main",
				"Beta com.example.beta 102 com.example.beta:main"), rows(main));
	}

	@Test
	public void firstUseNoticeShowsUntilEitherButtonIsPressed() {
		start();
		// The negative button opens SITE and stores isonelogon as false, so the next start shows
		// no first-use dialog.
		click(dialog("首次使用提醒:"), R.id.btn_neg);
		assertEquals(SITE, shadowOf(app).getNextStartedActivity().getDataString());
		assertFalse(app.getSharedPreferences("Config", 0).getBoolean("isonelogon", true));
		start();
		assertNull(dialog("首次使用提醒:"));

		// Clearing the preferences brings the dialog back, so the positive button can be checked
		// too; it stores the same flag.
		app.getSharedPreferences("Config", 0).edit().clear().commit();
		start();
		click(dialog("首次使用提醒:"), R.id.btn_pos);
		assertFalse(app.getSharedPreferences("Config", 0).getBoolean("isonelogon", true));
	}

	@Test
	public void updateCheckShowsDialogOnlyForAnotherVersion() throws Exception {
		// The tags sit inside other markup and text here, and version 2 differs from the app's
		// version, which brings up the update dialog.
		page = "<p>[sjkill]x[versioncode]2[/versioncode][/sjkill]</p>";
		start();
		waitFor(() -> dialog("版本更新提醒") != null);
		shadowOf(app).clearNextStartedActivities();
		// Registered after the dialog appears and before the click, so the browser intent resolves
		// while intents no activity handles throw.
		startOnlyWhatAnActivityHandles();
		click(dialog("版本更新提醒"), R.id.btn_pos);
		Intent started;
		// Skips any other activity started on the way; if the queue runs out, null ends the loop
		// with an exception and fails the test.
		do {
			started = shadowOf(app).getNextStartedActivity();
		} while (!SITE.equals(started.getDataString()));
		assertEquals(Intent.ACTION_VIEW, started.getAction());

		page = "[sjkill][versioncode]1[/versioncode][/sjkill]";
		// The same version as the app, and then an error status, must both leave no update dialog.
		assertNoUpdateDialog();
		status = 404;
		assertNoUpdateDialog();
	}

	private void assertNoUpdateDialog() {
		// Clears the record of shown dialogs so a dialog from an earlier start cannot match.
		ShadowDialog.reset();
		int before = requests.get();
		start();
		ThreadPoolExecutor pool = (ThreadPoolExecutor) android.os.AsyncTask.THREAD_POOL_EXECUTOR;
		// Waits until this start's request was answered and the AsyncTask pool has no running
		// task, so any result is already posted.
		waitFor(() -> requests.get() > before && pool.getActiveCount() == 0);
		// Runs the posted result, if there is one, before checking that no dialog appeared.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(dialog("版本更新提醒"));
	}

	@Test
	public void refreshListsNewlyStartedAndSystemApps() {
		MainActivity main = start();
		install("com.example.gamma", "Gamma", 0);
		// Gamma joins the existing processes and shows only after a refresh.
		List<RunningAppProcessInfo> list = new ArrayList<>(am.getRunningAppProcesses());
		list.add(process("com.example.gamma", 104, 400));
		setProcesses(list.toArray(new RunningAppProcessInfo[0]));
		click(main, R.id.shuaxinyixia);
		assertEquals(3, rows(main).size());
		assertTrue(rows(main).get(2).startsWith("Gamma "));

		((CheckBox) main.findViewById(R.id.issystem)).setChecked(true);
		// With the system box checked the refresh also lists Phone.
		click(main, R.id.shuaxinyixia);
		assertEquals(Arrays.asList("Alpha", "Beta", "Gamma", "Phone"), labels(main));
	}

	@Test
	public void cleanInNormalModeKillsBackgroundPackagesAndRefreshes() {
		MainActivity main = start();
		((CheckBox) main.findViewById(R.id.isroot)).setChecked(false);
		// Phone at importance 300 has two packages, while Alpha at 200 stays running and listed.
		RunningAppProcessInfo phone = process("com.android.phone", 103, 300);
		phone.pkgList = new String[] {"com.android.phone", "com.android.phone.extra"};
		setProcesses(process("com.example.clearmemory", 100, 100), process("com.example.alpha", 101, 200), phone);
		// Free memory is the same before and after the cleanup, so the toast reports 0M.
		setMemory(2048);
		click(main, R.id.btProcessInfo);
		// Shown dialogs are recorded, so the progress dialog is found even if the cleanup has closed it.
		waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.id_tv_loadingmsg) != null);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals("很努力在清理...", text(progress, R.id.id_tv_loadingmsg));
		waitFor(() -> !progress.isShowing());
		assertEquals("clear 2 process, 0M", ShadowToast.getTextOfLatestToast());
		// The shadow keeps only the last package passed to killBackgroundProcesses, so the second
		// of phone's packages shows that both were handled.
		assertEquals("com.android.phone.extra", shadowOf(am).getBackgroundPackage());
		assertEquals("2048M", text(main, R.id.tvAvailMemory));
		assertEquals(Arrays.asList("Alpha"), labels(main));
	}

	@Test
	public void cleanInRootModeForceStopsThroughSuUnlessRefused() throws Exception {
		// The paths come from the environment: amLog collects the commands the root run issues,
		// refuse makes the root request fail while it exists, and prompt holds the request pending
		// while it exists.
		File amLog = new File(System.getenv("AM_LOG"));
		File refuse = new File(System.getenv("SU_REFUSE_FILE"));
		File prompt = new File(System.getenv("SU_WAIT_FILE"));
		amLog.delete();
		MainActivity main = start();
		assertTrue(((CheckBox) main.findViewById(R.id.isroot)).isChecked());
		prompt.createNewFile();
		// Removes the prompt after three seconds in any case, so a pending root request cannot
		// block the run.
		new Thread(() -> {
			try {
				Thread.sleep(3000);
			} catch (InterruptedException e) {
			}
			prompt.delete();
		}).start();
		click(main, R.id.btProcessInfo);
		// The delete succeeds only if the click returned before the helper thread removed the
		// file.
		assertTrue("the screen waited for the root grant", prompt.delete());
		waitFor(() -> "clear 4 process, 0M".equals(ShadowToast.getTextOfLatestToast()));
		// Each background process is force-stopped by process name and then by package, in list
		// order; four commands match the count in the toast.
		assertEquals(Arrays.asList("force-stop com.example.alpha:main", "force-stop com.example.alpha",
				"force-stop com.example.beta:main", "force-stop com.example.beta"), Files.readAllLines(amLog.toPath()));

		amLog.delete();
		refuse.createNewFile();
		try {
			click(main, R.id.btProcessInfo);
			waitFor(() -> dialog("真不诚实") != null);
			// When root is refused no commands are run, so no log file appears.
			assertFalse(amLog.exists());
			startOnlyWhatAnActivityHandles();
			click(dialog("真不诚实"), R.id.btn_pos);
			assertEquals(SITE, shadowOf(app).getNextStartedActivity().getDataString());
		} finally {
			refuse.delete();
		}
	}

	@Test
	public void cleanOfSystemAppsWithoutRootIsRefused() {
		MainActivity main = start();
		((CheckBox) main.findViewById(R.id.isroot)).setChecked(false);
		((CheckBox) main.findViewById(R.id.issystem)).setChecked(true);
		// With root unchecked, cleaning with system apps shown brings a refusal dialog; its
		// positive button leads to the toast checked below.
		click(main, R.id.btProcessInfo);
		waitFor(() -> dialog("你想干什么") != null);
		click(dialog("你想干什么"), R.id.btn_pos);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("梦中见...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void exitSavesRootChoiceForNextStart() {
		MainActivity main = start();
		((CheckBox) main.findViewById(R.id.isroot)).setChecked(false);
		// checkPermission allows everything, including removing this manager later, while
		// checkExit throws, so System.exit comes back to the test as an exception carrying the
		// status.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			click(main, R.id.exiecx);
			// Thrown outside the catch's type, so returning from the click fails the test.
			throw new AssertionError("did not exit");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// A new start shows root unchecked, so exiting stored the choice.
		assertFalse(((CheckBox) start().findViewById(R.id.isroot)).isChecked());
	}

	@Test
	public void backGoesHomeWithoutFinishing() {
		MainActivity main = start();
		// Back is consumed, and the home screen is started instead of finishing the activity.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		Intent home = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
		assertFalse(main.isFinishing());
	}

	@Test
	public void uncaughtExceptionIsLoggedAndHandedOn() throws Exception {
		start();
		UncaughtException handler = UncaughtException.getInstance();
		// Starting the activity installs the handler as the default.
		assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
		AtomicReference<Throwable> handedOn = new AtomicReference<>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
		// The first init records the lambda as the handler to hand on to; the second finds itself
		// already installed and keeps the lambda, so it never hands an exception to itself.
		handler.init();
		handler.init();
		Thread crash = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		crash.start();
		crash.join();
		assertEquals("boom", handedOn.get().getMessage());
		// The logged error carries the stack trace text, which names the exception class and its
		// message.
		assertTrue(ShadowLog.getLogs().stream()
				.anyMatch(l -> l.type == Log.ERROR && l.msg.contains("IllegalStateException: boom")));
	}

	/** As on a device: starting an intent that no activity handles throws; a browser handles web pages. */
	private void startOnlyWhatAnActivityHandles() throws Exception {
		// Registered on the app's package manager, so VIEW intents for http pages resolve to this
		// activity.
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
		shadowOf(app).checkActivities(true);
	}

	private MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private void install(String pkg, String label, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.nonLocalizedLabel = label;
		info.applicationInfo.flags = flags;
		shadowOf(app.getPackageManager()).installPackage(info);
	}

	/**
	 * Each process is named after its package plus ":main" and carries just that one package.
	 */
	private static RunningAppProcessInfo process(String pkg, int pid, int importance) {
		RunningAppProcessInfo info = new RunningAppProcessInfo(pkg + ":main", pid, new String[] {pkg});
		info.importance = importance;
		return info;
	}

	private void setProcesses(RunningAppProcessInfo... processes) {
		shadowOf(am).setProcesses(Arrays.asList(processes));
	}

	private void setMemory(long mb) {
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.availMem = mb * 1024 * 1024;
		shadowOf(am).setMemoryInfo(info);
	}

	private static List<String> rows(MainActivity main) {
		ListView list = main.findViewById(R.id.listviewProcess);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build each row fresh, which needs no layout
			// pass of the list.
			View row = list.getAdapter().getView(i, null, list);
			rows.add(text(row, R.id.appLabel) + " " + text(row, R.id.pkgName) + " " + text(row, R.id.pid) + " "
					+ text(row, R.id.processName));
		}
		return rows;
	}

	private static List<String> labels(MainActivity main) {
		List<String> labels = new ArrayList<>();
		for (String row : rows(main)) {
			// Labels contain no spaces, so the first word of a row is its label.
			labels.add(row.split(" ")[0]);
		}
		return labels;
	}

	private static Dialog dialog(String title) {
		// The shadow keeps every dialog ever shown, so only those still showing with a matching
		// title count; null means none.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			TextView t = d.findViewById(R.id.txt_title);
			if (d.isShowing() && t != null && title.equals(t.getText().toString())) {
				return d;
			}
		}
		return null;
	}

	private static View find(Object parent, int id) {
		// Dialog, Activity and View each declare their own findViewById, so the call is chosen by
		// type.
		return parent instanceof Dialog ? ((Dialog) parent).findViewById(id)
				: parent instanceof Activity ? ((Activity) parent).findViewById(id) : ((View) parent).findViewById(id);
	}

	private static void click(Object parent, int id) {
		// performClick returns true only when a click listener is set, so this also checks that
		// the view reacts.
		assertTrue(find(parent, id).performClick());
	}

	private static String text(Object parent, int id) {
		return ((TextView) find(parent, id)).getText().toString();
	}
}
