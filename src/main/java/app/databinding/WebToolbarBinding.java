/*
 * Holds five views of a toolbar with web content as public final fields: an image, a content
 * LinearLayout, a ProgressBar, a Toolbar and its text. The constructor copies each argument into
 * the field of the same name and declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebToolbarBinding extends ViewDataBinding {
    protected WebToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout contentLayout, ProgressBar progressBar, Toolbar toolbar, TextView textToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.textToolbar = textToolbar;
    }

    public final ImageView imageView;

    public final LinearLayout contentLayout;

    public final ProgressBar progressBar;

    public final Toolbar toolbar;

    public final TextView textToolbar;
}
