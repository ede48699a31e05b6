/*
 * Gives typed access to the views of the activity_partydialogscreen layout. The inflate methods
 * build the view tree from that layout and pass its root to bind. bind looks up twenty-two child
 * views by id and hands them, with the root cast to FrameLayout, to the private constructor. Every
 * reference is final, so each field points at the same view for the binding's whole life. Either
 * inflate through this class or call bind on a tree that already has every required id; a missing
 * id stops bind with a NullPointerException that names that id.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import controls.CustomFieldWidget;

import de.hdodenhof.circleimageview.CircleImageView;

import os.pokledlite.R;

public final class ActivityPartydialogscreenBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot. bind casts the view it receives
   * to FrameLayout, so a root of any other type fails with ClassCastException, and only after all
   * child lookups have succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is a child view found by id in bind. None can be null, because bind
   * throws before it reaches the constructor if any lookup returns null.
   */
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final RadioButton credit;

  @NonNull
  public final RadioButton debit;

  @NonNull
  public final EditText edopeningbal;

  @NonNull
  public final EditText edtxtAddress;

  @NonNull
  public final EditText edtxtEmail;

  @NonNull
  public final EditText edtxtGst;

  @NonNull
  public final EditText edtxtpartyfname;

  @NonNull
  public final EditText edtxtphonenumber;

  @NonNull
  public final AppCompatImageView opBal;

  @NonNull
  public final TextView opLabel;

  @NonNull
  public final Chip partyCategoryChip;

  @NonNull
  public final CustomFieldWidget partycF;

  @NonNull
  public final FrameLayout personBorder;

  @NonNull
  public final Chip phonecontact;

  @NonNull
  public final CircleImageView preview;

  @NonNull
  public final MaterialButton save;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup swopbalancetype;

  @NonNull
  public final AppCompatImageView takePicture;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only way to build a binding, which keeps the non-null guarantee on
   * every field.
   */
  private ActivityPartydialogscreenBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton cancel, @NonNull RadioButton credit, @NonNull RadioButton debit,
      @NonNull EditText edopeningbal, @NonNull EditText edtxtAddress, @NonNull EditText edtxtEmail,
      @NonNull EditText edtxtGst, @NonNull EditText edtxtpartyfname,
      @NonNull EditText edtxtphonenumber, @NonNull AppCompatImageView opBal,
      @NonNull TextView opLabel, @NonNull Chip partyCategoryChip, @NonNull CustomFieldWidget partycF,
      @NonNull FrameLayout personBorder, @NonNull Chip phonecontact, @NonNull CircleImageView preview,
      @NonNull MaterialButton save, @NonNull ScrollView scrollView,
      @NonNull RadioGroup swopbalancetype, @NonNull AppCompatImageView takePicture,
      @NonNull TextView textView6, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.credit = credit;
    this.debit = debit;
    this.edopeningbal = edopeningbal;
    this.edtxtAddress = edtxtAddress;
    this.edtxtEmail = edtxtEmail;
    this.edtxtGst = edtxtGst;
    this.edtxtpartyfname = edtxtpartyfname;
    this.edtxtphonenumber = edtxtphonenumber;
    this.opBal = opBal;
    this.opLabel = opLabel;
    this.partyCategoryChip = partyCategoryChip;
    this.partycF = partycF;
    this.personBorder = personBorder;
    this.phonecontact = phonecontact;
    this.preview = preview;
    this.save = save;
    this.scrollView = scrollView;
    this.swopbalancetype = swopbalancetype;
    this.takePicture = takePicture;
    this.textView6 = textView6;
    this.title = title;
  }

  /**
   * Returns the stored FrameLayout. This is the view to pass to setContentView or to add to a
   * container, not scrollView or any other child.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater creates no layout params for the root from a
   * container. Use the three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static ActivityPartydialogscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPartydialogscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attach is always false.
    // With attach true, LayoutInflater would return the parent instead of the layout's root, and
    // bind would then look up ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_partydialogscreen, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout and that holds all twenty-two ids below it,
   * whether or not it came from the inflate methods here.
   */
  @NonNull
  public static ActivityPartydialogscreenBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id still in "id".
    int id;
    // The lookups run in this fixed order and only the first missing id is reported. For example,
    // if both credit and title are absent, the exception names credit alone.
    missingId: {
      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.credit;
      RadioButton credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      RadioButton debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.edopeningbal;
      EditText edopeningbal = ViewBindings.findChildViewById(rootView, id);
      if (edopeningbal == null) {
        break missingId;
      }

      id = R.id.edtxtAddress;
      EditText edtxtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtxtAddress == null) {
        break missingId;
      }

      id = R.id.edtxtEmail;
      EditText edtxtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtxtEmail == null) {
        break missingId;
      }

      id = R.id.edtxtGst;
      EditText edtxtGst = ViewBindings.findChildViewById(rootView, id);
      if (edtxtGst == null) {
        break missingId;
      }

      id = R.id.edtxtpartyfname;
      EditText edtxtpartyfname = ViewBindings.findChildViewById(rootView, id);
      if (edtxtpartyfname == null) {
        break missingId;
      }

      id = R.id.edtxtphonenumber;
      EditText edtxtphonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edtxtphonenumber == null) {
        break missingId;
      }

      id = R.id.opBal;
      AppCompatImageView opBal = ViewBindings.findChildViewById(rootView, id);
      if (opBal == null) {
        break missingId;
      }

      id = R.id.opLabel;
      TextView opLabel = ViewBindings.findChildViewById(rootView, id);
      if (opLabel == null) {
        break missingId;
      }

      id = R.id.partyCategoryChip;
      Chip partyCategoryChip = ViewBindings.findChildViewById(rootView, id);
      if (partyCategoryChip == null) {
        break missingId;
      }

      id = R.id.partycF;
      CustomFieldWidget partycF = ViewBindings.findChildViewById(rootView, id);
      if (partycF == null) {
        break missingId;
      }

      id = R.id.personBorder;
      FrameLayout personBorder = ViewBindings.findChildViewById(rootView, id);
      if (personBorder == null) {
        break missingId;
      }

      id = R.id.phonecontact;
      Chip phonecontact = ViewBindings.findChildViewById(rootView, id);
      if (phonecontact == null) {
        break missingId;
      }

      id = R.id.preview;
      CircleImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swopbalancetype;
      RadioGroup swopbalancetype = ViewBindings.findChildViewById(rootView, id);
      if (swopbalancetype == null) {
        break missingId;
      }

      id = R.id.takePicture;
      AppCompatImageView takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups have returned a view, so the constructor never
      // receives a null.
      return new ActivityPartydialogscreenBinding((FrameLayout) rootView, cancel, credit, debit,
          edopeningbal, edtxtAddress, edtxtEmail, edtxtGst, edtxtpartyfname, edtxtphonenumber,
          opBal, opLabel, partyCategoryChip, partycF, personBorder, phonecontact, preview, save,
          scrollView, swopbalancetype, takePicture, textView6, title);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows the
    // id's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never holds a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
