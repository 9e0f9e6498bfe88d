package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * Stand-in for MagicIndicator's IPagerIndicator: the mark (a View over the titles) under the
 * selected tab's title view.
 */
public interface IPagerIndicator {
    void onPageSelected(View titleView);
}
