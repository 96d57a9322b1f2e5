/*
 * Shows the outcome of a cash-out as either a success page or a failure page, chosen from the type
 * extra, and handles the buttons on that page. initSetting reads the type and money extras.
 * initData sets up the title bar and refresh container and then calls loadConfigPage, which fills
 * the page from those two values. onClick is wired by the binder and either closes the screen or
 * opens another one, depending on the button pressed.
 */
package com.pribevia.work.benefitlife.override.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.crash.RecordedActivity;
import com.pribevia.work.benefitlife.override.base.BaseActivity;
import com.pribevia.work.benefitlife.override.helper.IntentHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.ViewHelper;
import com.pribevia.work.benefitlife.override.widget.MultipleTitleBar;

public class CashOutFinishActivity extends BaseActivity implements OnRefreshLoadMoreListener {

	View               root_container;
	MultipleTitleBar   mtb_title;
	SmartRefreshLayout srl_container;
	NestedScrollView   ns_container;
	View               ll_container;
	View               failed_container;
	AppCompatImageView iv_failed;
	AppCompatTextView  tv_failed;
	AppCompatTextView  tv_service;
	View               success_container;
	AppCompatImageView iv_success;
	AppCompatTextView  tv_success;
	View               view_line_one;
	AppCompatTextView  tv_money_name;
	AppCompatTextView  tv_money;
	AppCompatTextView  tv_mode_name;
	AppCompatTextView  tv_mode;
	View               view_line_two;
	AppCompatTextView  tv_detail_name;
	AppCompatTextView  tv_detail;
	AppCompatTextView  tv_submit;
	AppCompatTextView  tv_record;
	
	/**
	 * Starts at 0 and is passed as the fallback value when the type extra is read.
	 */
	private int mType;
	private String mMoney;
	
	@Override
	public void initSetting() {
		super.initSetting();
		setStatusColor(Color.TRANSPARENT);
		Intent intent = getIntent();
		mType = IntentHelper.getValue( intent, "type", mType );
		mMoney = IntentHelper.getValue( intent, "money" );
	}
	
	@Override
	public void initData() {
		// The top padding is three quarters of the status bar height, so 96 px gives 72 px. This
		// keeps the content below the status bar that initSetting made transparent.
		ViewHelper.setPadding( root_container, (int) (ViewHelper.getStatusHeight() * 0.75f) );
		mtb_title.setLeftInvisibleImage()
				 .setTitle( "结果详情", ResourcesHelper.getDimension( R.dimen.sp_17 ), Color.parseColor( "#333333" ) )
				 .setRightThreeInvisibleImage();
		srl_container.setOnRefreshListener( this );
		srl_container.setOnLoadMoreListener( this );
		loadConfigPage();
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
	
	}
	
	@Override
	public void onLoadMore(RefreshLayout refreshLayout) {
	
	}
	
	public void onClick(View v) {
		try {
			switch (v.getId()) {
				case R.id.tv_submit: {
					// Hands the incoming intent back unchanged as the result data with RESULT_OK,
					// then closes.
					setResult( RESULT_OK, getIntent() );
					finish();
					break;
				}
				case R.id.tv_record: {
					// The record screen replaces this one, so pressing back there does not return
					// to the result page.
					startActivity( new Intent( mContext, RecordedActivity.class ) );
					finish();
					break;
				}
				case R.id.tv_service: {
					// The failure page's service link opens the support screen at its 联系客服 page.
					startActivity( new Intent( mContext, SupportActivity.class ).putExtra( "index", "2" ) );
					break;
				}
			}
		} catch (Throwable e) {
			// Any failure in a click is only logged, so a launch error that happens before finish
			// leaves the screen open.
			Log.e( e.toString() );
		}
	}
	
	@Override
	public int getContentViewId() {
		return R.layout.activity_cash_out_finish;
	}
	
	private void loadConfigPage() {
		try {
			// type 0 means the cash-out succeeded
			boolean failure = mType != 0;
			tv_submit.setText( failure ? "返回上一级" : "知道了" );
			failed_container.setVisibility( failure ? View.VISIBLE : View.GONE );
			success_container.setVisibility( failure ? View.GONE : View.VISIBLE );
			// On failure the record button is hidden, and only the submit button with its back
			// label remains below the content.
			tv_record.setVisibility( failure ? View.GONE : View.VISIBLE );
			// For an mMoney of "12.50" this builds <font><small>¥</small>12.50</font>, which
			// Html.fromHtml renders as a smaller yen sign followed by the amount.
			String money = "<font><small>¥</small>" + mMoney + "</font>";
			tv_money.setText( Html.fromHtml( money ) );
			tv_mode.setText( "微信" );
			tv_detail.setText( "1.微信：我-钱包-零钱-零钱明细" );
		} catch (Throwable e) {
			Log.e( e.toString() );
		}
	}
	
}
