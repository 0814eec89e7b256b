/*
 * Hosts the Cocos2d-x game view and layers a game-center login, a rewarded video, a native
 * image-text ad popup and a native banner over it, plus privacy-policy and exit flows. Static
 * poster methods send message codes to a handler created in onCreate, and its switch runs each
 * request on the UI thread by calling a loader or toggling a view. Ad layers are added with
 * addContentView during onCreate and stay hidden until a load succeeds or a show message arrives.
 * Video completion goes back to the script through toScript, which evaluates JavaScript on the GL
 * thread, and most lifecycle callbacks are also forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.androidquery.AQuery;
import com.game.shenlanprivacy.PrivacyPolicyActivity;
import com.heytap.msp.mobad.api.ad.BannerAd;
import com.heytap.msp.mobad.api.ad.InterstitialAd;
import com.heytap.msp.mobad.api.ad.NativeAd;
import com.heytap.msp.mobad.api.ad.NativeAdvanceAd;
import com.heytap.msp.mobad.api.ad.RewardVideoAd;
import com.heytap.msp.mobad.api.listener.IBannerAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceInteractListener;
import com.heytap.msp.mobad.api.listener.INativeAdvanceLoadListener;
import com.heytap.msp.mobad.api.listener.IRewardVideoAdListener;
import com.heytap.msp.mobad.api.params.INativeAdData;
import com.heytap.msp.mobad.api.params.INativeAdFile;
import com.heytap.msp.mobad.api.params.INativeAdvanceData;
import com.heytap.msp.mobad.api.params.NativeAdError;
import com.heytap.msp.mobad.api.params.NativeAdvanceContainer;
import com.heytap.msp.mobad.api.params.RewardVideoAdParams;
import com.hnkc.bpxxzl.nearme.gamecenter.R;
import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class AppActivity extends Cocos2dxActivity {

    /**
     * Message codes read by the handler's switch in onCreate. Each public static poster below
     * sends exactly one of them, and the private ShowYinSi code is sent by showYinSi.
     */
    public static final int HANDLER_Exit = 0x65;
    public static final int HANDLER_Jump = 0x66;
    public static final int HANDLER_Video = 0x67;
    public static final int HANDLER_ImageAd = 0x68;
    public static final int HANDLER_ShowBanner = 0x69;
    public static final int HANDLER_HideBanner = 0x6a;
    private static final int ShowYinSi = 0x6b;
    /**
     * Static so the static posters can reach it without an instance. It is assigned only in
     * onCreate after the task-root check, so a poster called before that, or in an instance that
     * returned early, finds it null.
     */
    static Handler handler;

    /**
     * Created in initView and bound to the activity, so its id lookups search the whole content
     * view, including the inflated ad layout.
     */
    private AQuery mAQuery;
    private static final String TAG = "BannerActivity";
    /**
     * mBannerAd and mAdContainer are set only inside InitBanner.
     */
    private BannerAd mBannerAd;
    private RelativeLayout mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 添加下面这句 过滤掉闪屏之后的退出
        if (!isTaskRoot()) {
            // When this activity is not the root of its task, setup stops here, leaving the
            // handler, ads and login untouched. onDestroy repeats the same test, so SDKWrapper is
            // only torn down by an instance that passed it.
            return;
        }
        // SDKWrapper is initialized before the login and before onCreateView passes it the GL
        // surface.
        SDKWrapper.getInstance().init(this);

        // The login result is only logged, and nothing below waits for it.
        GameCenterSDK.getInstance().doLogin(this, new ApiCallback() {
            @Override
            public void onSuccess(String result) {
                Log.d("ffffffff", "登录成功===========");
            }

            @Override
            public void onFailure(String result, int code) {
                Log.d("ffffffff", "登录失败===========");
            }
        });

        // A Handler built without a Looper binds to the thread running onCreate, which is the main
        // thread. Every case below therefore touches views on the UI thread, whatever thread
        // called the poster.
        handler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                Log.e("test", "msg.what " + msg.what);
                switch (msg.what) {
                    case HANDLER_ShowBanner:
                        ShowBannerAD();
                        break;
                    case HANDLER_HideBanner:
                        CloseBannerAD();
                        break;
                    case HANDLER_Exit:
                        // The activity finishes only if the game-center SDK calls exitGame. If it
                        // does not, the message has no further effect.
                        GameCenterSDK.getInstance().onExit(AppActivity.this, new GameExitCallback() {
                            @Override
                            public void exitGame() {
                                // 只需要在这里执行游戏的退出逻辑即可
                                AppActivity.this.finish();
                            }
                        });
                        break;
                    case HANDLER_Jump:
                        GameCenterSDK.getInstance().jumpLeisureSubject();
                        break;
                    case HANDLER_Video:
                        // Each video request builds fresh params with a 3000 ms fetch timeout. The
                        // video is not shown here: onAdSuccess in video_init shows it once isReady
                        // reports true, so mRewardVideoAd must already exist from video_init.
                        RewardVideoAdParams adParams = new RewardVideoAdParams.Builder()
                                .setFetchTimeout(3000)
                                .build();
                        mRewardVideoAd.loadAd(adParams);
                        break;
                    case HANDLER_ImageAd:
                        // This only starts a load. Rendering happens in showAd, which the listener
                        // set up in initData calls.
                        loadAd();
                        break;
                    case ShowYinSi:
                        showYinSiXieYi();
                        break;
                }
            }
        };

        //初始化视频广告
        video_init();
        //初始化图片加载组件
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        //初始化原生广告容器
        initView();
        // The ImageLoader init above must precede any showImage call. initView must run before
        // initData's listener can call showAd, because showAd uses adMiniLayout and mAQuery.
        // InitNativeBanner runs last and already starts a banner load.
        initData();
        InitNativeBanner();

    }

    /**
     * Adds a full-screen horizontal layer over the game that holds the image-text ad layout. It
     * sizes that layout's root to 60 percent of screen height and leaves the layer GONE until
     * showAd reveals it.
     */
    private void initView() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        // The metrics are raw pixels for the current orientation.
        wm.getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;
        adMiniLayout = new LinearLayout(this);
        adMiniLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams adMiniParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        adMiniParams.gravity = Gravity.CENTER;
        addContentView(adMiniLayout, adMiniParams);

        // Inflating with a null parent drops the XML root's layout params. That is why adRootLayer
        // gets explicit params below.
        View inflate = LayoutInflater.from(adMiniLayout.getContext()).inflate(R.layout.activity_native_advance_text_img_640_320, null);
        if (inflate != null) {
            adMiniLayout.removeAllViews();
            adMiniLayout.addView(inflate);
        }
        mAQuery = new AQuery(this);
        // The height is floored to whole pixels. For example, a 2400 px tall screen gives
        // floor(1440.0) = 1440 px for the ad root.
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, (int) Math.floor(height * 0.6));
        adParams.gravity = Gravity.CENTER;
        // Found through the activity, which works only because the inflated layout was attached to
        // adMiniLayout above.
        ViewGroup layoutView = findViewById(R.id.adRootLayer);
        layoutView.setLayoutParams(adParams);
        adMiniLayout.setVisibility(View.GONE);
    }

    /**
     * Creates the native image-text loader once; loads are started later by loadAd. On success
     * only the first ad in the batch is stored and rendered immediately. A failure is ignored and
     * leaves any earlier mINativeAdData in place.
     */
    private void initData() {
        mNativeAdvanceAd = new NativeAdvanceAd(this, "406832", new INativeAdvanceLoadListener() {
            @Override
            public void onAdSuccess(List<INativeAdvanceData> ads) {
                // 这里演示加载一个广告素材的情况
                if (null != ads && ads.size() > 0) {
                    mINativeAdData = ads.get(0);
                    showAd();
                }
            }

            @Override
            public void onAdFailed(int code, String msg) {

            }
        });

    }

    public void loadAd() {
        // The loader is null until initData has run.
        if (null != mNativeAdvanceAd) {
            mNativeAdvanceAd.loadAd();
        }
    }

    public void showAd() {
        // An expired or missing ad renders nothing and leaves the layer hidden. Otherwise the
        // layer is shown and filled, with null title, description and button text replaced by
        // empty strings.
        if (null != mINativeAdData && mINativeAdData.isAdValid()) {
            adMiniLayout.setVisibility(View.VISIBLE);

            if (null != mINativeAdData.getImgFiles() && mINativeAdData.getImgFiles().size() > 0) {
                // 注意：一张图片的活动，展示第一张即可，不需要遍历
                showImage(mINativeAdData.getImgFiles().get(0).getUrl(), findViewById(R.id.img_iv));
            }
            // 注意：如果需要展示Icon，或者广告来源，按照此方法获取数据，并渲染到自己的布局中
            if (null != mINativeAdData.getLogoFile()) {
                showImage(mINativeAdData.getLogoFile().getUrl(), findViewById(R.id.logo_iv));
            }
            // 注意：如果需要展示Title，按照此方法获取数据，并渲染到自己的布局中
            mAQuery.id(R.id.title_tv).text(mINativeAdData.getTitle() != null ? mINativeAdData.getTitle() : "");

            // 注意：如果需要展示Desc，按照此方法获取数据，并渲染到自己的布局中
            mAQuery.id(R.id.desc_tv).text(mINativeAdData.getDesc() != null ? mINativeAdData.getDesc() : "");

            // With isAmezing false, the close icon hides the layer and the layer itself is not a
            // click area. With it true, no close handler is attached and the whole layer is
            // registered as clickable below.
            if (!isAmezing) {
                mAQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        adMiniLayout.setVisibility(View.GONE);

                    }
                });
            }

            mAQuery.id(R.id.click_bn).text(mINativeAdData.getClickBnText() != null ? mINativeAdData.getClickBnText() : "");
            // A click on the ad hides the layer, so the game is uncovered after the SDK handles
            // the click.
            mINativeAdData.setInteractListener(new INativeAdvanceInteractListener() {
                @Override
                public void onShow() {
                    // 广告展示回调
                }

                @Override
                public void onClick() {
                    // 广告点击回调，请自行处理界面关闭等操作
                    adMiniLayout.setVisibility(View.GONE);
                }

                @Override
                public void onError(int i, String s) {
                    // 广告渲染异常回调
                }
            });

            // 注意：NativeAdvanceContainer 是一个必须存在的广告容器，如果不放置mINativeAdData无法正常播放
            NativeAdvanceContainer nativeAdvanceContainer = findViewById(R.id.native_ad_container);

            // 注意：如果开发者需要点击区域响应广告的区域，只需要把点击的这些View的id添加到集合当中即可
            List<View> clickViews = new ArrayList<>();//首先声明一个List集合
            // Only the views in this list report clicks to the SDK. The button and the container
            // are always included.
            clickViews.add(findViewById(R.id.click_bn));
            clickViews.add(findViewById(R.id.native_ad_container));

            if (isAmezing) {
                adMiniLayout.setClickable(true);
                clickViews.add(adMiniLayout);
            } else {
                adMiniLayout.setClickable(false);
            }

            // Binding happens last so the SDK sees the container and click views after all their
            // content is set.
            mINativeAdData.bindToView(this, nativeAdvanceContainer, clickViews);

        }
    }

    private RewardVideoAd mRewardVideoAd;
    private INativeAdvanceData mINativeAdData;
    private InterstitialAd mInterstitialAd;
    /**
     * Set by initView. The locals with the same name in showInstlAd and InitNativeBanner shadow
     * it, so those methods never change this field.
     */
    LinearLayout adMiniLayout;
    private NativeAdvanceAd mNativeAdvanceAd;

    //图片加载
    private void showImage(String url, ImageView imageView) {
        // displayImage loads asynchronously and requires the ImageLoader init done in onCreate
        // before the first call.
        ImageLoader.getInstance().displayImage(url, imageView);
    }

    private View instlView;
    private NativeAd mNativeInstl = null;
    private INativeAdData instlItem = null;
    protected AQuery mInstlQuery = null;

    /**
     * A boxed Boolean that starts false; showAd unboxes it in both of its checks.
     */
    private Boolean isAmezing = false;

    /**
     * Each call adds another centered, full-width layer holding a freshly inflated layout kept
     * INVISIBLE. The NativeAd is created only on the first call, and its listener reads the
     * instlView field at callback time, so it acts on the view from the latest call.
     */
    private void showInstlAd() {
        Log.e("vivo native ad", "==========================showInstlAd");
        instlView = View.inflate(this, R.layout.activity_native_advance_text_img_640_320, null);

        mInstlQuery = new AQuery(instlView);
        LinearLayout adMiniLayout = new LinearLayout(this);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams adMiniParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adMiniParams.gravity = Gravity.CENTER;

        addContentView(adMiniLayout, adMiniParams);
        LinearLayout pop_view = new LinearLayout(this);
        pop_view.setGravity(Gravity.CENTER_HORIZONTAL);
        adMiniLayout.addView(pop_view);
        pop_view.addView(instlView);
        instlView.setVisibility(View.INVISIBLE);

        if (mNativeInstl == null) {
            mNativeInstl = new NativeAd(this, "389040", new INativeAdListener() {
                @Override
                public void onAdSuccess(List<INativeAdData> list) {
                    Log.e("vivo native ad", "onAdSuccess" + list.size());
                    if (list != null && list.size() > 0) {
                        // The view becomes visible before showInit fills it.
                        instlView.setVisibility(View.VISIBLE);
                        instlItem = list.get(0);
                        showInit();
                    } else {
                        Log.e("vivo native ad", "NOADReturn1");
                    }
                }

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {

                    Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());
                }

                @Override
                public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                    Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());

                }
            });
        }
    }

    /**
     * Expects at least one image file. AQuery's image call here skips the memory cache and uses
     * the file cache.
     */
    private void showInit() {
        if (instlItem != null) {
            Log.e("test", "instlItem.getIconUrl()");
            Log.e("test", "instlItem.getIconUrl()" + instlItem.getImgFiles().get(0).getUrl());
            mInstlQuery.id(R.id.img_iv).image(instlItem.getImgFiles().get(0).getUrl(), false, true);
            mInstlQuery.id(R.id.title_tv).text(instlItem.getTitle());
            mInstlQuery.id(R.id.desc_tv).text(instlItem.getDesc());
            mInstlQuery.id(R.id.click_bn).text(instlItem.getClickBnText() != null ? instlItem.getClickBnText() : "");

            // Reports the impression against instlView. The click handler below forwards clicks
            // through onAdClick for the same item.
            instlItem.onAdShow(instlView);//注册广告展示

            mInstlQuery.id(R.id.click_bn).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    instlItem.onAdClick(view); // 这句话必须写
                }
            });
            mInstlQuery.id(R.id.close_iv).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    instlView.setVisibility(View.INVISIBLE);
                }
            });
        }
    }


    public void video_init() {
        // Each call replaces mRewardVideoAd with a new instance bound to this listener. Loads are
        // started only by the HANDLER_Video case.
        Log.e("sun", "初始化");
        // 初始化激励视频广告实例
        mRewardVideoAd = new RewardVideoAd(this, "408195", new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                // A successful fetch is shown at once, but only if isReady confirms the video can
                // play.
                Log.e("sun", "adsuccess");
                // 广告拉取成功回调
                if (mRewardVideoAd.isReady()) {
                    // 如果广告拉取成功，需要调此方法展示广告
                    mRewardVideoAd.showAd();
                } else {
                    Log.e("Sun", "Can`t play this video");
                }
            }

            @Override
            public void onAdFailed(int i, String s) {
                Log.e("test", "视频播放失败" + i);
                // A failed fetch tells the player with a short toast and sends nothing to the
                // script.
                Toast.makeText(AppActivity.this, "暂无广告", Toast.LENGTH_SHORT).show();
            }   //拉取失败回调

            @Override
            public void onReward(Object... objects) {

            } //下发奖励回调

            @Override
            public void onVideoPlayStart() {


            } //视频开始播放回调

            @Override
            public void onVideoPlayComplete() {
                // Completion is the only event passed to the script, as the JavaScript call
                // cc.videoPlaySuccess(). onReward is empty, so the script hears nothing on reward.
                AppActivity.this.toScript("cc.videoPlaySuccess();");
            }   //视频播放完成回调

            @Override
            public void onVideoPlayError(String s) {
                Log.e("sun", s);
            }  //视频播放错误回调

            @Override
            public void onVideoPlayClose(long l) {

            }   //视频播放关闭回调

            @Override
            public void onAdClick(long l) {

            }    //广告点击回调

            @Override
            public void onAdFailed(String s) {

            } //广告素材展示错误回调

            @Override
            public void onLandingPageOpen() {

            }  //落地页打开回调

            @Override
            public void onLandingPageClose() {

            }

        });
    }

    /**
     * Assigned in InitNativeBanner and read by ShowBannerAD, CloseBannerAD and the banner
     * listener, so those must not run before it.
     */
    private View bannerView;

    /**
     * Adds a top-centered layer with the banner layout, puts the SDK's banner view into
     * ad_container and starts a load. The container is set GONE first, so nothing shows until it
     * is made visible.
     */
    private void InitBanner() {
        LinearLayout bannerLayout = new LinearLayout(this);
        bannerLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        addContentView(bannerLayout, bannerParams);

        //填充从xml文件中的布局
        View container = getLayoutInflater().inflate(R.layout.activity_banner, null);

        bannerLayout.addView(container);
        // Found through the activity, which works only because the layout was attached to
        // bannerLayout just above.
        mAdContainer = findViewById(R.id.ad_container);


        mAdContainer.setVisibility(View.GONE);//隐藏横幅广告的布局
        mBannerAd = new BannerAd(this, "406830");//初始化广告数据类
        mBannerAd.setAdListener(new IBannerAdListener() { //设置广告监听（可根据需求选择性设置监听回调）
            @Override
            public void onAdReady() { //横幅广告加载完毕
            }

            @Override
            public void onAdShow() { //广告显示
            }

            @Override
            public void onAdFailed(String s) {//广告显示失败
                Log.e("test", "banner失败 " + s);
            }

            @Override
            public void onAdFailed(int i, String s) {
            }

            @Override
            public void onAdClose() { //广告关闭
            }

            @Override
            public void onAdClick() { //广告点击
            }
        });
        View adView = mBannerAd.getAdView();

        // If getAdView returns null, nothing is added to the container, but loadAd below still
        // runs.
        if (adView != null) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            mAdContainer.addView(adView, params); //将横幅广告添加到横幅布局中
        }
        mBannerAd.loadAd(); //加载广告
    }

    /**
     * Toggles the native banner view built in InitNativeBanner, not mBannerAd, so InitNativeBanner
     * must have run first. Hiding uses GONE so the view takes no space.
     */
    private void ShowBannerAD() {
        bannerView.setVisibility(View.VISIBLE);
    }

    private void CloseBannerAD() {
        bannerView.setVisibility(View.GONE);
    }

    /**
     * Posts rather than starting the activity directly, so startActivity runs on the UI thread. It
     * needs the handler from onCreate.
     */
    public static void showYinSi() {
        Log.e("sun====", "=====yinsi");
        Message msg1 = new Message();
        msg1.what = ShowYinSi;
        handler.sendMessage(msg1);
    }

    /**
     * showBannerAd and hideBannerAd only change the visibility of bannerView; they never start a
     * load.
     */
    public static void showBannerAd() {
        Message message = new Message();
        message.what = HANDLER_ShowBanner;
        handler.sendMessage(message);
    }

    public static void hideBannerAd() {
        Message message = new Message();
        message.what = HANDLER_HideBanner;
        handler.sendMessage(message);
    }

    /**
     * Runs from the ShowYinSi message and starts the policy screen as a plain activity. No result
     * is expected back.
     */
    public void showYinSiXieYi() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    private NativeAd mNativeBannerAd = null;
    private INativeAdData bannerItem = null;
    protected AQuery mBannerQuery = null;

    /**
     * Builds a layer sized exactly to the screen in pixels that holds the native banner. It loads
     * an ad on every call, while the loader is created only once.
     */
    private void InitNativeBanner() {

        Log.e("vivo nativebanner ad", "==========================showInstlAdbanner");

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        bannerView = View.inflate(this, R.layout.activity_native_advance_text_img_640_320_banner, null);

        // This query is scoped to bannerView, so its id lookups stay inside the banner layout.
        mBannerQuery = new AQuery(bannerView);
        LinearLayout adMiniLayout = new LinearLayout(this);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        // The layer matches the screen in pixels. For example, on a 1080 x 2400 display it is 1080
        // px wide and 2400 px tall, centered.
        FrameLayout.LayoutParams adMiniParams = new FrameLayout.LayoutParams(width, height);
        adMiniParams.gravity = Gravity.CENTER;
        addContentView(adMiniLayout, adMiniParams);
        LinearLayout pop_view = new LinearLayout(this);
        // pop_view is added with the vertical LinearLayout defaults: full width and wrap-content
        // height. Its gravity places bannerView horizontally centered inside that strip.
        pop_view.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        adMiniLayout.addView(pop_view);
        pop_view.addView(bannerView);
        // INVISIBLE keeps the banner's space in layout, unlike the GONE that CloseBannerAD uses.
        bannerView.setVisibility(View.INVISIBLE);

        if (mNativeBannerAd == null) {
            mNativeBannerAd = new NativeAd(this, "406830", new INativeAdListener() {
                @Override
                public void onAdSuccess(List<INativeAdData> list) {
                    Log.e("vivo native ad", "onAdSuccess" + list.size());
                    if (list != null && list.size() > 0) {
                        // A successful load fills the banner but keeps it INVISIBLE. Only a
                        // HANDLER_ShowBanner message makes it visible.
                        bannerView.setVisibility(View.INVISIBLE);
                        bannerItem = list.get(0);
                        showNativeBanner();
                    } else {
                        Log.e("vivo native ad", "NOADReturn1");
                    }
                }

                @Override
                public void onAdFailed(NativeAdError nativeAdError) {

                    Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());
                }

                @Override
                public void onAdError(NativeAdError nativeAdError, INativeAdData iNativeAdData) {
                    Log.e("vivo native ad", "NOADReturn + " + nativeAdError.getMsg());

                }
            });
        }
        //广告加载
        mNativeBannerAd.loadAd();
    }

    /**
     * Expects at least one image file. The image view is found through the activity, which works
     * because bannerView is already attached in InitNativeBanner.
     */
    private void showNativeBanner() {
        if (bannerItem != null) {
            Log.e("test", "instlItem.getIconUrl()");
            Log.e("test", "instlItem.getIconUrl()" + bannerItem.getImgFiles().get(0).getUrl());
            ImageView banner = findViewById(R.id.img_iv_banner);

            showImage(bannerItem.getImgFiles().get(0).getUrl(), banner);

            bannerItem.onAdShow(bannerView);//注册广告展示

            // Clicks on the banner image go through onAdClick for the SDK. The close icon only
            // hides bannerView and does not reload.
            mBannerQuery.id(R.id.img_iv_banner).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerItem.onAdClick(view); // 这句话必须写
                }
            });
            mBannerQuery.id(R.id.close_iv_banner).clicked(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bannerView.setVisibility(View.INVISIBLE);
                }
            });

        }
    }

    /**
     * videoPlay, showImageAd, clickMoreGame and onSdkExit each post one code and return at once.
     * They depend on handler already being set.
     */
    public static void videoPlay() {
        Log.d("ffffffff", "播放视频");
        Message msg1 = new Message();
        msg1.what = HANDLER_Video;
        handler.sendMessage(msg1);
    }

    public static void showImageAd() {
        Log.d("ffffffff", "播放视频");
        Message msg1 = new Message();
        msg1.what = HANDLER_ImageAd;
        handler.sendMessage(msg1);
    }

    public static void clickMoreGame() {
        Log.d("ffffffff", "跳转更多游戏");
        Message msg1 = new Message();
        msg1.what = HANDLER_Jump;
        handler.sendMessage(msg1);
    }

    public static void onSdkExit() {
        Log.d("ffffffff", "退出监听");
        Message msg1 = new Message();
        msg1.what = HANDLER_Exit;
        handler.sendMessage(msg1);
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // RGB565, 16-bit depth, 8-bit stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // The wrapper receives the GL surface after its init in onCreate.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls from onResume onward call super before the wrapper, except
        // onBackPressed, onConfigurationChanged, onRestoreInstanceState, onSaveInstanceState and
        // onStart, which call the wrapper first.
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 添加下面这句 过滤掉闪屏之后的退出
        if (!isTaskRoot()) {
            return;
        }
        // Reached only when this instance is the task root, mirroring the early return in
        // onCreate.
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }

    @Override
    public void onBackPressed() {
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    // 添加下面这段， 在返回可以做退出处理
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Asks the game-center SDK for an exit on a back press and then still passes the event to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                @Override
                public void exitGame() {
                    // 只需要在这里执行游戏的退出逻辑即可
                    AppActivity.this.finish();
                }
            });
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int keycode = event.getKeyCode();
        // Every back event, down and up, is consumed here without calling super, so the exit
        // request is made once per press, on ACTION_UP. Default back handling, including onKeyDown
        // and onBackPressed, does not run for it.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                GameCenterSDK.getInstance().onExit(this, new GameExitCallback() {
                    @Override
                    public void exitGame() {
                        // 只需要在这里执行游戏的退出逻辑即可
                        AppActivity.this.finish();
                    }
                });
            }
            //屏蔽返回键！！！
            return true;

        } else {
            return super.dispatchKeyEvent(event);
        }
    }


    //用于Java执行js
    public void toScript(final String value) {
        // The string is raw JavaScript, for example "cc.videoPlaySuccess();". It is queued with
        // runOnGLThread because the script engine is evaluated on the GL thread, not the thread
        // calling toScript.
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(value);
            }
        });
    }
}
