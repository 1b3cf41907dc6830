/*
 * Base for the app's fragments: in onCreate it builds a fragment component from the host
 * activity's component and injects itself, and in onCreateView it inflates and binds the subclass
 * layout when one is given. Because injection casts the host to AbstractBaseActivity, every
 * fragment using this base must live in such an activity, and it must already be attached, which
 * holds by the time onCreate runs. Keyboard helpers and the error toast mirror those of the
 * activity.
 */
package app.dalvaren.attendee.core;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.dalvaren.attendee.R;
import app.dalvaren.attendee.core.di.activity.ActivityComponent;
import app.dalvaren.attendee.core.di.fragment.FragmentComponent;
import app.dalvaren.attendee.core.di.fragment.FragmentModule;

import butterknife.ButterKnife;

import timber.log.Timber;

public class BaseFragment extends Fragment {

  public static final int NO_LAYOUT = -1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    inject();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    if (getLayoutId() != NO_LAYOUT) {

      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself.
      View view = inflater.inflate(getLayoutId(), container, false);
      ButterKnife.bind(this, view);
      return view;
    }

    // Without a layout id the Fragment default view handling is used.
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  private void inject() {
    injector().baseInject(this);
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
  }


  public void hideKeypad() {

    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE);

    if (getActivity().getCurrentFocus() != null) {

      imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  public void showKeypad(View view) {

    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
        Context.INPUT_METHOD_SERVICE);

    // The keyboard is requested for view only while the activity has some focused view; view
    // itself need not be that focused one.
    if (getActivity().getCurrentFocus() != null) {

      imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }

  /**
   * NullPointerException is logged. Every other throwable tells the user that it went wrong, while
   * the fragment is attached.
   */
  public void handleError(Throwable throwable) {

    if (throwable instanceof NullPointerException) {

      Timber.e(throwable.getLocalizedMessage());
    } else if (getContext() != null) {
      Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Builds a new FragmentComponent on each call, layered on a newly built ActivityComponent, with
   * a FragmentModule around this fragment.
   */
  protected FragmentComponent injector() {

    return activityInjector()
        .fragmentBuilder()
        .withFragmentModule(new FragmentModule(this))
        .build();
  }

  protected ActivityComponent activityInjector() {

    // Throws ClassCastException if the host is not an AbstractBaseActivity, and fails if the
    // fragment is detached.
    AbstractBaseActivity activity = (AbstractBaseActivity) getActivity();
    return activity.injector();
  }

  protected int getLayoutId() {
    return NO_LAYOUT;
  }
}
