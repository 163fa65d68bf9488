/*
 * Declares the view handles for the notification detail row and the static methods that inflate
 * its layout. inflate() hands the layout resource to the data binding library, which builds a
 * concrete subclass. That subclass passes the located views to the protected constructor, which
 * stores them in final fields.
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

@SuppressWarnings("deprecation")
public abstract class NotificationDetailItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentDescTv;
    @NonNull
    public final TextView contentTv;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView notificationImage;
    @NonNull
    public final TextView timeTv;
    @NonNull
    public final TextView titleTv;

    /**
     * The parameter order is matched by the subclass's positional casts, so it cannot change on
     * one side alone. _localFieldCount goes straight to the base class.
     */
    @SuppressWarnings("deprecation")
    protected NotificationDetailItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView contentDescTv, ConstraintLayout contentLayout,
        TextView contentTv, ImageView imageView, ConstraintLayout rootLayout,
        ImageView notificationImage, TextView timeTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentDescTv = contentDescTv;
        this.contentTv = contentTv;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.notificationImage = notificationImage;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
    }

    /**
     * Shorthand for the four-argument overload, using the library's default component.
     */
    @NonNull
    public static NotificationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates layout_notification_detail_item, attaching it to root only when
     * attachToRoot is true. It returns the binding built for that layout.
     */
    @NonNull
    @Deprecated
    public static NotificationDetailItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<NotificationDetailItemBinding>inflateInternal(inflater, R.layout.layout_notification_detail_item, root, attachToRoot, component);
    }
}
