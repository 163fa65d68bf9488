/*
 * Holds the three views of the layout_afpedit_item layout as public final fields. Its inflate
 * methods build the binding from that layout, either with the default component or with one the
 * caller supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

/**
 * Layout binding for the layout_afpedit_item layout.
 */
public abstract class AfpEditItemBinding extends ViewDataBinding {
    /**
     * The editIcon argument is stored as actionIcon.
     */
    protected AfpEditItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView titleText, ImageView editIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.actionIcon = editIcon;
    }

    public final ImageView icon;

    public final TextView titleText;

    public final ImageView actionIcon;

    @NonNull
    public static AfpEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AfpEditItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the binding created for layout_afpedit_item has to
        // be an AfpEditItemBinding or the cast throws ClassCastException.
        return ((AfpEditItemBinding)inflateInternal(inflater, R.layout.layout_afpedit_item, root, attachToRoot, component));
    }
}
