/*
 * Binds courses into two layouts for a paged course list, with the layout chosen by each course's
 * item type through the multi-item base adapter. TBOOK_VIEW rows show cover, name and play count,
 * and CIBN_VIEW rows add the description. Both load the same cover URL, getCoverImageUrl, and an
 * item of any other type gets no data bound.
 */
package com.lanrafen.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrafen.R;
import com.lanrafen.bean.Course;
import com.lanrafen.utils.NumberUtil;

import java.util.ArrayList;

public class CoursePullUpMoreAdapter extends BaseMultiItemQuickAdapter<Course, BaseViewHolder> {
    //定义子Item的类型 下面的1和2表示RecyclerView两种不同的item的type
    public static final int TBOOK_VIEW = 1;
    public static final int CIBN_VIEW = 2;

    public CoursePullUpMoreAdapter() {
        super(new ArrayList<>());//注意这里的mData需要实例化，写一个构造方法给super()
        //绑定layout
        addItemType(TBOOK_VIEW, R.layout.item_course);
        addItemType(CIBN_VIEW, R.layout.item_cibn_course);
    }

    //必须实现的抽象方法
    @Override
    protected void convert(BaseViewHolder helper, Course course) {
        // The switch uses the holder's view type, which the base adapter took from the course when
        // it created the row.
        switch (helper.getItemViewType()) {
            case TBOOK_VIEW:
                ImageView iv_cover_image = helper.getView(R.id.iv_cover_image);
                Glide.with(mContext).load(course.getCoverImageUrl()).into(iv_cover_image);
                TextView tv_name = helper.getView(R.id.tv_name);
                tv_name.setText(course.getName());
                TextView tv_read_count = helper.getView(R.id.tv_read_count);
                tv_read_count.setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
                break;
            case CIBN_VIEW:
                // These variables were declared in the first case; a switch body is a single scope
                // in Java, so this case assigns them without declaring them again.
                iv_cover_image = helper.getView(R.id.iv_cover_image);
                Glide.with(mContext).load(course.getCoverImageUrl()).into(iv_cover_image);
                tv_name = helper.getView(R.id.tv_name);
                tv_name.setText(course.getName());
                TextView tv_description = helper.getView(R.id.tv_description);
                tv_description.setText(course.getDescription());
                tv_read_count = helper.getView(R.id.tv_read_count);
                tv_read_count.setText(NumberUtil.abbreviation(course.getReadCount()) + "次播放");
                break;
        }
    }
}
