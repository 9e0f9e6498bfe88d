/*
 * Shows each Book as a cover plus a label that joins its name and grade name, and opens
 * BookShowActivity for the tapped book. The row layout is fixed at construction: the public
 * constructor uses the default layout, and subclasses in this package pass their own through the
 * package-private constructor. The list is held as given and has no setter.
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

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.ui.activity.BookShowActivity;

import java.util.List;

/**
 * 横向滑动的课本封面，点击打开课本详情
 */
public class GalleryBookAdapter extends RecyclerView.Adapter<GalleryBookAdapter.MyHolder> {
    private Context context;
    private List<Book> bookList;
    /**
     * Any layout passed here must contain iv_cover and tv_name, which MyHolder binds.
     */
    private int layoutId;

    public GalleryBookAdapter(Context context, List<Book> bookList) {
        this(context, bookList, R.layout.item_gallery_book);
    }

    GalleryBookAdapter(Context context, List<Book> bookList, int layoutId) {
        this.context = context;
        this.bookList = bookList;
        this.layoutId = layoutId;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        Book book = bookList.get(position);
        Glide.with(holder.iv_cover.getContext()).load(book.getCoverImageUrl()).into(holder.iv_cover);
        // Name and grade name are joined with no separator. For example, "English" and "Grade 3"
        // give "EnglishGrade 3".
        holder.tv_name.setText(book.getName() + book.getGradeName());
        // The book is captured when the row binds, and the context stored at construction starts
        // the detail screen.
        holder.itemView.setOnClickListener(v -> context.startActivity(BookShowActivity.getIntent(context, book)));
    }

    @Override
    public int getItemCount() {
        return bookList.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView iv_cover;
        @BindView(R.id.tv_name)
        TextView tv_name;

        MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
