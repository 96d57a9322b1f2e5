/*
 * Holds app-wide state as static fields: the login session, order counts and filters, request
 * codes, a cached area list and the server endpoints. The mutable fields are plain public statics
 * with no locking, so every screen reads and writes the same values. The store presenters read ID
 * and TOKEN each time they build a request. The endpoint strings are built once through
 * ServerHelper.buildServer.
 */
package com.pribevia.work.benefitlife.utils;

import com.pribevia.work.benefitlife.bean.AreaJson;
import com.pribevia.work.benefitlife.override.api.ServerHelper;
import com.pribevia.work.benefitlife.override.constant.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局配置：登录信息、订单筛选条件、请求码和接口地址。
 */
public final class Config {

    /**
     * Private, so the class is never instantiated and all access is static.
     */
    private Config() {
    }

    //登录信息
    public static String ID = "";
    /**
     * ID and TOKEN start empty and go into every store request, so login has to set them before
     * those requests run.
     */
    public static String TOKEN = "";
    public static String UID = "";
    /**
     * "1" 管理员，"2" 员工。
     */
    public static String ROLE = "";
    /**
     * "1" 开启语音播报。
     */
    public static String ISYY = "";
    public static String SEND = "";

    //订单各状态数量
    public static String ALL = "0";
    /**
     * The counts are held as strings starting at "0", so a screen can show them before any order
     * reply has set them.
     */
    public static String PROGRESS = "0";
    public static String NOUSE = "0";
    public static String FINISH = "0";
    public static String REFUNDNO = "0";

    //订单筛选条件
    public static String STARTTIME = "";
    /**
     * Nothing here resets the filter fields; each keeps its last value until some caller writes it
     * again.
     */
    public static String ENDTIME = "";
    public static String SEARCHTIME = "";
    public static String TIMETAG = "";
    public static String TIMETAGNAME = "";

    //请求码
    public static final int NET = 1001;
    /**
     * The four request codes are distinct ints from 1001 to 1004, so results of different requests
     * can be told apart.
     */
    public static final int REFUND = 1002;
    public static final int PHOTO_REQUEST_CAREMA = 1003;
    public static final int PHOTO_REQUEST_LOCAL = 1004;
    /**
     * 更新弹窗中点击安装时回调的 which。
     */
    public static final int FLAG_HTML = Constant.FLAG_HTML;

    //省市区数据，首次请求后缓存
    public static List<AreaJson> areaJson = new ArrayList<>();

    //接口地址
    public static final String LOGINURL = ServerHelper.buildServer("/HuiLife_Api/Login.php");
    public static final String WORKERURL = ServerHelper.buildServer("/HuiLife_Api/Worker.php");
    public static final String WORKERINFOURL = ServerHelper.buildServer("/HuiLife_Api/WorkerInfo.php");
    public static final String SETTINGURL = ServerHelper.buildServer("/HuiLife_Api/Setting.php");
    public static final String STOREURL = ServerHelper.buildServer("/HuiLife_Api/Store.php");
    public static final String STOREINFOURL = ServerHelper.buildServer("/HuiLife_Api/StoreInfo.php");
    public static final String AREAURL = ServerHelper.buildServer("/HuiLife_Api/Area.php");
    public static final String ORDERURL = ServerHelper.buildServer("/HuiLife_Api/Order.php");
    public static final String ORDERLATURL = ServerHelper.buildServer("/HuiLife_Api/OrderLat.php");
    public static final String DATEURL = ServerHelper.buildServer("/HuiLife_Api/Date.php");
    public static final String MESSAGEURL = ServerHelper.buildServer("/HuiLife_Api/Message.php");
    public static final String MESSAGEDETAILURL = ServerHelper.buildServer("/HuiLife_Api/MessageDetail.php");
    public static final String MONEYURL = ServerHelper.buildServer("/HuiLife_Api/Money.php");
    public static final String CRASHNEWURL = ServerHelper.buildServer("/HuiLife_Api/CrashNew.php");
    public static final String GOCRASHURL = ServerHelper.buildServer("/HuiLife_Api/GoCrash.php");
    public static final String RECORDURL = ServerHelper.buildServer("/HuiLife_Api/Record.php");
    public static final String BILLURL = ServerHelper.buildServer("/HuiLife_Api/Bill.php");
    public static final String BILLORDERURL = ServerHelper.buildServer("/HuiLife_Api/BillOrder.php");
    public static final String REFUNDURL = ServerHelper.buildServer("/HuiLife_Api/Refund.php");
    public static final String REFUNDTGURL = ServerHelper.buildServer("/HuiLife_Api/RefundTg.php");
    public static final String REFUNDNEWURL = ServerHelper.buildServer("/HuiLife_Api/RefundNew.php");
    public static final String REFUNDLISTURL = ServerHelper.buildServer("/HuiLife_Api/RefundList.php");
    public static final String REPWDURL = ServerHelper.buildServer("/HuiLife_Api/RePwd.php");
    public static final String PRINTURL = ServerHelper.buildServer("/HuiLife_Api/Print.php");
    public static final String PRINTADDURL = ServerHelper.buildServer("/HuiLife_Api/PrintAdd.php");
    public static final String PRINTUPDATEURL = ServerHelper.buildServer("/HuiLife_Api/PrintUpdate.php");
    public static final String NEWWIFIPRINTURL = ServerHelper.buildServer("/HuiLife_Api/NewWifiPrint.php");
    //网页
    public static final String FOODURL = ServerHelper.buildServer("/HuiLife_Api/Food.php");
    public static final String COUNTSALE = ServerHelper.buildServer("/HuiLife_Api/CountSale.php");
    public static final String COUNTWORKER = ServerHelper.buildServer("/HuiLife_Api/CountWorker.php");
    //图片上传，调用处在后面追加 "&id=..."
    public static final String UPLOADURL = ServerHelper.buildServer("/HuiLife_Api/Upload.php?");
    /**
     * Like UPLOADURL, ends with "?" so callers append the query text directly.
     */
    public static final String UPLOTEAMADURL = ServerHelper.buildServer("/HuiLife_Api/UploTeamad.php?");
}
