/*
 * Binds the holder's two TextView fields to the views with ids tv_name and tv_playing inside the
 * row view, and sets both fields back to null in unbind.
 */
package com.lanrafen.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrafen.R;

public class VideoListAdapter$MyHolder_ViewBinding implements Unbinder {
  private VideoListAdapter.MyHolder target;

  @UiThread
  public VideoListAdapter$MyHolder_ViewBinding(VideoListAdapter.MyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row lacks the id or the view is not a TextView, and the
    // quoted field name goes into that error message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_playing = Utils.findRequiredViewAsType(source, R.id.tv_playing, "field 'tv_playing'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoListAdapter.MyHolder target = this.target;
    // Copying target to a local and nulling the field first makes any second unbind call throw
    // here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_playing = null;
  }
}
