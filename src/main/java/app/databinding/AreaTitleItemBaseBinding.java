/*
 * Declares the divider and title text views of the area title item layout, and the static inflate
 * methods that create a binding for it. Both inflate overloads end in inflateInternal with the
 * layout resource, and the result is cast to this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class AreaTitleItemBaseBinding extends ViewDataBinding {

    public final android.view.View divider;
    public final android.widget.TextView titleText;

    public static AreaTitleItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AreaTitleItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AreaTitleItemBaseBinding) inflateInternal(inflater, R.layout.layout_area_title_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Subclasses pass views they have already located in the inflated tree; this constructor only
     * stores them.
     */
    protected AreaTitleItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.view.View divider
        , android.widget.TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
    }
}
