/*
 * Exposes the list page views (a RecyclerView, a back container, an OK text button and a title)
 * and carries an EditServiceFragment as its handler variable. A subclass supplies the views and
 * implements setHandler, while getHandler returns the stored handler, which is null until one is
 * set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.peldarel.afp.view.fragment.edit.EditServiceFragment;

public abstract class ListPageBinding extends ViewDataBinding {
  @NonNull public final RecyclerView afpRecycleView;

  @NonNull public final LinearLayout back;

  @NonNull public final TextView okBt;

  @NonNull public final TextView titleTv;

  protected ListPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView afpRecycleView, LinearLayout back, View divider1, TextView okBt, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afpRecycleView = afpRecycleView;
    this.back = back;
    this.okBt = okBt;
    this.titleTv = titleTv;
  }

  protected EditServiceFragment mHandler;

  public abstract void setHandler(EditServiceFragment handler);

  public EditServiceFragment getHandler() {
    return mHandler;
  }
}
