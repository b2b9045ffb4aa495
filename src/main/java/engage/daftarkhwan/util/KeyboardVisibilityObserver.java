/*
 * Reports when the soft keyboard shows or hides by measuring, on each layout pass, how much of the
 * root view the visible window frame leaves out. One observer is kept per callback in a static
 * map, and register replaces any earlier one. The entry, and the view it holds, stay referenced
 * until unregister runs.
 */
package engage.daftarkhwan.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.util.HashMap;

public class KeyboardVisibilityObserver implements ViewTreeObserver.OnGlobalLayoutListener {

  private static HashMap<KeyboardVisibilityCallback, KeyboardVisibilityObserver> listeners = new HashMap<>();

  public interface KeyboardVisibilityCallback {
    void onKeyboardVisibilityChanged(boolean keyboardVisible);
  }

  private View rootView;
  private Boolean lastState = null;
  private KeyboardVisibilityCallback callback;
  private float density;

  private KeyboardVisibilityObserver(Activity activity, KeyboardVisibilityCallback callback) {
    this.callback = callback;
    rootView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    density = activity.getResources().getDisplayMetrics().density;
  }

  /**
   * Clearing the callback stops reports even if a layout pass is already queued.
   */
  private void removeListener() {
    callback = null;
    rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
  }

  public static void register(Activity activity, KeyboardVisibilityCallback keyboardCallback) {
    unregister(keyboardCallback);
    listeners.put(keyboardCallback, new KeyboardVisibilityObserver(activity, keyboardCallback));
  }

  public static void unregister(KeyboardVisibilityCallback keyboardCallback) {
    if (listeners.containsKey(keyboardCallback)) {
      listeners.get(keyboardCallback).removeListener();
      listeners.remove(keyboardCallback);
    }
  }

  @Override
  public void onGlobalLayout() {
    Rect r = new Rect();
    rootView.getWindowVisibleDisplayFrame(r);

    // a hidden area taller than 200dp is taken as an open soft keyboard
    int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
    // A 1920px root with a 1100px visible frame at density 3 gives 820 / 3, about 273dp, so the
    // keyboard counts as open.
    boolean isVisible = heightDiff / density > 200;

    // The first pass always reports; later passes report only a change of state.
    if (callback != null && (lastState == null || isVisible != lastState)) {
      lastState = isVisible;
      callback.onKeyboardVisibilityChanged(isVisible);
    }
  }

}
