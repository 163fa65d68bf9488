/*
 * Declares the twelve public views of the shopping cart item layout, including a
 * CustomNumberPicker, and the static inflate methods that create its binding. Both inflate paths
 * end in inflateInternal with the layout resource and return the result as this base type. The
 * constructor only stores the views it is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

public abstract class ShoppingCartItemBaseBinding extends ViewDataBinding {

    public final android.widget.CheckBox checkBox;
    public final com.peldarel.afp.view.customview.CustomNumberPicker numberPicker;
    public final android.widget.ImageView productImage;
    public final android.widget.TextView nameText;
    public final android.widget.ImageView thumbnailImage;
    public final androidx.cardview.widget.CardView cardView;
    public final androidx.cardview.widget.CardView secondCardView;
    public final android.widget.TextView countText;
    public final android.widget.TextView priceText;
    public final android.widget.TextView sellPriceText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView tagText;

    public static ShoppingCartItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers without a custom component can
        // use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShoppingCartItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast assumes the binding created for this layout extends this class; otherwise it
        // throws ClassCastException.
        return (ShoppingCartItemBaseBinding) inflateInternal(inflater, R.layout.layout_shopping_cart_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Parameters come in a different order from the fields, e.g. priceText, sellPriceText and
     * countText follow image. A subclass must pass views in this parameter order, not in field
     * order.
     */
    protected ShoppingCartItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.CheckBox checkBox
        , com.peldarel.afp.view.customview.CustomNumberPicker numberPicker
        , android.widget.ImageView productImage
        , android.widget.TextView nameText
        , android.widget.ImageView image
        , android.widget.TextView priceText
        , android.widget.TextView sellPriceText
        , android.widget.TextView countText
        , androidx.cardview.widget.CardView cardView
        , androidx.cardview.widget.CardView secondCardView
        , android.widget.TextView tagText
        , android.widget.TextView subtitleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.numberPicker = numberPicker;
        this.productImage = productImage;
        this.nameText = nameText;
        // thumbnailImage holds the view passed as image.
        this.thumbnailImage = image;
        this.cardView = cardView;
        this.secondCardView = secondCardView;
        this.countText = countText;
        this.priceText = priceText;
        this.sellPriceText = sellPriceText;
        this.subtitleText = subtitleText;
        this.tagText = tagText;
    }
}
