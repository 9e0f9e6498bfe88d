/*
 * Lists the books stored locally for the grade saved in preferences, or for all grades when none
 * is saved, and opens a book when it is tapped. onCreate only sets up the adapter. The data is
 * read again on each onResume, so changes made on other screens appear when the user returns.
 */
package com.lanrafen.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.bean.Grade;
import com.lanrafen.dao.BookDaoHelper;
import com.lanrafen.ui.adapter.BookList2LayerAdapter;
import com.lanrafen.utils.SharePreferencesUtils;

/**
 * 课本列表：所选年级的课本（没选年级时为全部），每行三本
 */
public class BookListActivity extends BaseActivity implements BookList2LayerAdapter.OnBookClickListener {

    @BindView(R.id.rcv_book)
    RecyclerView rcv_book;

    BookList2LayerAdapter adapter;

    /**
     * 空字符串匹配全部年级
     */
    String gradeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        ButterKnife.bind(this);
        setBack();

        Grade grade = SharePreferencesUtils.getCurrentGrade();
        // The id and the title use the same null check, so with no grade saved the id is empty and
        // the title reads 全部课本.
        gradeId = grade == null ? "" : grade.getGradeId();
        setTitle(grade == null ? "全部课本" : grade.getGradeName() + "课本");

        rcv_book.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BookList2LayerAdapter(this, this);
        rcv_book.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 每次回到列表都重新读取，下载过的课本显示已下载标记
        adapter.updateData(BookDaoHelper.getAllBook(gradeId, null));
    }

    @Override
    public void onBookClick(Book book) {
        // BookShowActivity.getIntent builds the launch intent from the tapped book.
        startActivity(BookShowActivity.getIntent(this, book));
    }

    /**
     * Long presses are accepted but do nothing here.
     */
    @Override
    public void onBookLongClick(Book book) {
    }
}
