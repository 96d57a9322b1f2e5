/*
 * Listing entry on top of ParameterBean. Both up_or_down (int) and upOrDown (string) exist as
 * distinct JSON keys. rebuild and getFriends work on the share-related fields.
 */
package com.pribevia.work.benefitlife.override.api.bean.origin;

import com.pribevia.work.benefitlife.override.handler.StringHandler;
import com.pribevia.work.benefitlife.override.helper.Log;

public class BillListBean extends ParameterBean {

    public String logo;
    public String name;
    public String title;
    public String price;
    public String orgPrice;
    public String floorPrice;
    public String proId;
    public String qrCode;
    public String wechatMoments;
    public String goodFriend;
    public String friendCircle;
    public String displayRack;
    public String popularize;
    public String stock_num;
    public String buyCnt;
    public String end_time;
    /**
     * An int, so it stays 0 when the key is absent.
     */
    public int up_or_down;
    public String id;
    public String pic;
    public String upOrDown;
    public String popularColor;

    public String groupPeoNum;
    public String groupPrice;

    public String state;
    public int stateCode;
    public String stateDesc;
    /**
     * isSelected is an int taken from JSON, while isChoosed is a separate boolean that starts
     * false.
     */
    public int isSelected;
    public int usedCnt;
    public int orderCnt;
    public int hitsCnt;
    public String count;
    public String upState;
    public boolean isChoosed;

    /**
     * Copies qrCode, goodFriend, displayRack and wechatMoments from another bean. A null argument
     * leaves this unchanged, and any failure is logged with this still returned.
     */
    public BillListBean rebuild(final BillListBean bean) {
        try {
            if (bean != null) {
                qrCode = bean.qrCode;
                goodFriend = bean.goodFriend;
                displayRack = bean.displayRack;
                wechatMoments = bean.wechatMoments;
                // friendCircle takes StringHandler.defVal of the other bean's goodFriend and
                // friendCircle, the same pairing getFriends applies to this bean.
                friendCircle = StringHandler.defVal(bean.goodFriend, bean.friendCircle);
            }
        } catch (Throwable t) {
            Log.e(t);
        }
        return this;
    }

    public String getFriends() {
        return StringHandler.defVal(goodFriend, friendCircle);
    }
}
