/*
 * Gives typed access to the game item layout's title text and game image. The static inflate
 * methods inflate R.layout.layout_game_item through ViewDataBinding.inflateInternal and return the
 * binding, whose root view is the inflated item. The ConstraintLayout passed as imageAdBg is not
 * kept in a field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class LayoutGameItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView gameImage;

  protected LayoutGameItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleText, @NonNull ImageView gameImage,
      @NonNull ConstraintLayout imageAdBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.gameImage = gameImage;
  }

  @NonNull
  public static LayoutGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the item to root; false uses root only for layout parameters.
    return ViewDataBinding.<LayoutGameItemBinding>inflateInternal(inflater, R.layout.layout_game_item, root, attachToRoot, component);
  }
}
