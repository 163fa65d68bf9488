/*
 * Exposes one view of a carousel item, its root ConstraintLayout. Of the three views the
 * constructor receives, only carouselRootLayout is kept, as rootLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

public abstract class CarouselItemBinding extends ViewDataBinding {
    protected CarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount, CycleViewPager2 carouselItemImage, ConstraintLayout carouselRootLayout, ImageView item_car_text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = carouselRootLayout;
    }

    public final ConstraintLayout rootLayout;
}
