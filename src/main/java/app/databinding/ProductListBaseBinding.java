/*
 * Base binding for the product list layout. It stores the container layout and recycler view,
 * taken from the views its subclass passes in, as public fields for screen code.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProductListBaseBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Parameter order matches the casts in ProductListBinding.
     */
    protected ProductListBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView emptyImage
        , androidx.constraintlayout.widget.ConstraintLayout containerLayout, android.widget.TextView label4Tv
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }
}
