package com.pribevia.work.benefitlife.market.date;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.pribevia.work.benefitlife.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Bottom popup for picking a date range. Months are listed one under the other, starting with the
 * month of the given date; days before that date cannot be picked. The first tap sets the start
 * day, the second tap the end day (a day before the start moves the start instead), a third tap
 * starts over. Confirm hands the month list and the group/child positions of both ends to the
 * DateOnClickListener; with only a start picked, the range is that one day.
 */
public class DatePopupWindow extends PopupWindow {

    /**
     * Number of months offered, the month of the given date included.
     */
    private static final int MONTHS = 12;

    private Context context;

    /**
     * The given date at midnight; the first day that can be picked.
     */
    private Calendar today = Calendar.getInstance();

    private int type;

    private List<DateInfo> months = new ArrayList<>();

    /**
     * Group (month) and child (grid cell) positions of the picked ends; -1 means not picked.
     */
    private int startGroup = -1, startChild = -1, endGroup = -1, endChild = -1;

    private MonthAdapter monthAdapter;

    private DateOnClickListener dateOnClickListener;

    /**
     * @param date today's date as "yyyy-MM-dd" or "yyyy-M-d"; an unreadable value keeps the device date
     */
    public DatePopupWindow(Context context, String date) {
        super(context);
        this.context = context;
        try {
            today.setTime(new SimpleDateFormat("yyyy-M-d").parse(date));
        } catch (ParseException | NullPointerException e) {
            today.setTime(new Date());
        }
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        buildMonths();
    }

    /**
     * Restores a range picked earlier, given by the positions the listener received.
     */
    public void setInit(int startGroup, int startChild, int endGroup, int endChild) {
        this.startGroup = startGroup;
        this.startChild = startChild;
        this.endGroup = endGroup;
        this.endChild = endChild;
    }

    /**
     * Picks today as both start and end.
     */
    public void setDefaultSelect() {
        startGroup = 0;
        startChild = cellOf(today);
        endGroup = startGroup;
        endChild = startChild;
    }

    /**
     * 1 titles the popup as a validity period; any other value uses the plain title.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setDateOnClickListener(DateOnClickListener dateOnClickListener) {
        this.dateOnClickListener = dateOnClickListener;
    }

    /**
     * Builds the content and shows the popup at the bottom of the anchor's window.
     */
    public void create(View anchor) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_market_date_range, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.market_date_title);
        tvTitle.setText(type == 1 ? "选择有效期" : "选择日期");
        view.findViewById(R.id.market_date_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.market_date_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.market_date_ry);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        monthAdapter = new MonthAdapter();
        recyclerView.setAdapter(monthAdapter);
        if (startGroup > 0 && startGroup < months.size()) {
            recyclerView.scrollToPosition(startGroup);
        }

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void confirm() {
        if (startGroup == -1) {
            Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (endGroup == -1) {
            endGroup = startGroup;
            endChild = startChild;
        }
        if (dateOnClickListener != null) {
            dateOnClickListener.getDate(months, startGroup, startChild, endGroup, endChild);
        }
        dismiss();
    }

    private void buildMonths() {
        Calendar month = (Calendar) today.clone();
        month.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < MONTHS; i++) {
            List<DayInfo> days = new ArrayList<>();
            // Sunday is the first column.
            int padding = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            for (int p = 0; p < padding; p++) {
                days.add(new DayInfo(null));
            }
            Calendar day = (Calendar) month.clone();
            int count = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= count; d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                days.add(new DayInfo(day.getTime()));
            }
            months.add(new DateInfo(month.getTime(), days));
            month.add(Calendar.MONTH, 1);
        }
    }

    /**
     * Grid cell of a day of the first month.
     */
    private int cellOf(Calendar calendar) {
        Calendar first = (Calendar) calendar.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + calendar.get(Calendar.DAY_OF_MONTH) - 1;
    }

    /**
     * Order of two positions; groups are months and children run through a month in day order.
     */
    private static int compare(int group1, int child1, int group2, int child2) {
        if (group1 != group2) {
            return group1 < group2 ? -1 : 1;
        }
        return child1 < child2 ? -1 : (child1 == child2 ? 0 : 1);
    }

    private void onDayClick(int group, int child) {
        if (startGroup == -1 || endGroup != -1) {
            startGroup = group;
            startChild = child;
            endGroup = -1;
            endChild = -1;
        } else if (compare(group, child, startGroup, startChild) < 0) {
            startGroup = group;
            startChild = child;
        } else {
            endGroup = group;
            endChild = child;
        }
        monthAdapter.notifyDataSetChanged();
    }

    class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_date_month, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvMonth.setText(new SimpleDateFormat("yyyy年M月").format(months.get(position).getDate()));
            holder.dayAdapter.group = position;
            holder.dayAdapter.notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvMonth;
            RecyclerView ryDay;
            DayAdapter dayAdapter = new DayAdapter();

            ViewHolder(View itemView) {
                super(itemView);
                tvMonth = (TextView) itemView.findViewById(R.id.item_market_date_month_tv);
                ryDay = (RecyclerView) itemView.findViewById(R.id.item_market_date_day_ry);
                ryDay.setLayoutManager(new GridLayoutManager(itemView.getContext(), 7));
                ryDay.setNestedScrollingEnabled(false);
                ryDay.setAdapter(dayAdapter);
            }
        }
    }

    class DayAdapter extends RecyclerView.Adapter<DayAdapter.ViewHolder> {

        int group;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market_date_day, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            final int child = position;
            Date date = months.get(group).getList().get(position).getDate();
            holder.tvDay.setOnClickListener(null);
            if (date == null) {
                holder.tvDay.setText("");
                holder.tvDay.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            holder.tvDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            if (date.before(today.getTime())) {
                holder.tvDay.setTextColor(Color.parseColor("#BBBBBB"));
                holder.tvDay.setBackgroundColor(Color.TRANSPARENT);
                return;
            }
            boolean isStart = group == startGroup && child == startChild;
            boolean isEnd = group == endGroup && child == endChild;
            boolean inRange = endGroup != -1
                    && compare(group, child, startGroup, startChild) > 0
                    && compare(group, child, endGroup, endChild) < 0;
            if (isStart || isEnd) {
                holder.tvDay.setTextColor(Color.WHITE);
                holder.tvDay.setBackgroundColor(Color.parseColor("#FF8D26"));
            } else if (inRange) {
                holder.tvDay.setTextColor(Color.parseColor("#FF8D26"));
                holder.tvDay.setBackgroundColor(Color.parseColor("#FFF1E5"));
            } else {
                holder.tvDay.setTextColor(Color.parseColor("#333333"));
                holder.tvDay.setBackgroundColor(Color.TRANSPARENT);
            }
            final int month = group;
            holder.tvDay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDayClick(month, child);
                }
            });
        }

        @Override
        public int getItemCount() {
            return months.get(group).getList().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvDay;

            ViewHolder(View itemView) {
                super(itemView);
                tvDay = (TextView) itemView.findViewById(R.id.item_market_date_day_tv);
            }
        }
    }

    public interface DateOnClickListener {
        /**
         * @param list       the month groups shown
         * @param startGroup month of the start day, startChild its cell in that month's list
         * @param endGroup   month of the end day, endChild its cell in that month's list
         */
        void getDate(List<DateInfo> list, int startGroup, int startChild, int endGroup, int endChild);
    }
}
