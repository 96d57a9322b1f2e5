package com.pribevia.work.benefitlife.bean;

import com.pribevia.work.benefitlife.override.api.bean.wrapper.PrintDataBean;

/**
 * 一张待打印的小票，结构与 PrintDataBean 相同（type、times、items）。
 */
public class NewPrintData extends PrintDataBean {
}
