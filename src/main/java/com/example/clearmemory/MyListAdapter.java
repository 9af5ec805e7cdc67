/*
 * Shows a list of RunningAppInfo rows, each with an icon, label, package name, pid and process
 * name, inflated from the applist layout. MainActivity creates it in onResume and later swaps in
 * new data with setData followed by notifyDataSetChanged.
 */
package com.example.clearmemory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

class MyListAdapter  extends BaseAdapter{  
    private ArrayList<RunningAppInfo> apps = null;  
    private Context context = null;  
    /**
     * Keeps the given list by reference, so getCount and getView read whatever that list holds.
     */
    public MyListAdapter(ArrayList<RunningAppInfo> _apps,Context _context){  
        this.apps = _apps;
        this.context = _context;
    }  
    public int getCount() {
        return apps.size();
    }
    /**
     * Only swaps the list; the ListView redraws after the caller calls notifyDataSetChanged.
     */
    public void setData(ArrayList<RunningAppInfo> _apps){
    	apps = _apps;
    }
    public boolean areAllItemsEnabled() {return false;}
    /**
     * Both return the position itself, not the RunningAppInfo at that position.
     */
    public Object getItem(int position) { return position; }
    public long getItemId(int position) {  return position; }
    public View getView(int position, View convertView, ViewGroup parent) {
    	ImageView appIconImageView = null;
        TextView appLabelTextView = null;
        TextView pkgNameTextView = null;
        TextView pidTextView = null;
        TextView processNameTextView = null;
        // The row is inflated from applist and its five views are looked up before the values for
        // this position are bound.
        if(convertView==null || position < apps.size()){
            convertView = LayoutInflater.from(this.context).inflate(R.layout.applist, null);
            appIconImageView = convertView.findViewById(R.id.appIcon);
            appLabelTextView = convertView.findViewById(R.id.appLabel);
            pkgNameTextView = convertView.findViewById(R.id.pkgName);
            pidTextView = convertView.findViewById(R.id.pid);
            processNameTextView = convertView.findViewById(R.id.processName);
        }
        appIconImageView.setImageDrawable(apps.get(position).GetAppIcon());
        appLabelTextView.setText(apps.get(position).GetAppLabel());
        pkgNameTextView.setText(apps.get(position).GetPkgName());
        pidTextView.setText(Integer.toString(apps.get(position).GetPid()));
        processNameTextView.setText(apps.get(position).GetProcessName());  
        
        return convertView;
    }
}
