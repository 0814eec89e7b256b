package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.shenlanprivacy.PrivacyPolicyActivity;
import com.heytap.msp.mobad.api.ad.AdInventory;
import com.heytap.msp.mobad.api.ad.OfferedAd;
import com.hnkc.bpxxzl.nearme.gamecenter.R;

import java.io.File;
import java.io.FileOutputStream;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Starts AppActivity as the launcher does, from the manifest's launcher intent. */
    private static AppActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails early if the manifest's launcher is some other activity, because every test here
        // assumes AppActivity is the one started.
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs create, start, postCreate, resume and visible. Everything onCreate builds
        // or loads is done by the time this returns.
        return Robolectric.buildActivity(AppActivity.class, launcher).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the main looper, including runnables the stubbed
        // Cocos2dxActivity.runOnGLThread posts there.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String msg) {
        // Matches the whole message exactly, not a substring, among entries logged under that tag
        // only.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    /** Image Loader decodes on its own threads and sets the image on the main looper. */
    private static void awaitImage(ImageView view) throws InterruptedException {
        // Polls at most 250 times at 20 ms, about 5 seconds. It drains the looper on each round so
        // the image that the loading threads post back can land.
        for (int i = 0; i < 250 && view.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull("image loaded", view.getDrawable());
    }

    private String imageUrl(String name) throws Exception {
        // newFile throws if the name already exists in the folder, so each name can be used once
        // per test.
        File file = folder.newFile(name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Any decodable PNG will do, since the tests only check that a drawable appears.
            Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return "file://" + file.getAbsolutePath();
    }

    private static String text(AppActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsTheGameViewAndSetsUpTheHiddenAdLayer() {
        // Clearing it first makes the assertNotNull below prove that this launch set it, not an
        // earlier test.
        AppActivity.handler = null;
        AppActivity activity = launch();

        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        View adRoot = activity.findViewById(R.id.adRootLayer);
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // The ad layer's height is 60% of the screen height, floored: a 1001 px screen gives
        // 600.6, which becomes 600.
        assertEquals((int) Math.floor(screenHeight * 0.6), adRoot.getLayoutParams().height);
        assertEquals(View.GONE, activity.adMiniLayout.getVisibility());
        // The stubbed doLogin always succeeds, so this line is expected under the tag at every
        // launch from task root.
        assertTrue(logged("ffffffff", "登录成功==========="));
        assertNotNull(AppActivity.handler);
    }

    @Test
    public void aSecondInstanceThatIsNotTaskRootSetsNothingUp() {
        AppActivity.handler = null;
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class);
        // Set before setup() so the activity already reports it is not task root while it is being
        // created.
        shadowOf(controller.get()).setIsTaskRoot(false);
        AppActivity activity = controller.setup().get();

        assertNull(AppActivity.handler);
        assertNull(activity.findViewById(R.id.adRootLayer));
        // No entry at all under the tag, so not even the login line was written.
        assertTrue(ShadowLog.getLogsForTag("ffffffff").isEmpty());
    }

    @Test
    public void showYinSiOpensThePrivacyPolicy() {
        AppActivity activity = launch();
        // The started intent is read only after idle(), which runs anything the static call
        // posted.
        AppActivity.showYinSi();
        idle();

        // Robolectric records the intent instead of starting anything, so the policy activity is
        // built by hand from that same intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class.getName(), started.getComponent().getClassName());
        PrivacyPolicyActivity policy = Robolectric.buildActivity(PrivacyPolicyActivity.class, started).setup().get();
        ScrollView scroll = (ScrollView) ((ViewGroup) policy.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(policy.getString(R.string.privacy_policy), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void bannerLoadedAtStartShowsItsImageAndGoes() throws Exception {
        // Offered before launch so the banner load made at startup finds it; the offer is gone
        // once that load takes it.
        AdInventory.offer("406830", new OfferedAd("banner", null, null, imageUrl("banner"), null, true));
        AppActivity activity = launch();
        ImageView image = activity.findViewById(R.id.img_iv_banner);
        View banner = (View) image.getParent();
        // Loaded but not shown: the banner stays INVISIBLE until showBannerAd.
        assertEquals(View.INVISIBLE, banner.getVisibility());

        AppActivity.showBannerAd();
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        awaitImage(image);
        // The click reaching OfferedAd.onAdClick, logged with the title banner, shows the image
        // was among the views passed to bindToView.
        image.performClick();
        assertTrue(logged("AdSdk", "ad clicked: banner"));

        // The close button only makes the banner INVISIBLE, whereas hideBannerAd below makes it
        // GONE.
        activity.findViewById(R.id.close_iv_banner).performClick();
        assertEquals(View.INVISIBLE, banner.getVisibility());
        AppActivity.showBannerAd();
        // Both calls are made before a single idle(), and the end state GONE is hide's, whatever
        // show did.
        AppActivity.hideBannerAd();
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void videoPlayTellsTheGameOnCompletionOrToastsWithoutAnAd() {
        launch();
        // Offered after launch, so videoPlay's own load must take it. That load empties the
        // placement, so the second videoPlay finds nothing and shows the toast.
        AdInventory.offer("408195", new OfferedAd("video", null, null, null, null, true));
        AppActivity.videoPlay();
        idle();
        // The stub bridge logs each script line it is given, so the game's completion callback
        // appears as this log entry.
        assertTrue(logged("Cocos2dxJavascriptJavaBridge", "cc.videoPlaySuccess();"));
        // Null means no toast at all has been shown so far in this test.
        assertNull(ShadowToast.getLatestToast());

        AppActivity.videoPlay();
        idle();
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showImageAdFillsTheLayerAndCloseOrAnAdClickHidesIt() throws Exception {
        AppActivity activity = launch();
        // A valid ad with every field filled, under the placement showImageAd loads, and with
        // separate files for image and logo.
        AdInventory.offer("406832", new OfferedAd("title", "desc", "go", imageUrl("ad"), imageUrl("logo"), true));
        AppActivity.showImageAd();
        idle();
        assertEquals(View.VISIBLE, activity.adMiniLayout.getVisibility());
        assertEquals("title", text(activity, R.id.title_tv));
        assertEquals("desc", text(activity, R.id.desc_tv));
        assertEquals("go", text(activity, R.id.click_bn));
        awaitImage(activity.findViewById(R.id.img_iv));
        awaitImage(activity.findViewById(R.id.logo_iv));
        activity.findViewById(R.id.close_iv).performClick();
        assertEquals(View.GONE, activity.adMiniLayout.getVisibility());

        // All fields are null, so there is no image or logo file to wait for.
        AdInventory.offer("406832", new OfferedAd(null, null, null, null, null, true));
        AppActivity.showImageAd();
        idle();
        // The earlier ad's title and button text are replaced by empty text, so the views are
        // rewritten on every show.
        assertEquals("", text(activity, R.id.title_tv));
        assertEquals("", text(activity, R.id.click_bn));
        // With no close click, a click on the button also hides the layer. The button is one of
        // the bound click views, so the stub's bindToView forwards the click to the interact
        // listener's onClick.
        activity.findViewById(R.id.click_bn).performClick();
        assertEquals(View.GONE, activity.adMiniLayout.getVisibility());
    }

    @Test
    public void showImageAdLeavesTheLayerHiddenWithNoAdOrAnInvalidOne() {
        AppActivity activity = launch();
        // Nothing is offered, so the load fails and the layer stays GONE.
        AppActivity.showImageAd();
        idle();
        assertEquals(View.GONE, activity.adMiniLayout.getVisibility());

        // An invalid ad is treated like no ad. title_tv still empty shows its fields were never
        // written to the views.
        AdInventory.offer("406832", new OfferedAd("title", "desc", "go", null, null, false));
        AppActivity.showImageAd();
        idle();
        assertEquals(View.GONE, activity.adMiniLayout.getVisibility());
        assertEquals("", text(activity, R.id.title_tv));
    }

    @Test
    public void clickMoreGameAsksTheGameCenterForItsPage() {
        launch();
        AppActivity.clickMoreGame();
        idle();
        assertTrue(logged("GameCenterSDK", "jumpLeisureSubject: the game center's more-games page was asked for"));
    }

    @Test
    public void onSdkExitFinishesOnlyWhenConfirmed() {
        AppActivity activity = launch();
        // The stub's exit dialog is a plain AlertDialog, so its buttons are pressed directly. The
        // negative button has no listener and only dismisses.
        AppActivity.onSdkExit();
        idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());

        AppActivity.onSdkExit();
        idle();
        // The positive button calls exitGame, after which the activity is finishing.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyAsksForTheExitDialogOnceOnKeyUp() {
        AppActivity activity = launch();
        // Key down alone shows nothing; the dialog waits for the up event.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        // Exactly one dialog after the key up, and the activity stays open until the player
        // answers it.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(activity.isFinishing());
    }
}
