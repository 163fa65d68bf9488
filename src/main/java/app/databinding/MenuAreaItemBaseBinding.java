/*
 * Declares the count and title text views of the menu area item layout, and static inflate methods
 * for it. The three-argument inflate forwards with the library's default component. The
 * four-argument one calls inflateInternal with the layout resource and casts the result to this
 * base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class MenuAreaItemBaseBinding extends ViewDataBinding {

    public final android.widget.TextView countText;
    public final android.widget.TextView titleText;

    public static MenuAreaItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MenuAreaItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (MenuAreaItemBaseBinding) inflateInternal(inflater, R.layout.layout_menu_area_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Only stores the views its subclass has already located.
     */
    protected MenuAreaItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView countText
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.countText = countText;
        this.titleText = titleText;
    }
}
