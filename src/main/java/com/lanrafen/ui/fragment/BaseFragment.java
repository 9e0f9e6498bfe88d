/*
 * Base for fragments that share a header bar and lazy data loading. The header helpers look up
 * views by fixed ids in the fragment's own view, so they work only after that view exists. Loading
 * is gated by three flags. fetchData runs once the fragment is both visible to the user and past
 * onActivityCreated, whichever comes last. After that it does not run again unless forced.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrafen.R;

abstract public class BaseFragment extends Fragment {
        /**
         * Starts false, so nothing is fetched until setUserVisibleHint(true) is called.
         */
        protected boolean isVisibleToUser;
        protected boolean isViewInitiated;
        protected boolean isDataInitiated;

    void setTitle(String title) {
        TextView header_title = this.getView().findViewById(R.id.tv_header_title);
        header_title.setVisibility(View.VISIBLE);
        header_title.setText(title);
    }

    public void setLeftTitle(String title) {
        TextView header_title = this.getView().findViewById(R.id.tv_header_left_title);
        header_title.setVisibility(View.VISIBLE);
        header_title.setText(title);
    }
    /**
     * color is an ARGB colour value passed to setTextColor, not a resource id.
     */
    public void setLeftTitle(String title, int color) {
        TextView header_title = this.getView().findViewById(R.id.tv_header_left_title);
        header_title.setVisibility(View.VISIBLE);
        header_title.setText(title);
        header_title.setTextColor(color);
    }

    public void setHeaderRightImageView(int ResourceId, View.OnClickListener listener) {
        ImageView iv = this.getView().findViewById(R.id.iv_header_right);
        iv.setVisibility(View.VISIBLE);
        iv.setImageResource(ResourceId);
        iv.setOnClickListener(listener);
    }


    @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            isViewInitiated = true;
            prepareFetchData();
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            this.isVisibleToUser = isVisibleToUser;
            prepareFetchData();
        }

        public boolean prepareFetchData() {
            return prepareFetchData(false);
        }

        /**
         * Example: when the fragment is visible and created but not yet loaded, this fetches and
         * returns true. A later call returns false unless forceUpdate is true, which reloads while
         * the other two flags still hold.
         */
        public boolean prepareFetchData(boolean forceUpdate) {
            if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
                fetchData();
                isDataInitiated = true;
                return true;
            }
            return false;
        }

        /**
         * Override this to implement lazy loading.
         */
        public void fetchData() {

        }
}
