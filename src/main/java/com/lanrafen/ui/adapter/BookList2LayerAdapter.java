/*
 * Groups a flat list of books into rows of three for a shelf-style list, padding to at least four
 * rows, and binds each row's three slots with grade name, cover image, a downloaded marker and
 * click handlers. Until updateData runs the row list is empty. Each call to it rebuilds the rows
 * in place and redraws everything, and onBindViewHolder then fills the slots from the row at the
 * bound position.
 */
package com.lanrafen.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.utils.BookUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本列表二层列表
 */
public class BookList2LayerAdapter extends RecyclerView.Adapter<BookList2LayerAdapter.MyHolder> {
    List<List<Book>> bookListLayer2 = new ArrayList<>();
    OnBookClickListener onBookClickListener;
    Context context;

    public BookList2LayerAdapter(Context context, OnBookClickListener onBookClickListener) {
        this.context = context;
        this.onBookClickListener = onBookClickListener;
    }

    public void updateData(List<Book> oneLayerBookList) {
        bookListLayer2.clear();

        // Rows are created first, size/3+1 of them, and book i then goes to row i/3. Seven books
        // give 3 rows (0-2, 3-5, 6); six books also give 3 rows, the last one empty; an empty list
        // gives 1 empty row. The padding below brings each of these cases up to 4 rows.
        for (int i = 0; i < oneLayerBookList.size() / 3 + 1; i++) {
            bookListLayer2.add(new ArrayList<>());
        }

        for (int i = 0; i < oneLayerBookList.size(); i++) {
            Book book = oneLayerBookList.get(i);
            bookListLayer2.get(i / 3).add(book);
        }

        //不足4行时用空行补足到4行
        while (bookListLayer2.size() < 4) {
            bookListLayer2.add(new ArrayList<>());
        }

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_book_line, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        List<Book> singleLineBook = bookListLayer2.get(position);

        LinearLayout[] slots = holder.getSlots();
        // Every slot is hidden first because holders are recycled; without this, a row with fewer
        // books would still show books from the row last bound here. INVISIBLE keeps each slot's
        // space, so a short row keeps its place in the row layout.
        for (LinearLayout linearLayout : slots) {
            linearLayout.setVisibility(View.INVISIBLE);
        }

        for (int i = 0; i < singleLineBook.size(); i++) {
            Book book = singleLineBook.get(i);
            // Indexing relies on each row holding at most three books, the number of slots.
            LinearLayout linearLayout = slots[i];
            linearLayout.setVisibility(View.VISIBLE);

            TextView tv_gradename = linearLayout.findViewById(R.id.tv_gradename);
            ImageView iv_cover = linearLayout.findViewById(R.id.iv_cover);
            ImageView iv_downloaded = linearLayout.findViewById(R.id.iv_donwloaded);
            CardView cv_book_cover = linearLayout.findViewById(R.id.cv_book_cover);

            tv_gradename.setText(book.getGradeName());
            // The download marker comes from BookUtils.isHaveLocal for the book's objectId and is
            // checked again at each bind.
            iv_downloaded.setVisibility(BookUtils.isHaveLocal(book.getObjectId()) ? View.VISIBLE : View.INVISIBLE);
            Glide.with(iv_cover.getContext()).load(book.getCoverImageUrl()).into(iv_cover);

            cv_book_cover.setOnClickListener(view -> onBookClickListener.onBookClick(book));

            cv_book_cover.setOnLongClickListener(view -> {
                onBookClickListener.onBookLongClick(book);
                // Returning false marks the long press as not consumed.
                return false;
            });
        }
    }

    @Override
    public int getItemCount() {
        return bookListLayer2.size();
    }

    public interface OnBookClickListener {
        void onBookClick(Book book);

        void onBookLongClick(Book book);
    }

    class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_1)
        LinearLayout rl_1;
        @BindView(R.id.rl_2)
        LinearLayout rl_2;
        @BindView(R.id.rl_3)
        LinearLayout rl_3;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        LinearLayout[] getSlots() {
            return new LinearLayout[]{rl_1, rl_2, rl_3};
        }
    }
}
