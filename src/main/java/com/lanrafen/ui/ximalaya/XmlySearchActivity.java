/*
 * Searches albums by keyword and lists the results. A tap on the search button or the keyboard's
 * search action calls search. search scrolls back to the top, clears the list for empty input, or
 * otherwise requests up to 200 albums through CommonRequest and hides the keyboard. The callback
 * replaces the adapter data with the results on success, or with an empty list on error.
 */
package com.lanrafen.ui.ximalaya;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.ximalaya.adapter.AlbumAdapter;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.SearchAlbumList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XmlySearchActivity extends BaseActivity implements TextView.OnEditorActionListener {
    AlbumAdapter albumAdapter;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rcy_search)
    RecyclerView rcy_search;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_search);
        ButterKnife.bind(this);
        setBack();
        albumAdapter = new AlbumAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcy_search.setLayoutManager(manager);
        rcy_search.setAdapter(albumAdapter);
        et_search.setOnEditorActionListener(this);

    }


    @OnClick(R.id.tv_search)
    public void search() {
        // Scrolls back to the top so that new results start at the first row.
        if (albumAdapter.getData().size() > 0) {
            rcy_search.smoothScrollToPosition(0);
        }
        String search_key = et_search.getText().toString();
        // Empty input clears the list and sends no request.
        if (TextUtils.isEmpty(search_key)) {
            albumAdapter.setNewData(new ArrayList<>());
        } else {
            loadData(search_key);
            InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    private void loadData(String search_key) {
        Map<String, String> searchParams = new HashMap<>();
        searchParams.put("q", search_key);
        // Up to 200 results come back in one request; there is no paging.
        searchParams.put("count", "200");
        // Each reply replaces the whole list, so with searches that overlap, the reply that
        // arrives last wins.
        CommonRequest.getSearchedAlbums(searchParams, new IDataCallBack<SearchAlbumList>() {
            @Override
            public void onSuccess(@Nullable SearchAlbumList searchAlbumList) {
                albumAdapter.setNewData(searchAlbumList.getAlbums());
            }

            @Override
            public void onError(int code, String message) {
                // The last keyword's albums are not shown as this one's.
                albumAdapter.setNewData(new ArrayList<>());
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            search();
            // search hides the keyboard only for non-empty input; hiding it here as well covers an
            // empty query.
            InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(et_search.getWindowToken(), 0); //强制隐藏键盘
            return true;
        }
        // Other editor actions are left to the default handling.
        return false;
    }
}
