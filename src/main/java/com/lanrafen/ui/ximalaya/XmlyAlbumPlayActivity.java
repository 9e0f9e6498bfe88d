/*
 * Plays an album's tracks through the shared player manager and mirrors the player's state on
 * screen. onCreate reads the album id, sets up the player and registers this activity as its
 * status listener, then asks the presenter for page 1. The presenter answers through
 * renderTrackList: page 1 replaces the player's list and starts track 0, and later pages are
 * appended to mTrackList and the track list dialog. Player callbacks update the title, cover,
 * play/pause icon and times, while clicks and the seek bar drive the player.
 */
package com.lanrafen.ui.ximalaya;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanrafen.R;
import com.lanrafen.ui.activity.BaseActivity;
import com.lanrafen.ui.ximalaya.presenter.XmlyAlbumPlayPresenter;
import com.lanrafen.utils.SharePreferencesUtils;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.appnotification.NotificationColorUtils;
import com.ximalaya.ting.android.opensdk.player.appnotification.XmNotificationCreater;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.List;

public class XmlyAlbumPlayActivity extends BaseActivity implements IXmPlayerStatusListener, SeekBar.OnSeekBarChangeListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_current_time)
    TextView tv_current_time;
    @BindView(R.id.tv_duration_time)
    TextView tv_duration_time;
    @BindView(R.id.iv_track_cover)
    ImageView iv_track_cover;
    @BindView(R.id.iv_play_pause)
    ImageView iv_play_pause;
    @BindView(R.id.progress_bar)
    SeekBar progress_bar;
    private XmPlayerManager mPlayerManager;
    private XmlyAlbumPlayPresenter xmlyAlbumPlayPresenter;
    private long albumId;
    /**
     * Album intro from the most recent page of tracks; the info dialog shows it when no track is
     * current.
     */
    String ablumInfo;
    private TrackListDialog trackListDialog;
    /**
     * Page last requested; onLoadMoreRequested raises it before each request, so renderTrackList
     * can tell the first page from appended ones.
     */
    private int pageNo = 1;
    /**
     * All tracks loaded so far, in page order; the dialog and playWithPosition both read from it.
     */
    private List<Track> mTrackList = new ArrayList<>();

    /**
     * The album id goes under the "albumId" extra that onCreate reads back.
     */
    public static Intent getIntent(Context context, long albumId) {
        Intent intent = new Intent(context, XmlyAlbumPlayActivity.class);
        intent.putExtra("albumId", albumId);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xmly_play);
        ButterKnife.bind(this);
        setBack();
        // Gives 0 when the extra is absent; getAlbumId then falls back to the current track's
        // album.
        albumId = getIntent().getLongExtra("albumId", 0);
        // Must come before the presenter request, because renderTrackList uses mPlayerManager,
        // which initView sets.
        initView();
        xmlyAlbumPlayPresenter = new XmlyAlbumPlayPresenter(this);
        xmlyAlbumPlayPresenter.getTrackList(1);


    }

    /**
     * Returns the current sound only when it is a Track of kind "track", otherwise null.
     */
    private Track getCurrentTrack() {
        PlayableModel playableModel = mPlayerManager.getCurrSound();
        if (playableModel != null && playableModel.getKind().equalsIgnoreCase("track")&&playableModel instanceof Track) {
            return (Track) playableModel;
        }
        return null;

    }

    private void initView() {
        mPlayerManager = XmPlayerManager.getInstance(this);
        NotificationColorUtils.isTargerSDKVersion24More = true;
        Notification notification = XmNotificationCreater.getInstanse(this).initNotification(getApplicationContext(), XmlyAlbumPlayActivity.class);
        // The notification id is the current time truncated to an int.
        mPlayerManager.init((int) System.currentTimeMillis(), notification);
        mPlayerManager.addPlayerStatusListener(this);
        // If a track is already current when the screen opens, it is shown at once instead of
        // waiting for the next onPlayStart.
        PlayableModel playableModel = mPlayerManager.getCurrSound();
        if (playableModel != null && playableModel.getKind().equalsIgnoreCase("track")&&playableModel instanceof Track) {
            Track track = (Track) playableModel;
            onPlayStartRenderView(track);
        }
        progress_bar.setOnSeekBarChangeListener(this);
        if (trackListDialog == null) {
            trackListDialog = new TrackListDialog(this);
        }
        // Sets the icon from the player's state on entry; later changes come through onPlayStart,
        // onPlayPause and onPlayStop.
        if (mPlayerManager.isPlaying()) {
            iv_play_pause.setImageResource(R.mipmap.xmly_pause);
        } else {
            iv_play_pause.setImageResource(R.mipmap.xmly_play);
        }
    }

    /**
     * When no id was passed in (0), takes the current track's album id and caches it in albumId;
     * stays 0 if there is no track or album.
     */
    public long getAlbumId() {
        if(albumId==0){
            Track track = getCurrentTrack();
            if(track!=null&&track.getAlbum()!=null) {
                albumId = track.getAlbum().getAlbumId();
            }
        }
        return albumId;
    }

    public void renderTrackList(TrackList trackList, boolean isHasNext) {
        ablumInfo = trackList.getAlbumIntro();

        // The first page resets the local and player lists and starts playback at index 0. Later
        // pages only append to mTrackList and the dialog; the player's list is replaced again in
        // playWithPosition.
        if (pageNo == 1) {
            mTrackList.clear();
            mPlayerManager.resetPlayList();
            mTrackList.addAll(trackList.getTracks());
            mPlayerManager.playList(mTrackList, 0);

        } else {
            mTrackList.addAll(trackList.getTracks());
            trackListDialog.addMoreData(trackList.getTracks(), isHasNext);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the player manager from calling back into this activity after it is
        // gone.
        mPlayerManager.removePlayerStatusListener(this);
        super.onDestroy();
    }

    private void onPlayStartRenderView(Track track) {
        // Player callbacks can arrive after the activity is destroyed, and Glide.with rejects a
        // destroyed activity, so rendering stops here.
        if (isDestroyed() || track == null) {
            return;
        }
        tv_title.setText(track.getTrackTitle());
        Glide.with(this)
                .load(track.getCoverUrlLarge())
                .into(iv_track_cover);

        // initView calls this method before it creates the dialog, so the dialog may not exist
        // yet.
        if (trackListDialog == null) {
            trackListDialog = new TrackListDialog(this);
        }
        trackListDialog.setPlayingTrack(track);
    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int percent) {

    }

    @Override
    public void onPlayStart() {
        // On each start, the screen shows the track, the icon switches to pause, and the album id
        // and track data id are saved as history.
        PlayableModel playableModel = mPlayerManager.getCurrSound();
        if (playableModel.getKind().equalsIgnoreCase("track")&&playableModel instanceof Track) {
            Track track = (Track) playableModel;
            onPlayStartRenderView(track);
            iv_play_pause.setImageResource(R.mipmap.xmly_pause);
            SharePreferencesUtils.saveXimalayaTrackHistory(getAlbumId(), track.getDataId());

        }

    }

    @Override
    public void onPlayPause() {
        iv_play_pause.setImageResource(R.mipmap.xmly_play);
    }

    @Override
    public void onPlayStop() {
        iv_play_pause.setImageResource(R.mipmap.xmly_play);
    }

    @Override
    public void onSoundPlayComplete() {

    }

    @Override
    public void onPlayProgress(final int currPos, final int duration) {
        // Converts position to a 0..100 percent with integer math, so 30000 of 120000 ms gives 25;
        // an unknown duration (0) gives 0.
        progress_bar.setProgress(duration == 0 ? 0 : 100 * currPos / duration);

        // Milliseconds become mm:ss; 125000 ms gives 125 s, shown as "02:05". Minutes are not
        // capped, so 75 minutes shows as "75:00".
        final String currentTime = String.format("%02d:%02d", (currPos / 1000) / 60, (currPos / 1000) % 60);
        final String duration_time = String.format("%02d:%02d", (duration / 1000) / 60, (duration / 1000) % 60);
        tv_duration_time.setText(duration_time);
        tv_current_time.setText(currentTime);
    }

    @Override
    public boolean onError(XmPlayerException exception) {
        exception.printStackTrace();
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Seeks only when the finger lifts, turning 0..100 into a 0..1 fraction (40 becomes 0.4). If
     * an ad is playing, play is called.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mPlayerManager.seekToByPercent(seekBar.getProgress() / 100.0f);
        if (mPlayerManager.isAdPlaying()) {
            mPlayerManager.play();
        }
    }


    @OnClick(R.id.iv_track_list)
    void showTrackListDialog() {


        // Each time it opens, the dialog is given the whole list loaded so far.
        trackListDialog.setNewData(mTrackList);
        trackListDialog.show();

    }

    @OnClick(R.id.iv_info)
    void showInfoDialog() {
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.dialog_xmly_ablum_info, null);
        TextView tv_info = viewDialog.findViewById(R.id.tv_info);
        // Shows the current track's intro, or the album intro when no track is current.
        Track track = getCurrentTrack();
        if (track != null) {
            tv_info.setText(track.getTrackIntro());
        } else {
            tv_info.setText(ablumInfo);
        }
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(viewDialog);

        dialog.show();
    }

    @OnClick(R.id.iv_play_pre)
    void playPre() {
        mPlayerManager.playPre();
    }

    @OnClick(R.id.iv_play_next)
    void playNext() {
        mPlayerManager.playNext();

    }

    @OnClick(R.id.iv_play_pause)
    void playOrPause() {
        if (mPlayerManager.isPlaying()) {
            mPlayerManager.pause();
        }else{
            mPlayerManager.play();
        }
    }


    /**
     * The reply reaches renderTrackList with pageNo above 1, so its tracks are appended.
     */
    public void onLoadMoreRequested() {
        pageNo++;
        xmlyAlbumPlayPresenter.getTrackList(pageNo);
    }

    /**
     * Replaces the player's list with every loaded page first, so pos indexes mTrackList as the
     * dialog shows it.
     */
    public void playWithPosition(int pos) {
        mPlayerManager.setPlayList(mTrackList,0);
        mPlayerManager.play(pos);
    }
}
