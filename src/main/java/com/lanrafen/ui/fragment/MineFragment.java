/*
 * Shows the personal-center tab: it inflates a layout of labelled function rows plus an avatar,
 * nickname, phone and VIP-status header, binds them with ButterKnife, and routes each row's click
 * to a navigation or dialog call. On activity creation it fills the rows' labels and icons,
 * subscribes to the default EventBus, and renders the logged-in or logged-out header depending on
 * UserData.getCurrentUser(). Later UserLoginMessageEvent posts re-render the header on the main
 * thread, so it follows login and logout without the tab being recreated. The view bindings and
 * the EventBus subscription are both released in onDestroy.
 */
package com.lanrafen.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrafen.MyApplication;
import com.lanrafen.R;
import com.lanrafen.bean.User;
import com.lanrafen.data.UserData;
import com.lanrafen.messageEvent.UserLoginMessageEvent;
import com.lanrafen.ui.Navigator;
import com.lanrafen.ui.activity.CommonWebViewActivity;
import com.lanrafen.utils.ShareThirdParty;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMainTabFragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; its unbind, called from onDestroy,
     * nulls every bound view field below, so those fields must not be used after that point.
     */
    private Unbinder unbinder;
    /**
     * Each fuc_* view is a function row: initView fills its inner tv_function label and
     * iv_function icon, and the row itself receives the click.
     */
    @BindView(R.id.fuc_delete_ad)
    View fuc_delete_ad;
    @BindView(R.id.fuc_share)
    View fuc_share;
    @BindView(R.id.fuc_check_version)
    View fuc_check_version;
    @BindView(R.id.fuc_about_us)
    View fuc_about_us;
    @BindView(R.id.fuc_feedback)
    View fuc_feedback;
    @BindView(R.id.fuc_privacy_policy)
    View fuc_privacy_policy;
    @BindView(R.id.fuc_grade)
    View fuc_grade;

    @BindView(R.id.iv_avatar)
    CircleImageView iv_avatar;
    @BindView(R.id.iv_crown)
    ImageView iv_crown;
    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;

    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    /**
     * Last user read from UserData or received in a login event; renderLoginView dereferences it,
     * so it must be non-null whenever that method runs.
     */
    private User user;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, null);
        // Binding must happen here, because onActivityCreated runs later and initView and both
        // render methods use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();

        // Registered here and unregistered in onDestroy; onUserLoginStatusChange is the method
        // that receives the posts.
        EventBus.getDefault().register(this);

        // A null current user selects the logged-out header.
        user = UserData.getCurrentUser();
        if (user == null) {
            renderUnLoginView();
        } else {
            renderLoginView();
        }
    }

    private void renderLoginView() {
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.login_avatar)
                .fallback(R.mipmap.login_avatar)
                .error(R.mipmap.login_avatar);
        // Glide shows login_avatar while loading, when the URL is null (fallback) and when the
        // load fails, so the avatar has an image in all three cases.
        Glide.with(this).load(user.getAvatarUrl()).apply(options).into(iv_avatar);
        // INVISIBLE keeps the crown's space in the layout for logged-in non-VIP users, while the
        // logged-out header uses GONE.
        iv_crown.setVisibility(UserData.isVip() ? View.VISIBLE : View.INVISIBLE);
        if (!UserData.isVip()) {
            tv_vip_status.setText(R.string.not_vip);
        } else {
            // The pattern gives a four-digit year, two-digit month and two-digit day joined by
            // Chinese unit characters; begin and end are then shown as a range separated by a
            // tilde.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String vipDateBegin = sdf.format(user.getVipDateBegin());
            String vipDateEnd = sdf.format(user.getVipDate());
            tv_vip_status.setText(vipDateBegin + "  ~  " + vipDateEnd);
        }
        // Phone and nickname are read again from UserData rather than from the user field, so
        // after an event they come from the stored current user.
        tv_phone.setText(UserData.getCurrentUser().getPhoneNumber());

        // A null or empty nickname shows the no_setting placeholder text instead.
        if (TextUtils.isEmpty(UserData.getCurrentUser().getNickName())) {
            tv_nick_name.setText(R.string.no_setting);
        } else {
            tv_nick_name.setText(UserData.getCurrentUser().getNickName());
        }
    }

    /**
     * Header for no user: placeholder avatar, no crown, and login prompts; the avatar, nickname
     * and phone then lead to the login screen through onAvatarClick.
     */
    private void renderUnLoginView() {
        iv_avatar.setImageResource(R.mipmap.un_login_avatar);
        iv_crown.setVisibility(View.GONE);
        tv_vip_status.setText(R.string.not_vip);
        tv_nick_name.setText(R.string.click_login);
        tv_phone.setText(R.string.use_more_func);
    }

    /**
     * Five rows are filled inline and two through setFuc; both paths set the same tv_function text
     * and iv_function icon inside the row.
     */
    private void initView() {
        setLeftTitle("个人中心");
        ((TextView) fuc_share.findViewById(R.id.tv_function)).setText(R.string.share2friends);
        ((ImageView) fuc_share.findViewById(R.id.iv_function)).setImageResource(R.drawable.ic_share);
        ((TextView) fuc_check_version.findViewById(R.id.tv_function)).setText(R.string.check_new_version);
        ((ImageView) fuc_check_version.findViewById(R.id.iv_function)).setImageResource(R.drawable.ic_check_new_version);
        ((TextView) fuc_about_us.findViewById(R.id.tv_function)).setText(R.string.about_us);
        ((ImageView) fuc_about_us.findViewById(R.id.iv_function)).setImageResource(R.drawable.ic_about_us);
        ((TextView) fuc_feedback.findViewById(R.id.tv_function)).setText(R.string.feedback);
        ((ImageView) fuc_feedback.findViewById(R.id.iv_function)).setImageResource(R.drawable.ic_feedback);
        ((TextView) fuc_privacy_policy.findViewById(R.id.tv_function)).setText(R.string.privacy_policy);
        ((ImageView) fuc_privacy_policy.findViewById(R.id.iv_function)).setImageResource(R.drawable.ic_privacy);
        setFuc(fuc_delete_ad, getString(R.string.open_vip), R.drawable.ic_vip);
        setFuc(fuc_grade, getString(R.string.grade), R.drawable.ic_grade);
    }

    /**
     * The row layout must contain both tv_function and iv_function, otherwise findViewById returns
     * null and the setter call throws.
     */
    private void setFuc(View view, String tv, int ivIcon) {
        ((TextView) view.findViewById(R.id.tv_function)).setText(tv);
        ((ImageView) view.findViewById(R.id.iv_function)).setImageResource(ivIcon);
    }

    @Override
    public void onDestroy() {
        // The null check covers destruction before onCreateView has bound anything.
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @OnClick(R.id.fuc_feedback)
    void feedback() {
        Navigator.go2feedback(getActivity());
    }

    @OnClick(R.id.fuc_about_us)
    void aboutUs() {
        // Opens the web view with a title and a page path from resources appended to a fixed host;
        // the two trailing flags are passed through to CommonWebViewActivity unchanged.
        startActivity(CommonWebViewActivity.getInitIntent(getContext(), getString(R.string.about_us), "http://www.app-site.example" + getString(R.string.aboutus_html), true, true));
    }

    @OnClick(R.id.fuc_privacy_policy)
    void privacy() {
        startActivity(CommonWebViewActivity.getInitIntent(getContext(), getString(R.string.privacy_policy), "http://www.app-site.example" + getString(R.string.privacy_html), true, true));
    }

    @OnClick(R.id.fuc_check_version)
    void checkVersion() {
        ((MyApplication) getActivity().getApplication()).checkNewVersion(getActivity(), true);
    }


    @OnClick(R.id.fuc_share)
    void share() {
        ShareThirdParty.show(getActivity());
    }

    @OnClick(R.id.fuc_delete_ad)
    void deleteAd() {
        Navigator.go2VipInfoActivity(getActivity());
    }

    @OnClick(R.id.fuc_grade)
    void gradeSelect() {
        Navigator.go2GradeSelect(getActivity());
    }

    /**
     * Avatar, nickname and phone share this handler; the login state comes from UserData.isLogin,
     * not from the user field.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_nick_name, R.id.tv_phone})
    void onAvatarClick() {
        if (!UserData.isLogin()) {
            Navigator.go2LoginWithPasswordActivity(getContext());
        } else {
            Navigator.go2UserCenterActivity(getContext());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginMessageEvent event) {

        // Replaces the cached user with the event's user; a null user in the event is handled as a
        // logout.
        user = event.getUser();
        if (user == null) {
            renderUnLoginView();
        } else {
            renderLoginView();
        }
    }

    @Override
    public String getBottomNavText() {
        // getString needs the fragment to be attached, so before attachment a fixed Chinese label
        // is returned instead.
        if (isAdded()) {
            return getString(R.string.user_center);
        }
        return "我的";
    }

    @Override
    public int getIconResSelected() {
        return R.mipmap.ic_mine_selected;
    }

    @Override
    public int getIconResUnSelect() {
        return R.mipmap.ic_mine_unselect;
    }
}
