/*
 * Declares the view handles of the home screen layout as final fields, which a concrete subclass
 * fills through the protected constructor. Besides one field per view id, a second set of fields
 * points at some of the same views under other names, so code can reach such a view through either
 * field. The subclass passes views strictly by position, so the parameter order here is the
 * contract between the two classes. The constructor is the only place either set of fields is
 * assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wangpeiyuan.cycleviewpager2.CycleViewPager2;

@SuppressWarnings("deprecation")
public abstract class HomeFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView activityImage;
    @NonNull
    public final CardView adImageCard;
    @NonNull
    public final CycleViewPager2 adPager;
    @NonNull
    public final RecyclerView couponRecycleView;
    @NonNull
    public final RecyclerView couponTitleRecycleView;
    /**
     * Despite its name, this is a SearchView, so its text is read and set through SearchView's
     * query methods rather than EditText's.
     */
    @NonNull
    public final SearchView editText;
    @NonNull
    public final ConstraintLayout goTopBtn;
    @NonNull
    public final ImageButton homeChatImage;
    @NonNull
    public final TextView homeChatNote;
    @NonNull
    public final ImageView homeChatNoteBg;
    @NonNull
    public final ImageView imageAction1;
    @NonNull
    public final ImageView imageAction2;
    @NonNull
    public final ImageView imageAction3;
    @NonNull
    public final ImageView imageAction4;
    @NonNull
    public final CycleViewPager2 imageAdPager;
    @NonNull
    public final CardView llAction1;
    @NonNull
    public final CardView llAction2;
    @NonNull
    public final CardView llAction3;
    @NonNull
    public final CardView llAction4;
    @NonNull
    public final ConstraintLayout loginBt;
    @NonNull
    public final ImageView menuBt;
    @NonNull
    public final ConstraintLayout menuBtBg;
    @NonNull
    public final RecyclerView productRecycleView;
    @NonNull
    public final ImageView redDot;
    /**
     * In the concrete subclass this is the NestedScrollView at slot 12. The layout root is a
     * separate ConstraintLayout in slot 0, so this field and getRoot() refer to different views.
     */
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final ImageView scanner;
    @NonNull
    public final RecyclerView serviceRecycleView;
    @NonNull
    public final ImageView shoppingCarImage;
    @NonNull
    public final TextView shoppingCarSize;
    @NonNull
    public final TextView titleTv5;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userPoint;

    /**
     * The names the home screen reads: the card around adPager, the chat button, the service
     * list, the login and member buttons, the member info block and the cart button.
     */
    public final CardView adPagerLayout;

    /**
     * Holds the same object as homeChatImage, because both are assigned from one constructor
     * argument.
     */
    public final ImageButton chatbox;

    public final RecyclerView functionRecycleView;

    public final ConstraintLayout loginBtn;

    /**
     * Aliases scanner, not menuBt. Both handles reach the same ImageView, so a click listener set
     * through either one replaces a listener set through the other.
     */
    public final ImageView memberBtn;

    /**
     * Unlike the other aliases, its view has no primary field, so userInfoLayout is reachable only
     * through this name.
     */
    public final ConstraintLayout memberLayout;

    public final ImageView shoppingCartBtn;

    /**
     * The subclass passes views by position. Reordering these parameters without changing the
     * matching casts there would put views in the wrong fields or fail a cast.
     */
    @SuppressWarnings("deprecation")
    protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView activityImage, CardView adImageCard, CycleViewPager2 adPager,
        RecyclerView couponRecycleView, RecyclerView couponTitleRecycleView, SearchView editText,
        ImageView goTopBg, ConstraintLayout goTopBtn, ImageButton homeChatImage,
        TextView homeChatNote, ImageView homeChatNoteBg, ImageView homeChatNoteCancel,
        ImageView imageAction1, ImageView imageAction2, ImageView imageAction3,
        ImageView imageAction4, CycleViewPager2 imageAdPager, ImageView imageLogo,
        ImageView imageUserPoint, CardView llAction1, CardView llAction2, CardView llAction3,
        CardView llAction4, ConstraintLayout loginBt, ConstraintLayout mainLayout, ImageView menuBt,
        ConstraintLayout menuBtBg, RecyclerView productRecycleView, ImageView redDot,
        NestedScrollView rootView, ImageView scanner, Space serviceLayout,
        RecyclerView serviceRecycleView, ImageView shoppingCarImage, TextView shoppingCarSize,
        ImageView sloganTv, TextView titleTv2, TextView titleTv5, ConstraintLayout toolbar,
        ConstraintLayout topLayout, ConstraintLayout userInfoLayout, TextView userName,
        TextView userPoint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityImage = activityImage;
        this.adImageCard = adImageCard;
        this.adPager = adPager;
        this.couponRecycleView = couponRecycleView;
        this.couponTitleRecycleView = couponTitleRecycleView;
        this.editText = editText;
        this.goTopBtn = goTopBtn;
        this.homeChatImage = homeChatImage;
        this.homeChatNote = homeChatNote;
        this.homeChatNoteBg = homeChatNoteBg;
        this.imageAction1 = imageAction1;
        this.imageAction2 = imageAction2;
        this.imageAction3 = imageAction3;
        this.imageAction4 = imageAction4;
        this.imageAdPager = imageAdPager;
        this.llAction1 = llAction1;
        this.llAction2 = llAction2;
        this.llAction3 = llAction3;
        this.llAction4 = llAction4;
        this.loginBt = loginBt;
        this.menuBt = menuBt;
        this.menuBtBg = menuBtBg;
        this.productRecycleView = productRecycleView;
        this.redDot = redDot;
        this.rootView = rootView;
        this.scanner = scanner;
        this.serviceRecycleView = serviceRecycleView;
        this.shoppingCarImage = shoppingCarImage;
        this.shoppingCarSize = shoppingCarSize;
        this.titleTv5 = titleTv5;
        this.userName = userName;
        this.userPoint = userPoint;
        // The aliases are assigned last. Each one reads a constructor argument, so it holds the
        // same object as the primary field set from that argument. For example, adPagerLayout and
        // adImageCard both hold the card from slot 31, not the pager.
        this.adPagerLayout = adImageCard;
        this.chatbox = homeChatImage;
        this.functionRecycleView = serviceRecycleView;
        this.loginBtn = loginBt;
        this.memberBtn = scanner;
        this.memberLayout = userInfoLayout;
        this.shoppingCartBtn = shoppingCarImage;
    }
}
