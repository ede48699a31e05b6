package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import os.pokledlite.R;

/**
 * A view binding class for the layout res/layout/entry_fragment.xml.
 * The class have a static method {@link #inflate} which inflates a new layout
 * resource into a new view object, and a static method {@link #bind} to bind
 * a view to the view object.
 */
public final class EntryFragmentBinding implements ViewBinding {

  /**
   * The root view object which is the view owns this binding.
   */
  @NonNull()
  private final RelativeLayout rootView;

  /**
   * A view field which bound with the view data of id "@+id/balanceContainer".
   */
  @NonNull()
  public final LinearLayout balanceContainer;

  /**
   * A view field which bound with the view data of id "@+id/delete".
   */
  @NonNull()
  public final FloatingActionButton delete;

  /**
   * A view field which bound with the view data of id "@+id/emptyElement".
   */
  @NonNull()
  public final TextView emptyElement;

  /**
   * A view field which bound with the view data of id "@+id/frameLayout".
   */
  @NonNull()
  public final FrameLayout frameLayout;

  /**
   * A view binding field which bound with the view data of id "@+id/header".
   */
  @NonNull()
  public final EntryHeaderBinding header;

  /**
   * A view field which bound with the view data of id "@+id/runningBalanceValue".
   */
  @NonNull()
  public final TextView runningBalanceValue;

  /**
   * A view field which bound with the view data of id "@+id/runningCredit".
   */
  @NonNull()
  public final TextView runningCredit;

  /**
   * A view field which bound with the view data of id "@+id/runningDebit".
   */
  @NonNull()
  public final TextView runningDebit;

  /**
   * A view field which bound with the view data of id "@+id/rvEntries".
   */
  @NonNull()
  public final RecyclerView rvEntries;

  /**
   * A view field which bound with the view data of id "@+id/srl_entry_list".
   */
  @NonNull()
  public final SwipeRefreshLayout srlEntryList;

  /**
   * A view field which bound with the view data of id "@+id/txt_totalBalance".
   */
  @NonNull()
  public final TextView txtTotalBalance;

  /**
   * A view field which bound with the view data of id "@+id/txt_totalCredit".
   */
  @NonNull()
  public final TextView txtTotalCredit;

  /**
   * A view field which bound with the view data of id "@+id/txt_totalDebit".
   */
  @NonNull()
  public final TextView txtTotalDebit;

  /**
   * Private; built only by bind once every view, including the nested header binding, was
   * resolved.
   */
  private EntryFragmentBinding(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout balanceContainer,
      @NonNull final FloatingActionButton delete, @NonNull final TextView emptyElement,
      @NonNull final FrameLayout frameLayout, @NonNull final EntryHeaderBinding header,
      @NonNull final TextView runningBalanceValue, @NonNull final TextView runningCredit,
      @NonNull final TextView runningDebit, @NonNull final RecyclerView rvEntries,
      @NonNull final SwipeRefreshLayout srlEntryList, @NonNull final TextView txtTotalBalance,
      @NonNull final TextView txtTotalCredit, @NonNull final TextView txtTotalDebit) {
    this.rootView = rootView;
    this.balanceContainer = balanceContainer;
    this.delete = delete;
    this.emptyElement = emptyElement;
    this.frameLayout = frameLayout;
    this.header = header;
    this.runningBalanceValue = runningBalanceValue;
    this.runningCredit = runningCredit;
    this.runningDebit = runningDebit;
    this.rvEntries = rvEntries;
    this.srlEntryList = srlEntryList;
    this.txtTotalBalance = txtTotalBalance;
    this.txtTotalCredit = txtTotalCredit;
    this.txtTotalDebit = txtTotalDebit;
  }

  /**
   * Gets the root view object which is the view owns this binding.
   *
   * @return The root view which is the RelativeLayout type object.
   */
  @Override
  @NonNull()
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates an instance of {@link EntryFragmentBinding} with the given {@link LayoutInflater} and
   * returns the binding.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @return A new instance of {@link EntryFragmentBinding}.
   */
  @NonNull()
  public static EntryFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container-specific layout params are applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates an instance of {@link EntryFragmentBinding} with the {@link LayoutInflater} passed,
   * and attaches the view object to the root in the parent layout if the variable attachToParent
   * is true.
   *
   * @param inflater the given {@link LayoutInflater}.
   * @param parent the given parent layout.
   * @param attachToParent whether to attach the inflated view to the root in parent.
   * @return A new instance of {@link EntryFragmentBinding}.
   */
  @NonNull()
  public static EntryFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only to create layout params for the root. Attaching is left to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    final View root = inflater.inflate(R.layout.entry_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return EntryFragmentBinding.bind(root);
  }

  /**
   * Binds an instance of {@link EntryFragmentBinding} with an inflated view.
   *
   * @param rootView the given inflated view to be bound.
   * @return A new instance of {@link EntryFragmentBinding}.
   */
  @NonNull()
  public static EntryFragmentBinding bind(@NonNull final View rootView) {
    // Holds the id of the view being looked up, reported if it is missing.
    int id;
    // No view here is the root itself. The root's type is checked only by the cast when the
    // binding is built, after every lookup has passed. A missing view is therefore reported ahead
    // of a wrong root type.
    missingId: {
      id = R.id.balanceContainer;
      final LinearLayout balanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (balanceContainer == null) {
        break missingId;
      }
      id = R.id.delete;
      final FloatingActionButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }
      id = R.id.emptyElement;
      final TextView emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }
      id = R.id.frameLayout;
      final FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }
      id = R.id.header;
      final EntryHeaderBinding header;
      // Found as a plain View so it can be handed to the nested binding. A missing header is
      // reported under the header id, like any other view.
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and throws its own exception if one is
      // absent; that message names the child's id, not header. It also casts the found view to
      // LinearLayout.
      header = EntryHeaderBinding.bind(headerView);
      id = R.id.runningBalanceValue;
      final TextView runningBalanceValue = ViewBindings.findChildViewById(rootView, id);
      if (runningBalanceValue == null) {
        break missingId;
      }
      id = R.id.runningCredit;
      final TextView runningCredit = ViewBindings.findChildViewById(rootView, id);
      if (runningCredit == null) {
        break missingId;
      }
      id = R.id.runningDebit;
      final TextView runningDebit = ViewBindings.findChildViewById(rootView, id);
      if (runningDebit == null) {
        break missingId;
      }
      id = R.id.rvEntries;
      final RecyclerView rvEntries = ViewBindings.findChildViewById(rootView, id);
      if (rvEntries == null) {
        break missingId;
      }
      // The id uses underscores while the field is camel case. Renaming the id in the layout
      // changes R.id.srl_entry_list here.
      id = R.id.srl_entry_list;
      final SwipeRefreshLayout srlEntryList = ViewBindings.findChildViewById(rootView, id);
      if (srlEntryList == null) {
        break missingId;
      }
      id = R.id.txt_totalBalance;
      final TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }
      id = R.id.txt_totalCredit;
      final TextView txtTotalCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalCredit == null) {
        break missingId;
      }
      id = R.id.txt_totalDebit;
      final TextView txtTotalDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDebit == null) {
        break missingId;
      }
      // The RelativeLayout cast happens only now. A root of another type fails with
      // ClassCastException rather than the missing-view exception.
      return new EntryFragmentBinding((RelativeLayout) rootView, balanceContainer, delete,
          emptyElement, frameLayout, header, runningBalanceValue, runningCredit, runningDebit,
          rvEntries, srlEntryList, txtTotalBalance, txtTotalCredit, txtTotalDebit);
    }
    // Reached only by breaking out of the block. The message carries the full resource name of the
    // last id tried, e.g. "Missing required view with ID: os.pokledlite:id/rvEntries".
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
