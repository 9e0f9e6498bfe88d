// Stand-in for GSYVideoPlayer's VideoAllCallBack: the player's event listener. The app only clears it
// (setVideoAllCallBack(null)), so it declares no events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
