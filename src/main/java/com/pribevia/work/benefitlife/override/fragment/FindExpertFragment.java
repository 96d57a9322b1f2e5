/*
 * Provides a form for submitting a question with a business type, a phone number and a
 * description, plus a history row. On view setup it attaches a live character counter to the
 * description field. It also queries the server for user info, showing any new-answer text in
 * tvMessage and keeping the bean for the history row. onViewClicked validates and posts the form,
 * clearing the fields on success, or hands mBean to DispatchPage for the history row. Requests use
 * the static Config id and token and are sent only when NetworkHelper reports a connection.
 */
package com.pribevia.work.benefitlife.override.fragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.activity.BussinessSchoolActivity;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelperP1;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.UserInfoBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.UserInfoRespBean;
import com.pribevia.work.benefitlife.override.base.BaseFragment;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.helper.DispatchPage;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.utils.Config;

public class FindExpertFragment extends BaseFragment {
    TextView tvTitle;
    TextView tvDesc;
    EditText etType;
    EditText etPhone;
    TextView tvCount;
    EditText etDesc;
    TextView tvMessage;

    /**
     * Set from the info query's result and null until that succeeds. It is passed as is to
     * DispatchPage when the history row is clicked.
     */
    private UserInfoBean mBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_findexpert;
    }

    @Override
    public void initialView() {
        super.initialView();
        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter shows the untrimmed length out of 500, with the digits before the
                // slash colored. For example, 42 characters gives 42/500 with 42 colored.
                if (s.length() > 0) {
                    String s1 = s.length() + "/500";
                    SpannableString styledText = new SpannableString(s1);
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFAF25")), 0, s1.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvCount.setText(styledText);
                } else {
                    tvCount.setText("0/500");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The info query runs once per view setup, after the watcher is in place.
        initData();
    }

    private void initData() {
        queryNewMeaasge();
    }

    private void queryNewMeaasge() {
        if (!NetworkHelper.hasConnected()) {
            // When offline, only a toast is shown, so tvMessage keeps its layout text and mBean
            // stays null.
            Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
        } else {
            PostRequest request = OkGo.<String>post(ServerHelperP1.buildServer("/Shopplus/Shotcollege/aqAdd"));
            request.tag(mContext);
            request.params("id", Config.ID);
            request.params("token", Config.TOKEN);
            Callback<UserInfoRespBean, Throwable> _Callback = new Callback<UserInfoRespBean, Throwable>() {
                @Override
                public void onSuccessful(UserInfoRespBean result) {
                    try {
                        if (!StatusHandler.statusCodeHandler(mContext, result)) {
                            mBean = result.data;
                            String s = result.data.newAnswerInfo;
                            // The message is only overwritten when non-empty, so an empty value
                            // leaves the existing text. A null data object throws here and is
                            // logged.
                            if (!TextUtils.isEmpty(s))
                                tvMessage.setText(s);
                        }
                    } catch (Throwable e) {
                        Log.e(e.toString());
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    Log.e(error.toString());
                }
            };
            RequestHelper.execute(request, _Callback);
        }

    }

    public void onViewClicked(View view) {
        String type, phone, desc;
        switch (view.getId()) {
            case R.id.btn_commit:
                type = etType.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                desc = etDesc.getText().toString().trim();
                // All three trimmed fields are required, so whitespace-only input counts as empty
                // and nothing is sent.
                if (TextUtils.isEmpty(type)||TextUtils.isEmpty(phone)||TextUtils.isEmpty(desc)){
                    showToast("请检查必填项");
                    return;
                }
                if (!NetworkHelper.hasConnected()) {
                    Toast.makeText(mContext, StringHelper.getNetworkString(), Toast.LENGTH_SHORT).show();
                } else {
                    // The progress dialog shown here is dismissed on both success and failure,
                    // including after an exception inside onSuccessful.
                    showsDialog();
                    PostRequest request = OkGo.<String>post(ServerHelperP1.buildServer("/Shopplus/Shotcollege/aqInsert"));
                    request.tag(mContext);
                    request.params("id", Config.ID);
                    request.params("token", Config.TOKEN);
                    request.params("business_type", type);
                    request.params("mobile", phone);
                    request.params("question", desc);
                    Callback<BaseRespBean, Throwable> _Callback = new Callback<BaseRespBean, Throwable>() {
                        @Override
                        public void onSuccessful(BaseRespBean result) {
                            try {
                                // The fields are cleared only when the status is accepted. A
                                // rejected status keeps the input so the user can resend it.
                                if (!StatusHandler.statusCodeHandler(mContext, result)) {
                                    showToast("提问成功");
                                    etType.setText("");
                                    etPhone.setText("");
                                    etDesc.setText("");
                                }
                            } catch (Throwable e) {
                                Log.e(e.toString());
                            }
                            dismissDialog();
                        }

                        @Override
                        public void onFailure(Throwable error) {
                            Log.e(error.toString());
                            showToast("提问失败");
                            dismissDialog();
                        }
                    };
                    RequestHelper.execute(request, _Callback);
                }
                break;
            case R.id.rl_history:
                try {
                    // When DispatchPage returns false a toast is shown instead, and any exception
                    // is logged.
                    if (!DispatchPage.dispatchPage(mContext, mBean, BussinessSchoolActivity.class.getSimpleName())) {
                        showToast("敬请期待");
                    }
                } catch (Throwable e) {
                    Log.e(e.toString());
                }
                break;
            default:
                break;

        }

    }
}
