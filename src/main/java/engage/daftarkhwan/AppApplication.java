/*
 * Stores the running application in static fields so other code can reach it without a Context,
 * then sets up multidex and OneSignal push handling on each process start.
 */
package engage.daftarkhwan;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.onesignal.OneSignal;

import engage.daftarkhwan.notification.NotificationOpenHandler;

public class AppApplication extends Application {

    private static AppApplication mInstance;

    private static Context context;

    public static AppApplication getInstance() {
        return mInstance;
    }

    public static AppApplication getAppContext() {
        return (AppApplication) context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields stay null until onCreate runs, so getInstance and getAppContext
        // return null if called before that.
        mInstance = this;
        AppApplication.context = getApplicationContext();

        MultiDex.install(AppApplication.context);

        // Log level goes to logcat; no log messages are shown as on-screen alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationOpenHandler(this))
                .init();
    }

}
