/*
 * Declares one settings request keyed by a type string; SettingPresentImp implements it.
 */
package com.pribevia.work.benefitlife.index.present;

/**
 * 设置处理接口
 */
public interface SettingPresent {

    void onSetting(String string);
}
