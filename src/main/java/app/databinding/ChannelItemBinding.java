/*
 * Declares the view holder for the channel item layout: a title TextView and a nested
 * RecyclerView, which the concrete subclass fills in. Both inflate methods end in the data binding
 * library's inflateInternal, which inflates the layout, builds its binding and returns it. The
 * three-argument form only adds the library's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ChannelItemBinding extends ViewDataBinding {
    public final RecyclerView produceRecycleView;
    public final TextView titleTv;

    protected ChannelItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView produceRecycleView, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.produceRecycleView = produceRecycleView;
        this.titleTv = titleTv;
    }

    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        // Short form that takes the default binding component and defers to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChannelItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        // The cast relies on the binding the library builds for this layout being a
        // ChannelItemBinding. attachToRoot decides whether the inflated view is added to root.
        return (ChannelItemBinding) ViewDataBinding.inflateInternal(inflater, com.peldarel.afp.R.layout.layout_channel_item, root, attachToRoot, component);
    }
}
