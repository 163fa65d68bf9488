package com.peldarel.afp;

/**
 * Other names of view ids the layouts define, as the screens look them up. Several names stand for one view:
 * the web pages' back button, the check dialog's icon and its message.
 */
public final class ViewIds {
    // activity_main
    public static final int navView = R.id.nav_view;

    // fragment_main_webview and activity_main_webview
    public static final int webView = R.id.webView;
    public static final int progressBar = R.id.progressBar;
    public static final int loading = R.id.progressBar;
    public static final int back = R.id.back;
    public static final int backButton = R.id.back;
    public static final int backIcon = R.id.back;
    public static final int backImage = R.id.back;
    public static final int titleImage = R.id.back_bg;
    public static final int imageView = R.id.imageView;

    // layout_check_dialog
    public static final int dialogIcon = R.id.resImg;
    public static final int checkDialogIcon = R.id.resImg;
    public static final int headImg = R.id.resImg;
    public static final int dialogMessage = R.id.successTextView;
    public static final int checkDialogText = R.id.successTextView;
    public static final int message = R.id.successTextView;

    // layout_menu
    public static final int recyclerView = R.id.recyclerView;

    // fragment_ad_apprach
    public static final int closeButton = R.id.closeButton;
    public static final int viewPager = R.id.viewPager;

    // numberpicker
    public static final int valueTv = R.id.value_tv;
    public static final int addTv = R.id.add_tv;
    public static final int minusTv = R.id.minus_tv;

    private ViewIds() {
    }
}
