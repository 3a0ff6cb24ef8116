/*
 * Fills each row of a list with one habit item by inflating the row layout given at construction.
 * It shows an icon found by its drawable name, the item's name and days, and its time. The time
 * view is hidden when there is no time text. Each call builds the row fresh from the layout.
 */
package app.habit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ViewIds;

import com.ralterix.bc.habit.view.HabitItem;

import java.util.List;

public class HabitAdapter extends ArrayAdapter<HabitItem> {

    /**
     * Layout resource passed to the constructor; getView inflates it for every row.
     */
    private int layoutRes;

    public HabitAdapter(Context context, int resource, List<HabitItem> objects) {
        super(context, resource, objects);
        layoutRes = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HabitItem item = getItem(position);
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, parent, false);
        ImageView imageView = view.findViewById(ViewIds.imageView);
        TextView textViewName = view.findViewById(ViewIds.text_name);
        TextView textViewTime = view.findViewById(ViewIds.text_time);
        TextView textViewDays = view.findViewById(ViewIds.text_days);
        String name = item.getIconName();
        // Resolves the icon name to a drawable id in the app's own package at run time, so the
        // name must match a drawable resource name.
        int resId = getContext().getResources().getIdentifier(name, "drawable", getContext().getApplicationInfo().packageName);
        imageView.setImageResource(resId);
        textViewName.setText(item.getName());

        // TextUtils.isEmpty treats null and an empty string alike, so either one collapses the
        // time view with GONE and frees its space.
        if (TextUtils.isEmpty(item.getTime())){
            textViewTime.setVisibility(View.GONE);
        }else{
            textViewTime.setVisibility(View.VISIBLE);
        }

        textViewTime.setText(item.getTime());
        textViewDays.setText(item.getDays());

        return view;
    }
}
