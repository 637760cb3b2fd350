/*
 * Inflates one item_cross_app view per ViewHolder and caches its name TextView, then writes the
 * name of the Upload at each bound position; the item count is the list size. The list is kept by
 * reference, so changes to it show only once the adapter is notified.
 */
package com.ixdetro.voicetypingbangla.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdetro.voicetypingbangla.Helpers.Upload;
import com.ixdetro.voicetypingbangla.R;

import java.util.List;

// Shows each app of the cross-promotion list in a row with its name.
public class CrossAppAdapter extends RecyclerView.Adapter<CrossAppAdapter.ViewHolder> {
    private final Context context;
    private final List<Upload> uploads;

    public CrossAppAdapter(Context context, List<Upload> uploads) {
        this.context = context;
        this.uploads = uploads;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cross_app, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only the name is shown; the url stays in the Upload.
        holder.textViewName.setText(uploads.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return uploads.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textViewName;

        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.text_app_name);
        }
    }
}
