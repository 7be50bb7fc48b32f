/*
 * Application subclass holding the shared AssetDatabaseHelper, which Dashboard stores during its
 * onCreate.
 */
package com.dorratia.shivpuran;

import android.app.Application;

import app.database.AssetDatabaseHelper;

public class UILApplication extends Application {
    public AssetDatabaseHelper appHelper;

    public void onCreate() {
        super.onCreate();
    }
}
