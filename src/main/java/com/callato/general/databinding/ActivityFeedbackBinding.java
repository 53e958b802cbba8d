// Generated-style view binding for res/layout/activity_feedback.xml (written by hand: this build has no view-binding compiler).
package com.callato.general.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callato.general.R;

/**
 * Holds the feedback layout's views, each found once by id, with the title bar wrapped in its own
 * binding. Every instance comes through bind, which throws if any required view is missing, so the
 * non-null fields always hold views.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView submit;

  /**
   * This is a nested binding, not a view. Its back and title come from TitleBarBinding.bind on the
   * included bar's root.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText feedbackInput;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView submit,
      @NonNull TitleBarBinding titleBar, @NonNull EditText contactInput,
      @NonNull EditText feedbackInput) {
    this.rootView = rootView;
    this.submit = submit;
    this.titleBar = titleBar;
    this.contactInput = contactInput;
    this.feedbackInput = feedbackInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout's own root rather than
    // parent. Attaching is then done by hand, so bind always sees the LinearLayout root. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so when the block is left early the error names the
    // view that wasn't found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the exception
    // below.
    missingId: {
      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.titleBar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Throws its own exception, naming back or title, if the included bar lacks either of them.
      TitleBarBinding binding_titleBar = TitleBarBinding.bind(titleBar);

      id = R.id.contactInput;
      EditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.feedbackInput;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFeedbackBinding((LinearLayout) rootView, submit, binding_titleBar,
          contactInput, feedbackInput);
    }
    // getResourceName returns the package:type/entry form. For example, a missing submit view
    // reports "<package>:id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
