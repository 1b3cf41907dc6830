/*
 * Base for the app's activities: on creation it injects itself through a per-activity component
 * and, when a subclass supplies a layout id, inflates that layout and binds its views with
 * ButterKnife. Rx subscriptions made by subclasses go into a disposable set prepared in onStart
 * and released in onStop, and a keyed map lets single subscriptions be cancelled early. It also
 * offers a shared error toast, view visibility helpers and keyboard hiding.
 */
package app.dalvaren.attendee.core;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.di.activity.ActivityComponent;
import app.dalvaren.data.core.RxUtil;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import timber.log.Timber;

public class AbstractBaseActivity extends AppCompatActivity {

  /**
   * Sentinel meaning no layout is inflated; subclasses override getLayoutId to supply a real one.
   */
  private static final int NO_LAYOUT = -1;
  protected CompositeDisposable disposables;
  protected HashMap<String, Disposable> mappedDisposables = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    super.onCreate(savedInstanceState, persistentState);
    // Turns on AppCompat support for vector drawables referenced from resources; only this
    // PersistableBundle overload sets it.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    switch (item.getItemId()) {
      // The toolbar's up arrow behaves like the back key.
      case android.R.id.home:
        onBackPressed();
        return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onStart() {
    super.onStart();

    // Prepared on every start because onStop releases the set.
    disposables = RxUtil.initDisposables(disposables);
  }

  @Override
  protected void onStop() {
    super.onStop();

    dispose();
  }

  /**
   * NullPointerException is logged. Every other throwable tells the user that it went wrong,
   * unless the screen is already closing with a message of its own.
   */
  public void handleError(Throwable throwable) {

    if (throwable instanceof NullPointerException) {

      Timber.e(throwable.getLocalizedMessage());
    } else if (!isFinishing()) {
      Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
  }

  protected void dispose() {
    // Clearing the map disposes nothing by itself; it only forgets the keyed entries.
    mappedDisposables.clear();
    RxUtil.dispose(disposables);
  }

  public void hideViews(View... view) {

    for (View v : view) {

      v.setVisibility(View.GONE);
    }
  }

  public void showViews(View... view) {

    for (View v : view) {

      v.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection happens before any layout is set or views are bound.
    injector().baseInject(this);

    if (getLayoutId() != NO_LAYOUT) {

      setContentView(getLayoutId());
      // Binding must follow setContentView, as the views exist only once the layout is inflated.
      ButterKnife.bind(this);
    }
  }

  /**
   * Cancels the subscription stored under key if it is still live; an unknown key does nothing,
   * and the entry is left in the map either way.
   */
  protected void mappedDispose(String key) {

    Disposable disposable = mappedDisposables.get(key);
    if (disposable != null && !disposable.isDisposed()) {

      disposable.dispose();
    }
  }

  /**
   * Assumes the application object is a DalvarenApplication. Each call builds a new
   * ActivityComponent.
   */
  public ActivityComponent injector() {

    return ((DalvarenApplication) getApplicationContext()).getActivityInjector(this);
  }

  public void hideKeypad() {

    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    // Hides only when the input method is taking text and some view has focus, since the window
    // token comes from that focused view.
    if (imm.isAcceptingText() && getCurrentFocus() != null) {
      imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  protected int getLayoutId() {
    return NO_LAYOUT;
  }

  /**
   * Returns -1 unless a subclass overrides it.
   */
  public int getFrameLayoutContainerId() {
    return -1;
  }
}
