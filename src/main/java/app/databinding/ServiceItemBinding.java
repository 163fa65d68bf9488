package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of AdItemBinding, an earlier binding of the area item views (image card, place title and
 * two tags). Exposes no view fields; nothing reads them.
 */
public abstract class ServiceItemBinding extends ViewDataBinding {
  protected ServiceItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView imageAd, @NonNull CardView llAction1,
      @NonNull TextView textPlaceTitle, @NonNull TextView textTag, @NonNull TextView textTag2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
