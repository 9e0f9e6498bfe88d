/*
 * Lists click-read modes in a vertical RecyclerView. Choosing a mode reports it to a listener,
 * marks it as current, and shows first-use tips anchored to the root layout. Tapping the root
 * closes the popup. The help entry closes the popup and then opens the help screen. The listener
 * must be set through setClickReadModeListener before a tap, or the choice does not reach it.
 */
package com.lanrafen.ui.widget.popup;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.ClickReadModeAdapter;

/**
 * 点读模式的弹框
 */
public class ClickReadModePopupWindow extends BaseClickReadModePopupWindow {

    public ClickReadModePopupWindow(Context baseContext) {
        super(baseContext);
    }

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Optional. When it is null, a tap only updates the adapter and the tips, and the popup stays
     * open.
     */
    private OnClickReadModeListener mListener;


    @Override
    public void initListener() {
        // The list is built here, so the views must already be bound when initListener runs.
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        recyclerView.setLayoutManager(layoutManager);
        ClickReadModeAdapter adapter = new ClickReadModeAdapter(getBaseContext());
        // With a listener set, the popup dismisses first and then still updates the current
        // position and the tips. For example, tapping row 1 calls clickReadMode(1), closes the
        // popup, then calls setCurPosition(1) and firstShowTips(1, root).
        adapter.setOnItemClickListener(position -> {
            if (mListener != null) {
                mListener.clickReadMode(position);
                dissmiss();
            }
            adapter.setCurPosition(position);
            firstShowTips(position, root);

        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int layoutId() {
        return R.layout.pop_click_read_mode;
    }


    @OnClick(R.id.userHelp)
    public void jump2UseHelp() {
        // Closes the popup first, then opens the help screen from the base activity.
        dissmiss();
        Navigator.go2UseHelp(getBaseActivity());
    }

    @OnClick(R.id.root)
    public void exit() {
        dissmiss();
    }

    public void setClickReadModeListener(OnClickReadModeListener onClickReadModeListener) {
        mListener = onClickReadModeListener;
    }


    /**
     * 点读模式选择的监听
     */
    public interface OnClickReadModeListener {
        void clickReadMode(int position);
    }


}
