/*
 * Binds the 43 child views of the content_general_settings layout, whose root is a ScrollView, to
 * public final fields so settings code can reach each checkbox, spinner, switch, radio button and
 * text view by name. inflate turns the layout resource into views, optionally adds the root to a
 * parent, and hands the result to bind; bind can also be called directly on a view tree inflated
 * elsewhere. bind looks up every field's ID under the given root and either returns a fully
 * populated binding or throws a NullPointerException naming the first ID it could not find, so no
 * field of a returned binding is null.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

import os.pokledlite.R;

public final class ContentGeneralSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to ScrollView, so a root of any other
   * class fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five CheckBox fields are adjacent constructor parameters of one type, so only their
   * position in bind's constructor call decides which widget lands in which field.
   */
  @NonNull
  public final CheckBox cbentry;

  @NonNull
  public final CheckBox cbinventory;

  @NonNull
  public final CheckBox cbparty;

  @NonNull
  public final CheckBox cbreports;

  @NonNull
  public final CheckBox cbsales;

  /**
   * Spinners are stored as plain widget references; no adapter or selection is set here, so
   * callers find whatever the layout declares until they configure them.
   */
  @NonNull
  public final Spinner currencyFormatSpinner;

  @NonNull
  public final Spinner currencyspinner;

  @NonNull
  public final LinearLayout dateCurrencySettings;

  @NonNull
  public final Spinner dateFormatSpinner;

  @NonNull
  public final LinearLayout fingerContainer;

  /**
   * Declared as plain View, like fingerprintloginsaperator and tabiconline, so bind accepts a view
   * of any class under this ID, whereas a typed field throws ClassCastException when the view
   * found has a different class.
   */
  @NonNull
  public final View fingerprintline;

  @NonNull
  public final View fingerprintloginsaperator;

  /**
   * The six SwitchCompat fields need AppCompat switches in the layout; a platform Switch is not a
   * SwitchCompat, so one under the same ID would fail the typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat fingerswitch;

  @NonNull
  public final SwitchCompat fullscreenSwitch;

  /**
   * RadioGroup and RadioButton fields are bound independently; nothing here links a button to a
   * group, so grouping comes only from the layout's nesting.
   */
  @NonNull
  public final RadioGroup grpfontSize;

  @NonNull
  public final LinearLayout llAutobackup;

  @NonNull
  public final SwitchCompat loginswitch;

  /**
   * Seven RadioButton fields sit next to each other in the constructor, so, as with the
   * checkboxes, a swapped argument still compiles but points the field at the wrong button.
   */
  @NonNull
  public final RadioButton rdLarge;

  @NonNull
  public final RadioButton rdMedium;

  @NonNull
  public final RadioButton rdeveryday;

  @NonNull
  public final RadioButton rdeverymonth;

  @NonNull
  public final RadioButton rdeveryweek;

  @NonNull
  public final RadioButton rdsmall;

  @NonNull
  public final RadioButton rdverysmall;

  @NonNull
  public final SwitchCompat reminderswitch;

  @NonNull
  public final TextView remindertitle;

  @NonNull
  public final RadioGroup rgAutobackup;

  @NonNull
  public final LinearLayout sendBal;

  @NonNull
  public final TextView sendBalTitle;

  @NonNull
  public final Spinner startupTabspinner;

  @NonNull
  public final SwitchCompat swautobackup;

  /**
   * FlexboxLayout comes from the flexbox library, so the layout must use that class for both
   * container IDs; the binding only holds the containers and adds no children to them.
   */
  @NonNull
  public final FlexboxLayout tabContainer;

  @NonNull
  public final FlexboxLayout tabContainer1;

  @NonNull
  public final SwitchCompat tabiconSwitch;

  @NonNull
  public final View tabiconline;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView txtStartTab;

  @NonNull
  public final TextView txtTabDes;

  @NonNull
  public final TextView txtautobackup;

  @NonNull
  public final TextView txtautobackupDes;

  @NonNull
  public final TextView txtentryFont;

  @NonNull
  public final TextView txtentryFontDesc;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked; the
   * 44 parameters are stored unchanged into the matching fields.
   */
  private ContentGeneralSettingsBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbentry,
      @NonNull CheckBox cbinventory, @NonNull CheckBox cbparty, @NonNull CheckBox cbreports,
      @NonNull CheckBox cbsales, @NonNull Spinner currencyFormatSpinner,
      @NonNull Spinner currencyspinner, @NonNull LinearLayout dateCurrencySettings,
      @NonNull Spinner dateFormatSpinner, @NonNull LinearLayout fingerContainer,
      @NonNull View fingerprintline, @NonNull View fingerprintloginsaperator,
      @NonNull SwitchCompat fingerswitch, @NonNull SwitchCompat fullscreenSwitch,
      @NonNull RadioGroup grpfontSize, @NonNull LinearLayout llAutobackup,
      @NonNull SwitchCompat loginswitch, @NonNull RadioButton rdLarge,
      @NonNull RadioButton rdMedium, @NonNull RadioButton rdeveryday,
      @NonNull RadioButton rdeverymonth, @NonNull RadioButton rdeveryweek,
      @NonNull RadioButton rdsmall, @NonNull RadioButton rdverysmall,
      @NonNull SwitchCompat reminderswitch, @NonNull TextView remindertitle,
      @NonNull RadioGroup rgAutobackup, @NonNull LinearLayout sendBal,
      @NonNull TextView sendBalTitle, @NonNull Spinner startupTabspinner,
      @NonNull SwitchCompat swautobackup, @NonNull FlexboxLayout tabContainer,
      @NonNull FlexboxLayout tabContainer1, @NonNull SwitchCompat tabiconSwitch,
      @NonNull View tabiconline, @NonNull TextView textView15, @NonNull TextView textView17,
      @NonNull TextView txtStartTab, @NonNull TextView txtTabDes, @NonNull TextView txtautobackup,
      @NonNull TextView txtautobackupDes, @NonNull TextView txtentryFont,
      @NonNull TextView txtentryFontDesc) {
    this.rootView = rootView;
    this.cbentry = cbentry;
    this.cbinventory = cbinventory;
    this.cbparty = cbparty;
    this.cbreports = cbreports;
    this.cbsales = cbsales;
    this.currencyFormatSpinner = currencyFormatSpinner;
    this.currencyspinner = currencyspinner;
    this.dateCurrencySettings = dateCurrencySettings;
    this.dateFormatSpinner = dateFormatSpinner;
    this.fingerContainer = fingerContainer;
    this.fingerprintline = fingerprintline;
    this.fingerprintloginsaperator = fingerprintloginsaperator;
    this.fingerswitch = fingerswitch;
    this.fullscreenSwitch = fullscreenSwitch;
    this.grpfontSize = grpfontSize;
    this.llAutobackup = llAutobackup;
    this.loginswitch = loginswitch;
    this.rdLarge = rdLarge;
    this.rdMedium = rdMedium;
    this.rdeveryday = rdeveryday;
    this.rdeverymonth = rdeverymonth;
    this.rdeveryweek = rdeveryweek;
    this.rdsmall = rdsmall;
    this.rdverysmall = rdverysmall;
    this.reminderswitch = reminderswitch;
    this.remindertitle = remindertitle;
    this.rgAutobackup = rgAutobackup;
    this.sendBal = sendBal;
    this.sendBalTitle = sendBalTitle;
    this.startupTabspinner = startupTabspinner;
    this.swautobackup = swautobackup;
    this.tabContainer = tabContainer;
    this.tabContainer1 = tabContainer1;
    this.tabiconSwitch = tabiconSwitch;
    this.tabiconline = tabiconline;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.txtStartTab = txtStartTab;
    this.txtTabDes = txtTabDes;
    this.txtautobackup = txtautobackup;
    this.txtautobackupDes = txtautobackupDes;
    this.txtentryFont = txtentryFont;
    this.txtentryFontDesc = txtentryFontDesc;
  }

  /**
   * Returns the ScrollView itself, typed narrower than the View that ViewBinding declares, so
   * callers need no cast to use ScrollView methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves the root's layout width, height and margin attributes
   * unresolved, so the caller must supply layout params when adding the root to a container.
   */
  @NonNull
  public static ContentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentGeneralSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout-param resolution but attachToRoot stays false, so the returned
    // view is the ScrollView root rather than parent, which bind's cast requires.
    View root = inflater.inflate(R.layout.content_general_settings, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // root is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing the root stays attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ContentGeneralSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID whose lookup
    // returned null.
    int id;
    // Labelled block used as a single failure exit: every null lookup breaks to the code after it,
    // and only a run with all 43 lookups non-null reaches the return inside.
    missingId: {
      // findViewById checks rootView itself and then its descendants, returning the first match in
      // tree order, so if two views share an ID the earlier one is bound.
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

      id = R.id.cbparty;
      CheckBox cbparty = rootView.findViewById(id);
      if (cbparty == null) {
        break missingId;
      }

      id = R.id.cbreports;
      CheckBox cbreports = rootView.findViewById(id);
      if (cbreports == null) {
        break missingId;
      }

      id = R.id.cbsales;
      CheckBox cbsales = rootView.findViewById(id);
      if (cbsales == null) {
        break missingId;
      }

      id = R.id.currencyFormatSpinner;
      Spinner currencyFormatSpinner = rootView.findViewById(id);
      if (currencyFormatSpinner == null) {
        break missingId;
      }

      id = R.id.currencyspinner;
      Spinner currencyspinner = rootView.findViewById(id);
      if (currencyspinner == null) {
        break missingId;
      }

      id = R.id.dateCurrencySettings;
      LinearLayout dateCurrencySettings = rootView.findViewById(id);
      if (dateCurrencySettings == null) {
        break missingId;
      }

      id = R.id.dateFormatSpinner;
      Spinner dateFormatSpinner = rootView.findViewById(id);
      if (dateFormatSpinner == null) {
        break missingId;
      }

      id = R.id.fingerContainer;
      LinearLayout fingerContainer = rootView.findViewById(id);
      if (fingerContainer == null) {
        break missingId;
      }

      id = R.id.fingerprintline;
      View fingerprintline = rootView.findViewById(id);
      if (fingerprintline == null) {
        break missingId;
      }

      id = R.id.fingerprintloginsaperator;
      View fingerprintloginsaperator = rootView.findViewById(id);
      if (fingerprintloginsaperator == null) {
        break missingId;
      }

      id = R.id.fingerswitch;
      SwitchCompat fingerswitch = rootView.findViewById(id);
      if (fingerswitch == null) {
        break missingId;
      }

      id = R.id.fullscreenSwitch;
      SwitchCompat fullscreenSwitch = rootView.findViewById(id);
      if (fullscreenSwitch == null) {
        break missingId;
      }

      id = R.id.grpfontSize;
      RadioGroup grpfontSize = rootView.findViewById(id);
      if (grpfontSize == null) {
        break missingId;
      }

      id = R.id.llAutobackup;
      LinearLayout llAutobackup = rootView.findViewById(id);
      if (llAutobackup == null) {
        break missingId;
      }

      id = R.id.loginswitch;
      SwitchCompat loginswitch = rootView.findViewById(id);
      if (loginswitch == null) {
        break missingId;
      }

      id = R.id.rdLarge;
      RadioButton rdLarge = rootView.findViewById(id);
      if (rdLarge == null) {
        break missingId;
      }

      id = R.id.rdMedium;
      RadioButton rdMedium = rootView.findViewById(id);
      if (rdMedium == null) {
        break missingId;
      }

      id = R.id.rdeveryday;
      RadioButton rdeveryday = rootView.findViewById(id);
      if (rdeveryday == null) {
        break missingId;
      }

      id = R.id.rdeverymonth;
      RadioButton rdeverymonth = rootView.findViewById(id);
      if (rdeverymonth == null) {
        break missingId;
      }

      id = R.id.rdeveryweek;
      RadioButton rdeveryweek = rootView.findViewById(id);
      if (rdeveryweek == null) {
        break missingId;
      }

      id = R.id.rdsmall;
      RadioButton rdsmall = rootView.findViewById(id);
      if (rdsmall == null) {
        break missingId;
      }

      id = R.id.rdverysmall;
      RadioButton rdverysmall = rootView.findViewById(id);
      if (rdverysmall == null) {
        break missingId;
      }

      id = R.id.reminderswitch;
      SwitchCompat reminderswitch = rootView.findViewById(id);
      if (reminderswitch == null) {
        break missingId;
      }

      id = R.id.remindertitle;
      TextView remindertitle = rootView.findViewById(id);
      if (remindertitle == null) {
        break missingId;
      }

      id = R.id.rgAutobackup;
      RadioGroup rgAutobackup = rootView.findViewById(id);
      if (rgAutobackup == null) {
        break missingId;
      }

      id = R.id.sendBal;
      LinearLayout sendBal = rootView.findViewById(id);
      if (sendBal == null) {
        break missingId;
      }

      id = R.id.sendBalTitle;
      TextView sendBalTitle = rootView.findViewById(id);
      if (sendBalTitle == null) {
        break missingId;
      }

      id = R.id.startupTabspinner;
      Spinner startupTabspinner = rootView.findViewById(id);
      if (startupTabspinner == null) {
        break missingId;
      }

      id = R.id.swautobackup;
      SwitchCompat swautobackup = rootView.findViewById(id);
      if (swautobackup == null) {
        break missingId;
      }

      id = R.id.tabContainer;
      FlexboxLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabContainer1;
      FlexboxLayout tabContainer1 = rootView.findViewById(id);
      if (tabContainer1 == null) {
        break missingId;
      }

      id = R.id.tabiconSwitch;
      SwitchCompat tabiconSwitch = rootView.findViewById(id);
      if (tabiconSwitch == null) {
        break missingId;
      }

      id = R.id.tabiconline;
      View tabiconline = rootView.findViewById(id);
      if (tabiconline == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.txtStartTab;
      TextView txtStartTab = rootView.findViewById(id);
      if (txtStartTab == null) {
        break missingId;
      }

      // Example: if the layout lacks both txtTabDes and txtautobackup, the checks pass
      // txtStartTab, stop here, and the message names only txtTabDes; txtautobackup is reported on
      // a later run.
      id = R.id.txtTabDes;
      TextView txtTabDes = rootView.findViewById(id);
      if (txtTabDes == null) {
        break missingId;
      }

      id = R.id.txtautobackup;
      TextView txtautobackup = rootView.findViewById(id);
      if (txtautobackup == null) {
        break missingId;
      }

      id = R.id.txtautobackupDes;
      TextView txtautobackupDes = rootView.findViewById(id);
      if (txtautobackupDes == null) {
        break missingId;
      }

      id = R.id.txtentryFont;
      TextView txtentryFont = rootView.findViewById(id);
      if (txtentryFont == null) {
        break missingId;
      }

      id = R.id.txtentryFontDesc;
      TextView txtentryFontDesc = rootView.findViewById(id);
      if (txtentryFontDesc == null) {
        break missingId;
      }

      // Argument order here must match the constructor's parameter order exactly; the cast throws
      // ClassCastException if the view given to bind is not a ScrollView.
      return new ContentGeneralSettingsBinding((ScrollView) rootView, cbentry, cbinventory, cbparty,
          cbreports, cbsales, currencyFormatSpinner, currencyspinner, dateCurrencySettings,
          dateFormatSpinner, fingerContainer, fingerprintline, fingerprintloginsaperator,
          fingerswitch, fullscreenSwitch, grpfontSize, llAutobackup, loginswitch, rdLarge, rdMedium,
          rdeveryday, rdeverymonth, rdeveryweek, rdsmall, rdverysmall, reminderswitch, remindertitle,
          rgAutobackup, sendBal, sendBalTitle, startupTabspinner, swautobackup, tabContainer,
          tabContainer1, tabiconSwitch, tabiconline, textView15, textView17, txtStartTab, txtTabDes,
          txtautobackup, txtautobackupDes, txtentryFont, txtentryFontDesc);
    }
    // getResourceName expands the failing ID into its package, type and entry name, so the
    // exception message identifies the missing view by its layout name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
