/*
 * Shows a month calendar opened on today, lets the user step between months, and returns the
 * chosen day to the activity that launched it. onCreate sets the layout, registers with
 * ScreenManager, and binds the views through ButterKnife before any field is used, since the
 * fields stay null until then. The calendar is then configured and given two listeners: paging
 * updates the month header, and choosing a day sends the result back and closes the screen.
 */
package com.pribevia.work.benefitlife.crash;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.pribevia.work.benefitlife.BaseActivity;
import com.pribevia.work.benefitlife.R;
import com.pribevia.work.benefitlife.utils.ScreenManager;

/**
 * 日历控件
 *
 */

public class CalendarActivity extends BaseActivity implements View.OnClickListener {

    RelativeLayout rlBack;
    TextView tvTitle;

    RelativeLayout rlLeft;
    TextView tvTime;
    RelativeLayout rlRight;

    CalendarView calendarView;

    //获取今天日期
    private int[] cDate = CalendarUtil.getCurrentDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ScreenManager.getScreenManager().pushActivity(this);
        ButterKnife.bind(this);

        tvTitle.setText("日历");
        tvTime.setText(cDate[0] + "年" + cDate[1] + "月");

        // Dates are dot-separated strings built straight from cDate, with no zero padding, and
        // init is called last, after every setting.
        calendarView.setStartEndDate("2000.1", "2029.12")
                .setDisableStartEndDate("2010.1.1", cDate[0] + "." + cDate[1] + "." + cDate[2])
                .setInitDate(cDate[0] + "." + cDate[1])
                .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2])
                .init();

        //日历翻页
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // Keeps the header on the month now shown, whichever way the page changed.
                tvTime.setText(date[0] + "年" + date[1] + "月");
            }
        });

        //选中了日历上的某一天
        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {

                String time = date.getSolar()[0] + "年" + date.getSolar()[1] + "月" + date.getSolar()[2] + "日";
                Log.d("TAG", "time" + time);
                tvTitle.setText(time);
                String mMonths = null;
                String mTimes = null;
                // Pads the month to two digits, so month 3 becomes "03" while 11 stays "11"; the
                // day below is padded the same way, giving a yyyy-MM-dd string.
                if (date.getSolar()[1]<10){
                    mMonths = "0"+date.getSolar()[1] ;
                }else {
                    mMonths = date.getSolar()[1]+"";
                }

                if (date.getSolar()[2]<10){
                    mTimes = "0"+date.getSolar()[2] ;
                }else {
                    mTimes = date.getSolar()[2]+"";
                }
                String t = date.getSolar()[0] + "-" + mMonths + "-" + mTimes;
                tvTime.setText(t);

                // The launching intent is reused as the result data, so its existing extras go
                // back to the caller along with "time".
                Intent intent = getIntent();
                intent.putExtra("time",t);
                setResult(RESULT_OK,intent);
                // Finishing right after setResult delivers RESULT_OK and the date to the caller.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The ids are the three views the binder wires to this listener.
        switch (v.getId()) {
            case R.id.head_back_rl:
                
                // Closes without calling setResult, so the caller gets the default canceled result
                // and no "time" extra.
                finish();
                break;

            case R.id.calendar_left:
                //点击上个月
                calendarView.lastMonth();
                break;
            case R.id.calendar_right:
                //点击下个月
                calendarView.nextMonth();
                break;
        }
    }
}
