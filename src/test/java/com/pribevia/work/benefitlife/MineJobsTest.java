/*
 * Covers the screens behind the Mine tab, starting from a stored login given by an account id
 * through openHome from LoggedInTestBase. Each test drives the shared driver with text steps, then
 * checks the top activity, the visible texts and the last toast. Which account id is used decides
 * the server state a test meets, for example a refused QR stand application for 1001 and an
 * approved one for 1004. Private helpers handle toast checks, wheel pickers, keyword search and a
 * one-photo gallery. One more helper sets up signatures so a downloaded update can be handed to
 * the installer.
 */
package com.pribevia.work.benefitlife;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.contrarywind.view.WheelView;
import com.pribevia.work.benefitlife.index.IndexActivity;
import com.pribevia.work.benefitlife.login.LoginActivity;
import com.pribevia.work.benefitlife.override.activity.BankCodeActivity;
import com.pribevia.work.benefitlife.override.activity.BillCodeInfoActivity;
import com.pribevia.work.benefitlife.override.activity.BillCodeInfoVerifyActivity;
import com.pribevia.work.benefitlife.override.activity.BillCodeListActivity;
import com.pribevia.work.benefitlife.override.activity.GallerySelectorActivity;
import com.pribevia.work.benefitlife.override.activity.MediaPreviewActivity;
import com.pribevia.work.benefitlife.override.api.base.MediaHelper;
import com.pribevia.work.benefitlife.setting.AboutMeActivity;
import com.pribevia.work.benefitlife.setting.BelongStoreActivity;
import com.pribevia.work.benefitlife.setting.ChangePwdActivity;
import com.pribevia.work.benefitlife.setting.WorkerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab's screens from a stored login: profile, password, payment QR stand, about and update. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest extends LoggedInTestBase {

    /**
     * Opens the home screen for the given account and taps the settings row. The wait gives the
     * Mine screen time to load before any step reads it.
     */
    private void openMine(String id) throws Exception {
        openHome(id);
        driver.step("click main_setting_rl");
        driver.step("wait 1500");
    }

    @Test
    public void profileSavesNameAndStoreAndTheHeaderShowsThem() throws Exception {
        openMine("1001");
        driver.step("click setting_tv_setting");
        driver.step("wait 1500");
        assertEquals(WorkerInfoActivity.class, driver.top().getClass());
        // These values come from the stored profile of account 1001, so they must match that
        // account's data.
        driver.assertShows("1001", "王店长", "13812345678", "幸福小馆");
        driver.step("click worker_info_store_ll");
        driver.step("wait 1500");
        assertEquals(BelongStoreActivity.class, driver.top().getClass());
        // Searching with an empty keyword is refused with a toast before any result list appears.
        expectToast("请输入门店", () -> search(""));
        search("502");
        driver.step("click \"幸福小馆二店\"");
        driver.assertShows("幸福小馆二店");
        // A type step with no text empties the name field, so the submit is refused for the
        // missing name.
        expectToast("用户信息不能为空", "type worker_info_name_et", "click worker_info_submit_tv");
        driver.step("type worker_info_name_et 李老板");
        // A successful save returns to IndexActivity, whose header then shows the new name, and
        // reopening the profile shows both saved values.
        expectToast("修改成功", "click worker_info_submit_tv", "wait 2000");
        assertEquals(IndexActivity.class, driver.top().getClass());
        driver.assertShows("李老板");
        driver.step("click setting_tv_setting");
        driver.step("wait 1500");
        driver.assertShows("李老板", "幸福小馆二店");
    }

    @Test
    public void passwordChangeEndsAtTheLogin() throws Exception {
        openMine("1001");
        driver.step("click \"修改密码\"");
        assertEquals(ChangePwdActivity.class, driver.top().getClass());
        driver.step("type change_pwd_old 123456");
        driver.step("type change_pwd_new abc123");
        driver.step("type change_pwd_new_re abc123");
        expectToast("修改成功", "click change_pwd_tv_confirm", "wait 1500");
        assertEquals(LoginActivity.class, driver.top().getClass());
    }

    @Test
    public void passwordChecksRunInOrder() throws Exception {
        openMine("1001");
        driver.step("click \"修改密码\"");
        // With the old password empty, the first check to fire is the empty one, even though the
        // new password is also too short.
        driver.step("type change_pwd_new abc12");
        expectToast("密码不能为空", "click change_pwd_tv_confirm");
        driver.step("type change_pwd_old 123456");
        // The repeat field gets a space on purpose. Once the new password is fixed to abc123 at
        // step 156, the illegal-character toast can only come from this repeat field, which shows
        // that field is checked too.
        driver.step("type change_pwd_new_re abc 123");
        // a short one and one with a space: the length is told first
        expectToast("密码长度不能小于6位", "click change_pwd_tv_confirm");
        driver.step("type change_pwd_new abc123");
        expectToast("密码不能含有非法字符", "click change_pwd_tv_confirm");
        // With both fields valid but different, the last check, the mismatch, is the one reached.
        driver.step("type change_pwd_new_re abc124");
        expectToast("两次输入密码不一致", "click change_pwd_tv_confirm");
        // No failed check leaves the screen.
        assertEquals(ChangePwdActivity.class, driver.top().getClass());
    }

    @Test
    public void aboutShowsTheVersionAndTheContactAndSaysItIsUpToDate() throws Exception {
        openMine("1001");
        driver.step("click \"关于我们\"");
        driver.step("wait 1500");
        assertEquals(AboutMeActivity.class, driver.top().getClass());
        driver.assertShows("当前版本 v1.5.2", "400-826-1234", "88661234", "已是最新版本");
        driver.step("click about_phone_tv");
        driver.assertShows("联系电话", "400-826-1234");
        driver.step("click \"呼叫\"");
        // lastOutside is the intent that left the app: a dial intent whose tel: URI carries the
        // shown number.
        assertEquals(Intent.ACTION_DIAL, driver.lastOutside().getAction());
        assertEquals("tel:400-826-1234", driver.lastOutside().getDataString());
        // When the version is current, the update check only shows a message and the about screen
        // stays on top.
        driver.step("click about_update_ll");
        driver.step("wait 1500");
        assertEquals(AboutMeActivity.class, driver.top().getClass());
        driver.assertShows("已是最新版本");
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // the phone: storage mounted with its public folders on it (Robolectric keeps them apart),
        // the installed app signed with the key its update is signed with
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        String url = "https://cdn.example/update/benefitlife-v1.6.0.apk";
        // This is set up before the app starts, because account 1003's session offers the update
        // at start and the download happens inside that session.
        signedLikeTheUpdate(MediaHelper.build(url, false));
        // The inherited driver is replaced with a fresh session logged in as 1003.
        driver = AppDriver.startLoggedIn("1003");
        driver.assertShows("版本更新啦！", "V1.6.0", "新增买单牌绑定");
        driver.step("click btn_open");
        driver.step("wait 4000");
        Intent install = driver.lastOutside();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.pribevia.work.benefitlife.fileProvider", install.getData().getAuthority());
        // Without the read-grant flag, the installer could not open the content URI from the app's
        // file provider.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // the file handed over is the one the stand-in serves
        assertEquals(new File("stubs/server/data/update/benefitlife-v1.6.0.apk").length(), new File(MediaHelper.build(url, false)).length());
    }

    @Test
    public void aRefusedQrStandApplicationIsMendedAndSentAgain() throws Exception {
        openMine("1001");
        driver.step("click \"买单牌\"");
        driver.step("wait 1500");
        assertEquals(BillCodeInfoVerifyActivity.class, driver.top().getClass());
        driver.assertShows("审核失败", "修改信息", "扫码买单");
        driver.step("click tv_submit");
        driver.step("wait 2000");
        assertEquals(BillCodeInfoActivity.class, driver.top().getClass());
        driver.assertShows("门头照不清晰，请重新上传", "幸福小馆", "中国工商银行杭州西湖支行", "提交 再次审核");
        // the address picker holds the server's provinces, cities and districts: its city wheel turned to the last city
        driver.step("click tv_address_name");
        // Tapping near the bottom edge brings the last city to the middle of the wheel, and
        // confirming joins province, city and district with hyphens.
        tapLastRow(driver.findById("options2"));
        driver.step("click tv_confirm");
        driver.assertShows("浙江省-宁波市-海曙区");
        // a new shop-front photo from the phone's gallery
        phoneGallery();
        // Deleting the current shop-front photo is what brings back the image tile that opens the
        // gallery.
        driver.step("click iv_delete_image");
        driver.step("click iv_image_name");
        driver.step("wait 1500");
        assertEquals(GallerySelectorActivity.class, driver.top().getClass());
        driver.step("click \"所有照片\"");
        // position 0 is the camera tile; the pick is looked at once more before it is taken
        ((RecyclerView) driver.findById("rv_container")).findViewHolderForAdapterPosition(1).itemView.performClick();
        driver.step("click tv_submit");
        driver.step("wait 500");
        // The confirm button's label counts the picks, so it reads (1) after one photo.
        driver.step("click \"选取(1)\"");
        driver.step("wait 1500");
        assertEquals(BillCodeInfoActivity.class, driver.top().getClass());
        assertEquals("上传图片成功", driver.toast());
        // another branch: bank, province and city, then the branch row's tick
        driver.step("click et_bank_name");
        driver.step("wait 1500");
        assertEquals(BankCodeActivity.class, driver.top().getClass());
        // Wheel rows are zero-based. With bank 1, province 0 and city 1, only that city's branches
        // are listed, so no Hangzhou branch shows.
        pick("tv_type_name", 1);
        pick("tv_province_name", 0);
        pick("tv_city_name", 1);
        driver.assertShows("中国建设银行宁波鄞州支行");
        assertFalse(driver.screen().contains("杭州"));
        // Going back to city 0 lists the Hangzhou branches. The branch row is tapped first and
        // then its tick, tv_status, returns to the form.
        pick("tv_city_name", 0);
        driver.step("click \"中国建设银行杭州城西支行\"");
        driver.step("click tv_status");
        assertEquals(BillCodeInfoActivity.class, driver.top().getClass());
        driver.assertShows("中国建设银行杭州城西支行");
        driver.step("type et_company_name 幸福小馆西湖店");
        expectToast("幸福小馆西湖店的资料已提交，请等待审核", "click tv_submit", "wait 2000");
        assertEquals(BillCodeInfoVerifyActivity.class, driver.top().getClass());
        // the application sent is now under review
        driver.assertShows("审核中", "耐心等待");
        // While the application is under review, the submit button only answers with a toast.
        expectToast("正在审核中，请耐心等待", "click tv_submit");
    }

    @Test
    public void qrStandFormAndBranchSearchAskForWhatIsMissingInOrder() throws Exception {
        openMine("1001");
        driver.step("click \"买单牌\"");
        driver.step("wait 1500");
        driver.step("click tv_submit");
        driver.step("wait 2000");
        // The form is checked field by field: the name first, then the photo. Each failure stops
        // at its own toast.
        driver.step("type et_company_name");
        expectToast("请输入商户名称", "click tv_submit");
        driver.step("type et_company_name 幸福小馆");
        driver.step("click iv_delete_image");
        expectToast("请上传门头照", "click tv_submit");
        driver.step("click et_bank_name");
        driver.step("wait 1500");
        // Each bank picker refuses to open until the picker before it in the chain has a value.
        expectToast("请先选择银行类别", "click tv_province_name");
        expectToast("请先选择省份", "click tv_city_name");
        expectToast("请先选择城市", "click tv_county_name");
        pick("tv_type_name", 0);
        pick("tv_province_name", 0);
        // With a province chosen but no city, the county tap gives a different toast than the one
        // at step 271.
        expectToast("该城市下暂无区县", "click tv_county_name");
        pick("tv_city_name", 0);
        // Choosing a city loads that city's branch list; the keyword search then narrows it to
        // matching names, and a keyword with no match empties it.
        driver.assertShows("中国工商银行杭州西湖支行", "中国工商银行杭州延安路支行");
        driver.step("type et_keywords 西湖");
        driver.step("click btn_search");
        driver.step("wait 1500");
        driver.assertShows("中国工商银行杭州西湖支行");
        assertFalse(driver.screen().contains("延安路支行"));
        driver.step("type et_keywords 无此支行");
        driver.step("click btn_search");
        driver.step("wait 1500");
        assertFalse(driver.screen().contains("西湖支行"));
    }

    @Test
    public void anApprovedStandBindsAScannedCodeShowsAndDeletesCodes() throws Exception {
        openMine("1004");
        driver.step("click \"买单牌\"");
        driver.step("wait 1500");
        driver.assertShows("审核通过", "绑定买单牌");
        driver.step("click tv_submit");
        driver.step("wait 1500");
        assertEquals(BillCodeListActivity.class, driver.top().getClass());
        // Each code is typed into the dialog's field and sent with the scan button. Every bind
        // ends in a toast naming that code.
        for (String code : new String[]{"QR8801", "PAY-7788-B"}) {
            driver.step("click tv_binding");
            driver.step("type \"二维码内容\" " + code);
            expectToast("买单牌" + code + "绑定成功", "click \"扫描\"", "wait 1500");
        }
        assertEquals(BillCodeListActivity.class, driver.top().getClass());
        RecyclerView codes = (RecyclerView) driver.findById("rv_container");
        // Four rows in all: the two codes just bound plus two the account already had.
        assertEquals(4, codes.getAdapter().getItemCount());
        // Storage is mounted before saving, so the save to the album can write to external
        // storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        expectToast("已保存到手机相册", () -> {
            // The row's left button saves the code image, and the toast is only checked after the
            // 2500 ms wait.
            codes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_left).performClick();
            driver.step("wait 2500");
        });
        codes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_image).performClick();
        driver.step("wait 500");
        assertEquals(MediaPreviewActivity.class, driver.top().getClass());
        driver.assertShows("预览", "保存到手机相册");
        driver.step("back");
        // the code bound last, then a fixed one: each leaves the reloaded list
        for (int row : new int[]{3, 1}) {
            int before = codes.getAdapter().getItemCount();
            codes.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_right).performClick();
            driver.step("wait 100");
            expectToast("已删除", "click \"确定\"", "wait 1500");
            assertEquals(before - 1, codes.getAdapter().getItemCount());
        }
    }

    /**
     * The phone's package manager reads the downloaded update as the stand-in's APK with the certificate it is
     * signed with (Robolectric parses an APK but verifies no signatures), and the installed app carries that
     * certificate too.
     */
    private static void signedLikeTheUpdate(String downloaded) throws Exception {
        // Robolectric parses the APK but verifies no signatures, so the certificate is read from
        // the jar and put into the PackageInfo by hand.
        Context app = RuntimeEnvironment.getApplication();
        PackageManager manager = app.getPackageManager();
        File apk = new File("stubs/server/data/update/benefitlife-v1.6.0.apk");
        PackageInfo update = manager.getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        try (JarFile jar = new JarFile(apk)) {
            JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            try (InputStream in = jar.getInputStream(manifest)) {
                // JarEntry.getCertificates returns a result only after the entry's data has been
                // read to the end, which is why the stream is drained here.
                while (in.read() >= 0) {
                    // the certificates are known once the entry is read through
                }
            }
            // The first certificate of the manifest entry becomes the update's single signature.
            update.signatures = new Signature[]{new Signature(manifest.getCertificates()[0].getEncoded())};
        }
        // The parsed info is registered under the path the app downloads to, and the same
        // signatures are given to the installed package, so a signature comparison between the two
        // finds them equal.
        shadowOf(manager).setPackageArchiveInfo(downloaded, update);
        shadowOf(manager).getInternalMutablePackageInfo(app.getPackageName()).signatures = update.signatures;
    }

    /** The phone's gallery holds one photo. */
    private void phoneGallery() throws Exception {
        // The poster image is copied into the app's external files folder. PhoneMedia is then
        // registered under the MediaStore authority, so gallery queries resolve to this one photo.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HomeToolsTest.PhoneMedia media = new HomeToolsTest.PhoneMedia();
        media.photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "front.png");
        Files.copy(Paths.get("stubs/server/data/poster/store.png"), media.photo.toPath());
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
    }

    /** Opens the field's picker, turns its wheel to the row and confirms. */
    private void pick(String field, int row) throws Exception {
        driver.step("click " + field);
        ((WheelView) driver.findById("options1")).setCurrentItem(row);
        driver.step("click tv_confirm");
        driver.step("wait 1500");
    }

    /** A finger taps the wheel at its bottom edge: the last row comes to the middle. */
    private void tapLastRow(View wheel) throws Exception {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point, 2 px above the bottom and 50 ms apart, make a tap rather
        // than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, wheel.getHeight() - 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, wheel.getHeight() - 2, 0));
        driver.step("wait 300");
    }

    /**
     * Unlike Runnable, run may throw checked exceptions, which the driver steps need.
     */
    private interface Steps {
        void run() throws Exception;
    }

    /** Types the keyword and presses the keyboard's search key. */
    private void search(String keyword) throws Exception {
        // With an empty keyword the trim drops the trailing space, so the step becomes a plain
        // type step that empties the field.
        driver.step(("type search_content_et " + keyword).trim());
        ((EditText) driver.findById("search_content_et")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        driver.step("wait 1500");
    }

    /**
     * Clears the toasts, runs the steps and expects the toast they end with.
     */
    private void expectToast(String expected, Steps steps) throws Exception {
        // Clearing first means a toast shown by earlier steps cannot be the one read after these
        // steps.
        ShadowToast.reset();
        steps.run();
        assertEquals(expected, driver.toast());
    }

    /** Clears the toasts, runs the steps and expects the toast they end with. */
    private void expectToast(String expected, String... steps) throws Exception {
        // Each string runs as one driver step, in order, inside a single Steps block.
        expectToast(expected, () -> {
            for (String step : steps) {
                driver.step(step);
            }
        });
    }
}
