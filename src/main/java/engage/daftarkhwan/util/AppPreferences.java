/*
 * Wraps SharedPreferences files and keeps one wrapper per file name in a static map, so repeat
 * lookups reuse it. Files are opened lazily in private mode through the application instance. The
 * login and cache shortcuts name the two files that logout clears. Writes go through commit, so
 * they finish on the calling thread and return whether they were stored.
 */
package engage.daftarkhwan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import engage.daftarkhwan.AppApplication;

import java.util.HashMap;
import java.util.Map;

public final class AppPreferences {

  private SharedPreferences prefs;
  private static Map<String, AppPreferences> instances = new HashMap<>();

  private AppPreferences(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public static AppPreferences getLoginPrefs() {
    return AppPreferences.getInstance("DaftarkhwanLoginPref");
  }

  public static AppPreferences getCachePrefs() {
    return AppPreferences.getInstance("cacheSharedPref");
  }

  /**
   * The first call for a name opens the file and caches the wrapper; later calls with the same
   * name return that same object.
   */
  public static AppPreferences getInstance(String name) {
    if ((instances.get(name)) == null) {
      SharedPreferences sp = AppApplication.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE);
      AppPreferences p = new AppPreferences(sp);
      instances.put(name, p);
    }
    return instances.get(name);
  }

  private SharedPreferences getPreferences() {
    return prefs;
  }

  public boolean putString(String key, String value) {
    SharedPreferences sp = getPreferences();
    // A null or empty key writes nothing and returns false.
    if (sp != null && !TextUtils.isEmpty(key)) {
      SharedPreferences.Editor editor = sp.edit();
      editor.putString(key, value);
      return editor.commit();
    }
    return false;
  }

  public String getString(String aKey) {
    SharedPreferences sp = getPreferences();
    if (sp != null) {
      // Returns null when the key is missing.
      return sp.getString(aKey, null);
    }
    return null;
  }

  public boolean getBoolean(String key, boolean defValue) {
    SharedPreferences sp = getPreferences();
    if (sp != null) {
      return sp.getBoolean(key, defValue);
    }
    return defValue;
  }

  public boolean putBoolean(String key, boolean value) {
    SharedPreferences sp = getPreferences();
    if (sp != null) {
      SharedPreferences.Editor editor = sp.edit();
      editor.putBoolean(key, value);
      return editor.commit();
    }
    return false;
  }


  /**
   * Removes every key in this one file only.
   */
  public boolean clear() {
    return prefs.edit().clear().commit();
  }
}
