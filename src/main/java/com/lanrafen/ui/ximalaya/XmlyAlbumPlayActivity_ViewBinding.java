/*
 * Connects XmlyAlbumPlayActivity's view fields and click handlers to views under a root view, and
 * undoes this in unbind. The constructor finds each view by id; Utils fails with the field or
 * method name in its message when a view is missing or has the wrong type. Clickable views are
 * kept in fields and given debounced listeners that call the activity's methods. unbind clears the
 * activity's fields and these listeners, and it can run only once.
 */
package com.lanrafen.ui.ximalaya;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class XmlyAlbumPlayActivity_ViewBinding implements Unbinder {
    private XmlyAlbumPlayActivity target;

    /**
     * Each clickable view is kept only so that unbind can remove its listener.
     */
    private View view2131230956;

    private View view2131230965;

    private View view2131230944;

    private View view2131230957;

    private View view2131230955;

    @UiThread
    public XmlyAlbumPlayActivity_ViewBinding(XmlyAlbumPlayActivity target) {
        // Uses the window's decor view as root, so the content view must be set first; onCreate
        // binds after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public XmlyAlbumPlayActivity_ViewBinding(final XmlyAlbumPlayActivity target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_current_time = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tv_current_time'", TextView.class);
        target.tv_duration_time = Utils.findRequiredViewAsType(source, R.id.tv_duration_time, "field 'tv_duration_time'", TextView.class);
        target.iv_track_cover = Utils.findRequiredViewAsType(source, R.id.iv_track_cover, "field 'iv_track_cover'", ImageView.class);
        View view;
        // The play/pause view is both a field and a click target, so it is found once, then cast
        // for the field.
        view = Utils.findRequiredView(source, R.id.iv_play_pause, "field 'iv_play_pause' and method 'playOrPause'");
        target.iv_play_pause = Utils.castView(view, R.id.iv_play_pause, "field 'iv_play_pause'", ImageView.class);
        view2131230956 = view;
        // Debounced, so a click that follows another one too quickly is dropped and playOrPause
        // does not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playOrPause();
            }
        });
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.iv_track_list, "method 'showTrackListDialog'");
        view2131230965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTrackListDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_info, "method 'showInfoDialog'");
        view2131230944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showInfoDialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_pre, "method 'playPre'");
        view2131230957 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playPre();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_play_next, "method 'playNext'");
        view2131230955 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playNext();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        XmlyAlbumPlayActivity target = this.target;
        // A second call throws, since the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tv_title = null;
        target.tv_current_time = null;
        target.tv_duration_time = null;
        target.iv_track_cover = null;
        target.iv_play_pause = null;
        target.progress_bar = null;

        // Removing the listeners drops their references to the activity.
        view2131230956.setOnClickListener(null);
        view2131230956 = null;
        view2131230965.setOnClickListener(null);
        view2131230965 = null;
        view2131230944.setOnClickListener(null);
        view2131230944 = null;
        view2131230957.setOnClickListener(null);
        view2131230957 = null;
        view2131230955.setOnClickListener(null);
        view2131230955 = null;
    }
}
