/*
 * Runs the home screen of the lottery app. onCreate requests the SMS permission, then calls
 * initView to wire the menu entries, initBanner to build a four-slide news carousel and
 * initPrizeList to fill the draw-result cards, and finally starts a version check. The result
 * cards get their data from two asynchronous sources. An RxJava call to getLotteryWinList fills
 * the 双色球, 七乐彩, 福彩3D and 快乐8 cards, and queryPrize fetches the newest 30选5 issue through
 * PalmRetrofit. View taps registered with this activity all reach onClick, banner taps reach
 * OnBannerClick, and the back key needs two presses within two seconds to exit.
 */
package com.belraria.hb.sms.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.belraria.hb.sms.R;
import com.belraria.hb.sms.application.AppApplication;
import com.belraria.hb.sms.model.Issue;
import com.belraria.hb.sms.model.LazyResBody;
import com.belraria.hb.sms.model.LotteryWinBean;
import com.belraria.hb.sms.model.PastIssueParams;
import com.belraria.hb.sms.model.ScrollerAction;
import com.belraria.hb.sms.network.ApiService;
import com.belraria.hb.sms.network.BaseObserver;
import com.belraria.hb.sms.network.PalmCallBack;
import com.belraria.hb.sms.network.PalmRetrofit;
import com.belraria.hb.sms.network.Request;
import com.belraria.hb.sms.network.RetrofitHelper;
import com.belraria.hb.sms.storage.OrderCache;
import com.belraria.hb.sms.util.AppCheckVersion;
import com.belraria.hb.sms.util.AppCode;
import com.belraria.hb.sms.util.CacheUtil;
import com.belraria.library.util.StringUtil;
import com.belraria.library.util.ToastUtil;
import com.belraria.library.util.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for its own views and, through OnBannerListener, for the carousel, so
 * both kinds of tap are handled by methods of this class.
 */
public class MainActivity extends BaseActivity implements OnBannerListener {
    LinearLayout xwzxLL;
    LinearLayout xhjqLL;
    LinearLayout d3sjLL;
    /**
     * Carousel items in the same order as the images and titles handed to the Banner, so the
     * position passed to OnBannerClick indexes straight into this list.
     */
    List<ScrollerAction> dataBanner ;
    /**
     * Declared but never read here: initBanner works on a local Banner found by R.id.head_banner
     * instead.
     */
    Banner mBanner;

    //双色球
    RelativeLayout ssqPrzieView;
    /**
     * Views of the 双色球 card: a title, an issue label, seven number slots and a draw date, filled
     * by either result source.
     */
    TextView ssqTitleTv;
    TextView ssqIssueTv;
    TextView ssqFirstTv;
    TextView ssqSecondTv;
    TextView ssqThirdTv;
    TextView ssqFourthTv;
    TextView ssqFifthTv;
    TextView ssqSixthTv;
    TextView ssqSeventhTv;
    TextView ssqTimeTv;

    //七乐彩
    RelativeLayout qlcPrzieView;
    /**
     * Views of the 七乐彩 card, which has one more number slot than the 双色球 card (eight in all).
     */
    TextView qlcTitleTv;
    TextView qlcIssueTv;
    TextView qlcFirstTv;
    TextView qlcSecondTv;
    TextView qlcThirdTv;
    TextView qlcFourthTv;
    TextView qlcFifthTv;
    TextView qlcSixthTv;
    TextView qlcSeventhTv;
    TextView qlcEightTv;
    TextView qlcTimeTv;

    //30选5
    RelativeLayout c305PrzieView;
    /**
     * Views of the 30选5 card: five number slots, filled only by queryPrize because the
     * getLotteryWinList response has no section for this game.
     */
    TextView c225TitleTv;
    TextView c225IssueTv;
    TextView c225FirstTv;
    TextView c225SecondTv;
    TextView c225ThirdTv;
    TextView c225FourthTv;
    TextView c225FifthTv;
    TextView c225TimeTv;

    //福彩3D
    RelativeLayout d3PrzieView;
    /**
     * Views of the 福彩3D card: three digit slots plus an issue label and a date.
     */
    TextView d3TitleTv;
    TextView d3IssueTv;
    TextView d3FirstTv;
    TextView d3SecondTv;
    TextView d3ThirdTv;
    TextView d3TimeTv;

    //快乐8
    TextView k8TitleTv;
    /**
     * Views of the 快乐8 card: twenty number slots, from k8FirstTv through k8Num20Tv, matched one to
     * one with f_Num1 to f_Num20 of the lotkl8 section.
     */
    TextView k8IssueTv;
    TextView k8TimeTv;
    TextView k8FirstTv;
    TextView k8SecondTv;
    TextView k8ThirdTv;
    TextView k8FourthTv;
    TextView k8FifthTv;
    TextView k8Num6Tv;
    TextView k8Num7Tv;
    TextView k8Num8Tv;
    TextView k8Num9Tv;
    TextView k8Num10Tv;
    TextView k8Num11Tv;
    TextView k8Num12Tv;
    TextView k8Num13Tv;
    TextView k8Num14Tv;
    TextView k8Num15Tv;
    TextView k8Num16Tv;
    TextView k8Num17Tv;
    TextView k8Num18Tv;
    TextView k8Num19Tv;
    TextView k8Num20Tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView and the init methods below, because they look
        // views up with findViewById.
        super.onCreate(savedInstanceState);

        // Everything after this call relies on activity_main holding the banner, layout_win and
        // the menu views it looks up.
        setContentView(R.layout.activity_main);

        //获取短信权限
        ActivityCompat.requestPermissions(this, new String[]{
                "android.permission.SEND_SMS",}, 1);

        // Order matters: initView registers the menu listeners first, then the banner and result
        // cards are built, and the version check starts last.
        initView(savedInstanceState);
        initBanner();
        initPrizeList();
        //检验app版本
        AppCheckVersion checkVersion = new AppCheckVersion(this, "");
        // The version check is started after the home screen content, so the cards and banner are
        // set up before it begins.
        checkVersion.checkVersion();
    }

    /**
     * Builds the four carousel items locally, copies their image URLs and titles into two parallel
     * lists in insertion order, and hands both to the Banner with autoplay switched on.
     */
    private void initBanner() {
        dataBanner = new ArrayList<>();
        ScrollerAction scrollerAction01 = new ScrollerAction();
        scrollerAction01.setTitle("福彩刮刮乐“壬寅虎”2亿元派奖重磅来袭");
        scrollerAction01.setUrl("http://www.lottery-news.example/guagl/waggl/202201/t20220120_390530.shtml");
        scrollerAction01.setImage_url("http://www.lottery-news.example/tpbd/202201/W020220121546171214745.jpg");

        ScrollerAction scrollerAction02 = new ScrollerAction();
        scrollerAction02.setTitle("《中国福利彩票理性购彩宣传手册》发布");
        scrollerAction02.setUrl("http://www.lottery-news.example/csyw/cszx/202112/t20211222_390276.shtml");
        scrollerAction02.setImage_url("http://www.lottery-news.example/tpbd/202112/W020211223387539072150.jpg");

        ScrollerAction scrollerAction03 = new ScrollerAction();
        scrollerAction03.setTitle("【恩施1737万元兑奖直击】多人合买中大奖，集体兑奖乐陶陶");
        scrollerAction03.setUrl("http://www.lottery-news.example/csyw/axfc/202111/t20211124_389990.shtml");
        scrollerAction03.setImage_url("http://www.lottery-news.example/tpbd/202111/W020211124526731109796.jpg");


        ScrollerAction scrollerAction04 = new ScrollerAction();
        scrollerAction04.setTitle("【天门双色球兑奖直击】合买威力大，22人分享1366万元");
        scrollerAction04.setUrl("http://www.lottery-news.example/csyw/axfc/202112/t20211213_390169.shtml");
        scrollerAction04.setImage_url("http://www.lottery-news.example/tpbd/202112/W020211213466219882225.jpg");

        dataBanner.add(scrollerAction01);
        dataBanner.add(scrollerAction02);
        dataBanner.add(scrollerAction03);
        dataBanner.add(scrollerAction04);

        Banner banner = findViewById(R.id.head_banner);
        //创建图片集合
        List<String> images = new ArrayList<>();
        List<String> bannerTitles = new ArrayList<>();
        // Both lists grow in the same loop, so index i of images, of bannerTitles and of
        // dataBanner always refers to the same item.
        for(ScrollerAction scrollerAction : dataBanner) {
            images.add(scrollerAction.getImage_url());
            bannerTitles.add(scrollerAction.getTitle());
        }

        banner.setBannerStyle(5);
        banner.setImageLoader(new MyLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.Default);
        banner.setBannerTitles(bannerTitles);
        // With autoplay on, the Banner waits 5000 ms, that is five seconds, before moving to the
        // next slide.
        banner.setDelayTime(5000);
        banner.isAutoPlay(true);
        // start() is called last, after the images, titles, loader and listener are all set.
        banner.setIndicatorGravity(6).setOnBannerListener(this).start();

    }

    /**
     * 加载广告图片
     */
    private class MyLoader extends ImageLoader {
        /**
         * Each path comes from the images list built in initBanner, which holds only String URLs,
         * so the cast to String holds for every slide.
         */
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context)
                    .load((String) path)
                    .into(imageView);
        }
    }

    @Override
    protected void onResume() {
        // No refresh happens on resume: the result cards are loaded once from onCreate.
        super.onResume();
    }

    /**
     * 获取开奖列表信息
     */
    public void initPrizeList() {
        // These titles are placeholders shown before any response arrives, and they stay as they
        // are if both requests fail.
        ssqTitleTv.setText("双色球开奖");
        qlcTitleTv.setText("七乐彩开奖");
        c225TitleTv.setText("30选5开奖");
        d3TitleTv.setText("福彩3D开奖");
        k8TitleTv.setText("福彩快乐8开奖");
        // Each result card carries its game id as a tag; a tap opens that game's past draws.
        ssqPrzieView.setTag(AppCode.gameId.SSQ);
        // onClick's last branch tests for an AppCode.gameId tag, so only views tagged here open
        // PrizeListActivity. The 快乐8 card gets no tag and no listener, so tapping it does nothing.
        qlcPrzieView.setTag(AppCode.gameId.QLC);
        c305PrzieView.setTag(AppCode.gameId.C530);
        d3PrzieView.setTag(AppCode.gameId.D3);
        ssqPrzieView.setOnClickListener(this);
        qlcPrzieView.setOnClickListener(this);
        c305PrzieView.setOnClickListener(this);
        d3PrzieView.setOnClickListener(this);


        // The request runs on the io scheduler and delivers on the main thread, so onSuccess can
        // update views directly.
        RetrofitHelper.createApi(ApiService.class).getLotteryWinList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LotteryWinBean>() {
                    @Override
                    public void onSuccess(LotteryWinBean lotteryWinBean) {
                        // The result section is made visible only on success, so after a failure
                        // layout_win keeps whatever visibility the layout gives it.
                        MainActivity.this.findViewById(R.id.layout_win).setVisibility(View.VISIBLE);

                        //双色球
                        if(lotteryWinBean.lotDouble != null){
                            // Each game section is optional: a null section leaves its card
                            // unchanged, and the others are still filled.
                            LotteryWinBean.LotteryBean lotteryBean = lotteryWinBean.lotDouble;
                            ssqTitleTv.setText("双色球开奖");
                            ssqIssueTv.setText("第"+lotteryBean.f_Date+"期");
                            ssqFirstTv.setText(lotteryBean.f_Num1);
                            ssqSecondTv.setText(lotteryBean.f_Num2);
                            ssqThirdTv.setText(lotteryBean.f_Num3);
                            ssqFourthTv.setText(lotteryBean.f_Num4);
                            ssqFifthTv.setText(lotteryBean.f_Num5);
                            ssqSixthTv.setText(lotteryBean.f_Num6);
                            ssqSeventhTv.setText(lotteryBean.f_Num7);
                            // f_LotteryDate must have at least ten characters, or substring
                            // throws. For a value shaped yyyy-MM-dd HH:mm:ss, the first ten
                            // characters give just the yyyy-MM-dd part.
                            ssqTimeTv.setText(lotteryBean.f_LotteryDate.substring(0,10));
                        }
                        //七乐彩
                        if(lotteryWinBean.lotQcl != null){
                            LotteryWinBean.LotteryBean lotteryBean = lotteryWinBean.lotQcl;
                            qlcTitleTv.setText("七乐彩开奖");
                            qlcIssueTv.setText("第"+lotteryBean.f_Date+"期");
                            qlcFirstTv.setText(lotteryBean.f_Num1);
                            qlcSecondTv.setText(lotteryBean.f_Num2);
                            qlcThirdTv.setText(lotteryBean.f_Num3);
                            qlcFourthTv.setText(lotteryBean.f_Num4);
                            qlcFifthTv.setText(lotteryBean.f_Num5);
                            qlcSixthTv.setText(lotteryBean.f_Num6);
                            qlcSeventhTv.setText(lotteryBean.f_Num7);
                            qlcEightTv.setText(lotteryBean.f_Num8);
                            // Same ten-character cut as the 双色球 date, so every card shows the date
                            // in the same form.
                            qlcTimeTv.setText(lotteryBean.f_LotteryDate.substring(0,10));
                        }


                        //福彩3D
                        if(lotteryWinBean.lot3d != null){
                            LotteryWinBean.LotteryBean lotteryBean = lotteryWinBean.lot3d;
                            d3TitleTv.setText("福彩3D开奖");
                            d3IssueTv.setText("第"+lotteryBean.f_Date+"期");
                            d3FirstTv.setText(lotteryBean.f_Num1);
                            d3SecondTv.setText(lotteryBean.f_Num2);
                            d3ThirdTv.setText(lotteryBean.f_Num3);
                            d3TimeTv.setText(lotteryBean.f_LotteryDate.substring(0,10));
                        }
                        //快乐8
                        if(lotteryWinBean.lotkl8 != null){
                            // The 快乐8 section must hold all twenty numbers, f_Num1 to f_Num20,
                            // since each one is copied into its own slot.
                            LotteryWinBean.LotteryBean lotteryBean = lotteryWinBean.lotkl8;
                            k8TitleTv.setText("福彩快乐8开奖");
                            k8IssueTv.setText("第"+lotteryBean.f_Date+"期");
                            k8TimeTv.setText(lotteryBean.f_LotteryDate.substring(0,10));
                            k8FirstTv.setText(lotteryBean.f_Num1);
                            k8SecondTv.setText(lotteryBean.f_Num2);
                            k8ThirdTv.setText(lotteryBean.f_Num3);
                            k8FourthTv.setText(lotteryBean.f_Num4);
                            k8FifthTv.setText(lotteryBean.f_Num5);
                            k8Num6Tv.setText(lotteryBean.f_Num6);
                            k8Num7Tv.setText(lotteryBean.f_Num7);
                            k8Num8Tv.setText(lotteryBean.f_Num8);
                            k8Num9Tv.setText(lotteryBean.f_Num9);
                            k8Num10Tv.setText(lotteryBean.f_Num10);
                            k8Num11Tv.setText(lotteryBean.f_Num11);
                            k8Num12Tv.setText(lotteryBean.f_Num12);
                            k8Num13Tv.setText(lotteryBean.f_Num13);
                            k8Num14Tv.setText(lotteryBean.f_Num14);
                            k8Num15Tv.setText(lotteryBean.f_Num15);
                            k8Num16Tv.setText(lotteryBean.f_Num16);
                            k8Num17Tv.setText(lotteryBean.f_Num17);
                            k8Num18Tv.setText(lotteryBean.f_Num18);
                            k8Num19Tv.setText(lotteryBean.f_Num19);
                            k8Num20Tv.setText(lotteryBean.f_Num20);
                        }
                    }

                    // Errors are swallowed, so the cards keep the placeholder titles from the top
                    // of initPrizeList.
                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
        // The draw list fills no 30选5 card: that card comes from the game's newest issue.
        queryPrize(AppCode.gameId.C530.name());
    }
    /**
     * Asks for page 1 with size 1, which yields only the newest issue of the given game. The
     * response is routed by the Chinese game name it carries, not by the gameId that was
     * requested, so one handler can fill any of four cards.
     */
    public void queryPrize(String gameId) {
        PastIssueParams params = new PastIssueParams(gameId);
        params.setPage(1);
        params.setSize(1);
        PalmRetrofit.getInstance().getApi().queryPastIssue(new Request<PastIssueParams>(params)).
                enqueue(new PalmCallBack<LazyResBody<Issue>>(this) {
                    @Override
                    public void succeed(LazyResBody<Issue> body) {
                        // PalmCallBack is created with this activity, and succeed updates the card
                        // views directly.
                        Log.i("MainActivity.activity", "开奖公告返回了数据");
                        List<Issue> list = body.getList();
                        // An empty or null list leaves every card as it was.
                        if (list != null && list.size() > 0) {
                            Log.i("list", "" + list.size());

                            String gameName = list.get(0).gameId_2.getName();
                            String issueNo = list.get(0).issueNo;
                            // Keeps only the last four characters of the issue number, so 1234567
                            // shows as 第4567期. issueNo must have at least four characters or
                            // substring throws.
                            String overprint = issueNo.substring(issueNo.length() - 4, issueNo.length());
                            String prizeBall = list.get(0).prizeBalls;
                            Date showTime = list.get(0).prizeTime;
                            if ("双色球".equals(gameName)) {
                                ssqTitleTv.setText(gameName + "开奖");
                                ssqIssueTv.setText("第" + overprint + "期");
                                // Without prize balls, only the title and issue are updated; the
                                // numbers and date keep their earlier values.
                                if (!StringUtil.isEmpty(prizeBall)) {
                                    // Parsing of the 双色球 ball string is left to
                                    // Utils.parseSSQPrizeBall, and slots 0 to 6 are read from its
                                    // result.
                                    String lotteryCode[] = Utils.parseSSQPrizeBall(prizeBall);
                                    ssqFirstTv.setText(lotteryCode[0].toString());
                                    ssqSecondTv.setText(lotteryCode[1].toString());
                                    ssqThirdTv.setText(lotteryCode[2].toString());
                                    ssqFourthTv.setText(lotteryCode[3].toString());
                                    ssqFifthTv.setText(lotteryCode[4].toString());
                                    ssqSixthTv.setText(lotteryCode[5].toString());
                                    ssqSeventhTv.setText(lotteryCode[6].toString());
                                    // yyyy-MM-dd gives the same ten-character form that the
                                    // getLotteryWinList path cuts from f_LotteryDate.
                                    ssqTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(showTime));
                                }
                            } else if ("七乐彩".equals(gameName)) {
                                qlcTitleTv.setText(gameName + "开奖");
                                qlcIssueTv.setText("第" + overprint + "期");
                                if (!StringUtil.isEmpty(prizeBall)) {
                                    // Utils.parseQLCPrizeBall must return at least eight entries,
                                    // since slots 0 to 7 are read.
                                    String lotteryCode[] = Utils.parseQLCPrizeBall(prizeBall);
                                    qlcFirstTv.setText(lotteryCode[0].toString());
                                    qlcSecondTv.setText(lotteryCode[1].toString());
                                    qlcThirdTv.setText(lotteryCode[2].toString());
                                    qlcFourthTv.setText(lotteryCode[3].toString());
                                    qlcFifthTv.setText(lotteryCode[4].toString());
                                    qlcSixthTv.setText(lotteryCode[5].toString());
                                    qlcSeventhTv.setText(lotteryCode[6].toString());
                                    qlcEightTv.setText(lotteryCode[7].toString());
                                    qlcTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(showTime));
                                }
                            } else if ("30选5".equals(gameName)) {
                                c225TitleTv.setText(gameName + "开奖");
                                c225IssueTv.setText("第" + overprint + "期");
                                if (!StringUtil.isEmpty(prizeBall)) {
                                    // For 30选5 the balls are comma separated, so "01,07,13,22,30"
                                    // fills the five slots in order. Fewer than five parts would
                                    // throw ArrayIndexOutOfBoundsException.
                                    String lotteryCode[] = StringUtil.isEmpty(prizeBall)?new String[]{}:prizeBall.split(",");
                                    c225FirstTv.setText(lotteryCode[0].toString());
                                    c225SecondTv.setText(lotteryCode[1].toString());
                                    c225ThirdTv.setText(lotteryCode[2].toString());
                                    c225FourthTv.setText(lotteryCode[3].toString());
                                    c225FifthTv.setText(lotteryCode[4].toString());
                                    c225TimeTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(showTime));
                                }
                            } else if ("福彩3D".equals(gameName)) {
                                d3TitleTv.setText(gameName + "开奖");
                                d3IssueTv.setText("第" + overprint + "期");
                                if (!StringUtil.isEmpty(prizeBall)) {
                                    // split takes a regex, and | alone is alternation, so it is
                                    // escaped to split on a literal bar: "3|8|1" gives 3, 8 and 1
                                    // for the three digit slots.
                                    String lotteryCode[] = StringUtil.isEmpty(prizeBall)?new String[]{}:prizeBall.split("\\|");
                                    d3FirstTv.setText(lotteryCode[0].toString());
                                    d3SecondTv.setText(lotteryCode[1].toString());
                                    d3ThirdTv.setText(lotteryCode[2].toString());
                                    d3TimeTv.setText(new SimpleDateFormat("yyyy-MM-dd").format(showTime));
                                }
                            }
                        }
                    }

                    // Failures are ignored, and the 30选5 card keeps its placeholder title.
                    @Override
                    public void failed(String message) {
                    }
                });
    }



    private void loadGallery() {
        List<Integer> mImages = new ArrayList<>();
        ScrollerAction scrollerAction01 = new ScrollerAction();
        scrollerAction01.setUrl("http://www.lottery-news.example/guagl/waggl/202201/t20220120_390530.shtml");
        scrollerAction01.setUrl("http://www.lottery-news.example/csyw/cszx/202112/t20211222_390276.shtml");

        scrollerAction01.setImage_url("http://www.lottery-news.example/tpbd/202112/W020211223387539072150.jpg");
        scrollerAction01.setImage_url("http://www.lottery-news.example/tpbd/202201/W020220121546171214745.jpg");
        scrollerAction01.setImage_url("http://www.lottery-news.example/tpbd/202111/W020211124526731109796.jpg");
        scrollerAction01.setImage_url("http://www.lottery-news.example/tpbd/202112/W020211213466219882225.jpg");

        scrollerAction01.setUrl("http://www.lottery-news.example/csyw/axfc/202111/t20211124_389990.shtml");
        scrollerAction01.setUrl("http://www.lottery-news.example/csyw/axfc/202112/t20211213_390169.shtml");
    }

    /**
     * Menu entries found in initView; onClick compares the tapped view's id with each of these to
     * choose the screen to open.
     */
    private View ssqView;  //双色球
    private View d3View;  //福利3d
    private View qlcView;  //七乐彩
    private View hb225View;  //湖北225
    private View ssqDtView; //红利双色球胆拖
    private View registrationInstructionsView;  //注册说明
    private View passwordModifyView;  //密码修改
    private View gameRuleView;  //游戏规则
    private View cancleQQMView; // 取消Qq密码


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The call to super comes first, because titleTv and rightBtn, used below, are not
        // assigned in this class.
        super.initView(savedInstanceState);

        if (CacheUtil.isFirstOpen(mActivity)) {
            CacheUtil.setFirstOpen(mActivity, true);
        }

        // These three layouts are not looked up here, yet they must be non-null by this point or
        // setOnClickListener throws.
        xwzxLL.setOnClickListener(this);
        d3sjLL.setOnClickListener(this);
        xhjqLL.setOnClickListener(this);

        ssqView = findViewById(R.id.ssq_view);
        d3View = findViewById(R.id.d3_view);
        qlcView = findViewById(R.id.qlc_view);
        hb225View = findViewById(R.id.hb225_view);
        ssqDtView = findViewById(R.id.ssq_dt_view);
        registrationInstructionsView = findViewById(R.id.registration_instructions_view);
        passwordModifyView = findViewById(R.id.password_modify_view);
        gameRuleView = findViewById(R.id.game_rule_view);
        cancleQQMView= findViewById(R.id.cancle_qqm_view);

        // The header shows the tab_buy string, and its right button becomes a visible 更多 entry
        // that onClick matches by R.id.right_btn.
        titleTv.setText(R.string.tab_buy);
        ssqView.setOnClickListener(this);
        d3View.setOnClickListener(this);
        qlcView.setOnClickListener(this);
        hb225View.setOnClickListener(this);

        ssqDtView.setOnClickListener(this);
        registrationInstructionsView.setOnClickListener(this);
        passwordModifyView.setOnClickListener(this);
        gameRuleView.setOnClickListener(this);
        cancleQQMView.setOnClickListener(this);

        rightBtn.setText("更多");
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The call to super comes first, and then the first matching branch wins, so the id checks
        // run before the tag test at the end.
        super.onClick(v);
        if (v.getId() == ssqView.getId()) { //双色球
            // Each of the four game entries calls del() on a new OrderCache before opening its
            // screen; the 红利双色球 entry and the help screens do not.
            new OrderCache(mActivity).del();
            Utils.sendIntent(mActivity, SSQActivity.class);
        } else if (v.getId() == d3View.getId()) { //福利3d
            new OrderCache(mActivity).del();
            Utils.sendIntent(mActivity, D3Activity.class);
        } else if (v.getId() == qlcView.getId()) { //七乐彩
            new OrderCache(mActivity).del();
            Utils.sendIntent(mActivity, QLCActivity.class);
        } else if (v.getId() == hb225View.getId()) { //湖北225
            new OrderCache(mActivity).del();
            Utils.sendIntent(mActivity, HB225Activity.class);
        } else if (v.getId() == R.id.right_btn) { //更多
            Utils.sendIntent(mActivity, MoreHelpActivity.class);
        } else if (v.getId() == ssqDtView.getId()) { //红利双色球
            Utils.sendIntent(mActivity, SuiteActivity.class);
        } else if (v.getId() == R.id.registration_instructions_view) { //注册说明
            Utils.sendIntent(mActivity, RegisterHelpActivity.class);
        } else if (v.getId() == R.id.password_modify_view) { //密码修改
            Utils.sendIntent(mActivity, ModifyPasswordActivity.class);
        } else if (v.getId() == R.id.game_rule_view) { //游戏规则
            Utils.sendIntent(mActivity, GameRuleActivity.class);
        } else if (v.getId() == R.id.cancle_qqm_view) { //取消qq密码
            Utils.sendIntent(mActivity, CancleQQMActivity.class);
        } else if (v.getId() == d3sjLL.getId()) {
            // The 3D and xhjq entries open the same HelpDetailActivity and differ only in the
            // helpType key passed in the Bundle.
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "url_more_3dsj");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        }else if (v.getId() == xhjqLL.getId()) {
            Bundle bundle = new Bundle();
            bundle.putString("helpType", "url_more_xhjq");
            Utils.sendIntent(mActivity, HelpDetailActivity.class, bundle);
        }else if (v.getId() == xwzxLL.getId()) { //新闻资讯
            Utils.sendIntent(mActivity, NewsActivity.class);
        } else if (v.getTag() instanceof AppCode.gameId) { //开奖列表
            // Reached only by views that match no id above. The result cards pass their
            // AppCode.gameId enum as the game extra.
            startActivity(new Intent(mActivity, PrizeListActivity.class).putExtra("game", (AppCode.gameId) v.getTag()));
        }
    }


    //-------------------------退出点击后，2秒内再次点击才真正退出------------------------//
    private long exitTime = 0; //退出时间

    // 检查是否需要退出客户端
    private void exitApp() {
        // 判断2次点击事件时间
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            // Example: a press at time t shows the toast and stores t. A second press 1500 ms
            // later is not more than 2000 ms, so the app exits. A press at t + 2500 shows the
            // toast again and restarts the window.
            ToastUtil.showToast(mActivity, R.string.exit);
            exitTime = System.currentTimeMillis();
        } else {
            AppApplication application = (AppApplication) getApplication();
            // Exit goes through AppApplication.exit rather than finish, so the application's own
            // exit logic runs.
            application.exit();
        }
    }

    // 监听退出
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default handling that would close this
        // activity never runs. All other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 退出
            exitApp();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //正则匹配
    //  [单独的匹配规则]+:表示occurs one or more times(出现一次次或者多次)
    //  \s:表示whitespace character(空格)
    //  *:表示occurs zero or more times(出现0次或者多次)
    public static boolean checkUrl(String url){
        String regex = "[a-zA-z]+://[^\\s]*";


        Pattern regexPattern = Pattern.compile(regex);
        Matcher match = regexPattern.matcher(url);
        if(match.matches()){
            return true;
        }else {
            return false;
        }
    }

    @Override
    public void OnBannerClick(int position) {
        //点击banner跳转新的展示页面，传递url过去
        ScrollerAction scrollerAction = dataBanner.get(position);
        // Only a non-empty URL that passes checkUrl opens WebActivity. Otherwise the tap is
        // silently ignored.
        if(!StringUtil.isEmpty(scrollerAction.getUrl()) && checkUrl(scrollerAction.getUrl())) {
            Intent intent = new Intent();
            // The URL reaches WebActivity under the url extra key.
            intent.putExtra("url",scrollerAction.getUrl()+"");
            intent.setClass(MainActivity.this, WebActivity.class);
            startActivity(intent);
        }
    }
}
