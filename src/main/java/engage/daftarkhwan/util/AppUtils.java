/*
 * Static helpers with no shared state. They save a bitmap for sharing and return its URI, and read
 * the wlan0 hardware address as hex. Others map a duration index to a label, reorder a string's
 * characters by a fixed table, and show toasts and snackbars. The rest check connectivity,
 * installed packages and the guest flag in AppPreferences, and extract or check URLs in text.
 */
package engage.daftarkhwan.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils implements PhotoOptions{


    public static Uri saveShareImage(Bitmap finalBitmap, Context context) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
            FileOutputStream out = new FileOutputStream(file);
            finalBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N)
                bmpUri = Uri.fromFile(file);
            else
                bmpUri = FileProvider.getUriForFile(context, "engage.daftarkhwan.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Finds the interface named wlan0, in any letter case, and returns its hardware address as
     * uppercase hex with no separators. For example, bytes 0A 1B 2C 3D 4E 5F become
     * "0A1B2C3D4E5F". Returns "" when wlan0 has no address, and the preset default when wlan0 is
     * absent or any exception occurs.
     */
    public static String getWlanMacAddress()
    {
        String info="020000000000";

        try
        {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface networkInterface : interfaces)
            {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = networkInterface.getHardwareAddress();
                if (macBytes == null)
                {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                // Each byte becomes two hex digits plus a colon. The trailing colon is trimmed and
                // then every colon is removed, leaving only the joined digits.
                for (byte b : macBytes)
                {
                    res1.append(String.format("%02X:",b));
                }

                if (res1.length() > 0)
                {
                    res1.deleteCharAt(res1.length() - 1);
                }

                info = res1.toString();
                info = info.replaceAll(":", "");

                break;
            }
        }
        catch (Exception e)
        {

        }

        return info;
    }

    /**
     * Maps a zero-based index in half-hour steps: index 0 is "30 Minutes" and index n is (n + 1) /
     * 2 hours. So 3 gives "2.0 Hours" and 47 gives "24.0 Hours". Only 0 to 47 are valid; any other
     * index throws ArrayIndexOutOfBoundsException.
     */
    public static String getDurationLabel(int position)
    {
        String[] bookingHourText = {"30 Minutes", "1.0 Hours", "1.5 Hours", "2.0 Hours",
                "2.5 Hours", "3.0 Hours", "3.5 Hours", "4.0 Hours", "4.5 Hours",
                "5.0 Hours", "5.5 Hours", "6.0 Hours", "6.5 Hours",
                "7.0 Hours","7.5 Hours",
                "8.0 Hours", "8.5 Hours",
                "9.0 Hours","9.5 Hours",
                "10.0 Hours","10.5 Hours",
                "11.0 Hours","11.5 Hours",
                "12.0 Hours","12.5 Hours",
                "13.0 Hours","13.5 Hours",
                "14.0 Hours","14.5 Hours",
                "15.0 Hours","15.5 Hours",
                "16.0 Hours","16.5 Hours",
                "17.0 Hours","17.5 Hours",
                "18.0 Hours","18.5 Hours",
                "19.0 Hours","19.5 Hours",
                "20.0 Hours","20.5 Hours",
                "21.0 Hours","21.5 Hours",
                "22.0 Hours","22.5 Hours",
                "23.0 Hours","23.5 Hours",
                "24.0 Hours"};

        return bookingHourText[position];
    }

    public static String rearrangeChars(String mac)
    {
        // Moves each of the first 32 characters to a fixed slot, then drops slot 0.
        char[] arr = new char[mac.length() + 1];
        int i = 0;
        while (i < mac.length())
        {
            switch (i)
            {
                case 0:
                    arr[(3)] = mac.charAt(i);
                    break;
                case 1:
                    arr[(4)] = mac.charAt(i);
                    break;
                case 2:
                    arr[(22)] = mac.charAt(i);
                    break;
                case 3:
                    arr[(15)] = mac.charAt(i);
                    break;
                case 4:
                    arr[(21)] = mac.charAt(i);
                    break;
                case 5:
                    arr[(1)] = mac.charAt(i);
                    break;
                case 6:
                    arr[(24)] = mac.charAt(i);
                    break;
                case 7:
                    arr[(19)] = mac.charAt(i);
                    break;
                case 8:
                    arr[(26)] = mac.charAt(i);
                    break;
                case 9:
                    arr[(27)] = mac.charAt(i);
                    break;
                case 10:
                    arr[(12)] = mac.charAt(i);
                    break;
                case 11:
                    arr[(6)] = mac.charAt(i);
                    break;
                case 12:
                    arr[(10)] = mac.charAt(i);
                    break;
                case 13:
                    arr[(16)] = mac.charAt(i);
                    break;
                case 14:
                    arr[(20)] = mac.charAt(i);
                    break;
                case 15:
                    arr[(25)] = mac.charAt(i);
                    break;
                case 16:
                    arr[(7)] = mac.charAt(i);
                    break;
                case 17:
                    arr[(23)] = mac.charAt(i);
                    break;
                case 18:
                    arr[(5)] = mac.charAt(i);
                    break;
                case 19:
                    arr[(11)] = mac.charAt(i);
                    break;
                case 20:
                    arr[(13)] = mac.charAt(i);
                    break;
                case 21:
                    arr[(17)] = mac.charAt(i);
                    break;
                case 22:
                    arr[(30)] = mac.charAt(i);
                    break;
                case 23:
                    arr[(8)] = mac.charAt(i);
                    break;
                case 24:
                    arr[(14)] = mac.charAt(i);
                    break;
                case 25:
                    arr[(32)] = mac.charAt(i);
                    break;
                case 26:
                    arr[(9)] = mac.charAt(i);
                    break;
                case 27:
                    arr[(29)] = mac.charAt(i);
                    break;
                case 28:
                    arr[(2)] = mac.charAt(i);
                    break;
                case 29:
                    arr[(18)] = mac.charAt(i);
                    break;
                case 30:
                    arr[(28)] = mac.charAt(i);
                    break;
                case 31:
                    arr[(31)] = mac.charAt(i);
                    break;
            }

            i++;
        }

        String str = String.valueOf(arr).substring(1,arr.length);

        return str;
    }


    /**
     * Shows the message for Toast.LENGTH_SHORT. Toast.makeText needs a thread with a Looper,
     * normally the main thread.
     */
    public static void showToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Snackbar.make accepts a custom duration in milliseconds, so 2000 shows the bar for two
     * seconds unless the white "dismiss" action closes it first. The snackbar is a final local so
     * the listener can capture it.
     */
    public static void showSnackbar(View view, String message){
        final Snackbar snackbar =
                Snackbar.make(view,
                        message,
                        2000 );

        snackbar.setActionTextColor(Color.WHITE);

        snackbar.setAction("dismiss", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        snackbar.show();
    }

    /**
     * Returns true as soon as Wi-Fi, then mobile data, then the active network reports connected.
     * Returns false when none is connected or each lookup returns null. Needs the
     * ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        networkInfo = cm.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }


    /**
     *
     * @param text - Incoming string url in the string
     * @return  - outgoing array url
     */
    public static List<String> extractUrls(String text)
    {
        List<String> containedUrls = new ArrayList<String>();
        String urlRegex = "((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+-=\\\\\\.&]*)";
        Pattern pattern = Pattern.compile(urlRegex, Pattern.CASE_INSENSITIVE);
        Matcher urlMatcher = pattern.matcher(text);

        while (urlMatcher.find())
        {
            containedUrls.add(text.substring(urlMatcher.start(0), urlMatcher.end(0)));
        }

        return containedUrls;
    }


    /**
     * Compares the stored "userType" to "guest" ignoring case; a null value gives false because
     * equalsIgnoreCase returns false for null.
     */
    public static boolean isGuestUser()
    {
        boolean isGuest = false;
        String strUserType = AppPreferences.getLoginPrefs().getString("userType");

        if ("guest".equalsIgnoreCase(strUserType))
        {
            isGuest = true;
        }

        return isGuest;
    }

    /**
     * Treats NameNotFoundException from getPackageInfo as not installed. From Android 11 on,
     * packages not listed in the manifest's queries are also reported as not found.
     */
    public static boolean isPackageInstalled(Context context, final String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    public static String removeAtSign(String text)
    {
        String str=text;

        if (text.contains(" @"))
        {
            str = text.replace(" @", "");
        }
        else if (text.contains("@"))
        {
            str = text.replace("@", "");
        }

        return str;
    }

    public static boolean isValidUrl(String urlText)
    {
        boolean isvalid = false;
        Pattern urlPattern = Pattern.compile(
                "^" +
                        // protocol identifier
                        "((https?|ftp)://|(www|ftp)\\.)?" +
                        // domain name
                        "[a-z0-9-]+(\\.[a-z0-9-]+)+" +
                        // path or query
                        "([/?].*)?" +
                        "$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = urlPattern.matcher(urlText);

        if (matcher.find())
        {
            isvalid = true;
        }

        return isvalid;
    }
}
