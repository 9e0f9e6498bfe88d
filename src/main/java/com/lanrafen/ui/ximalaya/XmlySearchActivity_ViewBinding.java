/*
 * ButterKnife binding for XmlySearchActivity: it fills the et_search and rcy_search fields from
 * the layout and routes taps on tv_search to the activity's search method. The tapped view is kept
 * so unbind can remove its listener, after which the binding cannot be used again.
 */
package com.lanrafen.ui.ximalaya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class XmlySearchActivity_ViewBinding implements Unbinder {
    private XmlySearchActivity target;

    private View view2131231228;

    @UiThread
    public XmlySearchActivity_ViewBinding(XmlySearchActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XmlySearchActivity_ViewBinding(final XmlySearchActivity target, View source) {
        this.target = target;

        View view;
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.rcy_search = Utils.findRequiredViewAsType(source, R.id.rcy_search, "field 'rcy_search'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'search'");
        view2131231228 = view;
        // The debouncing listener ignores a second tap that comes before its posted re-enable
        // runs, so a quick double tap calls search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XmlySearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_search = null;
        target.rcy_search = null;

        // Removing the listener drops its reference to the activity, so the view no longer reaches
        // it after unbind.
        view2131231228.setOnClickListener(null);
        view2131231228 = null;
    }
}
