/*
 * A single shared handler for exceptions that no code catches. init() records the handler
 * installed before it and makes this one the default. uncaughtException() logs the full stack
 * trace as an error through LogTool and then passes the exception to the recorded handler. When no
 * handler was recorded, the exception is only logged.
 */
package com.example.clearmemory;

import android.content.Context;
import android.util.Log;

import cn.sj.soft.LogTool;

/**
 * Default handler for exceptions that no code catches: logs them with their stack trace, then
 * hands them to the handler that was there before init().
 */
public class UncaughtException implements Thread.UncaughtExceptionHandler {

	/**
	 * Created once when the class loads; getInstance() always returns this same object.
	 */
	private static final UncaughtException instance = new UncaughtException();

	private Thread.UncaughtExceptionHandler defaultHandler;

	private Context context;

	private UncaughtException() {
	}

	public static UncaughtException getInstance() {
		return instance;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Runs at every application start; when this handler is already the default it keeps the
	 * earlier one it has, so it never hands an exception to itself.
	 */
	public void init() {
		Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
		if (current != this) {
			defaultHandler = current;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		LogTool.e(Log.getStackTraceString(ex));
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
