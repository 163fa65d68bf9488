/*
 * Abstract binding for a list screen with a toolbar, a back button, a chat image and an
 * empty-state group. It keeps the back and chat images, the empty group and the subject list as
 * public final fields, each assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SubjectBaseBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView chatImage;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView subjectRecycleView;

  /**
   * SubjectBinding passes slots 4, 3, 8, 7, 9, 5, 6, 1 and 2 in this parameter order.
   */
  protected SubjectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, ImageView chatImage, ImageView emptyImage,
      ConstraintLayout emptyLayout, TextView label4Tv, View spread,
      RecyclerView subjectRecycleView, Toolbar toolbar, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.chatImage = chatImage;
    this.emptyLayout = emptyLayout;
    this.subjectRecycleView = subjectRecycleView;
  }
}
