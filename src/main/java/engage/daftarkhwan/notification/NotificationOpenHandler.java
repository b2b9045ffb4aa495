/*
 * Handles taps on OneSignal notifications. It reads an action code and an optional message id from
 * the payload's additional data, then opens HomeActivity with them as extras. The fields hold only
 * the values from the latest tap.
 */
package engage.daftarkhwan.notification;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import engage.daftarkhwan.ui.components.home.HomeActivity;
import engage.daftarkhwan.util.PhotoOptions;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler, PhotoOptions
{

    private int actionType;

    private String postId;

    private Application application;

    public NotificationOpenHandler(Application application)
    {
        super();
        this.application = application;
    }

    // This fires when a notification is opened by tapping on it.
    @Override
    public void notificationOpened(OSNotificationOpenResult result)
    {
        final JSONObject data = result.notification.payload.additionalData;

        Log.i("OSNotificationPayload", "result.notification.payload.toJSONObject().toString(): " + result.notification.payload.toJSONObject().toString());

        // Reset on each tap, so a postId from an earlier notification never carries over when this
        // one has none.
        postId = null;
        if (data != null)
        {

            try
            {
                // getInt throws when "action" is missing or not numeric. That jumps to the
                // fallback before postId is read, so postId stays null in that case.
                actionType = data.getInt("action");
                postId = data.optString("message", null);
                Log.i("OneSignalExample", "actionId value: " + actionType);
            }
            catch (JSONException e)
            {
                actionType = 2;
                e.printStackTrace();
            }
        }
        else
        {
            actionType = 2;
        }

        Intent intent = new Intent(application, HomeActivity.class);

        intent.putExtra("pushFromIntent", true);
        intent.putExtra("actionType", actionType);
        intent.putExtra("postId", postId);
        // NEW_TASK is required to start an activity from the Application context, and CLEAR_TASK
        // drops any existing task so HomeActivity becomes its root.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);


    }
}
