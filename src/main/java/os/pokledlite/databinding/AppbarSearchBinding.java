/*
 * Binds a layout whose root is itself a SearchView. There are no children to look up, so bind only
 * checks for null and casts. The public searchUser field and getRoot return the same object.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import os.pokledlite.R;

public final class AppbarSearchBinding implements ViewBinding {
  @NonNull
  private final SearchView rootView;

  @NonNull
  public final SearchView searchUser;

  private AppbarSearchBinding(@NonNull SearchView rootView, @NonNull SearchView searchUser) {
    this.rootView = rootView;
    this.searchUser = searchUser;
  }

  @Override
  @NonNull
  public SearchView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppbarSearchBinding bind(@NonNull View rootView) {
    // A null argument is the only failure checked here, reported as a NullPointerException
    // carrying the parameter name; there is no missing-id path because nothing is searched.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is used as searchUser and cast to SearchView; a root of any other class
    // throws ClassCastException on this line.
    SearchView searchUser = (SearchView) rootView;

    return new AppbarSearchBinding((SearchView) rootView, searchUser);
  }
}
