package com.lanrafen.ui.fragment;

/**
 * A main tab: its label and icons in the bottom navigation, and a header that can be tinted.
 */
public abstract class BaseMainTabFragment extends BaseFragment {

    public abstract String getBottomNavText();

    public abstract int getIconResSelected();

    public abstract int getIconResUnSelect();

    /**
     * Does nothing while there is no view. The layout must contain rl_header, or findViewById
     * returns null.
     */
    public void setHeaderBgColor(int color) {
        if (getView() != null) {
            getView().findViewById(com.lanrafen.R.id.rl_header).setBackgroundColor(color);
        }
    }
}
