/*
 * Shows a centered dialog that displays either an image from a path or a QR code made from
 * arbitrary text. init inflates the layout and binds the views, and onCreate sizes the window.
 * showDialog loads the content, stores the callback, sets the title and back-key behaviour, then
 * shows the dialog. QR codes are rendered on a thread pool into a file named by a signature, then
 * loaded through the same image path on the UI thread. Cancel clicks reach the callback as the
 * negative button.
 */
package com.pribevia.work.benefitlife.override.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.override.callback.DialogCallback;
import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.handler.ThreadPool;
import com.pribevia.work.benefitlife.override.handler.ToastHandler;
import com.pribevia.work.benefitlife.override.helper.ImageHelper;
import com.pribevia.work.benefitlife.override.helper.Log;
import com.pribevia.work.benefitlife.override.helper.MediaHelper;
import com.pribevia.work.benefitlife.override.helper.ResourcesHelper;
import com.pribevia.work.benefitlife.override.helper.StringHelper;
import com.pribevia.work.benefitlife.utils.QRHelper;

public class ScanDialog extends Dialog {
	/**
	 * A path whose lowercased text ends with a dot and any of these is loaded as an image; anything
	 * else is encoded as a QR code.
	 */
	private final String[] RULES = { "jpg", "jpeg", "png", "bmp", "gif", "webp" };
	View rl_container;
	ImageView iv_image;
	TextView tv_tips;
	ImageView iv_cancel;

	private boolean mBackCancel;
	/**
	 * The QR worker casts this to Activity to post back to the UI thread, so that path needs an
	 * Activity context. Otherwise the cast fails and a network toast shows.
	 */
	private Context mContext;
	private DialogCallback mDialogCallback;

	public ScanDialog(Context context) {
		this(context, R.style.Dialog);
	}

	public ScanDialog(Context context, int themeResId) {
		super(context, themeResId);
		init(context);
	}

	protected ScanDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}

	private void init(Context context) {
		try {
			mContext = context;
			@SuppressLint("InflateParams")
			View dialogView = View.inflate(context, R.layout.dialog_scan_layout, null);
			setContentView(dialogView);
			ButterKnife.bind(this);
			setCanceledOnTouchOutside(false); // 不可通过触摸外部取消
			setCancelable(false);
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			Window window = getWindow();
			if (window != null) {
				window.setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
				WindowManager.LayoutParams params = window.getAttributes();
				// Width is 60% of the first value from getDisplayMetrics, truncated, so 1080 gives
				// 648.
				params.width = (int) (0.6f * ResourcesHelper.getDisplayMetrics()[0]); // 设置Dialog宽度
				window.setAttributes(params);
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	public ScanDialog showDialog(String path, String title, DialogCallback callback) {
		return showDialog(path, title, true, callback);
	}

	public ScanDialog showDialog(final String path, String title, boolean isBackPressed, DialogCallback callback) {
		try {
			loadImageToView(path);
			mDialogCallback = callback;
			// An empty title keeps the layout's tip text.
			if (! StringHandler.isEmpty(title)) {
				tv_tips.setText(title);
			}
			setBackCancel(isBackPressed);
			show();
		} catch (Throwable e) {
			Log.e(e);
		}
		return this;
	}

	@SuppressWarnings("UnusedReturnValue")
	public ScanDialog setBackCancel(boolean status) {
		mBackCancel = status;
		setCancelable(status);
		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		try {
			if (! mBackCancel && KeyEvent.KEYCODE_BACK == keyCode) {
				return true;
			}
		} catch (Throwable e) {
			Log.e(e);
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		try {
			int id = v.getId();
			// Cancel and image clicks both report BUTTON_NEGATIVE.
			if (id == R.id.iv_cancel || id == R.id.iv_image) {
				if (mDialogCallback != null) {
					mDialogCallback.onClick(Dialog.BUTTON_NEGATIVE, v, this);
				}
			}
		} catch (Throwable e) {
			Log.e(e);
		}
	}

	private void loadImageToView(final String path) {
		try {
			if (hasImageExtension(path)) {
				ImageHelper.imageLoader(mContext, iv_image, path, R.mipmap.default_transparent_image);
			} else {
				// Not an image path: render it as a QR code, cache it and load the cached file
				try {
					final String signature = MediaHelper.getSignature(path);
					// When a cached file for this signature already exists, the render is skipped.
					if (! MediaHelper.exists(signature)) {
						// The QR bitmap is made off the UI thread. Loading the saved file must go
						// back to the UI thread because it touches iv_image.
						ThreadPool.getInstance().submit(() -> {
							try {
								Bitmap bitmap = QRHelper.generateBitmap(path);
								MediaHelper.saveBitmap(bitmap, signature, new Boolean[] { false });
								((Activity) mContext).runOnUiThread(() -> loadImageToView(signature));
							} catch (Throwable e) {
								showNetworkTips();
								Log.e(e);
							}
						});
					} else {
						// This recursion ends only if the signature itself ends with one of RULES.
						loadImageToView(signature);
					}
				} catch (Throwable e) {
					showNetworkTips();
					Log.e(e);
				}
			}
		} catch (Throwable e) {
			showNetworkTips();
			Log.e(e);
		}
	}

	private boolean hasImageExtension(String path) {
		// String.valueOf turns null into the text null, so a null path is not an image and goes to
		// the QR branch. For example, A.PNG matches, while photo.png?x=1 does not.
		String lower = String.valueOf(path).toLowerCase();
		for (String rule : RULES) {
			if (lower.endsWith("." + rule)) {
				return true;
			}
		}
		return false;
	}

	private void showNetworkTips() {
		showToast(StringHelper.getNetworkString());
	}

	private void showToast(CharSequence message) {
		try {
			ToastHandler.builder.display(message);
		} catch (Throwable e) {
			Log.e(e);
		}
	}
}
