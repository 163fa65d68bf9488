/*
 * Declares a binding for an input layout that exposes no views: the constructor hands only the
 * component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutInputBinding extends ViewDataBinding {
  protected LayoutInputBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull EditText inputEdit, @NonNull TextView labelText,
      @NonNull TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
