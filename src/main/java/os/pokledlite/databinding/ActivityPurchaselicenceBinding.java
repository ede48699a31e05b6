/*
 * Gives typed access to the eleven required child views of the activity_purchaselicence layout,
 * plus its LinearLayout root. Callers get an instance from inflate, which builds the layout and
 * passes its root to bind, or from bind directly on an already-inflated root. bind looks up each
 * child by ID in a fixed order and builds the object only once all eleven are found; the first
 * missing one aborts with an exception naming it. An instance holds only final view references set
 * at construction, so it stays tied to the view tree it was bound from.
 */
package os.pokledlite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import controls.ActivePill;

import os.pokledlite.R;

public final class ActivityPurchaselicenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeCta;

  @NonNull
  public final TextView ctaPromo;

  @NonNull
  public final LinearLayout emptyElement;

  @NonNull
  public final Chip googlePlay;

  @NonNull
  public final TextView learnMoreSubscriptions;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final EditText promoCode;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final RecyclerView rvSkus;

  @NonNull
  public final ActivePill submitPromoCode;

  @NonNull
  public final TextView tnc;

  /**
   * Private, so instances come only from bind, which passes each argument only after its lookup
   * returned non-null.
   */
  private ActivityPurchaselicenceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeCta, @NonNull TextView ctaPromo,
      @NonNull LinearLayout emptyElement, @NonNull Chip googlePlay,
      @NonNull TextView learnMoreSubscriptions, @NonNull TextView privacy,
      @NonNull EditText promoCode, @NonNull LinearLayout promoContainer,
      @NonNull RecyclerView rvSkus, @NonNull ActivePill submitPromoCode, @NonNull TextView tnc) {
    this.rootView = rootView;
    this.closeCta = closeCta;
    this.ctaPromo = ctaPromo;
    this.emptyElement = emptyElement;
    this.googlePlay = googlePlay;
    this.learnMoreSubscriptions = learnMoreSubscriptions;
    this.privacy = privacy;
    this.promoCode = promoCode;
    this.promoContainer = promoContainer;
    this.rvSkus = rvSkus;
    this.submitPromoCode = submitPromoCode;
    this.tnc = tnc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaselicenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container; use the
    // three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaselicenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attach is forced to false, so it can supply layout
    // params without adding the view; adding is done separately just below.
    View root = inflater.inflate(R.layout.activity_purchaselicence, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached, if asked, before bind runs, so a failing bind leaves it already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaselicenceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // id naming the view that was not found. Lookups run in alphabetical ID order, so when several
    // views are absent only the first in that order is reported.
    missingId: {
      id = R.id.closeCta;
      ImageView closeCta = ViewBindings.findChildViewById(rootView, id);
      if (closeCta == null) {
        break missingId;
      }

      id = R.id.ctaPromo;
      TextView ctaPromo = ViewBindings.findChildViewById(rootView, id);
      if (ctaPromo == null) {
        break missingId;
      }

      id = R.id.emptyElement;
      LinearLayout emptyElement = ViewBindings.findChildViewById(rootView, id);
      if (emptyElement == null) {
        break missingId;
      }

      id = R.id.googlePlay;
      Chip googlePlay = ViewBindings.findChildViewById(rootView, id);
      if (googlePlay == null) {
        break missingId;
      }

      id = R.id.learnMoreSubscriptions;
      TextView learnMoreSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreSubscriptions == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.promoCode;
      EditText promoCode = ViewBindings.findChildViewById(rootView, id);
      if (promoCode == null) {
        break missingId;
      }

      id = R.id.promoContainer;
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.rvSkus;
      RecyclerView rvSkus = ViewBindings.findChildViewById(rootView, id);
      if (rvSkus == null) {
        break missingId;
      }

      id = R.id.submitPromoCode;
      ActivePill submitPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (submitPromoCode == null) {
        break missingId;
      }

      id = R.id.tnc;
      TextView tnc = ViewBindings.findChildViewById(rootView, id);
      if (tnc == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so every argument is non-null.
      return new ActivityPurchaselicenceBinding((LinearLayout) rootView, closeCta, ctaPromo,
          emptyElement, googlePlay, learnMoreSubscriptions, privacy, promoCode, promoContainer,
          rvSkus, submitPromoCode, tnc);
    }
    // Example: if closeCta is found but ctaPromo is not, id still holds R.id.ctaPromo,
    // getResourceName gives a package:type/entry name such as os.pokledlite:id/ctaPromo, and that
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
