/*
 * Builds the VIP main tab: a card image, a rights image, a pay button, a book gallery and a course
 * gallery filtered by subject. onCreateView inflates and binds the layout; onActivityCreated sets
 * up the lists and then fetches VipMainTabInfo on an IO thread with the result handled on the main
 * thread. renderViewWithData fills the images, button text and book list, then selects the CN
 * subject. The subject tabs filter the course list and sort it by read count, highest first.
 * Tapping the card or the pay button opens VipInfoActivity with the recommended production id; the
 * tab also supplies its bottom-navigation label and icons.
 */
package com.lanrafen.ui.vip;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.bean.VipMainTabInfo;
import com.lanrafen.config.AppConfig;
import com.lanrafen.data.SimpleObserver2;
import com.lanrafen.http.ApiResult;
import com.lanrafen.http.HttpServiceGenerator;
import com.lanrafen.http.service.ProductionService;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.adapter.GalleryBookOnlyCoverAdapter;
import com.lanrafen.ui.adapter.GalleryCourseOnlyCoverAdapter;
import com.lanrafen.ui.fragment.BaseMainTabFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VipInfoFragment extends BaseMainTabFragment{

    @BindView(R.id.iv_vip_card)
    ImageView iv_vip_card;
    @BindView(R.id.iv_vip_right)
    ImageView iv_vip_right;
    @BindView(R.id.rcy_book_list)
    RecyclerView rcy_book_list;
    @BindView(R.id.rcy_course_list)
    RecyclerView rcy_course_list;

    @BindView(R.id.tv_course_cn)
    TextView tv_course_cn;

    @BindView(R.id.tv_course_ma)
    TextView tv_course_ma;

    @BindView(R.id.tv_course_en)
    TextView tv_course_en;

    @BindView(R.id.tv_pay)
    TextView tv_pay;

    @BindView(R.id.ll_audit)
    LinearLayout ll_audit;

    /**
     * Set in onCreateView and released in onDestroy.
     */
    private Unbinder          unbinder;

    /**
     * Null until the load finishes; selectCourseListBySubject and go2pay both check for that.
     */
    VipMainTabInfo vipMainTabInfo;

    public static VipInfoFragment newInstance()
    {
        return new VipInfoFragment();
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_main_tab_vip, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // initView must run first, since the load's result uses courseOnlyCoverAdapter, which
        // initView creates.
        initView();
        loadData();
    }

    private void loadData()
    {
        // The request runs on the IO scheduler and the result is handled on the main thread
        // because it updates views.
        HttpServiceGenerator
                .createService(ProductionService.class)
                .getVipMainTabInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((SimpleObserver2<ApiResult<VipMainTabInfo>>) result -> {
                    vipMainTabInfo = result.getData();
                    renderViewWithData();
                });
    }

    private void renderViewWithData(){
        // The result can arrive after the fragment is detached; with no context or activity,
        // rendering is skipped.
        if(getContext() == null || getActivity() == null)return;
        Glide.with(getContext()).load(vipMainTabInfo.getCarView()).into(iv_vip_card);
        Glide.with(getContext()).load(vipMainTabInfo.getRightView()).into(iv_vip_right);
        tv_pay.setText(vipMainTabInfo.getPayBtnText());


        // A new book adapter is made on each load, while the course adapter is created once and
        // refilled.
        rcy_book_list.setAdapter(new GalleryBookOnlyCoverAdapter(getActivity(),vipMainTabInfo.getBookList()));
        // Every load resets the course list to the CN subject.
        selectCourseByCn();
    }

    /**
     * Resets all three tabs to white, highlights the one that matches subject, then shows only
     * that subject's courses; an unknown subject highlights no tab and fills the list with no
     * courses.
     */
    private void selectCourseListBySubject(String subject){
        tv_course_cn.setBackgroundColor(Color.WHITE);
        tv_course_en.setBackgroundColor(Color.WHITE);
        tv_course_ma.setBackgroundColor(Color.WHITE);

        switch (subject){
            case "CN":tv_course_cn.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_50));break;
            case "MA":tv_course_ma.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_50));break;
            case "EN":tv_course_en.setBackgroundColor(getResources().getColor(R.color.md_blue_grey_50));break;
        }

        // Before the data has loaded only the tab changes; the load then selects CN.
        if (vipMainTabInfo == null) return;
        // Example: CN courses with read counts 5, 12 and 3 end up in the order 12, 5, 3.
        List<Course> courses = new ArrayList<>();
        for(Course course:vipMainTabInfo.getCourseList()){
            if(subject.equals(course.getSubjectId())){
                courses.add(course);
            }
        }
        // most read first
        Collections.sort(courses , (Course o1, Course o2)-> o2.getReadCount()-o1.getReadCount());
        // The whole list is replaced, so switching tabs shows only the new subject's courses.
        courseOnlyCoverAdapter.setCourseList(courses);
    }

    @OnClick(R.id.tv_course_cn)
    void selectCourseByCn(){
        selectCourseListBySubject("CN");
    }

    @OnClick(R.id.tv_course_ma)
    void selectCourseByMa(){
        selectCourseListBySubject("MA");
    }

    @OnClick(R.id.tv_course_en)
    void selectCourseByEn(){
        selectCourseListBySubject("EN");
    }


    /**
     * Created once in initView and refilled on each subject change.
     */
    GalleryCourseOnlyCoverAdapter courseOnlyCoverAdapter;

    private void initView(){
        setLeftTitle("会员中心");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_book_list.setLayoutManager(linearLayoutManager);

        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(rcy_book_list);

        LinearLayoutManager courseLayoutManager = new LinearLayoutManager(getActivity());
        courseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcy_course_list.setLayoutManager(courseLayoutManager);

        LinearSnapHelper courseSnapHelper = new LinearSnapHelper();
        courseSnapHelper.attachToRecyclerView(rcy_course_list);

        courseOnlyCoverAdapter = new GalleryCourseOnlyCoverAdapter(getActivity());

        rcy_course_list.setAdapter(courseOnlyCoverAdapter);

        // Audit mode hides ll_audit; otherwise it is shown.
        ll_audit.setVisibility(AppConfig.getInstance().isAudit() == true ? View.GONE : View.VISIBLE);

    }


    /**
     * unbinder is null if onCreateView never ran, hence the check.
     */
    @Override public void onDestroy()
    {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * The pay button and the card image both lead here.
     */
    @OnClick({R.id.tv_pay,R.id.iv_vip_card})
    void go2pay(){
        // VipInfoActivity loads this production as its recommendation when the id is non-zero;
        // before the data has loaded it opens with none.
        Navigator.go2VipInfoActivity(getContext(),vipMainTabInfo == null ? 0 : vipMainTabInfo.getProduction().getProductionId());
    }


    /**
     * The label and the two icons below are what the bottom navigation shows for this tab.
     */
    @Override
    public String getBottomNavText() {
        return "会员";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_vip_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_vip_unselect;
    }


}
