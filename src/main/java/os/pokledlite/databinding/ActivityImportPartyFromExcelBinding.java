/*
 * Wraps the inflated import-from-spreadsheet screen and holds direct references to fifteen named
 * child views plus its ConstraintLayout root. Callers either use one of the two inflate overloads,
 * which both end in bind, or call bind on a view they already have. bind looks up every child by
 * id and stops at the first one that is absent, so a returned object always has all its fields
 * set. The references are final and fixed at construction, so a binding stays tied to the one view
 * tree it was built from.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import os.pokledlite.R;

public final class ActivityImportPartyFromExcelBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, so callers have a single typed entry point to
   * the tree; bind casts the given view to ConstraintLayout before it is stored here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description1;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final Chip download;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final TextView importLog;

  @NonNull
  public final ScrollView logger;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Chip share;

  @NonNull
  public final ProgressBar statusProgress;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final Chip upload;

  @NonNull
  public final View view4;

  @NonNull
  public final View view44;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private ActivityImportPartyFromExcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView description1, @NonNull MaterialButton done,
      @NonNull Chip download, @NonNull AppCompatImageView imageView3, @NonNull TextView importLog,
      @NonNull ScrollView logger, @NonNull LinearLayout mainContainer, @NonNull Chip share,
      @NonNull ProgressBar statusProgress, @NonNull TextView textView4, @NonNull TextView title,
      @NonNull Chip upload, @NonNull View view4, @NonNull View view44) {
    this.rootView = rootView;
    this.description = description;
    this.description1 = description1;
    this.done = done;
    this.download = download;
    this.imageView3 = imageView3;
    this.importLog = importLog;
    this.logger = logger;
    this.mainContainer = mainContainer;
    this.share = share;
    this.statusProgress = statusProgress;
    this.textView4 = textView4;
    this.title = title;
    this.upload = upload;
    this.view4 = view4;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportPartyFromExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container's layout params are applied to the root and nothing is
    // attached; the caller has to add getRoot() to a window or parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportPartyFromExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false, so the inflater returns the layout's
    // own root rather than the parent, which is the view bind needs. The parent is still passed so
    // that its layout params are applied to the root.
    View root = inflater.inflate(R.layout.activity_import_party_from_excel, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent calls addView on
    // null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportPartyFromExcelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a shared failure exit. Each step stores its resource id in id before
    // the search, and any null result breaks out with id still holding the id that failed. For
    // example, if description and description1 are found but done is not, the break happens with
    // id equal to R.id.done, and the message names that resource.
    missingId: {
      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description1;
      TextView description1 = rootView.findViewById(id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.done;
      MaterialButton done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.download;
      Chip download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.importLog;
      TextView importLog = rootView.findViewById(id);
      if (importLog == null) {
        break missingId;
      }

      id = R.id.logger;
      ScrollView logger = rootView.findViewById(id);
      if (logger == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.share;
      Chip share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.statusProgress;
      ProgressBar statusProgress = rootView.findViewById(id);
      if (statusProgress == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upload;
      Chip upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view44;
      View view44 = rootView.findViewById(id);
      if (view44 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast to ConstraintLayout, so
      // binding a view whose root is some other class throws ClassCastException here.
      return new ActivityImportPartyFromExcelBinding((ConstraintLayout) rootView, description,
          description1, done, download, imageView3, importLog, logger, mainContainer, share,
          statusProgress, textView4, title, upload, view4, view44);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name so the
    // message is readable; failure is reported by throwing, never by returning a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
