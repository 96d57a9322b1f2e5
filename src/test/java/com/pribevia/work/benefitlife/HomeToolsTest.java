/*
 * Robolectric tests drive the Home tab's tools as a user would, through the shared driver's step
 * commands (click, type, wait, back), and check the top activity, field texts, toasts and what
 * Received reports for keys such as logo, album and video_url. Each test starts from the Home
 * screen opened for account 1001 by the @Before method. PhoneGeocoder shadows Geocoder with two
 * fixed places near one point. PhoneMedia is a content provider registered under the MediaStore
 * authority that lists whatever photo or video file a test writes. Tests that pick media first
 * mark external storage as mounted and register a PhoneMedia, before the gallery screen is opened.
 */
package com.pribevia.work.benefitlife;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import apiserver.Received;

import com.king.zxing.CaptureActivity;
import com.pribevia.work.benefitlife.foodmanager.FoodManagerActivity;
import com.pribevia.work.benefitlife.foodmanager.ProductManagerActivity;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.override.activity.ChooseAddressActivity;
import com.pribevia.work.benefitlife.override.activity.CompetitionActivity;
import com.pribevia.work.benefitlife.override.activity.GalleryActivity;
import com.pribevia.work.benefitlife.override.activity.GalleryCropActivity;
import com.pribevia.work.benefitlife.override.activity.GallerySelectorActivity;
import com.pribevia.work.benefitlife.override.activity.MarketingActivity;
import com.pribevia.work.benefitlife.override.activity.MarketingIndexActivity;
import com.pribevia.work.benefitlife.override.activity.StoreGalleryActivity;
import com.pribevia.work.benefitlife.override.activity.StoreSettingsActivity;
import com.pribevia.work.benefitlife.override.activity.TermValidityActivity;
import com.pribevia.work.benefitlife.sliver.SliverActivity;
import com.pribevia.work.benefitlife.utils.Config;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab's tools: store settings, products, the member checkout keypad and marketing. */
@RunWith(RobolectricTestRunner.class)
public class HomeToolsTest extends LoggedInTestBase {

    @Before
    public void openHome() throws Exception {
        // Account 1001 is also the id that the products page URL later carries, as id=1001 with
        // token tk1001.
        openHome("1001");
    }

    @Test
    public void storeSettingsLoadSaveAndShowTheSavedValues() throws Exception {
        driver.step("click iv_setting");
        driver.step("wait 2000");
        // These two values are what the settings screen shows before any edit, so a later test
        // that expects them relies on each test starting from the same account data.
        assertEquals("幸福小馆", driver.text("et_store_name"));
        assertEquals("浙江省-杭州市-西湖区", driver.text("tv_city_name"));
        driver.step("type et_store_name 幸福小馆二店");
        driver.step("type et_phone_name 13800001111");
        driver.step("click tv_submit");
        driver.step("wait 2000");
        driver.assertToast("保存成功");
        // After a successful save the screen closes back to IndexActivity, and the reopen below
        // proves the edits were stored rather than only kept in the fields.
        assertEquals(IndexActivity.class, driver.top().getClass());
        driver.step("click iv_setting");
        driver.step("wait 2000");
        assertEquals("幸福小馆二店", driver.text("et_store_name"));
        assertEquals("13800001111", driver.text("et_phone_name"));
    }

    @Test
    public void storeSettingsCheckTheRequiredFieldsInOrder() throws Exception {
        driver.step("click iv_setting");
        driver.step("wait 2000");
        // Each pair is a field id and the toast the screen raises when that field is empty, listed
        // in the order the submit handler checks them.
        String[][] fields = {{"et_store_name", "请输入店铺名称"}, {"et_phone_name", "请输入电话号码"},
                {"tv_city_name", "请选择店铺位置"}, {"et_country_name", "请输入详细地址"}};
        String[] kept = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            // The current values are kept so that each field can be refilled after its own toast
            // is seen.
            kept[i] = driver.text(fields[i][0]);
            ((TextView) driver.findById(fields[i][0])).setText("");
        }
        // All four fields start empty, so each submit stops at the first empty field. Refilling
        // that field lets the next submit reach the next one, so a field checked out of order
        // would show the wrong toast. For example, pass 0 expects the store-name toast while
        // phone, city and address are still blank.
        for (int i = 0; i < fields.length; i++) {
            driver.step("click tv_submit");
            driver.assertToast(fields[i][1]);
            ((TextView) driver.findById(fields[i][0])).setText(kept[i]);
        }
        // No submit follows the last refill, so the screen is still open and nothing has been
        // saved.
        assertEquals(StoreSettingsActivity.class, driver.top().getClass());
    }

    @Test
    @org.robolectric.annotation.Config(shadows = PhoneGeocoder.class)
    public void addressIsPickedNearbyOrByAKeyword() throws Exception {
        driver.step("click iv_setting");
        driver.step("wait 2000");
        driver.step("click tv_city_name");
        driver.step("wait 1500");
        assertEquals(ChooseAddressActivity.class, driver.top().getClass());
        String screen = driver.screen();
        // The quotes around each place name keep these checks from matching text that only
        // contains the name. Both places come from PhoneGeocoder.getFromLocation, which is why
        // this test carries its shadow config.
        assertTrue(screen, screen.contains("\"西湖文化广场\"") && screen.contains("\"武林广场\""));
        driver.step("type et_keyword 武林");
        driver.step("wait 1000");
        // Typing a keyword narrows the list to the places whose feature name contains it, which is
        // getFromLocationName's filter.
        assertTrue(!driver.screen().contains("\"西湖文化广场\""));
        driver.step("click \"武林广场\"");
        assertEquals(StoreSettingsActivity.class, driver.top().getClass());
        // The chosen place fills the city field from its admin area, locality and sub-locality
        // joined by dashes, and fills the detail field from its address line without the province
        // and city prefix.
        assertEquals("浙江省-杭州市-下城区", driver.text("tv_city_name"));
        assertEquals("体育场路2号武林广场", driver.text("et_country_name"));
    }

    /** The phone's geocoding service, knowing two places near the device's fix. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        /**
         * A fresh list is built on each call, so no caller can change what the next lookup
         * returns.
         */
        private static List<Address> places() {
            List<Address> places = new ArrayList<>();
            // Each entry holds a feature name, an address line, a sub-locality and a latitude. The
            // two latitudes differ by 0.001 and share the longitude set below.
            String[][] book = {{"西湖文化广场", "浙江省杭州市西湖区延安路1号", "西湖区", "30.271"}, {"武林广场", "浙江省杭州市下城区体育场路2号", "下城区", "30.272"}};
            for (String[] entry : book) {
                Address place = new Address(Locale.CHINA);
                place.setFeatureName(entry[0]);
                place.setAddressLine(0, entry[1]);
                place.setAdminArea("浙江省");
                place.setLocality("杭州市");
                place.setSubLocality(entry[2]);
                place.setLatitude(Double.parseDouble(entry[3]));
                place.setLongitude(120.15);
                places.add(place);
            }
            return places;
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected void getFromLocation(double latitude, double longitude, int max, Geocoder.GeocodeListener listener) {
            // The coordinates and the max count are ignored, so every nearby search answers with
            // both places, in book order.
            listener.onGeocode(places());
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            for (Address place : places()) {
                // Only the text after the last space is matched. For example, "杭州市 武林" is matched
                // as "武林". A name with no space gives lastIndexOf of -1, so the whole name is
                // matched. An empty remainder matches both places.
                if (place.getFeatureName().contains(name.substring(name.lastIndexOf(' ') + 1))) {
                    found.add(place);
                }
            }
            listener.onGeocode(found);
        }
    }

    @Test
    public void albumNeedsALogoThenSavesAPickedAndCutOne() throws Exception {
        driver.step("click iv_setting");
        driver.step("wait 2000");
        driver.step("click iv_name");
        driver.step("wait 2000");
        assertEquals(StoreGalleryActivity.class, driver.top().getClass());
        driver.step("click tv_submit");
        // The album cannot be saved until a logo is set, and this is checked before any gallery
        // file exists.
        driver.assertToast("必须设置LOGO才能保存");
        // the phone's gallery holds one photo
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhoneMedia media = new PhoneMedia();
        media.photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shop.png");
        // The same PNG from the test server's data is copied into the app's external files
        // directory, so the gallery lists a readable image.
        Files.copy(Paths.get("stubs/server/data/poster/store.png"), media.photo.toPath());
        // Registering after the file exists matters only for the next gallery query. The gallery
        // must not be opened before this line, or it would find no rows.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        driver.step("click item_container");
        driver.step("wait 1500");
        assertEquals(GallerySelectorActivity.class, driver.top().getClass());
        // Choosing the all-photos folder and submitting with nothing ticked must raise the
        // at-least-one-image toast.
        driver.step("click \"所有照片\"");
        driver.step("click tv_submit");
        driver.assertToast("请至少选择一张图片");
        // Picking a photo for the logo goes straight to the crop screen, with no submit in
        // between.
        tapFirstPicked();
        driver.step("wait 500");
        assertEquals(GalleryCropActivity.class, driver.top().getClass());
        driver.step("click \"保存\"");
        driver.step("wait 2500");
        assertEquals(StoreGalleryActivity.class, driver.top().getClass());
        // an album photo is cut to the album's size the server names (800x600)
        RecyclerView album = (RecyclerView) driver.findById("two_container");
        // The last adapter position in the album list is tapped to add a photo there.
        album.findViewHolderForAdapterPosition(album.getAdapter().getItemCount() - 1).itemView.performClick();
        driver.step("wait 1500");
        driver.step("click \"所有照片\"");
        tapFirstPicked();
        driver.step("click tv_submit");
        driver.step("wait 500");
        driver.step("click tv_one");
        driver.step("wait 500");
        Activity crop = driver.top();
        assertEquals(GalleryCropActivity.class, crop.getClass());
        driver.step("click \"保存\"");
        driver.step("wait 2500");
        // The crop screen's result intent carries the written file's path under "data". The screen
        // is read from the Activity kept before it finished.
        Bitmap cut = BitmapFactory.decodeFile(shadowOf(crop).getResultIntent().getStringExtra("data"));
        // For an 800x600 album size the height over width is 600/800 = 0.75, and a tolerance of
        // 0.01 allows for rounding in the cut.
        assertEquals(cut.getWidth() + "x" + cut.getHeight(), 0.75f, cut.getHeight() / (float) cut.getWidth(), 0.01f);
        driver.step("click tv_three");
        driver.step("wait 2500");
        assertEquals(StoreGalleryActivity.class, driver.top().getClass());
        driver.step("click tv_submit");
        driver.step("wait 2000");
        driver.assertToast("保存成功");
        assertEquals(StoreSettingsActivity.class, driver.top().getClass());
        // the logo and the album photo were uploaded each to its own address
        String logo = Received.last("logo");
        String photos = Received.last("album");
        JSONArray saved = new JSONArray(photos);
        JSONObject photo = saved.getJSONObject(saved.length() - 1);
        assertTrue(logo, logo.startsWith("https://cdn.example/upload/"));
        assertNotEquals(logo, photo.getString("imgPath"));
        // An album photo's address starts with the upload prefix followed by its own id and a
        // dash, which also keeps it distinct from the logo's address.
        assertTrue(photo.getString("imgPath"), photo.getString("imgPath").startsWith("https://cdn.example/upload/" + photo.getString("id") + "-"));
        // reopened, the album shows the saved logo and photos, so it saves again as it is
        driver.step("click iv_name");
        driver.step("wait 2000");
        driver.step("click tv_submit");
        driver.step("wait 2000");
        driver.assertToast("保存成功");
        // Saving the reopened album unchanged must send exactly the same logo and album JSON as
        // before, with no new upload.
        assertEquals(logo, Received.last("logo"));
        assertEquals(photos, Received.last("album"));
    }

    @Test
    public void aPickedShopVideoIsUploadedWithItsThumbnailAndSaved() throws Exception {
        driver.step("click iv_setting");
        driver.step("wait 2000");
        // the phone's gallery holds one clip of 95 s, which its decoder can read a frame of
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PhoneMedia media = new PhoneMedia();
        media.video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "shop.mp4");
        // The 200,000 bytes come from a Random with seed 8, so they are the same on every run.
        // Only their round trip through the upload is checked, not their format as a video.
        byte[] clip = new byte[200_000];
        new java.util.Random(8).nextBytes(clip);
        Files.write(media.video.toPath(), clip);
        String path = media.video.getPath();
        // A duration of 95000 ms is 95 s, which the screen must show as 01:35, that is 1 minute
        // and 35 seconds.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "95000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
        // The frame sits at 47,500,000 µs, which is 47.5 s or half of 95 s. Grabbing the thumbnail
        // there finds a 64x64 bitmap.
        ShadowMediaMetadataRetriever.addFrame(path, 47_500_000L, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        driver.step("click iv_video");
        driver.step("wait 1500");
        assertEquals(GalleryActivity.class, driver.top().getClass());
        driver.step("click tv_submit");
        driver.assertToast("请至少选择一个视频");
        tapFirstPicked();
        driver.step("click tv_submit");
        // Submitting returns to the settings screen at once. The uploads finish during the later
        // wait, after which the time label and mask are checked.
        assertEquals(StoreSettingsActivity.class, driver.top().getClass());
        driver.step("wait 4000");
        assertEquals("01:35", driver.text("tv_video_time"));
        // The mask over the video preview is gone only once a video is set.
        assertEquals(View.GONE, driver.top().findViewById(R.id.view_video_mask).getVisibility());
        driver.step("click tv_submit");
        driver.step("wait 2000");
        driver.assertToast("保存成功");
        // The duration goes to the server in milliseconds, as the metadata gave it, not as the
        // 01:35 shown.
        assertEquals("95000", Received.last("video_duration"));
        assertTrue(Received.last("video_pic"), Received.last("video_pic").startsWith("https://hui-album.s3.amazonaws.com/"));
        String video = Received.last("video_url");
        assertTrue(video, video.startsWith("https://hui-v.s3.amazonaws.com/") && video.endsWith("_shop.mp4"));
        // The uploaded file is fetched back from its address and compared byte for byte with the
        // clip written above.
        try (InputStream stored = new URL(video).openStream()) {
            assertArrayEquals(clip, stored.readAllBytes());
        }
    }

    @Test
    public void productsPageLoadsWithTheLoginAndItsBridgeUploadsAPickedImage() throws Exception {
        // The products test first checks that the Home screen does not show the marketing-activity
        // label.
        assertTrue(driver.screen(), !driver.screen().contains("营销活动"));
        driver.step("click \"商品\"");
        assertEquals(ProductManagerActivity.class, driver.top().getClass());
        driver.step("back");
        driver.step("click \"菜单\"");
        FoodManagerActivity food = (FoodManagerActivity) driver.top();
        WebView web = (WebView) driver.findById("wv_container");
        // The page address carries the logged-in id and token plus platform=android. The load is
        // checked with startsWith, so more parameters may follow.
        String page = Config.FOODURL + "?id=1001&token=tk1001&platform=android";
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith(page));
        // the page loads: the WebView reports it finished
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        driver.step("wait 100");

        // the phone's storage is there for the picked and cut images
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This provider has no photo or video. It only answers inserts with new row ids.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new PhoneMedia());
        File picked = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "dish.png");
        Files.copy(Paths.get("stubs/server/data/poster/store.png"), picked.toPath());
        // two pictures, each handed back to the page at its own address, which serves it
        String first = null;
        // The first cut is the real PNG's bytes and the second is three arbitrary bytes. The
        // server must store and serve each exactly as sent.
        for (byte[] cut : new byte[][]{Files.readAllBytes(picked.toPath()), {1, 2, 3}}) {
            // setFlag("1") is called the way the page's bridge would call it, which opens the
            // photo-source dialog clicked below.
            AppDriver.bridge(() -> food.setFlag("1"));
            driver.step("wait 100");
            driver.step("click dialog_photo_local_tv");
            // the phone's gallery hands back the picked image, then its crop screen writes the cut
            AppDriver.deliver(food, Config.PHOTO_REQUEST_LOCAL, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
            driver.step("wait 100");
            Files.write(FoodManagerActivity.tempFile.toPath(), cut);
            // The cut bytes are written into FoodManagerActivity.tempFile before the result with
            // request code 6709 arrives, so the upload reads the cut, not the original.
            AppDriver.deliver(food, 6709, Activity.RESULT_OK, null);
            driver.step("wait 2000");
            String loaded = shadowOf(web).getLastLoadedUrl();
            assertTrue(loaded, loaded.startsWith("javascript:reback_img('https://cdn.example/upload/") && !loaded.equals(first));
            // The address is taken from between the first and last single quotes of the reback_img
            // call, then fetched.
            try (InputStream stored = new URL(loaded.substring(loaded.indexOf('\'') + 1, loaded.lastIndexOf('\''))).openStream()) {
                assertArrayEquals(cut, stored.readAllBytes());
            }
            first = loaded;
        }

        // the network drops: NetActivity waits for it, then its retry reloads the page
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // The original NetworkInfo is saved above so the connection can be restored later. Setting
        // null and broadcasting CONNECTIVITY_ACTION reports the drop to the app.
        shadowOf(manager).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        driver.step("wait 100");
        assertEquals(NetActivity.class, driver.top().getClass());
        // Clearing the toasts makes the next check see only a toast raised by the retry tap.
        ShadowToast.reset();
        driver.step("click default_submit");
        assertEquals(NetActivity.class, driver.top().getClass());
        // While still offline, the retry keeps NetActivity on top and shows a toast in the screen
        // dump.
        assertTrue(driver.screen(), driver.screen().contains("toast: "));
        shadowOf(manager).setActiveNetworkInfo(network);
        driver.step("click default_submit");
        // Once the connection is restored, the same FoodManagerActivity instance is back on top
        // and its page is loaded again.
        assertEquals(food, driver.top());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(page));

        // the page finds the session ended: its bridge call offers the re-login
        AppDriver.bridge(() -> food.setCode("404"));
        driver.step("wait 100");
        driver.assertShows("登录已过期，是否重新登录？", "重新登录");
    }

    @Test
    public void keypadBuildsTheAmountPayModesAnswerAndTheScannedMemberCodeShows() throws Exception {
        driver.step("click main_vip_level");
        assertEquals(SliverActivity.class, driver.top().getClass());
        driver.step("click key_weixin");
        driver.step("click key_submit");
        // Submitting with no amount raises a result dialog asking for an amount, which must be
        // confirmed before the keypad is used.
        assertEquals("请输入金额", driver.text("dialog_result_title_tv"));
        driver.step("click dialog_result_confirm_tv");
        // These taps leave "12.50" in the amount field and 12.5 as the total. The total is the
        // same number without the trailing zero.
        for (String key : new String[]{"key_one", "key_two", "key_dot", "key_five", "key_zero_two", "key_back_rl"}) {
            driver.step("click " + key);
        }
        assertEquals("12.50", driver.text("sliver_money_et"));
        assertEquals("12.5", driver.text("sliver_all_tv"));
        driver.step("click key_dot");
        driver.step("click key_five");
        // A further dot and five after 12.50 leave "12.505" in the field.
        assertEquals("12.505", driver.text("sliver_money_et"));
        driver.step("click key_card");
        driver.step("click key_submit");
        // The card mode answers with the collected-successfully title, and the cash mode below
        // answers with paid-successfully.
        assertEquals("收款成功", driver.text("dialog_result_title_tv"));
        driver.step("click dialog_result_confirm_tv");
        // cash is paid through the amount check, and the total is what the dialog says was paid
        driver.step("click key_money");
        driver.step("click key_submit");
        assertEquals("支付成功", driver.text("dialog_result_title_tv"));
        // The total label and the amount in the paid dialog must show the same text.
        assertEquals(driver.text("sliver_all_tv"), driver.text("dialog_result_amount_tv"));
        driver.step("click dialog_result_confirm_tv");

        driver.step("click sliver_vip_iv_scan");
        assertEquals(CaptureActivity.class, driver.top().getClass());
        // The capture screen gets the code VIP0001 typed into its content field and then its scan
        // button is pressed, which returns the code to the keypad screen.
        driver.step("type \"二维码内容\" VIP0001");
        driver.step("click \"扫描\"");
        assertEquals(SliverActivity.class, driver.top().getClass());
        assertEquals("VIP0001", driver.text("sliver_vip_code"));
        driver.step("click sliver_vip_tv_submit");
        // After the member code is submitted, the member panel shows and the amount field stays
        // enabled.
        assertTrue(driver.findById("sliver_show_vip").isShown());
        assertTrue(driver.findById("sliver_money_et").isEnabled());
    }

    @Test
    public void marketingTilesOpenTheirScreensOrSayComingSoon() throws Exception {
        driver.step("click main_store");
        driver.step("wait 1500");
        assertEquals(MarketingActivity.class, driver.top().getClass());
        driver.step("click \"店铺设置\"");
        assertEquals(StoreSettingsActivity.class, driver.top().getClass());
        // The settings screen opened from a marketing tile carries "MarketingActivity" as its from
        // extra.
        assertEquals("MarketingActivity", driver.top().getIntent().getStringExtra("from"));
        driver.step("wait 2000");
        driver.step("back");
        driver.step("wait 1500");
        driver.step("click \"会员营销\"");
        driver.step("wait 1500");
        assertEquals(MarketingIndexActivity.class, driver.top().getClass());
        // The member-marketing screen's title must read the member-marketing-tools text.
        assertEquals("会员营销工具", driver.text("tvTitle"));
        driver.step("click \"竞品分析\"");
        assertEquals(CompetitionActivity.class, driver.top().getClass());
        driver.step("wait 1500");
        driver.step("back");
        driver.step("click \"会员有效期\"");
        assertEquals(TermValidityActivity.class, driver.top().getClass());
    }

    /** The phone's media store as an app of this target SDK finds it: a new row's file path is taken; it lists the photo and the video, if any. */
    public static final class PhoneMedia extends ContentProvider {
        /**
         * rows counts inserts, so the ids handed back start at 1 and grow by one for each insert.
         */
        private int rows;
        File photo;
        File video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Nothing is stored. Only the URI with the new id goes back to the caller.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // MatrixCursor.addRow throws if the row's length differs from the projection's column
            // count, so every query must ask for five columns: id, path, MIME type, width and
            // height.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The first selection argument names the media type, 1 for images and 3 for video as
            // in MediaStore's file columns. The argument array must be non-null with at least one
            // entry.
            if (photo != null && "1".equals(args[0])) {
                cursor.addRow(new Object[]{1, photo.getPath(), "image/png", 100, 100});
            }
            if (video != null && "3".equals(args[0])) {
                cursor.addRow(new Object[]{2, video.getPath(), "video/mp4", 64, 64});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // delete and update change nothing and report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the gallery's first file (position 0 is the camera tile). */
    private void tapFirstPicked() {
        ((RecyclerView) driver.findById("rv_container")).findViewHolderForAdapterPosition(1).itemView.performClick();
    }

}
