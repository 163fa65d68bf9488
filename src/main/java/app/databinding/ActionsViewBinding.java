/*
 * Abstract binding for the action item layout that exposes its image, root layout and text as
 * public final fields. Its inflate methods hand inflation to the data binding library, which
 * creates the concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * ActionsViewBinding - Layout Binding Class for layout_actions_view1.xml layout
 */
public abstract class ActionsViewBinding extends ViewDataBinding {
  public final ImageView actionImage;

  public final ConstraintLayout actionLayout;

  public final TextView actionText;

  /**
   * The root argument is stored as actionLayout.
   */
  protected ActionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionImage, CardView item, ConstraintLayout root, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImage = actionImage;
    this.actionLayout = root;
    this.actionText = actionText;
  }

  public static ActionsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is whatever was set through
    // DataBindingUtil.setDefaultComponent, or null if none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionsViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the library maps layout_actions_view1 to a subclass of this type;
    // attachToRoot decides whether the inflated view is added to root.
    return (ActionsViewBinding) ViewDataBinding.inflateInternal(inflater, com.peldarel.afp.R.layout.layout_actions_view1, root, attachToRoot, component);
  }
}
