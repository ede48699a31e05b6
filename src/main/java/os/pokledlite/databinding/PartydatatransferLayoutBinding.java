/*
 * Binds the party data transfer screen, whose RelativeLayout root holds transfer and close
 * controls, source and destination buttons, from and to party chips, amount and note fields, a QR
 * code area with a progress bar, and an included grabber handle. inflate creates the view from
 * partydatatransfer_layout and passes it to bind, which resolves twenty children by ID in a fixed
 * order and constructs the binding only when all are found. The grabber is bound through
 * GrabberHandleBinding, giving a nested binding rather than a plain view, and the root is stored
 * both as rootView and as mainViewPager.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class PartydatatransferLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final LinearLayout datain;

  @NonNull
  public final LinearLayout dataout;

  @NonNull
  public final MaterialButton destination;

  @NonNull
  public final TextView devicename;

  @NonNull
  public final EditText edtxtamount;

  @NonNull
  public final Chip fromParty;

  /**
   * Holds the nested binding for the included grabber layout rather than its view; that view can
   * be reached through the nested binding's getRoot.
   */
  @NonNull
  public final GrabberHandleBinding grabber;

  @NonNull
  public final LinearLayout intrapartyTransferContainer;

  @NonNull
  public final TextView lblGenerate;

  /**
   * Refers to the same RelativeLayout as rootView; it is set by a cast in bind, not found by ID.
   */
  @NonNull
  public final RelativeLayout mainViewPager;

  @NonNull
  public final EditText note;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout qrCodeHolder;

  @NonNull
  public final AppCompatImageView qrcode;

  /**
   * A LinearLayout child found under R.id.root, distinct from rootView and from the local variable
   * named root inside inflate.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Typed only as View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View saperator;

  @NonNull
  public final MaterialButton source;

  @NonNull
  public final TextView title;

  @NonNull
  public final Chip toParty;

  private PartydatatransferLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTransfer, @NonNull AppCompatImageView close,
      @NonNull LinearLayout datain, @NonNull LinearLayout dataout, @NonNull MaterialButton destination,
      @NonNull TextView devicename, @NonNull EditText edtxtamount, @NonNull Chip fromParty,
      @NonNull GrabberHandleBinding grabber, @NonNull LinearLayout intrapartyTransferContainer,
      @NonNull TextView lblGenerate, @NonNull RelativeLayout mainViewPager, @NonNull EditText note,
      @NonNull ProgressBar progress, @NonNull FrameLayout qrCodeHolder,
      @NonNull AppCompatImageView qrcode, @NonNull LinearLayout root, @NonNull View saperator,
      @NonNull MaterialButton source, @NonNull TextView title, @NonNull Chip toParty) {
    this.rootView = rootView;
    this.btnTransfer = btnTransfer;
    this.close = close;
    this.datain = datain;
    this.dataout = dataout;
    this.destination = destination;
    this.devicename = devicename;
    this.edtxtamount = edtxtamount;
    this.fromParty = fromParty;
    this.grabber = grabber;
    this.intrapartyTransferContainer = intrapartyTransferContainer;
    this.lblGenerate = lblGenerate;
    this.mainViewPager = mainViewPager;
    this.note = note;
    this.progress = progress;
    this.qrCodeHolder = qrCodeHolder;
    this.qrcode = qrcode;
    this.root = root;
    this.saperator = saperator;
    this.source = source;
    this.title = title;
    this.toParty = toParty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartydatatransferLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartydatatransferLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here root is the whole inflated screen, not the root field; attaching is deferred to the
    // check below so the inflater only uses parent for layout parameters.
    View root = inflater.inflate(R.layout.partydatatransfer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartydatatransferLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break reports the first missing child; for example, if
    // btnTransfer, close and datain are found but dataout is not, the message names dataout and
    // nothing after it is checked.
    missingId: {
      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.datain;
      LinearLayout datain = ViewBindings.findChildViewById(rootView, id);
      if (datain == null) {
        break missingId;
      }

      id = R.id.dataout;
      LinearLayout dataout = ViewBindings.findChildViewById(rootView, id);
      if (dataout == null) {
        break missingId;
      }

      id = R.id.destination;
      MaterialButton destination = ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.devicename;
      TextView devicename = ViewBindings.findChildViewById(rootView, id);
      if (devicename == null) {
        break missingId;
      }

      id = R.id.edtxtamount;
      EditText edtxtamount = ViewBindings.findChildViewById(rootView, id);
      if (edtxtamount == null) {
        break missingId;
      }

      id = R.id.fromParty;
      Chip fromParty = ViewBindings.findChildViewById(rootView, id);
      if (fromParty == null) {
        break missingId;
      }

      id = R.id.grabber;
      // The grabber is looked up as a plain View because its typed wrapper comes from a separate
      // binding class.
      View grabber = ViewBindings.findChildViewById(rootView, id);
      if (grabber == null) {
        break missingId;
      }
      // Binding the nested layout happens before the lookups that follow, so whatever
      // GrabberHandleBinding.bind does with that view takes effect first; the local name
      // binding_grabber keeps it apart from the grabber view.
      GrabberHandleBinding binding_grabber = GrabberHandleBinding.bind(grabber);

      id = R.id.intrapartyTransferContainer;
      LinearLayout intrapartyTransferContainer = ViewBindings.findChildViewById(rootView, id);
      if (intrapartyTransferContainer == null) {
        break missingId;
      }

      id = R.id.lblGenerate;
      TextView lblGenerate = ViewBindings.findChildViewById(rootView, id);
      if (lblGenerate == null) {
        break missingId;
      }

      // The root is reused instead of looked up; if it is not a RelativeLayout, this cast throws
      // ClassCastException partway through, after the grabber binding.
      RelativeLayout mainViewPager = (RelativeLayout) rootView;

      id = R.id.note;
      EditText note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.qrCodeHolder;
      FrameLayout qrCodeHolder = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHolder == null) {
        break missingId;
      }

      id = R.id.qrcode;
      AppCompatImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.root;
      LinearLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.saperator;
      View saperator = ViewBindings.findChildViewById(rootView, id);
      if (saperator == null) {
        break missingId;
      }

      id = R.id.source;
      MaterialButton source = ViewBindings.findChildViewById(rootView, id);
      if (source == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toParty;
      Chip toParty = ViewBindings.findChildViewById(rootView, id);
      if (toParty == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the nested grabber binding, not the raw
      // grabber view, goes to the constructor.
      return new PartydatatransferLayoutBinding((RelativeLayout) rootView, btnTransfer, close,
          datain, dataout, destination, devicename, edtxtamount, fromParty, binding_grabber,
          intrapartyTransferContainer, lblGenerate, mainViewPager, note, progress, qrCodeHolder,
          qrcode, root, saperator, source, title, toParty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
