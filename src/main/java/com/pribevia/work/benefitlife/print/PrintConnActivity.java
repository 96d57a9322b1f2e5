/*
 * Shows one printer's connection screen, entered either from a Bluetooth pairing ("type" "1", with
 * a BluetoothDevice extra) or for an already registered printer (any other or missing type, with
 * name, id and conn extras). Its clicks open the title and content settings screens, rename the
 * printer through a dialog, or disconnect it. Renames and server-side disconnects go through
 * PrintUpdatePresent and finish in showPrint, which reads the shared type field ("5" rename, "6"
 * disconnect) to tell which request answered. Each exit returns the same result bundle of flag,
 * shown name, blueConn and pos. Codes 404 and 405 go to onLoginErr, and onSuccess, on receiving a
 * login list, resends the pending request chosen by type.
 */
package com.pribevia.work.benefitlife.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.IntrepidApplication;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.bean.Login;
import com.pribevia.work.benefitlife.bean.PrintSetData;
import com.pribevia.work.benefitlife.login.present.LoginPresentImp;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseBean;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.print.present.PrintUpdatePresent;
import com.pribevia.work.benefitlife.print.present.ViewPrintUpdate;
import com.pribevia.work.benefitlife.utils.Config;
import com.pribevia.work.benefitlife.utils.DialogUtil.DisConnDialog;
import com.pribevia.work.benefitlife.utils.DialogUtil.EdittextDialog;
import com.pribevia.work.benefitlife.utils.PrintDataService;

import java.lang.reflect.Method;
import java.util.List;

public class PrintConnActivity extends BaseActivity implements View.OnClickListener, ViewPrintUpdate {

    Intent intent;
    /**
     * A missing extra defaults to "2" in onCreate.
     */
    String flag;// 1 蓝牙连接 2 已连接打印机
    TextView tvName;
    TextView tvModel;
    LinearLayout llConn;
    LinearLayout llTitle;
    LinearLayout llContent;
    LinearLayout llName;
    LinearLayout lldiacon;
    /**
     * "1" shows connected; any other value, including null, shows not connected.
     */
    String model;

    String pId;
    String storeId;
    PrintUpdatePresent printUpdatePresent;
    /**
     * Code of the last request sent through printUpdatePresent, "5" or "6"; showPrint and
     * onSuccess read it back to choose their branch.
     */
    String type;
    String name;
    String role;
    LoginPresentImp loginPresent;
    /**
     * Holds the name typed in the rename dialog until showPrint confirms it and puts it into
     * tvName.
     */
    String className;
    BluetoothDevice device;
    String conn;
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Returned to the caller as "conn": starts at "0", becomes "1" after a disconnect, and goes
     * back to "0" if the Bluetooth disconnect throws.
     */
    String blueConn = "0";
    /**
     * List position passed in by the caller and handed back unchanged in every result.
     */
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_conn);

        // Must follow setContentView so the views exist, and must precede the tvModel and tvName
        // calls below, which use the bound fields.
        ButterKnife.bind(this);
        //状态栏样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        printUpdatePresent = new PrintUpdatePresent(this);
        loginPresent = new LoginPresentImp(this);
        role = Config.ROLE;
        flag = getIntent().getStringExtra("type");
        model = getIntent().getStringExtra("model");
        storeId = getIntent().getStringExtra("storeid");
        pos = getIntent().getIntExtra("pos",0);

        if ("1".equals(model)) {
            tvModel.setText("已连接");
        } else {
            tvModel.setText("未连接");
        }

        // With no "type" extra the screen takes the registered-printer branch.
        if (flag == null) {
            flag = "2";
        }
        if ("1".equals(flag)) {
            // In Bluetooth mode the device arrives as a Parcelable under "name"; the caller must
            // supply it, since its name is read right away.
            device = getIntent().getParcelableExtra("name");
            // Hides llConn and the rename row llName, so settings and rename are offered only in
            // the registered-printer branch.
            llConn.setVisibility(View.GONE);
            Log.d("TAG", device + "device");
            tvName.setText(device.getName());
            llName.setVisibility(View.GONE);

        } else {
            //已连接进入

            name = getIntent().getStringExtra("name");
            // pId identifies the printer to PrintUpdatePresent and to the settings screens; it
            // stays null in Bluetooth mode.
            pId = getIntent().getStringExtra("id");
            conn = getIntent().getStringExtra("conn");
            llConn.setVisibility(View.VISIBLE);
            tvName.setText(name);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_back_rl:
                // Reuses the launching intent as the result, so its original extras go back along
                // with flag, name, conn and pos.
                intent = getIntent();
                intent.putExtra("flag", flag);
                Log.d("TAG", "type" + flag);
                intent.putExtra("name", tvName.getText().toString());
                intent.putExtra("conn", blueConn);
                intent.putExtra("pos",pos);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.print_conn_title_ll:
                // Request code 26 is matched in onActivityResult to refresh the shown name.
                intent = new Intent(mContext, PrintSettingActivity.class);
                intent.putExtra("flag", "conn");
                intent.putExtra("pid", pId);
                intent.putExtra("storeid", storeId);
                startActivityForResult(intent, 26);
                break;
            case R.id.print_conn_content_ll:
                // Request code 27 is matched in onActivityResult to refresh the connection label.
                intent = new Intent(mContext, PrintContentActivity.class);
                intent.putExtra("flag", "conn");
                intent.putExtra("pid", pId);
                intent.putExtra("storeid", storeId);
                startActivityForResult(intent, 27);
                break;
            case R.id.print_conn_name_ll:
                Log.d("TAG", "ss" + name);
                final EdittextDialog dialog = new EdittextDialog(mContext, "重命名", name);
                dialog.show();
                dialog.setClicklistener(new EdittextDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm(String edit) {
                        Log.d("TAG", "edit->" + edit);
                        // Empty input only shows a toast, and the dialog is dismissed either way;
                        // whitespace-only input passes this check.
                        if ("".equals(edit)) {
                            showToast("请输入名称");
                        } else {
                            className = edit;
                            // type is set before the request so showPrint knows the answer belongs
                            // to a rename.
                            type = "5";
                            printUpdatePresent.onPrintName(type, storeId, pId, edit);
                        }
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.print_conn_discon_ll:
                final DisConnDialog disConnDialog = new DisConnDialog(mContext, "");
                disConnDialog.show();
                disConnDialog.setClicklistener(new DisConnDialog.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        // Bluetooth mode disconnects locally; the other mode asks the server to
                        // switch the printer off with value "0".
                        if ("1".equals(flag)) {
                            // Posted with runOnUiThread so the label, toast and finish calls run
                            // on the main thread.
                            Runnable runnable = () -> {
                                try {
                                    PrintDataService printDataService = new PrintDataService(mContext, device.getAddress());
                                    printDataService.disconnect();
                                    blueConn= "1";
                                    showToast("断开连接");
                                    tvModel.setText("未连接");

                                    Method m;
                                    // removeBond is looked up by reflection because
                                    // BluetoothDevice does not expose it as a public method.
                                    m = BluetoothDevice.class.getMethod("removeBond");
                                    m.invoke(device);
                                    blueConn = "1";
                                    SharedPreferences settings = getSharedPreferences("bluetooth", MODE_PRIVATE);
                                    SharedPreferences.Editor editor = settings.edit();
                                    // Clears the whole "bluetooth" preferences file, not only this
                                    // device's entry.
                                    editor.clear();
                                    editor.apply();

                                    intent = getIntent();
                                    intent.putExtra("flag", flag);
                                    Log.d("TAG", "type" + flag);
                                    intent.putExtra("name", tvName.getText().toString());
                                    intent.putExtra("conn", blueConn);
                                    intent.putExtra("pos",pos);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } catch (Throwable throwable) {
                                    // Any failure, including from the reflective call, resets
                                    // blueConn to "0" and leaves the screen open, though the toast
                                    // and label may already have changed.
                                    blueConn = "0";
                                    Log.e(throwable);
                                }
                            };
                            runOnUiThread(runnable);

                        } else {

                            type = "6";
                            printUpdatePresent.onPrintSwitch(type, storeId, pId, "0");
                        }
                        // The dialog closes as soon as the work is posted or the request sent,
                        // before any result arrives.
                        disConnDialog.dismiss();
                    }

                    @Override
                    public void doCancel() {
                        disConnDialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 26 && resultCode == RESULT_OK) {
            // On RESULT_OK the settings screen must return data with a "name" extra.
            tvName.setText(data.getStringExtra("name"));


        }

        if (requestCode == 27 && resultCode == RESULT_OK) {
            String model=data.getStringExtra("model");
            // For example, "0" shows not connected, while "1" or a missing extra shows connected.
            if("0".equals(model)){
                tvModel.setText("未连接");
            }else{
                tvModel.setText("已连接");
            }

        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back by returning true and sends the same result as the header back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intent = getIntent();
            intent.putExtra("flag", flag);
            Log.d("TAG", "type" + flag);
            intent.putExtra("name", tvName.getText().toString());
            intent.putExtra("conn", blueConn);
            intent.putExtra("pos",pos);
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void showPrint(List<PrintSetData> printSetDataList) {
        // The returned list is not read; the outcome is chosen only from type.
        if ("5".equals(type)) {
            showToast("重命名成功");
            tvName.setText(className);

        } else if ("6".equals(type)) {
            // Sends the same result as the Bluetooth disconnect path, marking blueConn as "1".
            blueConn= "1";
            showToast("断开连接");
            tvModel.setText("未连接");

            intent = getIntent();
            intent.putExtra("flag", flag);
            Log.d("TAG", "type" + flag);
            intent.putExtra("name", tvName.getText().toString());
            intent.putExtra("conn", blueConn);
            intent.putExtra("pos",pos);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showToast(String code, String msg) {
        // 404 and 405 go to onLoginErr instead of being shown as a message.
        if ("404".equals(code) || "405".equals(code)) {
            onLoginErr(code);
        } else {
            showToast(msg);
        }
    }

    @Override
    public void onSuccess(List<Login> loginList) {
        super.onSuccess(loginList);
        // Resends the pending request with the stored className or switch value "0"; any other
        // type sends nothing.
        if ("5".equals(type)) {

            printUpdatePresent.onPrintName(type, storeId, pId, className);
        } else if ("6".equals(type)) {
            printUpdatePresent.onPrintSwitch(type, storeId, pId, "0");
        }
    }
    /**
     * Runs the runnable only when object is a BaseBean; 0, a Throwable or any other response shows
     * the network error text instead. Exceptions from the runnable are logged, not rethrown.
     */
    private void invokeRunnable(Runnable runnable, Object object) {
        try {
            // 返回信息不是BaseBean
            if (!(object instanceof BaseBean)) {
                showToast(StringHelper.getNetworkString());
            } else {
                runnable.run();
            }
        } catch (Throwable throwable) {
            Log.e(throwable);
        }
    }
    /**
     * Posts the device's address, name and type with the application's id, pid and token. The
     * runnable runs only for a BaseBean response that StatusHandler does not take over.
     */
    private void removeDevice(final Runnable runnable) {
        try {
            // With no device or no network nothing is posted, and passing 0 shows the network
            // error text.
            if (device == null || !NetworkHelper.hasConnected()) {
                invokeRunnable(runnable, 0);
                dismissDialog();

            } else {
                showsDialog();

                IntrepidApplication application = IntrepidApplication.getInstance();
                String url = ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/printer/DeviceUser.php");
                RequestHelper.execute(OkGo.<BaseRespBean>post(url)
                                .tag(mContext)
                                .params("id", application.getId())
                                .params("pid", application.getPid())
                                .params("token", application.getToken())
                                .params("platform", "Android")
                                .params("userIdBuss", application.getId())
                                .params("userIdAgent", application.getPid())
                                .params("devToken", device.getAddress())
                                .params("devName", device.getName())
                                .params("devId", device.getType())

                        ,
                        new Callback<BaseRespBean, Throwable>() {

                            @Override
                            public void onSuccessful(BaseRespBean baseBean) {
                                try {
                                    // When statusCodeHideHandler returns true, 0 is passed, so the
                                    // runnable is skipped.
                                    if (StatusHandler.statusCodeHideHandler(mContext, baseBean)) {
                                        invokeRunnable(runnable, 0);
                                    } else {
                                        invokeRunnable(runnable, baseBean);
                                    }
                                } catch (Throwable throwable) {
                                    invokeRunnable(runnable, throwable);
                                    Log.e(throwable);
                                }
                                // Each path calls dismissDialog, closing the dialog opened by
                                // showsDialog.
                                dismissDialog();
                            }

                            @Override
                            public void onFailure(Throwable t) {
                                invokeRunnable(runnable, t);
                                Log.e(t);
                                dismissDialog();
                            }
                        });
            }
        } catch (Throwable throwable) {
            // A failure while building or sending the request ends the same way as a failed
            // response.
            invokeRunnable(runnable, throwable);
            dismissDialog();

            Log.e(throwable);
        }

    }
}
