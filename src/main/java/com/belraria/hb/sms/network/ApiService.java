/*
 * Declares the HTTP endpoints the app calls, relative to the base URL built in PalmRetrofit. The
 * lottery-win list is a GET returning an RxJava Observable for BaseObserver. The other endpoints
 * are POSTs returning Call objects that match PalmCallBack, and each sends its Request as a single
 * form field named json and expects a Result wrapper.
 */
package com.belraria.hb.sms.network;

import com.belraria.hb.sms.model.Issue;
import com.belraria.hb.sms.model.IssuePrize;
import com.belraria.hb.sms.model.LazyResBody;
import com.belraria.hb.sms.model.LotteryWinBean;
import com.belraria.hb.sms.model.News;
import com.belraria.hb.sms.model.NewsContent;
import com.belraria.hb.sms.model.NewsData;
import com.belraria.hb.sms.model.PastIssueParams;
import com.belraria.hb.sms.model.QueryNewsListParams;
import com.belraria.hb.sms.model.ScrollerAction;
import com.belraria.hb.sms.model.UpdateInfo;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {
    /**
     * Unlike the POST endpoints, this takes no parameters and is wrapped in BaseResponse rather
     * than Result, so BaseObserver interprets its code and msg.
     */
    @GET("api/web/list")
    Observable<BaseResponse<LotteryWinBean>> getLotteryWinList();

    //新闻列表
    @FormUrlEncoded
    @POST("news/newsList")
    Call<Result<LazyResBody<News>>> queryNewsList(@Field("json") Request<QueryNewsListParams> params);

    //新闻内容
    @FormUrlEncoded
    @POST("news/newsContent")
    Call<Result<NewsContent>> queryNewsDetail(@Field("json") Request<NewsData> params);

    //检查新版本
    @FormUrlEncoded
    @POST("news/checkUpdateOld")
    Call<Result<UpdateInfo>> checkUpdate(@Field("json") Request<Void> params);

    //开奖历史
    @FormUrlEncoded
    @POST("issue/queryPrizes")
    Call<Result<LazyResBody<Issue>>> queryPastIssue(@Field("json") Request<PastIssueParams> params);

    //开奖历史详情
    @FormUrlEncoded
    @POST("issue/queryPrizeDetail")
    Call<Result<IssuePrize>> queryPrizeDetail(@Field("json") Request<Issue> params);

    //新闻速报
    @FormUrlEncoded
    @POST("news/scroll")
    Call<Result<LazyResBody<ScrollerAction>>> scrollingNews(@Field("json") Request<Void> params);
}
