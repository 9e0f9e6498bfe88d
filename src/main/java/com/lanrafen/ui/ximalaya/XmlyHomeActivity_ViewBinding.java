/*
 * Connects XmlyHomeActivity's indicator and pager fields and its search click to views under a
 * root view, and clears them again in unbind. A missing or mistyped view fails in Utils with the
 * field or method name in its message. unbind can run only once.
 */
package com.lanrafen.ui.ximalaya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class XmlyHomeActivity_ViewBinding implements Unbinder {
    private XmlyHomeActivity target;

    /**
     * Kept only so that unbind can remove the search listener.
     */
    private View view2131231007;

    @UiThread
    public XmlyHomeActivity_ViewBinding(XmlyHomeActivity target) {
        // The decor view is the root, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XmlyHomeActivity_ViewBinding(final XmlyHomeActivity target, View source) {
        this.target = target;

        target.magic_indicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magic_indicator'", MagicIndicator.class);
        target.vp_categroy = Utils.findRequiredViewAsType(source, R.id.vp_categroy, "field 'vp_categroy'", ViewPager.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_search, "method 'go2Search'");
        view2131231007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.go2Search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XmlyHomeActivity target = this.target;
        // A second call throws, since the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.magic_indicator = null;
        target.vp_categroy = null;

        view2131231007.setOnClickListener(null);
        view2131231007 = null;
    }
}
