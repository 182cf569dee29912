/*
 * Keeps two list references: the full list given at construction and the list on screen. The
 * count, item and row methods read only the shown list, while each filter pass always searches the
 * full list. A query therefore never narrows the result of the one before it. performFiltering
 * builds a new list, and publishResults swaps it into shown_names and then redraws.
 */
package com.veltavel.muslimgirlsname;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each name's English name in the row layout's textView1; the filter keeps the names that
 * contain the typed text, ignoring case.
 */
public class CustomAdapter extends BaseAdapter implements Filterable {
    Context context;
    ArrayList<Names> all_names;
    ArrayList<Names> shown_names;

    public CustomAdapter(Context context, ArrayList<Names> names_list) {
        this.context = context;
        all_names = names_list;
        // Both fields start as the same list object. A filter pass builds a new list and points
        // shown_names at it, and nothing here ever changes all_names.
        shown_names = names_list;
    }

    @Override
    public int getCount() {
        return shown_names.size();
    }

    @Override
    public Object getItem(int position) {
        return shown_names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the shown list, so after filtering the same id can belong to a
        // different name.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates a row only when there is no recycled view to reuse. Passing false leaves
            // attaching the row to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.empty, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.textView1);
        text.setText(shown_names.get(position).getenglish_name());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // A null query becomes the empty string, which every name contains, so a null or
                // empty query keeps the whole list. Both sides are lowercased before the contains
                // check.
                String typed = constraint == null ? "" : constraint.toString().toLowerCase();
                ArrayList<Names> kept = new ArrayList<>();
                // Searching all_names rather than shown_names means typing "b1" and then deleting
                // the "1" brings back every name containing "b".
                for (Names nme : all_names) {
                    if (nme.getenglish_name().toLowerCase().contains(typed)) {
                        kept.add(nme);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the reference before notifyDataSetChanged so the redraw reads the new
                // counts and rows.
                shown_names = (ArrayList<Names>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
