/*
 * Gives typed access to the views of the feedback detail layout, including two included
 * sub-layouts that are exposed as their own binding objects. inflate builds the tree from
 * R.layout.fragment_feedback_detail_layout and defers to bind. bind walks the ids in a fixed order
 * and binds the included layouts through their own bind methods. It then either constructs the
 * object or throws naming the first id it could not find. All references are final and set once in
 * the private constructor.
 */
package com.velmebex.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmebex.express.R;
import com.velmebex.widget.titlebar.TitleBar;

public final class FragmentFeedbackDetailLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleBar feedBackDetailTitle;

  @NonNull
  public final TextView feedbackStatus;

  @NonNull
  public final TextView feedbackType;

  /**
   * A ConstraintLayout Group helper; it is a view in the tree, so it is found by id like the
   * others and is required to exist.
   */
  @NonNull
  public final Group groupReply;

  @NonNull
  public final Placeholder holder1;

  @NonNull
  public final RecyclerView imageListView;

  @NonNull
  public final RecyclerView imageListView2;

  /**
   * Holds a nested binding object rather than a view, built from the view found by the include's
   * id.
   */
  @NonNull
  public final IncludeResolveJudgeLayoutBinding includeResolveJudge;

  @NonNull
  public final IncludeResolveResultLayoutBinding includeResolveResult;

  @NonNull
  public final TextView pnoTxt;

  @NonNull
  public final TextView questionDetailTxt;

  @NonNull
  public final TextView questionPhoto;

  @NonNull
  public final TextView questionTime;

  @NonNull
  public final TextView questionTypeTxt;

  @NonNull
  public final TextView replyContent;

  @NonNull
  public final TextView replyTime;

  @NonNull
  public final TextView replyTxt;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup and no cast can fail.
   */
  @NonNull
  public final View view1C;

  @NonNull
  public final View viewReply;

  private FragmentFeedbackDetailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBar feedBackDetailTitle, @NonNull TextView feedbackStatus,
      @NonNull TextView feedbackType, @NonNull Group groupReply, @NonNull Placeholder holder1,
      @NonNull RecyclerView imageListView, @NonNull RecyclerView imageListView2,
      @NonNull IncludeResolveJudgeLayoutBinding includeResolveJudge,
      @NonNull IncludeResolveResultLayoutBinding includeResolveResult, @NonNull TextView pnoTxt,
      @NonNull TextView questionDetailTxt, @NonNull TextView questionPhoto,
      @NonNull TextView questionTime, @NonNull TextView questionTypeTxt,
      @NonNull TextView replyContent, @NonNull TextView replyTime, @NonNull TextView replyTxt,
      @NonNull View view1C, @NonNull View viewReply) {
    this.rootView = rootView;
    this.feedBackDetailTitle = feedBackDetailTitle;
    this.feedbackStatus = feedbackStatus;
    this.feedbackType = feedbackType;
    this.groupReply = groupReply;
    this.holder1 = holder1;
    this.imageListView = imageListView;
    this.imageListView2 = imageListView2;
    this.includeResolveJudge = includeResolveJudge;
    this.includeResolveResult = includeResolveResult;
    this.pnoTxt = pnoTxt;
    this.questionDetailTxt = questionDetailTxt;
    this.questionPhoto = questionPhoto;
    this.questionTime = questionTime;
    this.questionTypeTxt = questionTypeTxt;
    this.replyContent = replyContent;
    this.replyTime = replyTime;
    this.replyTxt = replyTxt;
    this.view1C = view1C;
    this.viewReply = viewReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout_* attributes are not applied until the
    // caller adds the view with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while still returning the layout's own root. Attaching happens below, so bind never
    // sees the parent.
    View root = inflater.inflate(R.layout.fragment_feedback_detail_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackDetailLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that failed. Ids are checked in constructor order, so only the first missing one is
    // named.
    missingId: {
      id = R.id.feed_back_detail_title;
      TitleBar feedBackDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedBackDetailTitle == null) {
        break missingId;
      }

      id = R.id.feedback_status;
      TextView feedbackStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedbackStatus == null) {
        break missingId;
      }

      id = R.id.feedback_type;
      TextView feedbackType = ViewBindings.findChildViewById(rootView, id);
      if (feedbackType == null) {
        break missingId;
      }

      id = R.id.group_reply;
      Group groupReply = ViewBindings.findChildViewById(rootView, id);
      if (groupReply == null) {
        break missingId;
      }

      id = R.id.holder1;
      Placeholder holder1 = ViewBindings.findChildViewById(rootView, id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.imageListView;
      RecyclerView imageListView = ViewBindings.findChildViewById(rootView, id);
      if (imageListView == null) {
        break missingId;
      }

      id = R.id.imageListView_2;
      RecyclerView imageListView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageListView2 == null) {
        break missingId;
      }

      id = R.id.include_resolve_judge;
      // The include is found by the id set on the include element, which the inflated sub-layout's
      // root then carries in place of its own.
      View includeResolveJudge = ViewBindings.findChildViewById(rootView, id);
      if (includeResolveJudge == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups, so an exception it throws propagates
      // straight out of this method. That skips the labeled block's throw and leaves the views
      // after it unchecked.
      IncludeResolveJudgeLayoutBinding binding_includeResolveJudge = IncludeResolveJudgeLayoutBinding.bind(includeResolveJudge);

      id = R.id.include_resolve_result;
      View includeResolveResult = ViewBindings.findChildViewById(rootView, id);
      if (includeResolveResult == null) {
        break missingId;
      }
      // Same pattern as the judge include; a failure inside this call also propagates directly.
      IncludeResolveResultLayoutBinding binding_includeResolveResult = IncludeResolveResultLayoutBinding.bind(includeResolveResult);

      id = R.id.pno_txt;
      TextView pnoTxt = ViewBindings.findChildViewById(rootView, id);
      if (pnoTxt == null) {
        break missingId;
      }

      id = R.id.question_detail_txt;
      TextView questionDetailTxt = ViewBindings.findChildViewById(rootView, id);
      if (questionDetailTxt == null) {
        break missingId;
      }

      id = R.id.question_photo;
      TextView questionPhoto = ViewBindings.findChildViewById(rootView, id);
      if (questionPhoto == null) {
        break missingId;
      }

      id = R.id.question_time;
      TextView questionTime = ViewBindings.findChildViewById(rootView, id);
      if (questionTime == null) {
        break missingId;
      }

      id = R.id.question_type_txt;
      TextView questionTypeTxt = ViewBindings.findChildViewById(rootView, id);
      if (questionTypeTxt == null) {
        break missingId;
      }

      id = R.id.reply_content;
      TextView replyContent = ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.reply_time;
      TextView replyTime = ViewBindings.findChildViewById(rootView, id);
      if (replyTime == null) {
        break missingId;
      }

      id = R.id.reply_txt;
      TextView replyTxt = ViewBindings.findChildViewById(rootView, id);
      if (replyTxt == null) {
        break missingId;
      }

      id = R.id.view_1_c;
      View view1C = ViewBindings.findChildViewById(rootView, id);
      if (view1C == null) {
        break missingId;
      }

      id = R.id.view_reply;
      View viewReply = ViewBindings.findChildViewById(rootView, id);
      if (viewReply == null) {
        break missingId;
      }

      // Reached only when every lookup and both nested binds succeeded; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentFeedbackDetailLayoutBinding((ConstraintLayout) rootView,
          feedBackDetailTitle, feedbackStatus, feedbackType, groupReply, holder1, imageListView,
          imageListView2, binding_includeResolveJudge, binding_includeResolveResult, pnoTxt,
          questionDetailTxt, questionPhoto, questionTime, questionTypeTxt, replyContent, replyTime,
          replyTxt, view1C, viewReply);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.velmebex.express:id/view_reply".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only view_reply is absent, all earlier lookups pass, id holds R.id.view_reply,
    // and the message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
