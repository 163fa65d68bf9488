/*
 * Holds an image and two text views of the layout_hot_item layout. Its inflate methods build the
 * binding from that layout, either with the default component or with a given one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Layout binding for the layout_hot_item layout.
 */
public abstract class HotItemBinding extends ViewDataBinding {
    /**
     * Only the image and the two text views are stored: itemHotTv becomes titleText and
     * itemHotInfoTv becomes contentText.
     */
    protected HotItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView itemHotImg, CardView idCardInfo, TextView itemHotTv, TextView itemHotInfoTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = itemHotImg;
        this.titleText = itemHotTv;
        this.contentText = itemHotInfoTv;
    }

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView contentText;

    @NonNull
    public static HotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil.getDefaultComponent() as the component, so callers can omit it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HotItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates layout_hot_item and returns its binding. The cast requires that
        // binding to be a HotItemBinding.
        return ((HotItemBinding)inflateInternal(inflater, R.layout.layout_hot_item, root, attachToRoot, component));
    }
}
