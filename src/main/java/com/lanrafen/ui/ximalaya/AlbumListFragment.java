/*
 * Paged album list for one category from the Ximalaya open SDK. getInstance stores the category id
 * in the arguments, onCreateView reads it back and wires the adapter, fetchData loads page 1, and
 * each load-more request asks for the page after the last one loaded. Every load goes through
 * loadData, whose callback replaces the list for page 1 or appends otherwise, then tells the
 * adapter whether more pages exist.
 */
package com.lanrafen.ui.ximalaya;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrafen.R;
import com.lanrafen.ui.fragment.BaseFragment;
import com.lanrafen.ui.ximalaya.adapter.AlbumAdapter;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.HashMap;
import java.util.Map;

/**
 * 一个分类的专辑列表，上拉加载下一页，点击打开专辑播放
 */
public class AlbumListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Items per request, sent as the count parameter.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rcy_album)
    RecyclerView rcy_album;
    private Unbinder unbinder;
    private AlbumAdapter albumAdapter;
    private long categoryId;
    /**
     * 已加载的页数
     */
    private int pageNo = 0;

    public static AlbumListFragment getInstance(long categoryId) {
        AlbumListFragment fragment = new AlbumListFragment();
        Bundle args = new Bundle();
        args.putLong("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xmly_album_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The fragment must be created through getInstance, since the category id comes only from
        // its arguments.
        categoryId = getArguments().getLong("categoryId");
        albumAdapter = new AlbumAdapter(getContext());
        rcy_album.setLayoutManager(new LinearLayoutManager(getContext()));
        rcy_album.setAdapter(albumAdapter);
        // Scrolling this RecyclerView to its end makes the adapter call onLoadMoreRequested.
        albumAdapter.setOnLoadMoreListener(this, rcy_album);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 页面可见时加载第一页
     */
    @Override
    public void fetchData() {
        loadData(1);
    }

    @Override
    public void onLoadMoreRequested() {
        // After pages 1 and 2 have loaded, pageNo is 2 and this asks for page 3.
        loadData(pageNo + 1);
    }

    private void loadData(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("category_id", String.valueOf(categoryId));
        params.put("page", String.valueOf(page));
        params.put("count", String.valueOf(PAGE_SIZE));
        CommonRequest.getAlbumList(params, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(@Nullable AlbumList albumList) {
                // Set inside the callback, so pageNo counts only pages that actually arrived.
                pageNo = page;
                // Page 1 replaces the data, so a second fetchData resets the list instead of
                // duplicating it.
                if (page == 1) {
                    albumAdapter.setNewData(albumList.getAlbums());
                } else {
                    albumAdapter.addData(albumList.getAlbums());
                }
                // On page 2 of 3 the adapter stays ready for more; on page 3 of 3 currentPage
                // equals totalPage and load-more ends.
                if (albumList.getCurrentPage() < albumList.getTotalPage()) {
                    albumAdapter.loadMoreComplete();
                } else {
                    albumAdapter.loadMoreEnd();
                }
            }

            @Override
            public void onError(int code, String message) {
                // Clears the loading state without advancing pageNo, so the next scroll to the end
                // retries the same page.
                albumAdapter.loadMoreComplete();
            }
        });
    }
}
