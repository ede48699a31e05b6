/*
 * Binds the tree of R.layout.activity_exportto_excel, whose root is a ConstraintLayout, and
 * exposes 41 views from it as public final fields typed to their widget classes. Those classes
 * include check boxes, chips, buttons, progress bars, scroll views and a PLTitle. Both inflate
 * methods route into bind, and bind can also wrap a tree the caller inflated. bind resolves every
 * id in one pass, in declaration order, and builds the instance only when all lookups succeed. On
 * the first missing id it throws NullPointerException naming that id. Since the fields are final,
 * a newly inflated tree needs a new binding from bind.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import controls.PLTitle;

import os.pokledlite.R;

/**
 * The constructor is private, so every instance comes from bind, which has already found all 41
 * views.
 */
public final class ActivityExporttoExcelBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ConstraintLayout; held privately and exposed only by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arrowHolder;

  @NonNull
  public final AppCompatImageView bkuparrow;

  /**
   * btnExport and btnImport are Chip, not MaterialButton like cancel, done and export.
   * findViewById is generic, so if the layout changes a widget's class and this type does not
   * follow, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Chip btnExport;

  @NonNull
  public final Chip btnImport;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton cancel;

  /**
   * cbentry through cbsales are five CheckBox fields holding references only. Their checked state
   * is read live from the views and is never copied into this object.
   */
  @NonNull
  public final CheckBox cbentry;

  @NonNull
  public final CheckBox cbinventory;

  @NonNull
  public final CheckBox cbinvoice;

  @NonNull
  public final CheckBox cbparty;

  @NonNull
  public final CheckBox cbsales;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView description1;

  @NonNull
  public final MaterialButton done;

  /**
   * download, shareTemplate and upload are typed as plain Button, a supertype of MaterialButton,
   * so the layout may use either class for them without breaking bind.
   */
  @NonNull
  public final Button download;

  @NonNull
  public final MaterialButton export;

  @NonNull
  public final LinearLayout exportContainer;

  @NonNull
  public final TextView exportLog;

  /**
   * exportStatusProgress and importstatusProgressBar are both ProgressBar; bind looks up their ids
   * with exactly this differing capitalisation, and the ids must match it.
   */
  @NonNull
  public final ProgressBar exportStatusProgress;

  /**
   * Declared as PLTitle, so the view with id header must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PLTitle header;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * A second ConstraintLayout found by id inside the tree and held apart from the private
   * rootView, which is the top of the tree itself.
   */
  @NonNull
  public final ConstraintLayout importContainer;

  @NonNull
  public final LinearLayout importExportHolder;

  @NonNull
  public final TextView importLog;

  /**
   * importLogger and logger are ScrollView fields, separate from the TextView fields importLog and
   * exportLog; this binding keeps no link between any of them.
   */
  @NonNull
  public final ScrollView importLogger;

  @NonNull
  public final ProgressBar importstatusProgressBar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ScrollView logger;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final AppCompatImageView restorearrow;

  @NonNull
  public final Chip save;

  @NonNull
  public final Chip share;

  @NonNull
  public final Button shareTemplate;

  @NonNull
  public final FlexboxLayout tabContainer;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button upload;

  /**
   * A Chip despite its name; the local of the same name in bind is a Chip as well.
   */
  @NonNull
  public final Chip view;

  /**
   * view4, view44 and viewdown are typed only as View, so a view of any class carrying these ids
   * passes its lookup and cannot cause a cast failure.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View view44;

  @NonNull
  public final View viewdown;

  /**
   * Stores the 41 references that bind has already checked for null, with no checks of its own;
   * the argument order must match the call at the end of bind.
   */
  private ActivityExporttoExcelBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrowHolder, @NonNull AppCompatImageView bkuparrow,
      @NonNull Chip btnExport, @NonNull Chip btnImport, @NonNull LinearLayout buttonContainer,
      @NonNull MaterialButton cancel, @NonNull CheckBox cbentry, @NonNull CheckBox cbinventory,
      @NonNull CheckBox cbinvoice, @NonNull CheckBox cbparty, @NonNull CheckBox cbsales,
      @NonNull TextView description, @NonNull TextView description1, @NonNull MaterialButton done,
      @NonNull Button download, @NonNull MaterialButton export,
      @NonNull LinearLayout exportContainer, @NonNull TextView exportLog,
      @NonNull ProgressBar exportStatusProgress, @NonNull PLTitle header,
      @NonNull AppCompatImageView imageView3, @NonNull ConstraintLayout importContainer,
      @NonNull LinearLayout importExportHolder, @NonNull TextView importLog,
      @NonNull ScrollView importLogger, @NonNull ProgressBar importstatusProgressBar,
      @NonNull LinearLayout linearLayout3, @NonNull ScrollView logger,
      @NonNull LinearLayout mainContainer, @NonNull AppCompatImageView restorearrow,
      @NonNull Chip save, @NonNull Chip share, @NonNull Button shareTemplate,
      @NonNull FlexboxLayout tabContainer, @NonNull TextView textView4, @NonNull TextView title,
      @NonNull Button upload, @NonNull Chip view, @NonNull View view4, @NonNull View view44,
      @NonNull View viewdown) {
    this.rootView = rootView;
    this.arrowHolder = arrowHolder;
    this.bkuparrow = bkuparrow;
    this.btnExport = btnExport;
    this.btnImport = btnImport;
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.cbentry = cbentry;
    this.cbinventory = cbinventory;
    this.cbinvoice = cbinvoice;
    this.cbparty = cbparty;
    this.cbsales = cbsales;
    this.description = description;
    this.description1 = description1;
    this.done = done;
    this.download = download;
    this.export = export;
    this.exportContainer = exportContainer;
    this.exportLog = exportLog;
    this.exportStatusProgress = exportStatusProgress;
    this.header = header;
    this.imageView3 = imageView3;
    this.importContainer = importContainer;
    this.importExportHolder = importExportHolder;
    this.importLog = importLog;
    this.importLogger = importLogger;
    this.importstatusProgressBar = importstatusProgressBar;
    this.linearLayout3 = linearLayout3;
    this.logger = logger;
    this.mainContainer = mainContainer;
    this.restorearrow = restorearrow;
    this.save = save;
    this.share = share;
    this.shareTemplate = shareTemplate;
    this.tabContainer = tabContainer;
    this.textView4 = textView4;
    this.title = title;
    this.upload = upload;
    this.view = view;
    this.view4 = view4;
    this.view44 = view44;
    this.viewdown = viewdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExporttoExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExporttoExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only as a source of layout params, and attachToRoot stays false. The addView
    // below is the sole attach step, and it throws NullPointerException if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.activity_exportto_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExporttoExcelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null result breaks out of this block to the throw at the end. The local id keeps the
    // last value assigned, which is the id that failed.
    missingId: {
      // The lookups follow field order, so when several views are absent the message names the
      // earliest one in this sequence, for example arrowHolder before viewdown.
      id = R.id.arrowHolder;
      LinearLayout arrowHolder = rootView.findViewById(id);
      if (arrowHolder == null) {
        break missingId;
      }

      id = R.id.bkuparrow;
      AppCompatImageView bkuparrow = rootView.findViewById(id);
      if (bkuparrow == null) {
        break missingId;
      }

      id = R.id.btnExport;
      Chip btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnImport;
      Chip btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = rootView.findViewById(id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cbentry;
      CheckBox cbentry = rootView.findViewById(id);
      if (cbentry == null) {
        break missingId;
      }

      id = R.id.cbinventory;
      CheckBox cbinventory = rootView.findViewById(id);
      if (cbinventory == null) {
        break missingId;
      }

      id = R.id.cbinvoice;
      CheckBox cbinvoice = rootView.findViewById(id);
      if (cbinvoice == null) {
        break missingId;
      }

      id = R.id.cbparty;
      CheckBox cbparty = rootView.findViewById(id);
      if (cbparty == null) {
        break missingId;
      }

      id = R.id.cbsales;
      CheckBox cbsales = rootView.findViewById(id);
      if (cbsales == null) {
        break missingId;
      }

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
      Button download = rootView.findViewById(id);
      if (download == null) {
        break missingId;
      }

      id = R.id.export;
      MaterialButton export = rootView.findViewById(id);
      if (export == null) {
        break missingId;
      }

      id = R.id.exportContainer;
      LinearLayout exportContainer = rootView.findViewById(id);
      if (exportContainer == null) {
        break missingId;
      }

      id = R.id.exportLog;
      TextView exportLog = rootView.findViewById(id);
      if (exportLog == null) {
        break missingId;
      }

      id = R.id.exportStatusProgress;
      ProgressBar exportStatusProgress = rootView.findViewById(id);
      if (exportStatusProgress == null) {
        break missingId;
      }

      id = R.id.header;
      // The generic findViewById call infers PLTitle from the local's type. A found view of
      // another class fails the implicit cast here with ClassCastException rather than with the
      // missing-view message.
      PLTitle header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageView3;
      AppCompatImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.importContainer;
      ConstraintLayout importContainer = rootView.findViewById(id);
      if (importContainer == null) {
        break missingId;
      }

      id = R.id.importExportHolder;
      LinearLayout importExportHolder = rootView.findViewById(id);
      if (importExportHolder == null) {
        break missingId;
      }

      id = R.id.importLog;
      TextView importLog = rootView.findViewById(id);
      if (importLog == null) {
        break missingId;
      }

      id = R.id.importLogger;
      ScrollView importLogger = rootView.findViewById(id);
      if (importLogger == null) {
        break missingId;
      }

      id = R.id.importstatusProgressBar;
      ProgressBar importstatusProgressBar = rootView.findViewById(id);
      if (importstatusProgressBar == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = rootView.findViewById(id);
      if (linearLayout3 == null) {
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

      id = R.id.restorearrow;
      AppCompatImageView restorearrow = rootView.findViewById(id);
      if (restorearrow == null) {
        break missingId;
      }

      id = R.id.save;
      Chip save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.share;
      Chip share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shareTemplate;
      Button shareTemplate = rootView.findViewById(id);
      if (shareTemplate == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FlexboxLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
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
      Button upload = rootView.findViewById(id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.view;
      Chip view = rootView.findViewById(id);
      if (view == null) {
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

      id = R.id.viewdown;
      View viewdown = rootView.findViewById(id);
      if (viewdown == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null. The cast throws ClassCastException
      // unless rootView is a ConstraintLayout.
      return new ActivityExporttoExcelBinding((ConstraintLayout) rootView, arrowHolder, bkuparrow,
          btnExport, btnImport, buttonContainer, cancel, cbentry, cbinventory, cbinvoice, cbparty,
          cbsales, description, description1, done, download, export, exportContainer, exportLog,
          exportStatusProgress, header, imageView3, importContainer, importExportHolder, importLog,
          importLogger, importstatusProgressBar, linearLayout3, logger, mainContainer, restorearrow,
          save, share, shareTemplate, tabContainer, textView4, title, upload, view, view4, view44,
          viewdown);
    }
    // Example: if arrowHolder through cancel are found but cbentry is missing, id equals
    // R.id.cbentry here. The message then reads "Missing required view with ID: " followed by a
    // name of the form package:id/cbentry, and none of the later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
