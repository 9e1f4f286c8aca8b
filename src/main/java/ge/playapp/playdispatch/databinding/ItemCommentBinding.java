/*
 * Finds the three text views of the item_comment layout once and returns them as fields of a
 * single object, alongside its LinearLayoutCompat root. Callers either inflate item_comment, which
 * then binds, or bind a view inflated elsewhere. bind throws if any of the three ids is missing.
 */
package ge.playapp.playdispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ge.playapp.playdispatch.R;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView commentAuthor;

  @NonNull
  public final AppCompatTextView commentContent;

  @NonNull
  public final AppCompatTextView commentDate;

  private ItemCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView commentAuthor, @NonNull AppCompatTextView commentContent,
      @NonNull AppCompatTextView commentDate) {
    this.rootView = rootView;
    this.commentAuthor = commentAuthor;
    this.commentContent = commentContent;
    this.commentDate = commentDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout's own root, which bind
   * casts to LinearLayoutCompat. Attaching, when requested, is then done by addView, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a view is missing, the break leaves id naming the
    // first absent view. For example, if comment_author is found but comment_content is not, the
    // second check breaks and the message names comment_content.
    missingId: {
      id = R.id.comment_author;
      AppCompatTextView commentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (commentAuthor == null) {
        break missingId;
      }

      id = R.id.comment_content;
      AppCompatTextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      id = R.id.comment_date;
      AppCompatTextView commentDate = ViewBindings.findChildViewById(rootView, id);
      if (commentDate == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout's root to be a
      // LinearLayoutCompat.
      return new ItemCommentBinding((LinearLayoutCompat) rootView, commentAuthor, commentContent,
          commentDate);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
