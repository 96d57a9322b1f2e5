/*
 * Screen for adding a store's printer or editing its settings. The intent's "flag" extra chooses
 * the mode: "add" starts with an empty form, and any other value loads the current settings
 * through the update presenter. The submit button checks name, number and key, then calls the add
 * or update presenter and hides itself until a presenter callback arrives. The shared type field
 * tells showPrint whether a reply should fill the form ("1") or end the screen with a result. The
 * two scan icons ask for permissions and open a scanner with request code 8 or 9, and
 * onActivityResult writes the scanned text into the matching field.
 */
package com.pribevia.work.benefitlife.print;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.PrintData;
import com.pribevia.work.benefitlife.bean.PrintSetData;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.override.activity.ScanActivity;
import com.pribevia.work.benefitlife.override.callback.OnPermissionsListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.print.present.PrintAddPresent;
import com.pribevia.work.benefitlife.print.present.PrintUpdatePresent;
import com.pribevia.work.benefitlife.print.present.ViewPrintAdd;
import com.pribevia.work.benefitlife.print.present.ViewPrintUpdate;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.PrintDialog;
import com.pribevia.work.benefitlife.utils.ScreenManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintSettingActivity extends BaseActivity implements View.OnClickListener, ViewPrintAdd, ViewPrintUpdate {

    /**
     * Set by the view binder in onCreate; null before binding and after unbinding.
     */
    TextView tvTitle;
    TextView tvReg;
    RelativeLayout rlBack;
    LinearLayout llBrand;
    TextView tvBrand;
    EditText etName;
    EditText etNum;
    EditText etKey;
    Button tvGo;
    LinearLayout llHide;
    ImageView iv_code;
    ImageView iv_key;


    /**
     * Brand choices for PrintDialog; each map has "flag", "name" and "id" keys and is added by
     * addBrandChoices.
     */
    List<Map<String, String>> mData = new ArrayList<>();
    /**
     * Default "2" matches the id of the first brand choice; it is replaced by the dialog pick or
     * by loaded settings and is sent on submit.
     */
    String brandId = "2";
    String pId = "";
    /**
     * "1" means the next showPrint reply is a settings load that fills the form; it is set to "2"
     * before an update so the reply closes the screen instead.
     */
    String type = "1";
    Intent intent;

    PrintAddPresent printAddPresent;
    PrintUpdatePresent printUpdatePresent;
    LoginPresentImp loginPresent;

    /**
     * Holds the "flag" extra; only the exact value "add" selects add mode.
     */
    String data;
    String storeId;
    String storeName;

    String role;
    private String userCode;
    private String pwd;
    private String saleCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_setting);
        // Must run before any bound field is used below, or those fields are still null.
        ButterKnife.bind(this);

//      白色6.0状态栏 实现黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag exists only from API 23, so older versions get only the
            // fullscreen and stable layout flags.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        ScreenManager.getScreenManager().pushActivity(mContext);

        printAddPresent = new PrintAddPresent(this);
        printUpdatePresent = new PrintUpdatePresent(this);
        loginPresent = new LoginPresentImp(this);

        role = Config.ROLE;
        // The back area is hidden and the head_reg view is shown in its place; clicking head_reg
        // finishes the activity.
        rlBack.setVisibility(View.GONE);
        tvReg.setVisibility(View.VISIBLE);

        //获取意图数据
        data = getIntent().getStringExtra("flag");
        storeId = getIntent().getStringExtra("storeid");
        pId = getIntent().getStringExtra("pid");
        // The constant-first comparison also works on null, so a missing flag extra means edit
        // mode.
        if ("add".equals(data)) {
            tvTitle.setText("添加打印机");
            storeName = getIntent().getStringExtra("store");
        } else {
            tvTitle.setText("打印机设置");
            tvGo.setText("保存");
            // Edit mode loads the settings right away with type "1" and empty fields; the reply
            // arrives in showPrint, which fills the form.
            printUpdatePresent.onPrintSet(type, storeId, pId, "", "", "", "");

        }

        initScan();

        addBrandChoices();

    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            //返回
            case R.id.head_reg:
                finish();
                break;

            //扫码
            case R.id.iv_code:
            // Both scan icons share one permission request; the request code is chosen inside the
            // grant callback by which view was clicked.
            case R.id.iv_key:
                final String permission = Manifest.permission.CAMERA;
                final String permission1 = Manifest.permission.INTERNET;
                final String permission2 = Manifest.permission.READ_EXTERNAL_STORAGE;
                final String permission3 = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                final String[] permissions = {permission, permission1, permission2, permission3};
                requestPermissions(1, new OnPermissionsListener() {

                    @Override
                    public void onPermissionGranted() {
                        try {
                            // The number icon gives code 8 and the key icon gives 9;
                            // onActivityResult maps them back to etNum and etKey.
                            openScanContent(view == iv_code ? 8 : 9);
                        } catch (Throwable throwable) {
                            PrintSettingActivity.this.showToast("未知错误，请检查后重试");
                            Log.e(throwable);
                        }
                    }

                    @Override
                    public void onPermissionDenied() {
                        try {
                            showToast(Integer.valueOf(R.string.permission));
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                    }

                }, permissions);
                break;


            // 打印机品牌
            case R.id.print_brand_ll:
                // The dialog gets the brand list, the current brandId and the brand label shown
                // now.
                final PrintDialog dialog = new PrintDialog(mContext, "打印机品牌", mData, brandId, String.valueOf(tvBrand.getText()));
                dialog.setOnClickListener(new PrintDialog.ClickListener() {
                    @Override
                    public void doConfirm(String flag, String mStr) {
                        try {
                            // The id chosen in the dialog becomes brandId, which is what the add
                            // or update call sends.
                            brandId = flag;
                            tvBrand.setText(mStr);
                            Log.e(String.format("%s -> %s", flag, mStr));
                        } catch (Throwable throwable) {
                            Log.e(throwable);
                        }
                        // Outside the try, so the dialog closes even if updating the label throws.
                        dialog.dismiss();
                    }

                    @Override
                    public void doConfirm(List<String> date) {
                        dialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        dialog.dismiss();
                    }
                }).show();
                break;

            //打印机设置下一步
            case R.id.print_go_btn:
                // Inputs are trimmed, so a value made only of spaces counts as empty.
                String pName = etName.getText().toString().trim();
                String pNum = etNum.getText().toString().trim();
                String pKey = etKey.getText().toString().trim();

                // Checks run in order (name, number, key); the first empty one shows a toast and
                // returns, and nothing is submitted.
                if ("".equals(pName)) {
                    showToast("请输入打印机名称");
                    return;
                }

                if ("".equals(pNum)) {
                    showToast("请输入打印机编号");
                    return;
                }

                if ("".equals(pKey)) {
                    showToast("请输入key值");
                    return;
                }

                //添加id 名称 设置信息
                if ("add".equals(data)) {
                    String richText = "2";
                    // Add mode sends "2" first and four empty trailing arguments; success arrives
                    // in showInfo.
                    printAddPresent.onAdd(richText, storeId, pId, pName, brandId, pNum, pKey, "", "", "", "");
                    // The button is hidden and llHide is shown while the request runs; showInfo or
                    // showToast switches them back.
                    tvGo.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);

                    //新增 修改 提交当前内容
                } else {
                    String richText = "2";
                    // Setting type to "2" makes the coming showPrint reply return a result and
                    // finish, instead of refilling the form.
                    type = "2";
                    printUpdatePresent.onPrintSet(richText, storeId, pId, pName, brandId, pNum, pKey);
                    tvGo.setVisibility(View.GONE);
                    llHide.setVisibility(View.VISIBLE);

                }

                break;

            default:
                break;
        }
    }


    /**
     * Adds two choices with ids "2" and "3"; showPrint maps these same ids back to the same
     * labels.
     */
    private void addBrandChoices() {

        Map<String, String> map = new HashMap<>();
        map.put("flag", "0");
        map.put("name", "芯烨");
        map.put("id", "2");
        mData.add(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("flag", "0");
        map1.put("name", "飞鹅");
        map1.put("id", "3");
        mData.add(map1);


    }

    @Override
    public void showPrint(List<PrintSetData> list) {

        if ("1".equals(type)) {
            //获取打印机设置数据
            if (list.size() > 0) {
                brandId = list.get(0).getPrint_brand();
                // A brand id other than "2" or "3" is still stored in brandId, but the label keeps
                // its earlier text.
                if ("3".equals(brandId)) {
                    tvBrand.setText("飞鹅");
                } else if ("2".equals(brandId)) {
                    tvBrand.setText("芯烨");
                }
                String printer_name = list.get(0).getPrinter_name();
                String printer_sn = list.get(0).getPrinter_sn();
                String printer_key = list.get(0).getPrinter_key();
                etName.setText(printer_name);
                etNum.setText(printer_sn);
                etKey.setText(printer_key);

            }

        } else {
            // Returns the launching intent with the trimmed name added as RESULT_OK, so the caller
            // can show the saved name.
            Intent mintent = getIntent();
            mintent.putExtra("name", etName.getText().toString().trim());
            setResult(RESULT_OK, mintent);
            finish();

        }


    }

    @Override
    public void showInfo(List<PrintData> list) {
        // Called after a successful add; passes the store, brand, printer id and the three entered
        // values to PrintContentActivity with flag "add". This screen stays open and its button
        // comes back.
        Intent intent0 = new Intent(mContext, PrintContentActivity.class);
        intent0.putExtra("flag", "add");
        intent0.putExtra("storeid", storeId);
        intent0.putExtra("store", storeName);
        intent0.putExtra("brandid", brandId);
        intent0.putExtra("pid", pId);
        intent0.putExtra("name", etName.getText().toString().trim());
        intent0.putExtra("num", etNum.getText().toString().trim());
        intent0.putExtra("key", etKey.getText().toString().trim());

        startActivity(intent0);
        tvGo.setVisibility(View.VISIBLE);
        llHide.setVisibility(View.GONE);
    }


    @Override
    public void showToast(String msg, String msgCode) {
        // A msg of "404" or "405" goes to onLoginErr; any other msg shows msgCode as a toast and
        // brings the submit button back.
        if ("404".equals(msg) || "405".equals(msg)) {
            onLoginErr(msg);
        } else {
            showToast(msgCode);
            if ("add".equals(data)) {
                tvGo.setVisibility(View.VISIBLE);
                llHide.setVisibility(View.GONE);
            } else {
                tvGo.setVisibility(View.VISIBLE);
                llHide.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void onSuccess(List<Login> list) {
        // After the base handling, type returns to "1" and the settings are loaded again, so the
        // next showPrint fills the form rather than finishing.
        super.onSuccess(list);
        type = "1";
        printUpdatePresent.onPrintSet("1", storeId, pId, "", "", "", "");
    }

    /**
     * Null views are skipped; if the view's layout params are not margin params, the cast throws
     * and the error is only logged.
     */
    private void setMarginLayoutParams(final View view, final int resource) {
        if (null != view) {
            try {
                final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.rightMargin = (int) ResourcesHelper.getDimension(resource);
                view.setLayoutParams(layoutParams);
            } catch (final Throwable throwable) {
                Log.e(throwable);
            }
        }
    }

    private void initScan() {
        try {
            // If the "scan" extra is absent it defaults to "1". When it matches 1, the icons show
            // and the fields get the dp_10 right margin; otherwise the icons are hidden and dp_20
            // is used.
            final String scan = IntentHelper.getValue(getIntent(), "scan", "1");
            final boolean flag = StringHandler.equals(1, scan);
            final int resource = flag ? R.dimen.dp_10 : R.dimen.dp_20;
            iv_key.setVisibility(flag ? View.VISIBLE : View.GONE);
            // iv_code copies iv_key's visibility, so the two icons always show or hide together.
            iv_code.setVisibility(iv_key.getVisibility());
            setMarginLayoutParams(etNum, resource);
            setMarginLayoutParams(etKey, resource);
        } catch (final Throwable throwable) {
            Log.e(throwable);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // 8: 扫描打印机编号, 9: 扫描key
            if ((8 == requestCode || 9 == requestCode)
                    && RESULT_OK == resultCode && null != data) {

                // Reached only for codes 8 or 9 with RESULT_OK and non-null data; code 9 fills
                // etKey and code 8 fills etNum.
                final String scanResult = IntentHelper.getValue(data, "SCAN_RESULT");
                ((9 == requestCode) ? etKey : etNum).setText(scanResult);
            }
        } catch (final Throwable throwable) {
            Log.e(throwable);
        }
    }

    /**
     * Starts ScanActivity for a result under the given request code; a failure to start is only
     * logged.
     */
    private void openScanContent(final int requestCode) {
        try {
            final Intent intent = new Intent();
            intent.setClass(mContext, ScanActivity.class);
            intent.putExtra("from", PrintActivity.class.getCanonicalName());
            startActivityForResult(intent, requestCode);
        } catch (final Throwable throwable) {
            Log.e(throwable);
        }
    }
}
