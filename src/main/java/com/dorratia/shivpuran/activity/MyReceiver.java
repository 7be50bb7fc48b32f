/*
 * Handles the daily alarm broadcast scheduled by Dashboard. It builds a database helper with the
 * false flag and an empty list, then passes both to NotificationTask for execution.
 */
package com.dorratia.shivpuran.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import app.database.AssetDatabaseHelper;

import app.listener.NotificationTask;

public class MyReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        AssetDatabaseHelper appHelper = new AssetDatabaseHelper(context, false);
        ArrayList notifyList = new ArrayList<>();
        try {
            new NotificationTask(this, notifyList, appHelper, context).execute();
        } catch (Exception e) {
            // Any exception from starting the task is converted to a string and then discarded.
            e.toString();
        }
    }
}
