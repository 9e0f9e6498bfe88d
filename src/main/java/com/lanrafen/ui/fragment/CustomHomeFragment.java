/*
 * Extends the home screen so that, after the base setup, the store row is shown and the feedback
 * row hidden, or the reverse when the app config reports audit mode.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.lanrafen.R;
import com.lanrafen.config.AppConfig;

public class CustomHomeFragment extends HomeFragment {

  public static CustomHomeFragment newInstance() {
    return new CustomHomeFragment();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // getView() is non-null here because onCreateView has already returned the layout.
    if (AppConfig.getInstance().isAudit()) {
      this.getView().findViewById(R.id.ll_store).setVisibility(View.GONE);
      this.getView().findViewById(R.id.ll_feedback).setVisibility(View.VISIBLE);
    } else {
      this.getView().findViewById(R.id.ll_store).setVisibility(View.VISIBLE);
      this.getView().findViewById(R.id.ll_feedback).setVisibility(View.GONE);
    }

  }

}
