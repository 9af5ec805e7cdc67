/*
 * Holds one running process's icon, label, package name, pid and process name as plain mutable
 * fields, each read and written through its own Get/Set pair with no checks.
 */
package com.example.clearmemory;

import android.graphics.drawable.Drawable;

public class RunningAppInfo {
    private Drawable appIcon;
    private String appLabel;
    /**
     * Reads as 0 until SetPid is called, because int fields default to zero, while the object
     * fields default to null.
     */
    private int pid;
    private String pkgName;
    private String processName;

    public void SetAppLabel(String _appLabel) {
        this.appLabel = _appLabel;
    }

    public String GetAppLabel() {
        return this.appLabel;
    }

    public void SetAppIcon(Drawable _appIcon) {
        this.appIcon = _appIcon;
    }

    public Drawable GetAppIcon() {
        return this.appIcon;
    }

    public void SetPkgName(String _pkgName) {
        this.pkgName = _pkgName;
    }

    public String GetPkgName() {
        return this.pkgName;
    }

    public void SetPid(int _pid) {
        this.pid = _pid;
    }

    public int GetPid() {
        return this.pid;
    }

    public void SetProcessName(String processName) {
        this.processName = processName;
    }

    public String GetProcessName() {
        return this.processName;
    }
}
