/*
 * Renders a feedback conversation, choosing for each row between a reply layout and an own-message
 * layout from Feedback.isReply. The adapter owns its list: setData replaces the contents, and
 * insertData appends one message and notifies only that row. Each row shows the message content
 * and its creation time, formatted by the shared formatter.
 */
package com.lanrafen.ui.feedback.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Feedback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 反馈对话：客服的回复在左边，用户的消息在右边
 */
public class FeedbackAdapter extends RecyclerView.Adapter<FeedbackAdapter.MyHolder> {
    private static final int TYPE_REPLY = 1;
    private static final int TYPE_MINE = 2;
    private List<Feedback> data = new ArrayList<>();
    /**
     * One formatter per adapter, used only while binding; it gives year-month-day, then a 24-hour
     * hour:minute.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Copies into the adapter's own list, so the caller may reuse or change its list afterwards; a
     * null argument throws from addAll.
     */
    public void setData(List<Feedback> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * With 3 messages shown, the new one lands at index 3, and only that position is notified.
     */
    public void insertData(Feedback feedback) {
        data.add(feedback);
        notifyItemInserted(data.size() - 1);
    }

    /**
     * onCreateViewHolder receives the type returned here, so the inflated layout follows the side
     * the message belongs to.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).isReply() ? TYPE_REPLY : TYPE_MINE;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_REPLY ? R.layout.item_feedback_reply : R.layout.item_feedback_mine;
        return new MyHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Feedback feedback = data.get(position);
        holder.tv_content.setText(feedback.getContent());
        // A missing creation time shows an empty string instead of being passed to format.
        holder.tv_time.setText(feedback.getCreateTime() == null ? "" : sdf.format(feedback.getCreateTime()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
