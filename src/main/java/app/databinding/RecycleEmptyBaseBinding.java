/*
 * Abstract binding that holds a list and its empty-state group as public final fields, each set
 * once from the views a subclass passes to the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecycleEmptyBaseBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Subclasses pass the image, group, label and list in this order; RecycleEmptyBinding passes
   * slots 3, 2, 4 and 1.
   */
  protected RecycleEmptyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyImage, ConstraintLayout emptyLayout, TextView label4Tv,
      RecyclerView recycleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.recycleView = recycleView;
  }
}
