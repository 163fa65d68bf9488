/*
 * Declares the binding for the menu filter item layout and exposes its title and selected text
 * views. The inflate methods inflate that layout through the data binding library's
 * inflateInternal and cast the result to this type; the short form supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MenuFilterItemBinding extends ViewDataBinding {
    public final TextView selectedTv;
    public final TextView titleTv;

    /**
     * Parameters follow the order in which the subclass passes its slots: label, selected, then
     * title.
     */
    protected MenuFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelTv, TextView selectedTv, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedTv = selectedTv;
        this.titleTv = titleTv;
    }

    public static MenuFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        return (MenuFilterItemBinding) ViewDataBinding.inflateInternal(inflater, com.peldarel.afp.R.layout.layout_menu_filter_item, root, attachToRoot, component);
    }
}
