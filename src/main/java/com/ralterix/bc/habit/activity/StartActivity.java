/*
 * Habit picker that shows 32 preset habits in a grid, lets the user toggle any of them, and saves
 * the chosen ones through HabitDao before opening AccountMainActivity. If habits are already
 * stored and the Intent carries no IntentType, it skips the picker and goes straight to
 * AccountMainActivity. The habits list is shared by the adapter, the click toggle and the OK
 * handler, and each record's finished flag serves as its selection mark.
 */
package com.ralterix.bc.habit.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.databinding.LayoutIds;
import app.databinding.ViewIds;
import app.habit.model.HabitRecord;

import com.ralterix.bc.habit.helper.HabitDao;
import com.ralterix.bc.habit.helper.MySqliteHelper;

import java.util.ArrayList;
import java.util.List;

public class StartActivity extends MainActivity {

    /**
     * Filled once from the two arrays in onCreate; list positions match grid positions.
     */
    List<HabitRecord> habits = new ArrayList<HabitRecord>();

    GridView gridView;
    HabitAdapter adapter;
    TextView countText;
    /**
     * Number of records whose finished flag is true, kept in step by the item-click handler.
     */
    int selectedCount = 0;
    Button okButton;

    private SQLiteDatabase database;
    private MySqliteHelper dbHelper;
    private HabitDao dao;

    public static class ViewHolder {
        public ImageView icon;
        public TextView label;
        public View background;
    }

    String[] habitNames = {"不抱怨","吃早餐","做饭","做铲屎官","早睡","唱一首歌","不说脏话","日行一善",
            "不吸烟","看电影","吃鸡蛋","喝水","吃水果","节约用水","吃香蕉","吃药","吃晚饭","测心率","喂奶","喝热水","骑车","健身",
            "打网球","打羽毛球","打篮球","踢足球","弹吉他","敲架子鼓","做实验","玩游戏","化妆","吃午饭"};
    /**
     * Must hold as many entries as habitNames, since loadHabits indexes both with the same i.
     */
    String []habitTimes = {"任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间",
    "任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间",
            "任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间","任意时间"};

    private void loadHabits() {
        for (int i = 0; i < habitNames.length; i++) {
            HabitRecord habit = new HabitRecord();
            // Icon keys are numbered from 1, so habit i=0 gets "icon_habit_1" and the last of the
            // 32 gets "icon_habit_32".
            habit.init(habitNames[i], "icon_habit_" + (i+1), 1, habitTimes[i], "每日");
            habits.add(habit);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_start);

        loadHabits();

        gridView = findViewById(ViewIds.grid_view);
        adapter = new HabitAdapter();
        gridView.setAdapter(adapter);

        dbHelper = HabitDao.getHelper(this);
        database = dbHelper.getWritableDatabase();
        dao = new HabitDao(database);

        dao.loadAll();

        // Defaults to 0 when absent; a caller passing any other value gets the picker even when
        // habits are saved.
        int intentType = getIntent().getIntExtra("IntentType", 0);

        if (dao.count() > 0 && intentType == 0)
        {
            Intent intent = new Intent(this,AccountMainActivity.class);
            this.startActivity(intent);
            this.finish();
            // Returning skips the listener setup for an activity that is already finishing.
            return;
        }

        countText = findViewById(ViewIds.tv_2);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Each tap flips the selection and moves the counter by one, so tapping the
                    // same cell twice leaves the count unchanged.
                    habits.get(position).finished = !habits.get(position).finished;
                    if (habits.get(position).finished)
                        selectedCount++;
                    else
                        selectedCount--;
                    countText.setText("" + selectedCount);

                    // okButton is assigned later in onCreate, but taps can only arrive after
                    // onCreate returns, so it is set by then.
                    okButton.setEnabled(selectedCount > 0);

                    // Redraws the cells so the toggled one picks up its new background colour.
                    adapter.notifyDataSetChanged();
            }
        });

        okButton = findViewById(ViewIds.btn_ok);

        okButton.setOnClickListener(view-> {
            if (selectedCount <= 0) {
                Toast.makeText(this, "请选择您的习惯", Toast.LENGTH_SHORT).show();
            }
            else
            {
                // Only records toggled on are inserted; unselected presets are not saved.
                for (HabitRecord h: habits) {
                    if (h.finished)
                        dao.insertHabit(h);

                }
                Intent intent = new Intent(this,AccountMainActivity.class);
                this.startActivity(intent);
                this.finish();
            }
        });
    }

    public class HabitAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return habits.size();
        }

        @Override
        public Object getItem(int position) {
            return habits.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A cell is inflated only when there is no recycled view; its child views are cached
            // in a ViewHolder tag so reuse skips the lookups.
            if (convertView == null) {
                final LayoutInflater inflater = (LayoutInflater) getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(LayoutIds.item_grid, null);
                holder = new ViewHolder();
                holder.icon = convertView.findViewById(ViewIds.img_view);
                holder.label = convertView.findViewById(ViewIds.tv_view);
                holder.background = convertView.findViewById(ViewIds.bk_view);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }
            // The drawable is found by the record's name field through getIdentifier, which gives
            // 0 when no drawable of that name exists.
            holder.icon.setImageResource(getResources().getIdentifier(habits.get(position).name, "drawable", getPackageName()));
            holder.label.setText(habits.get(position).iconName);
            // Selected records are drawn on dark gray, others on white.
            holder.background.setBackgroundColor(getResources().getColor(habits.get(position).finished ? android.R.color.darker_gray :android.R.color.white));
            return convertView;
        }
    }
}
