/*
 * Declares the typed view handles for the favorite-item layout and the static methods that inflate
 * it. inflate() hands the layout resource to the data binding library, which builds a concrete
 * subclass of this type. That subclass passes each located view to the protected constructor, and
 * the constructor stores it in a final field. No binding variables are declared, so these view
 * fields are the whole public surface.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.peldarel.afp.R;

@SuppressWarnings("deprecation")
public abstract class FavoriteItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView areaTypeTv;
    @NonNull
    public final TextView deleteBt;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final CardView llAction1Cover;
    @NonNull
    public final TextView noData;
    @NonNull
    public final ImageView positionImage;
    @NonNull
    public final TextView positionTv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final TextView sellPriceTv;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView typeImage;

    /**
     * Views arrive by position in the order the subclass casts them, so this parameter list and
     * those casts must change together. _localFieldCount is the number of observable fields the
     * base class tracks, and it goes straight to super. Each field is final and assigned only
     * here, so it holds the same view object for the life of the binding.
     */
    @SuppressWarnings("deprecation")
    protected FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView areaTypeTv, TextView deleteBt, ConstraintLayout rootLayout, ImageView image,
        ImageView imageCover, CardView llAction1, CardView llAction1Cover, LinearLayout llType,
        TextView noData, ImageView positionImage, TextView positionTv, TextView priceTv,
        TextView sellPriceTv, TextView textSubtitle, TextView titleTv, ImageView typeImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaTypeTv = areaTypeTv;
        this.deleteBt = deleteBt;
        this.rootLayout = rootLayout;
        this.image = image;
        this.llAction1Cover = llAction1Cover;
        this.noData = noData;
        this.positionImage = positionImage;
        this.positionTv = positionTv;
        this.priceTv = priceTv;
        this.sellPriceTv = sellPriceTv;
        this.textSubtitle = textSubtitle;
        this.titleTv = titleTv;
        this.typeImage = typeImage;
    }

    /**
     * Delegates to the four-argument overload, passing the library's default component.
     */
    @NonNull
    public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates layout_favorite_item and attaches it to root only when attachToRoot
     * is true. It returns the binding the library creates for that layout, typed as this class.
     */
    @NonNull
    @Deprecated
    public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.<FavoriteItemBinding>inflateInternal(inflater, R.layout.layout_favorite_item, root, attachToRoot, component);
    }
}
