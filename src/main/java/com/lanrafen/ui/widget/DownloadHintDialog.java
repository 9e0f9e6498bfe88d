/*
 * Asks whether to download a book, then downloads the book's zip over HTTP on an io thread. It
 * unpacks the zip next to the book directory and renames the result into place. showWithBook opens
 * the dialog for one book. The download button starts the work and disables itself, and the result
 * comes back on the main thread: success dismisses the dialog and calls
 * DownloadCallback.onDownloaded, while failure toasts and dismisses.
 */
package com.lanrafen.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.utils.BookUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 课本还没下载时提示下载；下载课本包并解压到本地后回调
 */
public class DownloadHintDialog extends Dialog {

    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_download)
    TextView tv_download;

    private DownloadCallback callback;
    private Book book;

    public DownloadHintDialog(@NonNull Activity context, DownloadCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download_hint);
        // Binding runs after setContentView so the ids exist in the window; the view fields stay
        // null until the first show triggers onCreate.
        ButterKnife.bind(this, this);
    }

    public void showWithBook(Book book) {
        this.book = book;
        // The first show runs onCreate, which binds tv_hint and tv_download, so show must come
        // before the text and the enabled state are set.
        show();
        tv_hint.setText("阅读《" + book.getName() + book.getGradeName() + "》需要先下载课本，是否下载？");
        // Enabled again here because an earlier download left the button disabled.
        tv_download.setEnabled(true);
    }

    @OnClick(R.id.tv_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.tv_download)
    void download() {
        tv_hint.setText("正在下载…");
        tv_download.setEnabled(false);
        // Captured now, so the background work and the callback use this book even if showWithBook
        // is called again in the meantime.
        Book downloadBook = book;
        Observable.fromCallable(() -> {
            downloadBook(downloadBook);
            return downloadBook;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver2<Book>() {
                    @Override
                    public void onNext(Book result) {
                        // Reached only when downloadBook returned without throwing, that is, after
                        // the rename into the book directory succeeded.
                        dismiss();
                        callback.onDownloaded(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShort("下载失败，请稍后再试");
                        dismiss();
                    }
                });
    }

    /**
     * 先解压到临时目录，完整解压后再改名，这样 BookUtils.isHaveLocal 只对完整的课本包为 true
     */
    private static void downloadBook(Book book) throws IOException {
        File dir = BookUtils.getBookDir(book.getObjectId());
        // For a book directory path P, the zip is written to P.zip and unpacked into P.tmp, both
        // next to P.
        File zip = new File(dir.getPath() + ".zip");
        File tmp = new File(dir.getPath() + ".tmp");
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(book.getDownUrl()).build()).execute()) {
            // Throws when the HTTP status is not successful or the body cannot be written;
            // try-with-resources closes the response in either case.
            if (!response.isSuccessful() || !FileIOUtils.writeFileFromIS(zip, response.body().byteStream())) {
                throw new IOException("download failed: " + book.getDownUrl());
            }
        }
        // Removes any leftover temporary directory first, so an earlier partial unpack cannot mix
        // into this one.
        FileUtils.delete(tmp);
        ZipUtils.unzipFile(zip, tmp);
        FileUtils.delete(zip);
        // renameTo returns false instead of throwing, so a failed rename is turned into an
        // IOException that reaches onError.
        if (!tmp.renameTo(dir)) {
            throw new IOException("cannot unpack to " + dir);
        }
    }

    public interface DownloadCallback {
        void onDownloaded(Book book);
    }
}
