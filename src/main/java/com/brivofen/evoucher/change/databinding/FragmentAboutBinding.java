/*
 * Holds typed references to the ten child views of the about screen, mostly text views plus one
 * LinearLayout container, under a NestedScrollView root. The static inflate overloads load the
 * layout and pass the result to bind. bind walks the IDs in a fixed order and either returns a
 * fully populated holder or throws with the name of the first ID it cannot resolve. All fields are
 * final and set once in the private constructor, so a holder never changes which views it points
 * to, and a new view tree needs a new inflate.
 */
package com.brivofen.evoucher.change.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivofen.evoucher.change.R;

public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView aboutGalrilinText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView contactText;

  @NonNull
  public final TextView galrilinFeaturesText;

  @NonNull
  public final TextView poweredByCompanyText;

  @NonNull
  public final TextView poweredByText;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView visitWebSiteTv;

  /**
   * Declared as LinearLayout, so the layout must use that class or a subclass for this ID, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout webSiteView;

  @NonNull
  public final TextView websiteUrlTv;

  private FragmentAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView aboutGalrilinText, @NonNull TextView appVersionText,
      @NonNull TextView contactText, @NonNull TextView galrilinFeaturesText,
      @NonNull TextView poweredByCompanyText, @NonNull TextView poweredByText,
      @NonNull TextView textView1, @NonNull TextView visitWebSiteTv,
      @NonNull LinearLayout webSiteView, @NonNull TextView websiteUrlTv) {
    this.rootView = rootView;
    this.aboutGalrilinText = aboutGalrilinText;
    this.appVersionText = appVersionText;
    this.contactText = contactText;
    this.galrilinFeaturesText = galrilinFeaturesText;
    this.poweredByCompanyText = poweredByCompanyText;
    this.poweredByText = poweredByText;
    this.textView1 = textView1;
    this.visitWebSiteTv = visitWebSiteTv;
    this.webSiteView = webSiteView;
    this.websiteUrlTv = websiteUrlTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses fragment_about; a parent is consulted here only for layout parameters,
    // and attachment, when requested, happens afterwards through addView.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup so that a break leaves the failing ID in place; with ten
    // views, a missing web_site_view means the first eight were found and website_url_tv is never
    // looked up.
    missingId: {
      id = R.id.about_galrilin_text;
      TextView aboutGalrilinText = ViewBindings.findChildViewById(rootView, id);
      if (aboutGalrilinText == null) {
        break missingId;
      }

      id = R.id.app_version_text;
      TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
      if (appVersionText == null) {
        break missingId;
      }

      id = R.id.contact_text;
      TextView contactText = ViewBindings.findChildViewById(rootView, id);
      if (contactText == null) {
        break missingId;
      }

      id = R.id.galrilin_features_text;
      TextView galrilinFeaturesText = ViewBindings.findChildViewById(rootView, id);
      if (galrilinFeaturesText == null) {
        break missingId;
      }

      id = R.id.powered_by_company_text;
      TextView poweredByCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (poweredByCompanyText == null) {
        break missingId;
      }

      id = R.id.powered_by_text;
      TextView poweredByText = ViewBindings.findChildViewById(rootView, id);
      if (poweredByText == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.visit_web_site_tv;
      TextView visitWebSiteTv = ViewBindings.findChildViewById(rootView, id);
      if (visitWebSiteTv == null) {
        break missingId;
      }

      id = R.id.web_site_view;
      LinearLayout webSiteView = ViewBindings.findChildViewById(rootView, id);
      if (webSiteView == null) {
        break missingId;
      }

      id = R.id.website_url_tv;
      TextView websiteUrlTv = ViewBindings.findChildViewById(rootView, id);
      if (websiteUrlTv == null) {
        break missingId;
      }

      // All ten children have been found by this point; the remaining cast requires the root to be
      // a NestedScrollView.
      return new FragmentAboutBinding((NestedScrollView) rootView, aboutGalrilinText, appVersionText,
          contactText, galrilinFeaturesText, poweredByCompanyText, poweredByText, textView1,
          visitWebSiteTv, webSiteView, websiteUrlTv);
    }
    // The failing ID is turned into its resource name, so the message names the layout entry, not
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
