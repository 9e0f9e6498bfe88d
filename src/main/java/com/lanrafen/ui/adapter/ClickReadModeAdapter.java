/*
 * Lists the play modes as rows, each with an icon, a label and a check mark, and reports taps by
 * row index. The checked row starts at the saved play mode and moves only when the caller invokes
 * setCurPosition; a tap alone changes nothing here. The two static arrays are parallel and indexed
 * by row.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.utils.SharePreferencesUtils;

/**
 * 点读模式列表：下标即模式，0 点读，1 连读，2 句子跟读，3 AB复读；标出当前模式
 */
public class ClickReadModeAdapter extends RecyclerView.Adapter<ClickReadModeAdapter.MyHolder> {
    /**
     * NAMES sets the row count, so ICONS must hold at least as many entries or binding throws.
     */
    private static final int[] NAMES = {R.string.click_read, R.string.book_even_read, R.string.sentence_answer_read,
            R.string.ab_answer_read};
    private static final int[] ICONS = {R.mipmap.play_mode_0, R.mipmap.play_mode_1, R.mipmap.play_mode_3,
            R.mipmap.play_mode_4};

    private final Context mContext;
    private int curPosition;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemClickListener mListener;

    public ClickReadModeAdapter(Context context) {
        mContext = context;
        // The saved play mode is used directly as the row index. For example, a saved mode of 2
        // checks the third row.
        curPosition = SharePreferencesUtils.getPlaySetting().getPlayMode();
    }

    /**
     * Only repaints the check marks and does not save the mode. Every row is rebound, not just the
     * two that changed.
     */
    public void setCurPosition(int curPosition) {
        this.curPosition = curPosition;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_click_read_mode, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        holder.iv_mode.setImageResource(ICONS[position]);
        holder.tv_mode.setText(NAMES[position]);
        // The check icon is set on every bind so recycled rows never keep a stale mark.
        holder.iv_check.setImageResource(position == curPosition ? R.mipmap.check_circle : R.mipmap.uncheck);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read at tap time rather than captured at bind, so it stays
                // correct if rows move. It may be RecyclerView.NO_POSITION and is passed on as is.
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_mode)
        ImageView iv_mode;
        @BindView(R.id.tv_mode)
        TextView tv_mode;
        @BindView(R.id.iv_check)
        ImageView iv_check;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
