/*
 * Wraps an Android VideoView with an inflated control bar (seek bar, elapsed and total time
 * labels, fullscreen toggle), plus an external play button and optional side buttons. Callers hand
 * over the views through chained setters and then call attach(), which installs the player, seek
 * and touch listeners and adds the bar, hidden, to the container; bindPlayButton() wires the play
 * button separately. Once the player is prepared, a CountDownTimer polls the position every 10 ms
 * to drive the labels and the seek bar, which holds playback as a percentage from 0 to 100. Taps
 * toggle the bar and side buttons, and hideHandler hides them again 4 seconds after they appear or
 * after a seek or play. Visibility changes, replays and completion are reported through
 * ControllerListener.
 */
package app.ui.widget;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.common.AppUtils;
import app.common.ScreenUtils;

import cn.prirenia.niupianwang.R;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 视频控制工具类
 */
public class VideoController {

    public final Activity activity;
    /**
     * Must be set before the play button, a tap or the hide message fires, because those paths
     * call it without a null check.
     */
    public ControllerListener listener;
    public View controllerView;
    public VideoView videoView;
    public ImageView fullscreenButton;
    public TextView positionText;
    public TextView durationText;
    public SeekBar seekBar;
    public ContentLoadingProgressBar loadingBar;
    /**
     * Total length in milliseconds, cached when the player is prepared so that createProgressTimer
     * can size its countdown.
     */
    public int duration;
    /**
     * Formats millisecond offsets as minutes and seconds; attach() sets its time zone so that an
     * offset is not shifted by the device zone.
     */
    public SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss", Locale.CHINA);
    public CountDownTimer progressTimer;
    public ImageView playButton;
    public ImageView leftButton, rightButton;
    public RelativeLayout container;
    /**
     * When true, attach() hides the play button.
     */
    public boolean simpleMode;

    public VideoController(Activity context) {
        activity = context;
        bindViews();
    }

    private void initListeners() {
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh button has no tag, which counts as not fullscreen; the tag then flips on
                // each click, so the next click asks for the other orientation.
                boolean fullscreen = false;
                if (fullscreenButton.getTag() != null) {
                    fullscreen = (boolean) fullscreenButton.getTag();
                }
                int orientation = fullscreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                activity.setRequestedOrientation(orientation);
                fullscreenButton.setTag(!fullscreen);

                setFullscreen(!fullscreen);
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public boolean tracking = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags move the player; the timer's own setProgress calls also arrive here
                // and must not trigger a seek.
                if (tracking) {
                    // The bar runs from 0 to 100, so progress 25 on a 200000 ms video seeks to
                    // 50000 ms.
                    int msec = videoView.getDuration() * seekBar.getProgress() / 100;
                    videoView.seekTo(msec);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Drops any pending hide so that the bar stays up while the user drags.
                hideHandler.removeMessages(0);
                tracking = true;
                videoView.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Hiding is rescheduled only when the bar is showing, 4 seconds after the finger
                // lifts.
                if (controllerView.getVisibility() == View.VISIBLE && hideHandler != null) {
                    hideHandler.sendEmptyMessageDelayed(0, 4000);
                }
                tracking = false;
                // The timer counts down what was left to play, so it starts again from the new
                // position.
                stopProgressTimer();
                createProgressTimer();
                startProgressTimer();
                videoView.start();
            }
        });

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                int currentPosition = videoView.getCurrentPosition();
                duration = videoView.getDuration();
                positionText.setText("" + timeFormat.format(new Date(currentPosition)));
                durationText.setText("" + timeFormat.format(new Date(duration)));
                // For position 45000 of 180000 ms the labels read 00:45 and 03:00 and the bar is
                // set to 25.
                seekBar.setProgress(currentPosition * 100 / duration);
                loadingBar.setVisibility(View.GONE);
                // The timer is created here because its length depends on duration, which is known
                // only once the player is prepared.
                createProgressTimer();
                startProgressTimer();
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Resets the bar, label and play icon so the finished video looks ready to start
                // again.
                seekBar.setProgress(0);
                positionText.setText("00:00");
                playButton.setImageResource(R.mipmap.icon_bofang);
                if (playButton.getVisibility() == View.GONE) {
                    playButton.setVisibility(View.VISIBLE);
                }
                if (listener != null) {
                    listener.onCompleted();
                }
                // Cancels polling until a play or a seek starts a timer again.
                stopProgressTimer();
            }
        });

        videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Consuming every event, including the first down, lets the gesture detector see
                // the whole sequence it needs to confirm a single tap.
                return true;
            }
        });

        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // The loading bar is optional, so buffering events are ignored when none was set.
                if (loadingBar != null) {
                    switch (what) {
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            loadingBar.setVisibility(View.VISIBLE);
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            loadingBar.setVisibility(View.GONE);
                            break;
                    }
                }
                return true;
            }
        });
    }

    private void bindViews() {
        // Inflated with no parent, so its layout params are assigned in attach() before it is
        // added to the container.
        controllerView = LayoutInflater.from(activity).inflate(R.layout.media_controller, null, false);
        fullscreenButton = controllerView.findViewById(R.id.img_fullscreen);
        positionText = controllerView.findViewById(R.id.tv_position);
        durationText = controllerView.findViewById(R.id.tv_total_time);
        seekBar = controllerView.findViewById(R.id.time_bar);
    }

    public void setListener(ControllerListener listener) {
        this.listener = listener;
    }

    public ControllerListener getListener() {
        return listener;
    }

    public SeekBar getSeekBar() {
        return seekBar;
    }

    public void createProgressTimer() {
        // Counts down whatever is left to play, e.g. 180000 - 45000 = 135000 ms, ticking every 10
        // ms.
        progressTimer = new CountDownTimer(duration - videoView.getCurrentPosition(), 10) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks keep arriving while paused; this check leaves the labels and bar untouched
                // then.
                if (videoView.isPlaying()) {
                    long position = videoView.getCurrentPosition();
                    positionText.setText(timeFormat.format(new Date(position)));
                    // Position 45000 of 180000 ms gives 45000 * 100 / 180000 = 25.
                    seekBar.setProgress((int) (position * 100 / videoView.getDuration()));
                }
            }

            @Override
            public void onFinish() {

            }
        };
    }

    public boolean isSimpleMode() {
        return simpleMode;
    }

    public void startProgressTimer() {
        // Does nothing until a timer has been created, which first happens when the player is
        // prepared.
        if (progressTimer != null) {
            progressTimer.start();
        }
    }

    public void hideFullscreenButton() {
        fullscreenButton.setVisibility(View.GONE);
    }

    public void bindPlayButton() {
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resource 0 removes whatever background the video view had, on both the pause and
                // the play path.
                videoView.setBackgroundResource(0);
                if (videoView.isPlaying()) {
                    videoView.pause();
                    stopProgressTimer();
                    playButton.setImageResource(R.mipmap.icon_bofang);
                } else {
                    // A position of 0 is taken as a fresh start: the listener hears onReplay and
                    // the bar is reported hidden.
                    if (videoView.getCurrentPosition() == 0) { // 从头开始播放
                        listener.onReplay();
                        videoView.seekTo(0);
                        videoView.requestFocus();
                        videoView.start();
                        playButton.setImageResource(R.mipmap.icon_zanting);
                        listener.onVisibilityChanged(false);
                        // 判断流量开关是否打开了 并且 是在手机网络中，则提示使用流量播放
                        if (AppUtils.getBooleanDefaultTrue("isMobileNetOpen")
                                && AppUtils.isMobileNetwork(activity)) {
                            AppUtils.showShortToast(activity, "正在使用流量播放");
                        }
                    } else {
                        // Resuming reuses the timer last created instead of building a new one.
                        startProgressTimer();
                        videoView.start();
                        playButton.setImageResource(R.mipmap.icon_zanting);
                    }
                    // After either start the play button hides, and the bar is scheduled to hide
                    // in 4 seconds.
                    playButton.setVisibility(View.GONE);
                    if (hideHandler != null) {
                        hideHandler.sendEmptyMessageDelayed(0, 4000);
                    }
                }
            }
        });
    }

    public void stopProgressTimer() {
        // Does nothing when no timer has been created yet.
        if (progressTimer != null) {
            progressTimer.cancel();
        }
    }

    /**
     * 设置是否是简单播放，如果是简单播放的话，则不需要有播放按键
     */
    public VideoController setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
        return this;
    }

    public void setFullscreen(boolean fullscreen) {
        try {
            // 按照比例16:9
            // The screen turns after this call, so the sides are those of the orientation asked
            // for: the long side across in fullscreen, the short side across otherwise.
            float sideA = ScreenUtils.getScreenWidth(activity), sideB = ScreenUtils.getScreenHeight(activity);
            int screenWidth = (int) (fullscreen ? Math.max(sideA, sideB) : Math.min(sideA, sideB));
            int maxHeight = (int) (fullscreen ? Math.min(sideA, sideB) : Math.max(sideA, sideB));
            // For a 1080 by 2340 screen in fullscreen, 2340 * 9 / 16 = 1316 exceeds 1080, so the
            // size becomes 1920 by 1080; in portrait it is 1080 by 607.
            int screenHeight = screenWidth * 9 / 16;
            if (screenHeight > maxHeight) {
                screenHeight = maxHeight;
                screenWidth = screenHeight * 16 / 9;
            }
            // This cast expects the video view to sit in a RelativeLayout; a failed cast lands in
            // the catch below.
            RelativeLayout.LayoutParams vlp = (RelativeLayout.LayoutParams) videoView.getLayoutParams();
            vlp.width = screenWidth;
            vlp.height = screenHeight;
            // setLayoutParams, which requests a new layout, is called only when the container's
            // params are ConstraintLayout or FrameLayout ones.
            if (container.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) container.getLayoutParams();
                lp.width = screenWidth;
                lp.height = screenHeight;
                videoView.setLayoutParams(vlp);
                container.setLayoutParams(lp);
            } else if (container.getLayoutParams() instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) container.getLayoutParams();
                lp.width = screenWidth;
                lp.height = screenHeight;
                videoView.setLayoutParams(vlp);
                container.setLayoutParams(lp);
            }
        } catch (Exception e) {
            // Any failure while resizing shows a retry toast and reports the message to the
            // analytics service instead of crashing.
            AppUtils.showShortToast(activity, "出现错误，请重试");
            MobclickAgent.reportError(activity, "横竖切换错误：" + e.getMessage());
        }
    }

    public void setLoadingBar(ContentLoadingProgressBar progressBar) {
        loadingBar = progressBar;
    }

    /**
     * 设置videoview视图
     */
    public VideoController setVideoView(VideoView videoView) {
        this.videoView = videoView;
        return this;
    }

    public VideoController setContainer(RelativeLayout container) {
        this.container = container;
        return this;
    }

    public VideoController setPlayButton(ImageView playBtn) {
        this.playButton = playBtn;
        return this;
    }

    public VideoController setSideButtons(ImageView leftBtn, ImageView rightBtn) {
        this.leftButton = leftBtn;
        this.rightButton = rightBtn;
        return this;
    }

    public VideoController setAnchorView(View anchor) {
        return this;
    }

    public VideoController setTopView(View topView) {
        return this;
    }

    /**
     * Must come after setVideoView, setContainer and setPlayButton, since the listeners and this
     * method use those views directly.
     */
    public VideoController attach() {
        initListeners();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the bar to the bottom edge of the video view, which needs the video view to have an
        // id and to share the RelativeLayout container.
        params.addRule(RelativeLayout.ALIGN_BOTTOM, videoView.getId());
        controllerView.setLayoutParams(params);
        container.addView(controllerView);
        controllerView.setVisibility(View.GONE);
        if (simpleMode) {
            playButton.setVisibility(View.GONE);
        }
        // rightButton is treated as set whenever leftButton is, as setSideButtons assigns both
        // together.
        if (leftButton != null) {
            leftButton.setVisibility(View.GONE);
            rightButton.setVisibility(View.GONE);
        }
        // An ID that names no known zone yields GMT, so a 65000 ms offset formats as 01:05
        // whatever the device zone is.
        timeFormat.setTimeZone(TimeZone.getTimeZone("00:00"));
        return this;
    }

    /**
     * 延时隐藏控制栏的Handler
     */
    public Handler hideHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            controllerView.setVisibility(View.GONE);
            // A paused video keeps its play button on screen so that it can be resumed.
            if (videoView.isPlaying()) {
                playButton.setVisibility(View.GONE);
            }
            if (leftButton != null) {
                leftButton.setVisibility(View.GONE);
                rightButton.setVisibility(View.GONE);
            }
            listener.onVisibilityChanged(false);
        }
    };

    /**
     * Lets the host react to the bar showing or hiding, to a play from position 0, and to the end
     * of playback.
     */
    public interface ControllerListener {
        void onVisibilityChanged(boolean visible);
        void onReplay();
        void onCompleted();
    }

    /**
     * Receives every touch from the video view's touch listener; only single taps are acted on.
     */
    public GestureDetector gestureDetector = new GestureDetector(new GestureListener());

    /**
     * 手势检测监听器
     *
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * 手势监听器的单击监听，显示与隐藏控制栏
         */
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A confirmed single tap hides the bar and side buttons if they are showing, otherwise
            // shows them together with the play button.
            if (controllerView.getVisibility() == View.VISIBLE) {
                controllerView.setVisibility(View.GONE);
                if (videoView.isPlaying()) {
                    playButton.setVisibility(View.GONE);
                }
                if (leftButton != null) {
                    leftButton.setVisibility(View.GONE);
                    rightButton.setVisibility(View.GONE);
                }
                listener.onVisibilityChanged(false);
            } else {
                controllerView.setVisibility(View.VISIBLE);
                // Showing makes the play button visible even during playback; the hide message
                // removes it again.
                playButton.setVisibility(View.VISIBLE);
                if (leftButton != null) {
                    leftButton.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.VISIBLE);
                }
                listener.onVisibilityChanged(true);
            }
            // Removing before sending leaves a single pending hide, so each tap that shows the bar
            // restarts the full 4 seconds.
            if (controllerView.getVisibility() == View.VISIBLE) {
                if (hideHandler != null) {
                    hideHandler.removeMessages(0);
                    hideHandler.sendEmptyMessageDelayed(0, 4000);
                }
            }

            return true;
        }
    }

}
