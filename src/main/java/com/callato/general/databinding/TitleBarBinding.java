// Generated-style view binding for res/layout/title_bar.xml (written by hand: this build has no view-binding compiler).
package com.callato.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callato.general.R;

/**
 * Binds the shared title bar's back button and title. The page bindings reuse it through bind on
 * their included bar, so a bar missing either view fails every page that includes it.
 */
public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an ImageView in the layout. findChildViewById's generic return is assigned unchecked,
   * so a view of another type fails with ClassCastException.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  private TitleBarBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflation, so root stays the bar's FrameLayout. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so an early break reports the right one.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The bar's root element must be a FrameLayout for this cast to succeed.
      return new TitleBarBinding((FrameLayout) rootView, back, title);
    }
    // Resolves the missing id to its full resource name, for example "<package>:id/back", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
