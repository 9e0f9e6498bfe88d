/*
 * Shows one textbook passed in through the launching intent: its title, cover, an optional video
 * button and a horizontal list of recommended books. onCreate reads the book, records its open
 * time, then initView fills the views and calls renderTextbookBtn to decide whether the two reader
 * buttons may appear. The book in mBook is read by every click handler. The reader buttons send
 * guests to SMS login and close this screen; for logged-in users they open a reader directly, or
 * first show a download dialog when the book has no local copy.
 */
package com.lanrafen.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Book;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.BookData;
import com.lanrafen.data.UserData;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.GalleryBookAdapter2;
import com.lanrafen.ui.widget.DownloadHintDialog;
import com.lanrafen.utils.BookUtils;
import com.lanrafen.utils.DateUtil;
import com.lanrafen.utils.ShareThirdParty;
import com.umeng.socialize.media.UMImage;

import java.util.List;

public class BookShowActivity extends BaseActivity {

    @BindView(R.id.tv_book_title)
    TextView tv_book_title;

    @BindView(R.id.iv_cover)
    ImageView iv_cover;

    @BindView(R.id.iv_cover_bg)
    ImageView iv_cover_bg;

    @BindView(R.id.btn_textbook_new)
    ConstraintLayout btn_textbook_new;

    @BindView(R.id.btn_textbook_old)
    TextView btn_textbook_old;

    @BindView(R.id.btn_textvideo)
    TextView btn_textvideo;

    @BindView(R.id.ll_recommend_book_1)
    LinearLayout ll_recommend_book_1;

    @BindView(R.id.rcv_recommend_book_1)
    RecyclerView rcv_recommend_book_1;

    @BindView(R.id.iv_vip_banner)
    ImageView iv_vip_banner;

    Book mBook;

    DownloadHintDialog downloadHintDialog;

    /**
     * Packs the book under the "book" key that onCreate reads back with getParcelableExtra, so the
     * key must match on both sides.
     */
    public static Intent getIntent(Context context, Book book) {
        Intent intent = new Intent(context, BookShowActivity.class);
        intent.putExtra("book", book);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_show);
        ButterKnife.bind(this);

        // Must run before updateOpenTime and initView, and before any click handler, since all of
        // them read mBook.
        mBook = getIntent().getParcelableExtra("book");

        BookData.updateOpenTime(mBook.getObjectId());

        initView();
    }

    private void initView() {
        setBack();
        // Name and grade name are joined with no separator between them.
        tv_book_title.setText(mBook.getName() + mBook.getGradeName());
        Glide.with(this).load(mBook.getCoverImageUrl()).into(iv_cover);

        btn_textvideo.setVisibility(mBook.getHasVideo() ? View.VISIBLE : View.GONE);

        BookData.getRecommendBookList(mBook).subscribe(recommendBooks -> {
            //去除书本自己
            recommendBooks.remove(mBook);

            // Checked after removing this book, so a list that held only this book also hides the
            // whole recommendation section.
            if (recommendBooks.isEmpty()) {
                ll_recommend_book_1.setVisibility(View.GONE);
            } else {
                ll_recommend_book_1.setVisibility(View.VISIBLE);
                //相关教材
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcv_recommend_book_1.setLayoutManager(linearLayoutManager);
                rcv_recommend_book_1.setAdapter(new GalleryBookAdapter2(this, recommendBooks));
            }
        });

        // The banner is shown only to non-VIP users; tapping it opens the VIP page through
        // go2payVip.
        iv_vip_banner.setVisibility(UserData.isVip() ? View.GONE : View.VISIBLE);

        renderTextbookBtn();
    }

    /**
     * 1.没有下载地址，不显示
     * 2.vip 开通早于 2019-10-01，显示
     * 3.ip受限或账号手机号受限，不显示
     */
    private void renderTextbookBtn() {
        // A book with a null or empty download URL hides both reader buttons and skips every later
        // check.
        if (TextUtils.isEmpty(mBook.getDownUrl())) {
            btn_textbook_new.setVisibility(View.GONE);
            btn_textbook_old.setVisibility(View.GONE);
            return;
        }
        if (UserData.isVip()) {
            // A VIP whose start precedes the fixed date returns here with both buttons shown and
            // skips the limit checks; a later VIP start continues, so the limit checks below set
            // the final visibility.
            if (DateUtil.StringDate("2019-10-01").after(UserData.getCurrentUser().getVipDateBegin())) {
                btn_textbook_new.setVisibility(View.VISIBLE);
                btn_textbook_old.setVisibility(View.VISIBLE);
                return;
            } else {
                btn_textbook_new.setVisibility(View.GONE);
                btn_textbook_old.setVisibility(View.GONE);
            }
        }

        boolean isIpLimit = AppConfig.getInstance().isIpLimit();
        // The phone limit is read only for a logged-in user, so getCurrentUser is not consulted
        // for guests.
        boolean isPhoneLimit = UserData.isLogin() && UserData.getCurrentUser().isPhoneLimit();

        // Either limit alone hides both buttons; only with neither are both shown.
        if (isIpLimit || isPhoneLimit) {
            btn_textbook_new.setVisibility(View.GONE);
            btn_textbook_old.setVisibility(View.GONE);
        } else {
            btn_textbook_new.setVisibility(View.VISIBLE);
            btn_textbook_old.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_textbook_new)
    void onTextbookClickNew() {
        // A guest is sent to SMS login and this screen is finished, so it is not left underneath
        // the login page.
        if (!UserData.isLogin()) {
            Navigator.go2LoginWithSmsActivity(this);
            finish();
            return;
        }

        // The local check uses the book's object id; when there is no local copy, the dialog gets
        // mBook and a callback that opens the new-style reader with the book it hands back.
        if (!BookUtils.isHaveLocal(mBook.getObjectId())) {
            // Each button makes its own dialog, so a finished download opens that button's reader.
            downloadHintDialog = new DownloadHintDialog(this, book -> {
                Navigator.go2TextbookNew(this, book);
            });
            downloadHintDialog.showWithBook(mBook);
        } else {
            Navigator.go2TextbookNew(this, mBook);
        }
    }

    @OnClick(R.id.btn_textbook_old)
    void onTextbookClickOld() {
        // Same login and local-copy flow as onTextbookClickNew; only the reader that is opened
        // differs.
        if (!UserData.isLogin()) {
            Navigator.go2LoginWithSmsActivity(this);
            finish();
            return;
        }

        if (!BookUtils.isHaveLocal(mBook.getObjectId())) {
            downloadHintDialog = new DownloadHintDialog(this, book -> {
                Navigator.go2TextbookOld(this, book);
            });
            downloadHintDialog.showWithBook(mBook);
        } else {
            Navigator.go2TextbookOld(this, mBook);
        }
    }

    @OnClick(R.id.btn_textvideo)
    void onTextvideoClick() {
        String courseType = mBook.getCourseType();
        // Needs both a course type and a nonzero course id; for example, a book with a type set
        // but course id 0 makes the tap do nothing.
        if (TextUtils.isEmpty(courseType)) return;

        long courseId = mBook.getCourseId();
        if (courseId == 0) return;

        Navigator.go2CourseDetailPlay(this, courseType, courseId);
    }

    /**
     * 分享
     */
    @OnClick(R.id.iv_share)
    void share() {
        // The share image is built from the cover URL, and the share title includes the book name
        // and grade name.
        ShareThirdParty.showCustom(this, new UMImage(this, mBook.getCoverImageUrl()), "我正在阅读" + mBook.getName() + mBook.getGradeName() + "电子教材", "内容来自于课本通APP,教材可以点读还有配套学习视频可以看,关键是全部都是免费的哦!", "http://www.share-site.example/mobile.html");
    }

    @OnClick(R.id.iv_vip_banner)
    void go2payVip() {
        Navigator.go2VipInfoActivity(this);
    }

    @OnClick(R.id.btn_recommend_video)
    void go2RecommendCourse() {
        // Opens a course search using the book's keyword.
        Navigator.go2CourseSearch(this, mBook.getKeyword());
    }
}
