/*
 * Exposes every view of the merchant information tab as a final field, plus one bindable layout
 * variable of type MerchantInfoFragment. setFragment is abstract, so the concrete binding subclass
 * decides how the value is stored and pushed to the layout. getFragment only reads mFragment,
 * which stays null until something assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.merchant.MerchantInfoFragment;

/**
 * Merchant information tab: the introduction, the branch list, address, opening hours, phone and the
 * web links, each row with the divider above it. The fragment variable holds the fragment the layout
 * belongs to.
 */
public abstract class StoreDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView address2Tv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RecyclerView areaList;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView fbTv;

  @NonNull
  public final TextView igTv;

  @NonNull
  public final TextView introduceTv;

  @NonNull
  public final TextView justKaTv;

  @NonNull
  public final TextView lineTv;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llAddress2;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final TextView openTimeTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final View spread3;

  @NonNull
  public final View spread5;

  @NonNull
  public final View spread6;

  @NonNull
  public final View spread7;

  @NonNull
  public final View spread9;

  @NonNull
  public final TextView websiteTv;

  @Bindable
  protected MerchantInfoFragment mFragment;

  /**
   * Parameters are in ASCII order of their names; for example address2Tv comes before addressTv,
   * and llAddress before llAddress2. Callers must keep this order. Many neighbouring parameters
   * share a type, so a swap still compiles and binds the wrong view.
   */
  protected StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address2Tv,
      TextView addressTv,
      RecyclerView areaList,
      ImageView emptyImage,
      ConstraintLayout emptyLayout,
      TextView fbTv,
      TextView igTv,
      TextView introduceTv,
      TextView justKaTv,
      TextView label4Tv,
      TextView lineTv,
      LinearLayout llAddress,
      LinearLayout llAddress2,
      LinearLayout llCard,
      LinearLayout llPhone,
      LinearLayout llWebsite,
      TextView openTimeTv,
      TextView phoneTv,
      View spread3,
      View spread5,
      View spread6,
      View spread7,
      View spread9,
      TextView websiteTv) {
    // The base class must be set up before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.address2Tv = address2Tv;
    this.addressTv = addressTv;
    this.areaList = areaList;
    this.emptyLayout = emptyLayout;
    this.fbTv = fbTv;
    this.igTv = igTv;
    this.introduceTv = introduceTv;
    this.justKaTv = justKaTv;
    this.lineTv = lineTv;
    this.llAddress = llAddress;
    this.llAddress2 = llAddress2;
    this.llCard = llCard;
    this.llPhone = llPhone;
    this.llWebsite = llWebsite;
    this.openTimeTv = openTimeTv;
    this.phoneTv = phoneTv;
    // The divider views are typed as plain View, so only their visibility and layout can be
    // changed through these fields.
    this.spread3 = spread3;
    this.spread5 = spread5;
    this.spread6 = spread6;
    this.spread7 = spread7;
    this.spread9 = spread9;
    this.websiteTv = websiteTv;
  }

  /**
   * Accepts null. How the value reaches mFragment and the layout is left to the concrete subclass.
   */
  public abstract void setFragment(@Nullable MerchantInfoFragment fragment);

  @Nullable
  public MerchantInfoFragment getFragment() {
    // Returns whatever the subclass last stored, or null if nothing has been stored yet.
    return mFragment;
  }
}
