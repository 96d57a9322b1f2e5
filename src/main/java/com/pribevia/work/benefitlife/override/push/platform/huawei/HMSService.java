package com.pribevia.work.benefitlife.override.push.platform.huawei;

import android.app.Service;

/**
 * 华为HMS服务抽象类
 */
public abstract class HMSService extends Service {
}
