/*
 * Exposes the banner layout's background image, page indicator, ViewPager2 and title text as final
 * fields, each set once in the protected constructor from views a concrete subclass locates. The
 * overlay image argument gets no field, and nothing here links the pager to the com.rd page
 * indicator.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;

public abstract class BannerPagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final TextView titleText;

  protected BannerPagerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView backgroundImage, @NonNull ImageView overlayImage,
      @NonNull PageIndicatorView pageIndicator, @NonNull ViewPager2 bannerPager,
      @NonNull TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.pageIndicator = pageIndicator;
    this.bannerPager = bannerPager;
    this.titleText = titleText;
  }
}
