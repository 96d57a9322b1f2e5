/*
 * Screen for editing delivery fee settings of type mType (from the intent extra
 * "order_delivery_type"). initData sets up the views and calls onRefresh, which queries the
 * server; updateSendMoneyInfo then fills the two fee fields and mData, the tier rows that
 * OrderDeliverySettingAdapter displays. Rows can be added with tv_add and deleted from the list,
 * and tv_submit runs verify and then postSendMoneyInfo, which sends the amounts and the mSendId
 * kept from the last query. Every request path ends in dismissDialog, which this class overrides
 * to also stop the refresh layout's pull indicators.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.adapter.OrderDeliverySettingAdapter;
import com.pribevia.work.benefitlife.override.api.RequestHelper;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.api.bean.base.BaseRespBean;
import com.pribevia.work.benefitlife.override.api.bean.origin.SendMoneyBean;
import com.pribevia.work.benefitlife.override.api.bean.resp.SendMoneyRespBean;
import com.pribevia.work.benefitlife.override.api.bean.wrapper.SendMoneyDataBean;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.callback.Callback;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.callback.OnItemListener;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.NetworkHelper;
import com.pribevia.work.benefitlife.override.helper.NumberHelper;
import com.pribevia.work.benefitlife.override.helper.PriceHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StatusHandler;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.override.helper.TipsHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.recycler.Adapter;
import com.pribevia.work.benefitlife.override.widget.LoadingDialog;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both refresh and load-more callbacks so that either pull gesture reloads the
 * settings.
 */
public class OrderDeliverySettingActivity extends BaseActivity implements OnRefreshLoadMoreListener {
  /**
   * View fields are package-private so the view binder in the same package can assign and null
   * them.
   */
  View root_container;
  MultipleTitleBar mtb_title;

  AppCompatTextView tv_one;
  AppCompatEditText et_start_name;
  AppCompatEditText et_full_name;

  AppCompatTextView tv_two;
  AppCompatTextView tv_add;
  AppCompatTextView tv_tips;
  AppCompatTextView tv_submit;

  SmartRefreshLayout srl_container;
  RecyclerView rv_container;

  View ll_container;
  View bottom_container;

  /**
   * Set by updateSendMoneyInfo and sent back as "sendId" on submit; if no query has succeeded, the
   * default from StringHandler.defVal(mSendId, 0) is sent.
   */
  private String       mSendId;

  /**
   * The same list instance is handed to the adapter, so edits made here appear after
   * notifyDataSetChanged; final keeps that shared reference valid.
   */
  private final List<SendMoneyBean> mData = new ArrayList<>();

  private Adapter mAdapter;

  /**
   * Sent as "type" in both the query and the submit request; starts at 1 unless the intent
   * supplies another value.
   */
  private int mType = 1;

  @Override
  public void initSetting() {
    super.initSetting();
    // The current mType (1) is passed as the second argument, the fallback for getInteger.
    mType = NumberHelper.getInteger(IntentHelper.getValue(getIntent(), "order_delivery_type"), mType);
  }

  @Override
  public int getContentViewId() {
    this.setStatusColor(Color.TRANSPARENT);
    return R.layout.activity_order_delivery_setting;
  }

  @Override
  public void initData() {
    // Top padding is three quarters of the status bar height, truncated to an int: a height of 25
    // gives (int) 18.75 = 18.
    ViewHelper.setPadding(root_container, (int) (ViewHelper.getStatusHeight() * 0.75f));

    mtb_title.setLeftImage(R.mipmap.icon_left).setTitle("配送费设置", ResourcesHelper.getDimension(R.dimen.sp_17), Color.parseColor("#333333")).setRightThreeInvisibleImage();

    srl_container.setOnRefreshListener(this);
    srl_container.setOnLoadMoreListener(this);

    rv_container.setLayoutManager(new LinearLayoutManager(mContext));
    // The adapter shares mData, so row removal and addition below act on the same list it renders.
    rv_container.setAdapter(mAdapter = new OrderDeliverySettingAdapter(mContext, mData));
    mAdapter.setOnItemListener(new OnItemListener.SimpleOnItemListener() {
      @Override
      public void onItemClick(View view, int position) {
        try {
          super.onItemClick(view, position);
          switch (view.getId()) {
            /* 删除 */
            case R.id.tv_delete: {
              // position indexes mData directly; removing it shifts later rows up, and
              // notifyDataSetChanged redraws all of them so the positions stay aligned.
              mData.remove(position);
              mAdapter.notifyDataSetChanged();
            }
            break;
          }
        } catch (Throwable throwable) {
          Log.e(throwable.toString());
        }
      }
    });

    ViewHelper.addTextChangedListener(et_start_name);
    ViewHelper.addTextChangedListener(et_full_name);

    // The first load is started directly, not through a pull gesture, so querySendMoneyInfo shows
    // its dialog while mData is empty.
    onRefresh(srl_container);
  }

  /**
   * Reached through the debounced listeners the view binder attaches to tv_add and tv_submit.
   */
  public void onClick(View view) {
    switch (view.getId()) {
      /* 添加 */
      case R.id.tv_add: {
        try {
          if (mAdapter != null) {
            // The new row is blank, so verify rejects the form until its amounts are filled in.
            mData.add(new SendMoneyBean());
            mAdapter.notifyDataSetChanged();
          }
        } catch (Throwable throwable) {
          Log.e(throwable.toString());
        }
      }
      break;

      /* 提交 */
      case R.id.tv_submit: {
        if (verify()) {
          this.postSendMoneyInfo();
        }
      }
      break;
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    this.querySendMoneyInfo();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The query takes no page argument, so load-more reloads the whole page exactly as a refresh
    // does.
    this.onRefresh(refreshLayout);
  }

  @Override
  public LoadingDialog dismissDialog() {
    // Stopping the pull indicators here means every request path that dismisses the dialog also
    // ends a refresh or load-more in progress.
    this.finishRefreshHandler();
    return super.dismissDialog();
  }

  /**
   * 加载结束
   */
  private void finishRefreshHandler() {
    try {
      if (srl_container != null) {
        srl_container.finishRefresh();
        // Both are finished because the request may have been started by either gesture.
        srl_container.finishLoadMore();
      }
    } catch (Throwable throwable) {
      Log.e(throwable.toString());
    }
  }

  /**
   * 数据验证
   *
   * @return Boolean 是否验证成功
   */
  private boolean verify() {
    try {

      // The checks run in a fixed order and stop at the first failure with a toast; for the two
      // top fields, a value rejected by verifyN(0, …) is also cleared.
      if (StringHandler.isEmpty(et_start_name.getText())) {
        showToast("请输入起送费");
        return false;
      }

      if (NumberHelper.verifyN(0, et_start_name.getText())) {
        showToast("起送费应大于零");
        et_start_name.setText("");
        return false;
      }

      if (TextUtils.isEmpty(et_full_name.getText())) {
        showToast("请输入满额配送费");
        return false;
      }

      if (NumberHelper.verifyN(0, et_full_name.getText())) {
        showToast("满额配送费应大于零");
        et_full_name.setText("");
        return false;
      }

      // Rows are checked in list order and the first failure is reported with a 1-based number, so
      // i = 0 shows as 第1条; null rows are skipped.
      for (int i = 0; i < mData.size(); i++) {
        SendMoneyBean sendMoneyBean = mData.get(i);
        if (sendMoneyBean != null) {
          if (TextUtils.isEmpty(sendMoneyBean.startMoney)) {
            showToast(StringHandler.format("第%s条信息，请输入开始金额", i + 1));
            return false;
          }

          if (NumberHelper.verifyN(0, sendMoneyBean.startMoney)) {
            showToast(StringHandler.format("第%s条信息，开始金额应大于零", i + 1));
            return false;
          }

          if (TextUtils.isEmpty(sendMoneyBean.endMoney)) {
            showToast(StringHandler.format("第%s条信息，请输入结束金额", i + 1));
            return false;
          }

          // Unlike the zero checks above, this result must be true to pass: endMoney is the first
          // argument and startMoney the second.
          if (!NumberHelper.verifyN(sendMoneyBean.endMoney, sendMoneyBean.startMoney)) {
            showToast(StringHandler.format("第%s条信息，结束金额应大于开始金额", i + 1));
            return false;
          }

          // A row passes only when NumberHelper.verify(sendMony, "0") returns true; otherwise the
          // user is asked for the fee.
          if (!NumberHelper.verify(sendMoneyBean.sendMony, String.valueOf(0))) {
            showToast(StringHandler.format("第%s条信息，请输入配送费", i + 1));
            return false;
          }
        }
      }
      return true;
    } catch (Throwable throwable) {
      // Any exception thrown during checking, such as one from a null field, shows the generic
      // incomplete-information toast and returns false.
      Log.e(throwable.toString());
      showToastY("信息不完整，请检查后提交");
    }
    return false;
  }

  /**
   * 配送费信息填充，零值显示为空
   *
   * @param string {@link String} 原始信息
   * @return {@link String} 填充后信息
   */
  private String matcher(String string) {
    try {
      string = StringHandler.defVal(string);
      if (!StringHandler.isEmpty(string)) {
        // Only these three exact spellings are blanked: "0.00" becomes "" so the field appears
        // empty, while "0.000" or "5.00" are returned unchanged.
        if (StringHandler.equals("0", string)) {
          string = "";
        }
        if (StringHandler.equals("0.0", string)) {
          string = "";
        }
        if (StringHandler.equals("0.00", string)) {
          string = "";
        }
      }
    } catch (Throwable throwable) {
      Log.e(throwable.toString());
    }
    return string;
  }

  /**
   * 更新配送费设置
   *
   * @param sendMoneyRespBean {@link SendMoneyRespBean} 设置中心信息
   */
  private void updateSendMoneyInfo(SendMoneyRespBean sendMoneyRespBean) {
    try {
      if (sendMoneyRespBean != null) {
        SendMoneyDataBean sendMoneyDataBean = sendMoneyRespBean.data;
        if (sendMoneyDataBean != null) {
          // Stored for postSendMoneyInfo, so a submit updates the settings this query returned.
          mSendId = sendMoneyDataBean.sendId;

          mtb_title.setTitle(sendMoneyDataBean.pageTitle);
          tv_one.setText(sendMoneyDataBean.startTitle);
          // Amounts pass through fen2Yuan and then matcher, so a zero amount leaves the field
          // empty.
          et_start_name.setText(matcher(PriceHelper.fen2Yuan(sendMoneyDataBean.startSendMoney)));
          et_full_name.setText(matcher(PriceHelper.fen2Yuan(sendMoneyDataBean.freeMoney)));
          tv_two.setText(sendMoneyDataBean.title);
          tv_tips.setText(sendMoneyDataBean.tips);
          tv_submit.setText("保存");

          // Cleared before refilling, so repeated refreshes do not duplicate rows.
          mData.clear();
          List<SendMoneyBean> list = sendMoneyDataBean.list;
          if (list != null && !list.isEmpty()) {
            for (SendMoneyBean sendMoneyBean : list) {
              // The server beans are converted in place, so mData holds amounts in the form the
              // user edits, and postSendMoneyInfo converts them back with yuan2Fen.
              sendMoneyBean.startMoney = PriceHelper.fen2Yuan(sendMoneyBean.startMoney);
              sendMoneyBean.endMoney = PriceHelper.fen2Yuan(sendMoneyBean.endMoney);
              sendMoneyBean.sendMony = PriceHelper.fen2Yuan(sendMoneyBean.sendMony);
              mData.add(sendMoneyBean);
            }
          } else {
            // An empty or missing list still yields one blank row to edit.
            mData.add(new SendMoneyBean());
          }

          if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
          }

          srl_container.setEnableRefresh(true);

          // The form containers are made visible only after a response has filled them.
          ll_container.setVisibility(View.VISIBLE);
          bottom_container.setVisibility(View.VISIBLE);
        }
      }
    } catch (Throwable throwable) {
      Log.e(throwable.toString());
    }
  }

  /**
   * 查询配送费设置中心信息
   */
  private void querySendMoneyInfo() {
    try {
      if (!NetworkHelper.hasConnected()) {
        showToast(StringHelper.getNetworkString());
        // dismissDialog also stops any pull indicator that started this call.
        dismissDialog();
      } else {

        // The blocking dialog appears only while mData is empty, normally only on the first load,
        // because a successful fill always leaves at least one row; later reloads rely on the pull
        // indicator.
        if (mData.isEmpty()) {
          showsDialog();
        }

        // Tagged with mContext, so OkGo requests can be cancelled by that tag.
        PostRequest<SendMoneyRespBean> sendMoneyRespBean = OkGo.<SendMoneyRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendMoney.php"))
            .tag(mContext)
            .params("type", mType);
        RequestHelper.execute(sendMoneyRespBean, new Callback<SendMoneyRespBean, Throwable>() {
          @Override
          public void onSuccessful(SendMoneyRespBean sendMoneyRespBean) {
            try {
              // A false result from statusCodeHideHandler is taken as success and fills the
              // screen.
              if (!StatusHandler.statusCodeHideHandler(mContext, sendMoneyRespBean)) {
                updateSendMoneyInfo(sendMoneyRespBean);
              } else {
                // Code 90001 shows a one-button dialog and closes the screen once it is confirmed;
                // other error codes only show the message.
                if (90001 == sendMoneyRespBean.code) {
                  TipsHelper.showOnlyDialog(mContext, "温馨提示", sendMoneyRespBean.msg, "确认", new DialogCallback.SimpleDialogCallback() {
                    @Override
                    public void onClick(int which, Object... data) {
                      super.onClick(which, data);
                      finish();
                    }
                  });
                } else {
                  showToast(sendMoneyRespBean.msg);
                }
              }
            } catch (Throwable throwable) {
              Log.e(throwable.toString());
            }
            // Runs after either branch and after a caught exception, so the dialog and the pull
            // indicators are always released.
            dismissDialog();
          }

          @Override
          public void onFailure(Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
          }
        });
      }
    } catch (Throwable throwable) {
      Log.e(throwable.toString());
      dismissDialog();
    }
  }

  /**
   * 提交配送费设置信息
   */
  private void postSendMoneyInfo() {
    try {
      if (!NetworkHelper.hasConnected()) {
        showToast(StringHelper.getNetworkString());
        dismissDialog();
      } else {

        // Unlike the query, submit always shows the dialog until the response or failure arrives.
        showsDialog();

        // Each row becomes a map with keys "start", "end" and "money", and Gson serialises the
        // list into the single "moneys" parameter as a JSON array of objects.
        List<Map<Object, Object>> list = new ArrayList<>();
        for (SendMoneyBean sendMoneyBean : mData) {
          Map<Object, Object> map = new HashMap<>();
          map.put("start", PriceHelper.yuan2Fen(sendMoneyBean.startMoney));
          map.put("end", PriceHelper.yuan2Fen(sendMoneyBean.endMoney));
          map.put("money", PriceHelper.yuan2Fen(sendMoneyBean.sendMony));
          list.add(map);
        }

        PostRequest<BaseRespBean> sendMoneyRespBean = OkGo.<BaseRespBean>post(ServerHelper.buildServer("/HuiLife_Api/MerchantSideA/SendMoneySet.php"))
            .tag(mContext)
            .params("sendId", StringHandler.defVal(mSendId, 0))
            .params("startMoney", PriceHelper.yuan2Fen(StringHandler.defVal(et_start_name.getText(), 0)))
            .params("freeMoney", PriceHelper.yuan2Fen(StringHandler.defVal(et_full_name.getText(), 0)))
            .params("moneys", new Gson().toJson(list))
            .params("type", mType);

        RequestHelper.execute(sendMoneyRespBean, new Callback<BaseRespBean, Throwable>() {
          @Override
          public void onSuccessful(BaseRespBean baseRespBean) {
            try {
              // On success the server message is shown and the screen closes; when
              // statusCodeHandler returns true, the screen stays open with the user's input.
              if (!StatusHandler.statusCodeHandler(mContext, baseRespBean)) {
                showToast(baseRespBean.msg);
                finish();
              }
            } catch (Throwable throwable) {
              Log.e(throwable.toString());
            }
            dismissDialog();
          }

          @Override
          public void onFailure(Throwable throwable) {
            Log.e(throwable.toString());
            dismissDialog();
          }
        });
      }
    } catch (Throwable throwable) {
      Log.e(throwable.toString());
      dismissDialog();
    }
  }

}
