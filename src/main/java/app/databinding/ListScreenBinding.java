package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list screen under a toolbar: the back icon on the left, the chat icon on the right, the title and the
 * list.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleText;

  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back,
      ImageView chatImage,
      View spread,
      RecyclerView subjectRecycleView,
      Toolbar toolbar,
      TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = back;
    this.rightImage = chatImage;
    this.listView = subjectRecycleView;
    this.titleText = toolbarTitle;
  }
}
