/*
 * Binds a view tree rooted in a FrameLayout and exposes thirteen views found in it by id as public
 * final fields. One of them is held as a GrabberHandleBinding rather than a plain view. The
 * inflate methods load R.layout.activity_canned_report and pass the result to bind, and bind can
 * also take a tree inflated elsewhere. bind checks each id in the order the fields are declared.
 * It either returns a complete instance or throws NullPointerException naming the first id it
 * could not find, so a caller never sees a partly filled binding.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;

import os.pokledlite.R;

public final class ActivityCannedReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final LinearLayout dlsDialogContainer;

  @NonNull
  public final RadioButton excel;

  /**
   * Holds the binding built in bind from the view with id grabber, not that view itself.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final RadioButton pdf;

  @NonNull
  public final RadioGroup rdtype;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlexboxLayout topbar;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final MaterialButton viewReport;

  @NonNull
  public final View vw;

  /**
   * Called only from bind after every lookup has succeeded; it stores the references and checks
   * nothing itself.
   */
  private ActivityCannedReportBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancel, @NonNull LinearLayout dlsDialogContainer,
      @NonNull RadioButton excel, @NonNull GrabberHandleBinding grabber, @NonNull RadioButton pdf,
      @NonNull RadioGroup rdtype, @NonNull MaterialButton save, @NonNull MaterialButton share,
      @NonNull TextView title, @NonNull FlexboxLayout topbar, @NonNull TextView txtHeader,
      @NonNull MaterialButton viewReport, @NonNull View vw) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.dlsDialogContainer = dlsDialogContainer;
    this.excel = excel;
    this.grabber = grabber;
    this.pdf = pdf;
    this.rdtype = rdtype;
    this.save = save;
    this.share = share;
    this.title = title;
    this.topbar = topbar;
    this.txtHeader = txtHeader;
    this.viewReport = viewReport;
    this.vw = vw;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCannedReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCannedReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView below is the only place the root gets attached. Passing attachToParent
    // as true with a null parent makes that call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_canned_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCannedReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check jumps past the return to the throw at the end. Because id is reassigned
    // just before each lookup, it holds exactly the id that failed.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.dls_dialog_container;
      LinearLayout dlsDialogContainer = rootView.findViewById(id);
      if (dlsDialogContainer == null) {
        break missingId;
      }

      id = R.id.excel;
      RadioButton excel = rootView.findViewById(id);
      if (excel == null) {
        break missingId;
      }

      id = R.id.grabber;
      // Looked up as a plain View because the field stores the nested binding made from it, not
      // the view.
      View grabber = rootView.findViewById(id);
      if (grabber == null) {
        break missingId;
      }
      // The grabber subtree is bound as soon as it is found, before the remaining lookups run. Any
      // exception from GrabberHandleBinding.bind leaves this method uncaught, and the later ids
      // are not checked.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.pdf;
      RadioButton pdf = rootView.findViewById(id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.rdtype;
      RadioGroup rdtype = rootView.findViewById(id);
      if (rdtype == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topbar;
      FlexboxLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = rootView.findViewById(id);
      if (txtHeader == null) {
        break missingId;
      }

      id = R.id.viewReport;
      MaterialButton viewReport = rootView.findViewById(id);
      if (viewReport == null) {
        break missingId;
      }

      id = R.id.vw;
      View vw = rootView.findViewById(id);
      if (vw == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a FrameLayout; none of the
      // lookups above check the root's own type.
      return new ActivityCannedReportBinding((FrameLayout) rootView, cancel, dlsDialogContainer,
          excel, binding_grabber, pdf, rdtype, save, share, title, topbar, txtHeader, viewReport,
          vw);
    }
    // Example: if every view through share is present but title is absent, id equals R.id.title
    // here, and the message ends with a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
