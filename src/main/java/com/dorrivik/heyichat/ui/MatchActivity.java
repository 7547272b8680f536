/*
 * Runs a voice or video matching screen, chosen by the intent's "type" extra: 1 is video, 2 is
 * voice, and any other value finishes the screen. It polls the matching endpoint for that type. An
 * answer without a user schedules another poll 5 s later, while an answer with a user starts a
 * TUICallKit call to that user's id. Meanwhile two looping ripple animations play, and a separate
 * request fills up to four avatar views from the returned icon list. The submit button sends the
 * end request for the current type and finishes once it answers; isLoop is the flag shared by all
 * of these paths.
 */
package com.dorrivik.heyichat.ui;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.dorrivik.heyichat.R;
import com.dorrivik.heyichat.base.BaseActivity;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.databinding.ActivityMatchBinding;
import com.dorrivik.heyichat.http.ObservableUtil;
import com.dorrivik.heyichat.http.ResultBean;
import com.dorrivik.heyichat.http.RetrofitClient;
import com.dorrivik.heyichat.http.SpotsCallBack;
import com.dorrivik.heyichat.util.ActivityUtil;
import com.dorrivik.heyichat.util.loadimg.GlideUtil;
import com.tencent.qcloud.tuikit.tuicallengine.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.TUICallKit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MatchActivity extends BaseActivity<ActivityMatchBinding> {

    /**
     * Cleared when the screen is destroyed or matching is ended. Pending retries check it before
     * polling again, and a poll's answer before calling the partner it names.
     */
    private boolean isLoop = true;

    /**
     * Holds 1 for video or 2 for voice. It picks both the poll started in init and the end request
     * the submit button sends.
     */
    private int type;

    @Override
    protected ActivityMatchBinding getBinding() {
        return ActivityMatchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void init() {
        baseBinding.getRoot().setBackgroundResource(R.drawable.bg_home_my);
        // A missing extra yields -1, which falls through to finish().
        type = getIntent().getIntExtra("type", -1);
        if (type == 1) {
            baseBinding.title.setText("视频匹配");
            binding.text.setText("视频匹配中");
            matchingVideo();
        } else if (type == 2) {
            baseBinding.title.setText("语音匹配");
            binding.text.setText("语音匹配中");
            matchingVoice();
        } else {
            finish();
        }

        // The two ripples join up. Wave 1 grows from 1x to 3x while fading from 1 to 0.5, and wave
        // 2 carries on from 3x to 3.4x while fading from 0.5 to 0.1.
        setAnim1();
        setAnim2();

        // Gives the card ll a shadow drawable in the match_card colour, with two 10 dp values
        // converted to pixels.
        ActivityUtil.setShadowDrawable(binding.ll, R.color.match_card, ActivityUtil.dpToPx(10), ActivityUtil.dpToPx(10));

        // The request carries no parameters; the empty map still becomes a request body.
        Map<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().matchIcon(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<ArrayList<IconFrameBean>>(mContext) {
                    @Override
                    public void onResponse(ResultBean<ArrayList<IconFrameBean>> bean) {
                        super.onResponse(bean);
                        // Icons that arrive after the screen has closed have nowhere to load.
                        if (isDestroyed()) {
                            return;
                        }
                        // The first avatar view stays visible and is only loaded if at least one
                        // icon exists, while the other three are shown or hidden by count. For
                        // example, 2 icons load headImg and headImg1 and hide headImg2 and
                        // headImg3. Entries past the fourth are ignored.
                        if (bean.data.size() > 0) {
                            GlideUtil.loadImg(mContext,bean.data.get(0).icon,binding.headImg,R.mipmap.ic_head);
                        }
                        if (bean.data.size() > 1) {
                            binding.headImg1.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext,bean.data.get(1).icon,binding.headImg1,R.mipmap.ic_head);
                        }else {
                            binding.headImg1.setVisibility(View.GONE);
                        }
                        if (bean.data.size() > 2) {
                            binding.headImg2.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext,bean.data.get(2).icon,binding.headImg2,R.mipmap.ic_head);
                        }else {
                            binding.headImg2.setVisibility(View.GONE);
                        }
                        if (bean.data.size() > 3) {
                            binding.headImg3.setVisibility(View.VISIBLE);
                            GlideUtil.loadImg(mContext,bean.data.get(3).icon,binding.headImg3,R.mipmap.ic_head);
                        }else {
                            binding.headImg3.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        // Any type other than 1 sends the voice end request.
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == 1) {
                    endMatchingVideo();
                } else {
                    endMatchingVoice();
                }
            }
        });
    }


    /**
     * The set's 800 ms duration is pushed to both children, so the alpha change, which has no
     * duration of its own, runs in step with the scale. Both children repeat indefinitely around
     * the view's centre.
     */
    private void setAnim1() {

        AnimationSet set = new AnimationSet(true);

        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 3.0f, 1.0f, 3.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.5f);

        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        alphaAnimation.setRepeatCount(Animation.INFINITE);

        set.setDuration(800);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);
        binding.ivWave1.startAnimation(set);
    }

    /**
     * Starts at the 3x scale and 0.5 alpha where wave 1 ends, so this outer wave reads as a
     * continuation of the inner one.
     */
    private void setAnim2() {


        AnimationSet set = new AnimationSet(true);


        ScaleAnimation scaleAnimation = new ScaleAnimation(3.0f, 3.4f, 3.0f, 3.4f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 0.1f);

        scaleAnimation.setDuration(800);
        scaleAnimation.setRepeatCount(Animation.INFINITE);

        alphaAnimation.setRepeatCount(Animation.INFINITE);

        set.setDuration(800);
        set.addAnimation(scaleAnimation);
        set.addAnimation(alphaAnimation);


        binding.ivWave2.startAnimation(set);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending 5 s retries, and a poll still under way, from polling or starting a call
        // after the screen is gone.
        isLoop = false;
        // Detaches the looping animations from both wave views when the screen is destroyed.
        binding.ivWave1.setAnimation(null);
        binding.ivWave2.setAnimation(null);
    }

    /**
     * Each call sends one poll. Further polls come from the delayed Runnable calling this method
     * again, not from a loop, so the chain stops once isLoop is false.
     */
    private void matchingVoice(){

        Map<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().matchingVoice(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<UserInfoBean>() {
                    @Override
                    public void onResponse(ResultBean<UserInfoBean> bean) {
                        super.onResponse(bean);

                        // No user in the answer means no partner has been found yet.
                        if (bean.data == null) {
                            if (isLoop) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checked again here because ending the match or
                                        // destroying the screen during the 5 s wait clears the
                                        // flag.
                                        if (isLoop) {
                                            matchingVoice();
                                        }
                                    }
                                }, 5000);
                            }
                        } else if (isLoop) {
                            // The partner's id is used as the callee, and an audio call is
                            // started.
                            TUICallKit.createInstance(mContext).call(bean.data.id, TUICallDefine.MediaType.Audio);
                        }

                    }
                });
    }

    /**
     * Works the same way as matchingVoice, but calls the video endpoint and starts a video call.
     */
    private void matchingVideo(){

        Map<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().matchingVideo(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<UserInfoBean>() {
                    @Override
                    public void onResponse(ResultBean<UserInfoBean> bean) {
                        super.onResponse(bean);

                        if (bean.data == null) {
                            if (isLoop) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isLoop) {
                                            matchingVideo();
                                        }
                                    }
                                }, 5000);
                            }
                        } else if (isLoop) {
                            TUICallKit.createInstance(mContext).call(bean.data.id, TUICallDefine.MediaType.Video);
                        }

                    }
                });
    }

    /**
     * Clears isLoop before finishing, so a retry already posted sees the cleared flag even before
     * onDestroy runs.
     */
    private void endMatchingVoice(){
        Map<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().endMatchingVoice(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<String>() {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);

                        isLoop = false;
                        finish();
                    }
                });
    }

    /**
     * Works the same way as endMatchingVoice, for the video match.
     */
    private void endMatchingVideo(){
        Map<String, Object> map = new HashMap<>();
        ObservableUtil.addObservable(RetrofitClient.getApiService().endMatchingVideo(ObservableUtil.getRequestBody(map)),
                new SpotsCallBack<String>() {
                    @Override
                    public void onResponse(ResultBean<String> bean) {
                        super.onResponse(bean);

                        isLoop = false;
                        finish();
                    }
                });
    }
}
