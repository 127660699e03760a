/*
 * Static holder for the Application and the foreground Activity, plus network checks built on
 * ConnectivityManager. The activity base classes set both fields. The network helpers read the
 * stored Application, so setApplication must have run before they are called.
 */
package com.fentafen.os.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 应用级别的全局类
 * 
 */
public final class App
{
    private static Application appication;
    private static Activity currentActivity;

    public static void setApplication(Application app)
    {
        appication = app;
    }

    public static Application sharedApplication()
    {
        return appication;
    }

    public static Context globalContext()
    {
        // Null until setApplication has been called with a non-null app.
        return sharedApplication() != null ? sharedApplication().getApplicationContext() : null;
    }

    public static Activity getCurrentActivity()
    {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity)
    {
        currentActivity = activity;
    }

    public static NetworkInfo activeNetwork()
    {
        ConnectivityManager cManager = (ConnectivityManager) appication
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that exists but is not connected is reported as null, so callers only test for
        // null.
        NetworkInfo info = cManager.getActiveNetworkInfo();
        if (info == null || !info.isConnected())
        {
            info = null;
        }
        return info;
    }

    public static boolean canWorkWithWifi()
    {
        ConnectivityManager cManager = (ConnectivityManager) appication
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] infos = cManager.getAllNetworkInfo();
        if (null != infos)
        {
            for (NetworkInfo info : infos)
            {
                // Any available Wi-Fi network counts, connected or not, matched by type name
                // ignoring case.
                if (info != null && info.isAvailable() && "WIFI".equalsIgnoreCase(info.getTypeName()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean workInWifi()
    {
        boolean is;
        // Unlike canWorkWithWifi, this requires the active network to be connected and of Wi-Fi
        // type.
        NetworkInfo info = activeNetwork();
        is = info != null;
        is = is && "WIFI".equalsIgnoreCase(info.getTypeName());
        return is;
    }
}
