/*
 * ButterKnife binding for AlbumListFragment: the constructor finds rcy_album in the inflated view
 * and assigns it to the fragment's field, and unbind clears that field again.
 */
package com.lanrafen.ui.ximalaya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class AlbumListFragment_ViewBinding implements Unbinder {
    private AlbumListFragment target;

    @UiThread
    public AlbumListFragment_ViewBinding(AlbumListFragment target, View source) {
        this.target = target;

        target.rcy_album = Utils.findRequiredViewAsType(source, R.id.rcy_album, "field 'rcy_album'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AlbumListFragment target = this.target;
        // A second unbind throws, because the first one nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcy_album = null;
    }
}
