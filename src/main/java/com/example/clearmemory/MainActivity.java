/*
 * Lists running installed apps and the free memory, and on a button press ends those apps, either
 * by sending am force-stop through su for each listed app or, without root, by asking
 * ActivityManager to kill background packages. The screen state lives in runningAppssta, the
 * adapter and the two checkboxes. onResume builds the list and the adapter, and later refreshes
 * replace the adapter's data. Cleanup runs on worker threads that post to mHandler: what 55 shows
 * a text alert, and what 1 redraws the memory and the list and closes the progress dialog. Startup
 * also checks a remote version tag, shows a first-run notice, and restores the root checkbox from
 * stored config.
 */
package com.example.clearmemory;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import cn.sj.soft.HttpCommon;
import cn.sj.soft.HttpCommon.CallBack;
import cn.sj.soft.PhoneTool;
import cn.sj.soft.Tools;
import cn.sj.soft.WindowTool;
import cn.sj.soft.dialg.AlertDialog;
import cn.sj.soft.model.ConfigModel;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends Activity {
	
	/**
	 * When checked, queryAllRunningAppInfo also lists system apps, and cleanup without root is
	 * refused.
	 */
	@ViewInject(R.id.issystem) private CheckBox issystem;
	/**
	 * Chooses whether cleanup goes through su; its state is saved on exit and restored at the end
	 * of onCreate.
	 */
	@ViewInject(R.id.isroot) private CheckBox isroot;
	private TextView tvAvailMemory;
	
	MainActivity main;
	/**
	 * Last list built by queryAllRunningAppInfo; root cleanup iterates this snapshot, not a fresh
	 * query.
	 */
	ArrayList<RunningAppInfo> runningAppssta = null;
	private PackageManager pm = null;
	private ListView listview1 = null;
	private MyListAdapter adapter=null;
	public static int ynum  = 0;
	public static int  mnum = 0;
	/**
	 * Asks su to start and exit at once; a zero exit status means root was granted, and any
	 * exception gives false. It can block while the user answers a root prompt, so the cleanup
	 * button calls it off the UI thread.
	 */
	public synchronized boolean getRootAuth(){
		Process process = null;
		DataOutputStream os = null;
		try {
			process = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes("exit\n");
			os.flush();
			return process.waitFor() == 0;
		} catch (Exception e) {
			Log.d("*** DEBUG ***", "Unexpected error - Here is what I know: "
					+ e.getMessage());
			return false;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				process.destroy();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * 消息回调函数
	 */
	public Handler mHandler = new Handler() {
		// Runs on the thread that built the Handler, the UI thread, so worker threads post here
		// instead of touching views.
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Case 1 follows each cleanup: it redraws free memory, rebuilds the list from a
				// fresh query and closes the progress dialog opened before the cleanup.
				tvAvailMemory.setText(getAvailMemory(  main)+"M");  
					runningAppssta = queryAllRunningAppInfo();
					adapter.setData(runningAppssta);
					adapter.notifyDataSetChanged();
					WindowTool.stopProgressDialog();
				break;
			case 55:
				// Case 55 carries its alert text in obj, such as the cleanup summary.
				PhoneTool.alert(msg.obj.toString());
				break;
			}
		};
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ViewUtils.inject(this);
	 
		listview1 = this.findViewById(R.id.listviewProcess);
		tvAvailMemory=this.findViewById(R.id.tvAvailMemory);
		// MyApplication.onCreate has already run PhoneTool.init and UncaughtException init, since
		// Android creates the Application before any activity.
		UncaughtException.getInstance().setContext(PhoneTool.ctx);
		// The version check is skipped when PhoneTool reports a network type of -1.
		if(PhoneTool.isNetworkType()!=-1){
			new HttpCommon().getToAsynPageRes("http://updates.example/post/1cc9e85d_3c82161",new CallBack() {
	        	 
				@Override
				public void successful(String result) {

					  //获取到标记
					  result = Tools.getStatusToIndexOf(result, "[sjkill]", "[/sjkill]");
					  // The reply is first narrowed to the text between the sjkill tags, then to
					  // the versioncode inside it; any value other than "1" shows the update
					  // dialog, and a failed request does nothing.
					  String vs = Tools.getStatusToIndexOf(result, "[versioncode]", "[/versioncode]");
					  	if(!Tools.eq(vs, "1")){
					  		
					        final AlertDialog dia=new AlertDialog(MainActivity.this).builder()
					       .setTitle("版本更新提醒")
					       .setMsg("前方高能有更新,请速度更新...")
					       .setCancelable(false)
					       .setPositiveButton("查看更新", new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									Intent intent=new Intent();    
									WindowTool.startIe(MainActivity.this,"http://www.site.example/post/1cc4ef53_46204fb");
							        intent.setAction(Intent.ACTION_VIEW);    
							        if (intent.resolveActivity(getPackageManager()) != null)
							        startActivity(intent);   
									
								}
							}).setNegativeButton("现在挺好", new OnClickListener() {
								
								@Override
								public void onClick(View v) { 
									
								}
							});
					  		  dia.show();
					  	}

					} 
					@Override
					public void failure(String result) { 
					}
	        });
 
 		
		}
		
		
		// Re-queries running apps with the current checkbox state and swaps them into the adapter
		// that onResume created.
		findViewById(R.id.shuaxinyixia).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				runningAppssta = queryAllRunningAppInfo();
				adapter.setData(runningAppssta);
				adapter.notifyDataSetChanged();
			}
		});
		 // Set here, before onResume and the handler use main as the Context for memory reads and
		 // the progress dialog.
		 main=this;

		findViewById(R.id.exiecx).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) { 
				// Stores the root checkbox so that the next launch restores it, then exits.
				PhoneTool.config(new ConfigModel("isroot", isroot.isChecked(),3,true),false);
				PhoneTool.exit();
			}
		});
		this.findViewById(R.id.btProcessInfo).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Branch order matters: a failed root check stops first, then system cleanup
				// without root is refused, and only then does the cleanup run. su may wait for the
				// user to grant root, so it is asked off the UI thread.
				new Thread(new Runnable() {

					@Override
					public void run() {
						// Root is requested only when the root box is ticked; otherwise refused
						// stays false and no su process starts.
						final boolean refused = isroot.isChecked() && !getRootAuth();
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
				if(refused){
			        final AlertDialog dia=new AlertDialog(MainActivity.this).builder()
			       .setTitle("真不诚实")
			       .setMsg("你没有ROOT就说没有ROOT.我又不会非让你ROOT...去www.site.example私信找ROOT方法把...")
			       .setCancelable(false)
			       .setPositiveButton("去看看", new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent=new Intent();    
							WindowTool.startIe(MainActivity.this,"http://www.site.example/post/1cc4ef53_46204fb");
					        intent.setAction(Intent.ACTION_VIEW);    
					        if (intent.resolveActivity(getPackageManager()) != null)
					        startActivity(intent);
						}
					}).setNegativeButton("我点错了", new OnClickListener() {
						
						@Override
						public void onClick(View v) {
						}
					});
			  		  dia.show();
				}else if(!isroot.isChecked() && issystem.isChecked()){
			        // Without root, system-app cleanup is refused; the positive button only posts
			        // a what-55 alert through mHandler.
			        final AlertDialog dia=new AlertDialog(MainActivity.this).builder()
			       .setTitle("你想干什么")
			       .setMsg("你没root还想清理系统级的后台应用...晚上做梦的时候在来用我把...谢谢")
			       .setCancelable(false)
			       .setPositiveButton("晚上梦中见", new OnClickListener() {
						
						@Override
						public void onClick(View v) { 
							Message me = new Message();
							me.obj = "梦中见...";
							me.what = 55;
							mHandler.sendMessage(me);
						}
					}).setNegativeButton("我点错了", new OnClickListener() {
						
						@Override
						public void onClick(View v) { 
						}
					});
			  		  dia.show();
				}else{
	 		 	// The progress dialog stays open until handler case 1, which both cleanup branches
	 		 	// send when they finish.
	 		 	WindowTool.startProgressDialog(main,"很努力在清理...");
	  			mnum ++;
				new Thread(new Runnable() {
	
					@Override
					public void run() {
						if(isroot.isChecked()){//管理员模式
							int num = 0;
							long memBefore = getAvailMemory(  MainActivity.this);
				 			ArrayList<RunningAppInfo> apps=runningAppssta;
							// Each listed app gets two force-stop commands, one by process name
							// and one by package name, each in its own su process, and num counts
							// both, so five apps give 10.
							for (int j=0;j<apps.size();j++){
								//强制杀掉
		 						RootCmd("am force-stop  "+shellQuote(apps.get(j).GetProcessName()));
		 						RootCmd("am force-stop  "+shellQuote(apps.get(j).GetPkgName()));
								num +=2;
							}
							long memAfter = getAvailMemory(  MainActivity.this);
		     				Message me=new Message();
		     				// The summary is free memory after minus before in MB, e.g. 800 before
		     				// and 950 after gives 150M; it is negative if free memory fell in the
		     				// meantime.
		     				me.obj = "clear " + num  + " process, " + (memAfter - memBefore) + "M";
		     				me.what=55;
		     				mHandler.sendMessage(me);
							// The alert is queued before the refresh, so the handler runs them in
							// that order.
							mHandler.sendEmptyMessage(1);
						}else{//普通模式
		 					
							ActivityManager am = (ActivityManager)MainActivity.this.getSystemService(Context.ACTIVITY_SERVICE);//得到系统Service  
		 					List<RunningAppProcessInfo> list = am.getRunningAppProcesses();//返回一个List集合,该集合当中包含了RunningAppProcessInfo封装的应用进程对象  
		 					am.getRunningServices(100);
		 					long memBefore = getAvailMemory(MainActivity.this);
		 					int num = 0;
		 					  if(list!=null){  
		 					      for(int i=0;i<list.size();i++) {  
		 					          RunningAppProcessInfo appProcessInfo = list.get(i);  
		 					          // Larger importance values mean less important, so only
		 					          // processes ranked below visible are killed; num counts each
		 					          // package in them, so a process holding two packages adds 2.
		 					          if(appProcessInfo.importance>RunningAppProcessInfo.IMPORTANCE_VISIBLE) {//重要性低于可见进程
		 					              String[] pkgList = appProcessInfo.pkgList;//包括名字  
		 					              for(int j=0;j<pkgList.length;j++){
		 					            	 am.killBackgroundProcesses(pkgList[j]);//杀死  
		 					            	 num++;
		 					              }  
		 					          }  
		 					      }  
		 					  }  
		 					 long memAfter = getAvailMemory(MainActivity.this);
		     				Message me=new Message();
		     				me.obj = "clear " + num  + " process, " + (memAfter - memBefore) + "M";
		     				me.what=55;
		     				mHandler.sendMessage(me);
		     				mHandler.sendEmptyMessage(1);
						}
					} 
				}).start();
				} 
							}
						});
					}
				}).start();
			}   
		});
		
		 //如果第一次使用首页弹出说明
        if(Boolean.parseBoolean(PhoneTool.config(new ConfigModel("isonelogon", null,3,true),true).toString())){
	    		
	         // Shown while the stored isonelogon flag parses as true; both buttons store false, so
	         // the notice appears only until one of them is pressed.
	         final AlertDialog dia=new AlertDialog(this).builder()
	        .setTitle("首次使用提醒:")
	        .setMsg("本应用主要进行进程清理减少系统消耗,应用绿色不驻留.如果手机未root使用此软件与市面上的清理软件无异,基本没什么大的作用."
	        	  	+ "清理系统级应用如果有问题青联系我,适配只做了魅族产品,详细说明到www.site.example查看说明")
	        .setCancelable(false)
	        .setPositiveButton("好的", new OnClickListener() {
				
				@Override
				public void onClick(View v) { 
			         PhoneTool.config(new ConfigModel("isonelogon", false,3,true),false);
				}
			})
	        .setNegativeButton("查看说明", new OnClickListener() {
				
				@Override
				public void onClick(View v) { 
			         PhoneTool.config(new ConfigModel("isonelogon", false,3,true),false);
					WindowTool.startIe(MainActivity.this,"http://www.site.example/post/1cc4ef53_46204fb");
				}
			});
	  		  dia.show();
			} 
        // Boolean.parseBoolean treats any text but "true", in any letter case, as false, so the
        // box stays unchecked unless true was stored.
        isroot.setChecked(Boolean.parseBoolean(PhoneTool.config(new ConfigModel("isroot", null,3,true),true).toString())); 
	}
	 
	/**
	 * Rebuilds the list and creates a new adapter on every resume, so returning from another app
	 * shows the current processes; the click handlers rely on adapter existing from here on.
	 */
	protected void onResume() {
		super.onResume();
		runningAppssta = queryAllRunningAppInfo();
		adapter = new MyListAdapter(runningAppssta,this);
		listview1.setAdapter(adapter);
		tvAvailMemory.setText(getAvailMemory(  main)+"M");  
	}

	/**
	 * 捕获返回键,回到桌面
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Back without key repeat opens the home screen and returns true, so the activity is not
	    // finished; held-down repeats and other keys get the default handling.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
	        Intent intent = new Intent(Intent.ACTION_MAIN);
	        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.addCategory(Intent.CATEGORY_HOME);
	        startActivity(intent);
	        return true;
	    } else
	        return super.onKeyDown(keyCode, event);
	}

	/**
	 * 获取可用内存的大小
	 * */
	private long getAvailMemory(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		// Converts bytes to whole megabytes by integer division: 1,572,864,000 bytes gives 1500.
		return mi.availMem / (1024 * 1024);
	}

	// 查询正在运行的已安装应用
	private ArrayList<RunningAppInfo> queryAllRunningAppInfo() {
		// Joins installed apps with running processes by package name, and the result keeps the
		// label order from the sort, e.g. labels B, A, C come out as A, B, C.
		pm = this.getPackageManager();
		ArrayList<RunningAppInfo> runningApps = new ArrayList<RunningAppInfo>();
		List<ApplicationInfo> installedApps = pm.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
		//sort
		Collections.sort(installedApps, new ApplicationInfo.DisplayNameComparator(pm));
		//running application process package map
		Map<String, RunningAppProcessInfo> pkgProcessAppMap = new HashMap<String, RunningAppProcessInfo>();
		ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);    
		List<RunningAppProcessInfo> runningAppProcesses = mActivityManager.getRunningAppProcesses();
			for (RunningAppProcessInfo runningAppProcess : runningAppProcesses) {
				String[] pkgNameList = runningAppProcess.pkgList;
				for (String pkgName : pkgNameList) {
					// A package found in several processes keeps the last one seen, so its pid and
					// process name come from that process.
					pkgProcessAppMap.put(pkgName, runningAppProcess);
			}
		}
		for (ApplicationInfo installedApp : installedApps) {
			if(pkgProcessAppMap.containsKey(installedApp.packageName)){
				
				// With system apps ticked, every running installed app except this one is listed;
				// otherwise apps flagged FLAG_SYSTEM are skipped as well.
				if(issystem.isChecked()){
					if(installedApp.packageName.equals("com.example.clearmemory")){//屏蔽自己
						continue;
					}
					
					RunningAppInfo item = new RunningAppInfo();
					item.SetPid(pkgProcessAppMap.get(installedApp.packageName).pid);
					item.SetProcessName(pkgProcessAppMap.get(installedApp.packageName).processName);
					item.SetAppLabel((String) installedApp.loadLabel(pm));
					item.SetAppIcon(installedApp.loadIcon(pm));
					item.SetPkgName(installedApp.packageName);
					runningApps.add(item);
				}else{
					if (((installedApp.flags & ApplicationInfo.FLAG_SYSTEM) == 0)&& (!(installedApp.packageName.equals("com.example.clearmemory")))){
						RunningAppInfo item = new RunningAppInfo();
						item.SetPid(pkgProcessAppMap.get(installedApp.packageName).pid);
						item.SetProcessName(pkgProcessAppMap.get(installedApp.packageName).processName);
						item.SetAppLabel((String) installedApp.loadLabel(pm));
						item.SetAppIcon(installedApp.loadIcon(pm));
						item.SetPkgName(installedApp.packageName);
						runningApps.add(item);
					}
				}
			} 
		}  
 		return runningApps;
	}
		/**
		 * Runs cmd in a new su shell and waits for it. It returns false only when starting or
		 * writing to su throws, because the exit status from waitFor is not checked.
		 */
		public static boolean RootCmd(String cmd) {
			Process process = null;
			DataOutputStream os = null;
			try {
				process = Runtime.getRuntime().exec("su");
				os = new DataOutputStream(process.getOutputStream());
				os.writeBytes(cmd + "\n");
				os.writeBytes("exit\n");
				os.flush();
				process.waitFor();
			} catch (Exception e) {
				return false;
			} finally {
				try {
					if (os != null) {
						os.close();
					}
					process.destroy();
				} catch (Exception e) {

				}
			}
			return true;
		}

		/**
		 * Wraps arg in single quotes and turns each inner quote into '\'' so the shell reads it as
		 * one word: O'Neil becomes 'O'\''Neil'. A null arg becomes 'null' through String.valueOf.
		 */
		private static String shellQuote(String arg) {
			return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
		}
	    
	}
