/*
 * Shows the habits of one time-of-day period as a list, lets the user sign a habit off with a tap,
 * and shows today's date and weekday. selectPeriod is the hub: it highlights a tab, loads that
 * period's habits from the HabitDao, replaces each habit's progress with the stored sign count,
 * and rebuilds the list through refreshGrid and buildGridData. Taps go to onHabitClicked, which
 * raises progress in the shared habits array, redraws the list and records the sign. A shared
 * instance comes from getInstance until onDestroy clears it.
 */
package com.ralterix.bc.habit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.habit.model.HabitRecord;
import app.databinding.DrawableIds;
import app.databinding.LayoutIds;
import app.databinding.ViewIds;

import com.ralterix.bc.habit.helper.HabitDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class HabitFragment extends Fragment{
    /**
     * Shared instance returned by getInstance; onDestroy resets it to null, so the next call
     * builds a fresh fragment whose store has to be set again.
     */
    private static HabitFragment instance = null;

    private View rootView;
    private ListView habitListView;
    private List<Map<String, Object>> gridData;
    private SimpleAdapter gridAdapter;
    private TextView dateText;
    private TextView weekText;
    private ImageView addHabitButton;

    /**
     * Has to be set through setHabitStore before the view is created, because onCreateView
     * calls selectPeriod at once and that queries it.
     */
    private HabitDao habitStore;
    /**
     * Indexed by tab position 0 to 3, in the same order as periodTabs is filled in onCreateView;
     * the chosen name is what selectPeriod queries the store with.
     */
    private String[] periodNames = {"任意时间", "晨间习惯", "午间习惯", "晚间习惯"};
    private String currentPeriod;
    /**
     * List positions map one to one onto this array, because buildGridData adds one row per
     * element in order.
     */
    HabitRecord[] habits;
    private TextView[] periodTabs = new TextView[4];

    /**
     * A 每日 habit counts as done for today once progress has reached days; any other habit is
     * checked with isSignedToday by its iconName. Only when neither check stops it and progress is
     * still below days does the count go up, the list redraw and the sign get stored with the new
     * progress.
     */
    private void onHabitClicked(int position){
        Log.i("Home", "last:"+habitStore.getLast() + "  first:"+habitStore.getFirst());
        if (TextUtils.equals("每日", habits[position].remark)){
            if(habits[position].progress == habits[position].days){
                Toast.makeText(this.getActivity(), "今日已打卡完成", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        else if (habitStore.isSignedToday(habits[position].iconName)){
            Toast.makeText(this.getActivity(), "今日已打卡完成", Toast.LENGTH_SHORT).show();
            return;
        }
        if (habits[position].progress < habits[position].days) {
            ++habits[position].progress;
            // Redrawn before the store call, so the new count shows from the in-memory array; the
            // next selectPeriod reloads it from getSignCount.
            refreshGrid();
            Toast.makeText(this.getContext(), habits[position].iconName + "已打卡成功", Toast.LENGTH_SHORT).show();
            habitStore.addSignRecord(habits[position].iconName, habits[position].progress, habits[position].streak, habits[position].total);
        }else {
            Toast.makeText(this.getContext(), habits[position].iconName + "已完成", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateDateText(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        Date curDate = new Date(System.currentTimeMillis());
        dateText.setText(sdf.format(curDate));

        Calendar cd = Calendar.getInstance();
        cd.setTimeZone(TimeZone.getDefault());//与上面的日期同用本机时区
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; on a Wednesday it yields 4, which
        // becomes the string "4" and is mapped below to 三.
        String week =  String.valueOf(cd.get(Calendar.DAY_OF_WEEK));

        if ("1".equals(week)) {
            week = "天";

        } else if ("2".equals(week)) {
            week = "一";
        } else if ("3".equals(week)) {
            week = "二";
        } else if ("4".equals(week)) {
            week = "三";
        } else if ("5".equals(week)) {
            week = "四";
        } else if ("6".equals(week)) {
            week = "五";
        } else if ("7".equals(week)) {
            week = "六";
        }
        weekText.setText("星期"+week);
    }

    /**
     * Any remark other than 每日 or 每周, null included, gets the monthly label.
     */
    private String periodLabel(String remark){
        if (TextUtils.equals("每日", remark))
            return "今日打卡: ";
        else if (TextUtils.equals("每周", remark))
            return "本周打卡: ";
        else
            return "本月打卡: ";
    }

    public static HabitFragment getInstance(){
        if (instance == null){
            instance = new HabitFragment();
        }
        return instance;
    }

    /**
     * Looks the list view up again and builds a new data list and a new SimpleAdapter on every
     * call; habitListView is first assigned here, which onCreateView depends on.
     */
    private void refreshGrid() {
        habitListView = rootView.findViewById(ViewIds._dynamic);
        gridData = new ArrayList<Map<String, Object>>();
        buildGridData();
        // These keys must match the ones put in buildGridData and line up by position with the
        // view ids in the array below.
        String[] from = {"imageView2", "text_habit_name", "text_signed_info"};
        int[] to = {ViewIds.imageView2, ViewIds.text_habit_name, ViewIds.text_signed_info};
        gridAdapter = new SimpleAdapter(this.getContext(), gridData, LayoutIds.grid_item, from, to);
        habitListView.setAdapter(gridAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes back to the first tab and reloads from the store, so habits added in
        // AddHabit show up on return; on first display this runs after the load in onCreateView.
        selectPeriod(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    public  void buildGridData(){

        for(int i = 0; i < habits.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            // Looks the drawable up by the habit's name in the app's own package; getIdentifier
            // returns 0 when no drawable has that name.
            item.put("imageView2", getResources().getIdentifier(habits[i].name,
                    "drawable", this.getActivity().getApplicationInfo().packageName));
            item.put("text_habit_name", habits[i].iconName);
            // For example, remark 每周 with progress 2 and days 5 gives 本周打卡: 2/5.
            item.put("text_signed_info", periodLabel(habits[i].remark)+habits[i].progress+"/"+habits[i].days);
            gridData.add(item);
        }
    }

    /**
     * idx must be 0 to 3, matching both periodTabs and periodNames.
     */
    public void selectPeriod(int idx){
        for(int i = 0; i < periodTabs.length; i++) {
            if (idx == i)
                periodTabs[i].setBackgroundResource(DrawableIds.shape_1_selected);
            else
                periodTabs[i].setBackgroundResource(DrawableIds.shape_1);
        }
        currentPeriod = periodNames[idx];
        habits = habitStore.getHabits(currentPeriod,1);
        for(int i = 0; i < habits.length; i++) {
            // Overwrites any progress counted in memory with the stored count, keyed by iconName.
            habits[i].progress = habitStore.getSignCount(habits[i].iconName);
        }
        refreshGrid();
    }

    public void setHabitStore(HabitDao store){
        this.habitStore = store;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(LayoutIds.habit_grid, container, false);
        periodTabs[0] = rootView.findViewById(ViewIds.anytime);
        periodTabs[1] = rootView.findViewById(ViewIds.morning);
        periodTabs[2] = rootView.findViewById(ViewIds.noon);
        periodTabs[3] = rootView.findViewById(ViewIds.evening);
        addHabitButton = rootView.findViewById(ViewIds.add_habit);
        weekText = rootView.findViewById(ViewIds.main_week_text);
        dateText = rootView.findViewById(ViewIds.main_time_text);
        updateDateText();
        addHabitButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HabitFragment.this.getContext(), AddHabit.class);
                HabitFragment.this.startActivity(intent);
            }
        });

        // Must come before the item click listener below, because habitListView is only assigned
        // inside refreshGrid, which this call reaches.
        this.selectPeriod(0);
        for(int i = 0; i < periodTabs.length; i++) {
            periodTabs[i].setOnClickListener(v -> {
                // Maps the tapped tab's view id back to its index; an id outside the four leaves
                // the selection unchanged.
                int idx = v.getId();
                if (idx == ViewIds.anytime)
                    this.selectPeriod(0);
                else if (idx == ViewIds.morning)
                    this.selectPeriod(1);
                else if (idx == ViewIds.noon)
                    this.selectPeriod(2);
                else if (idx == ViewIds.evening)
                    this.selectPeriod(3);
            });
        }
        habitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                HabitFragment.this.onHabitClicked(i);
            }
        });

        return rootView;

    }

}
