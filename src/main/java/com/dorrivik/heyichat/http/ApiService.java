/*
 * Declares each server call as a Retrofit method that returns an RxJava Observable of ResultBean,
 * whose type argument is the reply's data. Calling a method sends nothing; the request goes out
 * when ObservableUtil.addObservable subscribes, and each new subscription sends it again. Replies
 * take three shapes: String data for actions, a bean or ArrayList of beans, and paged lists
 * wrapped in ResultListBean. Gson fills them through RetrofitClient's converter, and SpotsCallBack
 * routes them by code.
 */
package com.dorrivik.heyichat.http;

import com.dorrivik.heyichat.bean.BankBean;
import com.dorrivik.heyichat.bean.DynamicsBean;
import com.dorrivik.heyichat.bean.IconFrameBean;
import com.dorrivik.heyichat.bean.PayTypeBean;
import com.dorrivik.heyichat.bean.ResultListBean;
import com.dorrivik.heyichat.bean.SlideBean;
import com.dorrivik.heyichat.bean.UserInfoBean;
import com.dorrivik.heyichat.bean.VisitorBean;

import java.util.ArrayList;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Every call is POST BASE_URL + its name. The body is the JSON of ObservableUtil.getRequestBody,
 * none for the calls without argument, a multipart "file" for upload.
 */
public interface ApiService {
    /**
     * Action calls type data as String. BindPhoneActivity's success branches for getCode and
     * changePhone never read it and act on the code alone.
     */
    @POST("accost") Observable<ResultBean<String>> accost(@Body RequestBody body);
    @POST("addBank") Observable<ResultBean<String>> addBank(@Body RequestBody body);
    /**
     * VisitorBean is shared by balance and commission records, blacklist, focus, fans and visitor
     * lists. Gson leaves any field a reply lacks at null.
     */
    @POST("balanceRecord") Observable<ResultBean<ResultListBean<ArrayList<VisitorBean>>>> balanceRecord(@Body RequestBody body);
    @POST("balanceRecordCon") Observable<ResultBean<ResultListBean<ArrayList<VisitorBean>>>> balanceRecordCon(@Body RequestBody body);
    @POST("blacklist") Observable<ResultBean<ResultListBean<ArrayList<VisitorBean>>>> blacklist(@Body RequestBody body);
    @POST("changePhone") Observable<ResultBean<String>> changePhone(@Body RequestBody body);
    /**
     * Both circle calls page DynamicsBean items through the same ResultListBean wrapper.
     */
    @POST("circleList") Observable<ResultBean<ResultListBean<ArrayList<DynamicsBean>>>> circleList(@Body RequestBody body);
    @POST("circleUser") Observable<ResultBean<ResultListBean<ArrayList<DynamicsBean>>>> circleUser(@Body RequestBody body);
    /**
     * Login and register calls return UserInfoBean. RetrofitClient adds the token header only once
     * a token is stored, so before sign-in these calls go out without it.
     */
    @POST("codeLogin") Observable<ResultBean<UserInfoBean>> codeLogin(@Body RequestBody body);
    @POST("commissionRecord") Observable<ResultBean<ResultListBean<ArrayList<VisitorBean>>>> commissionRecord(@Body RequestBody body);
    @POST("contentText") Observable<ResultBean<IconFrameBean>> contentText(@Body RequestBody body);
    /**
     * dayTaskList and monthTaskList return a bare ArrayList with no ResultListBean, unlike the
     * paged iconFrameList.
     */
    @POST("dayTaskList") Observable<ResultBean<ArrayList<IconFrameBean>>> dayTaskList(@Body RequestBody body);
    @POST("distanceList") Observable<ResultBean<ResultListBean<ArrayList<UserInfoBean>>>> distanceList(@Body RequestBody body);
    @POST("editBaseInfo") Observable<ResultBean<String>> editBaseInfo(@Body RequestBody body);
    @POST("editInfo") Observable<ResultBean<String>> editInfo(@Body RequestBody body);
    @POST("endMatchingVideo") Observable<ResultBean<String>> endMatchingVideo(@Body RequestBody body);
    @POST("endMatchingVoice") Observable<ResultBean<String>> endMatchingVoice(@Body RequestBody body);
    @POST("focus") Observable<ResultBean<String>> focus(@Body RequestBody body);
    @POST("focusList") Observable<ResultBean<ResultListBean<ArrayList<VisitorBean>>>> focusList(@Body RequestBody body);
    @POST("funsList") Observable<ResultBean<ResultListBean<ArrayList<VisitorBean>>>> funsList(@Body RequestBody body);
    /**
     * getBalance, contentText and inviteSum each return one IconFrameBean, while the gift,
     * recharge, task and match-icon lists return ArrayLists of it, so this one bean type serves
     * several different replies.
     */
    @POST("getBalance") Observable<ResultBean<IconFrameBean>> getBalance(@Body RequestBody body);
    /**
     * BindPhoneActivity sends only "phone" here and starts its resend countdown on a code "0"
     * reply.
     */
    @POST("getCode") Observable<ResultBean<String>> getCode(@Body RequestBody body);
    /**
     * With no parameter, Retrofit still posts, with an empty body. The same holds for giftList,
     * opinionType, rechargeList, reportType, slideshow and version.
     */
    @POST("getKf") Observable<ResultBean<UserInfoBean>> getKf();
    @POST("getTaskCommission") Observable<ResultBean<String>> getTaskCommission(@Body RequestBody body);
    @POST("getTaskCommissionAll") Observable<ResultBean<String>> getTaskCommissionAll(@Body RequestBody body);
    @POST("giftList") Observable<ResultBean<ArrayList<IconFrameBean>>> giftList();
    @POST("heartbeat") Observable<ResultBean<String>> heartbeat(@Body RequestBody body);
    @POST("iconFrameBuy") Observable<ResultBean<String>> iconFrameBuy(@Body RequestBody body);
    @POST("iconFrameList") Observable<ResultBean<ResultListBean<ArrayList<IconFrameBean>>>> iconFrameList(@Body RequestBody body);
    @POST("iconFrameListMy") Observable<ResultBean<ResultListBean<ArrayList<IconFrameBean>>>> iconFrameListMy(@Body RequestBody body);
    @POST("iconFrameSend") Observable<ResultBean<String>> iconFrameSend(@Body RequestBody body);
    /**
     * BindPhoneActivity posts "otherId" holding the stored token and reads data.isEdit to choose
     * the next screen.
     */
    @POST("info") Observable<ResultBean<UserInfoBean>> info(@Body RequestBody body);
    @POST("inviteSum") Observable<ResultBean<IconFrameBean>> inviteSum(@Body RequestBody body);
    /**
     * SlideBean is shared too. isReal, realAuth, noticeCount, settingShow, setSingleShow and
     * version return a single object; slideshow, opinionType and reportType return lists of it.
     */
    @POST("isReal") Observable<ResultBean<SlideBean>> isReal(@Body RequestBody body);
    @POST("issueCircle") Observable<ResultBean<String>> issueCircle(@Body RequestBody body);
    @POST("like") Observable<ResultBean<String>> like(@Body RequestBody body);
    @POST("locationUpdate") Observable<ResultBean<String>> locationUpdate(@Body RequestBody body);
    @POST("matchIcon") Observable<ResultBean<ArrayList<IconFrameBean>>> matchIcon(@Body RequestBody body);
    /**
     * The matching calls return a UserInfoBean, while endMatchingVideo and endMatchingVoice are
     * separate String actions.
     */
    @POST("matchingVideo") Observable<ResultBean<UserInfoBean>> matchingVideo(@Body RequestBody body);
    @POST("matchingVoice") Observable<ResultBean<UserInfoBean>> matchingVoice(@Body RequestBody body);
    @POST("monthTaskList") Observable<ResultBean<ArrayList<IconFrameBean>>> monthTaskList(@Body RequestBody body);
    /**
     * myBankList returns a bare ArrayList of BankBean with no paging wrapper.
     */
    @POST("myBankList") Observable<ResultBean<ArrayList<BankBean>>> myBankList(@Body RequestBody body);
    @POST("noticeCount") Observable<ResultBean<SlideBean>> noticeCount(@Body RequestBody body);
    @POST("noticeUser") Observable<ResultBean<ResultListBean<ArrayList<SlideBean>>>> noticeUser(@Body RequestBody body);
    @POST("opinion") Observable<ResultBean<String>> opinion(@Body RequestBody body);
    @POST("opinionType") Observable<ResultBean<ArrayList<SlideBean>>> opinionType();
    @POST("passwordFind") Observable<ResultBean<String>> passwordFind(@Body RequestBody body);
    @POST("passwordLogin") Observable<ResultBean<UserInfoBean>> passwordLogin(@Body RequestBody body);
    @POST("phoneunlock") Observable<ResultBean<String>> phoneunlock(@Body RequestBody body);
    @POST("qqLogin") Observable<ResultBean<UserInfoBean>> qqLogin(@Body RequestBody body);
    @POST("realAuth") Observable<ResultBean<SlideBean>> realAuth(@Body RequestBody body);
    @POST("rechargeList") Observable<ResultBean<ArrayList<IconFrameBean>>> rechargeList();
    /**
     * The only call that returns PayTypeBean.
     */
    @POST("rechargePay") Observable<ResultBean<PayTypeBean>> rechargePay(@Body RequestBody body);
    @POST("recommendList") Observable<ResultBean<ResultListBean<ArrayList<UserInfoBean>>>> recommendList(@Body RequestBody body);
    @POST("register") Observable<ResultBean<UserInfoBean>> register(@Body RequestBody body);
    @POST("reportType") Observable<ResultBean<ArrayList<SlideBean>>> reportType();
    @POST("reportUser") Observable<ResultBean<String>> reportUser(@Body RequestBody body);
    @POST("sendGift") Observable<ResultBean<String>> sendGift(@Body RequestBody body);
    @POST("setBlacklist") Observable<ResultBean<String>> setBlacklist(@Body RequestBody body);
    @POST("setRemark") Observable<ResultBean<String>> setRemark(@Body RequestBody body);
    @POST("setSingle") Observable<ResultBean<String>> setSingle(@Body RequestBody body);
    @POST("setSingleShow") Observable<ResultBean<SlideBean>> setSingleShow(@Body RequestBody body);
    @POST("setting") Observable<ResultBean<String>> setting(@Body RequestBody body);
    @POST("settingShow") Observable<ResultBean<SlideBean>> settingShow(@Body RequestBody body);
    @POST("sign") Observable<ResultBean<String>> sign(@Body RequestBody body);
    @POST("slideshow") Observable<ResultBean<ArrayList<SlideBean>>> slideshow();
    @POST("talkVideo") Observable<ResultBean<String>> talkVideo(@Body RequestBody body);
    @POST("talkVoice") Observable<ResultBean<String>> talkVoice(@Body RequestBody body);
    @POST("teamList") Observable<ResultBean<ResultListBean<ArrayList<UserInfoBean>>>> teamList(@Body RequestBody body);
    @POST("useFrame") Observable<ResultBean<String>> useFrame(@Body RequestBody body);
    @POST("version") Observable<ResultBean<SlideBean>> version();
    @POST("visitorList") Observable<ResultBean<ResultListBean<ArrayList<VisitorBean>>>> visitorList(@Body RequestBody body);
    @POST("weChatunlock") Observable<ResultBean<String>> weChatunlock(@Body RequestBody body);
    @POST("wechatLogin") Observable<ResultBean<UserInfoBean>> wechatLogin(@Body RequestBody body);
    @POST("withdraw") Observable<ResultBean<String>> withdraw(@Body RequestBody body);
    @Multipart
    @POST("upload")
    Observable<ResultBean<String>> upload(@Part MultipartBody.Part file);
}
