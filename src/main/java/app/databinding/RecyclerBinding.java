/*
 * Exposes a RecyclerView and an ImageView from a layout whose subclass passes them through the
 * protected constructor in that order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
  @NonNull public final ImageView imageView;

  protected RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.imageView = imageView;
  }

  /**
   * Assigned in the constructor like imageView, though it is declared after it.
   */
  @NonNull
  public final RecyclerView recyclerView;
}
