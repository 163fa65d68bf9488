/*
 * Stores four of the views a subclass passes in as public fields: a back image, a title text, a
 * second text and a progress bar. Everything else goes straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLoadingBaseBinding extends ViewDataBinding {

    public final android.widget.ImageView backImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ProgressBar progressBar;

    protected ToolbarLoadingBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImage
        , android.widget.TextView titleText
        , android.widget.ImageView billImage
        , android.widget.TextView billText
        , android.widget.TextView toolbarTitle
        , android.widget.ImageView aboutImage
        , android.widget.TextView aboutText
        , android.widget.ProgressBar progressBar
        , android.view.View titleDivider
        , android.view.View subtitleDivider
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView toolbarText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        // subtitleText is set from the toolbarTitle argument, not from titleText or toolbarText,
        // so a subclass must pass the intended view in that position.
        this.subtitleText = toolbarTitle;
        this.progressBar = progressBar;
    }
}
