/*
 * Declares the binding for the store item layout and exposes an image view and a title text view.
 * The inflate methods inflate that layout through the data binding library's inflateInternal and
 * cast the result; the short form uses the library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StoreItemBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView titleTv;

    /**
     * The image comes before the title here, matching the order in which the subclass passes its
     * slots.
     */
    protected StoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.titleTv = titleTv;
    }

    public static StoreItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Defers to the deprecated overload, passing the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StoreItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        return (StoreItemBinding) ViewDataBinding.inflateInternal(inflater, com.peldarel.afp.R.layout.layout_store_item, root, attachToRoot, component);
    }
}
