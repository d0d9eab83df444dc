/*
 * Each edit restarts a one-second countdown, and only when it runs out is the listener told
 * whether the text has at least minLength characters. Before each change, a set callback is cast
 * to TrickEventHandler and its fragment's timer is marked as not running.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Timer;
import java.util.TimerTask;

import app.main.TrickEventHandler;
import app.main.TrickFragment;

public class DebouncedTextWatcher implements TextWatcher {

  public final LengthListener listener;
  public final int minLength;

  public Timer timer = new Timer();
  public int delayMillis = 1000;

  public Target2 callback;

  public DebouncedTextWatcher(int minLength, LengthListener listener) {
    this.listener = listener;
    this.minLength = minLength;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    Target2 callback = this.callback;
    if (callback != null) {
      TrickFragment fragment = ((TrickEventHandler) callback).fragment;
      int flags = TrickFragment.DEFAULT_ID;
      fragment.setTimerRunning(false);
    }
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(final Editable editable) {
    // A cancelled Timer cannot schedule again, so a new one replaces it. Typing "abc" quickly with
    // minLength 3 gives one call with true, a second after the last key, on the Timer's thread.
    timer.cancel();
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        listener.onLengthChecked(editable.length() >= minLength);
      }
    }, delayMillis);
  }

public interface Target2 {
 }

public interface LengthListener {

    void onLengthChecked(boolean enough);
  }
}
