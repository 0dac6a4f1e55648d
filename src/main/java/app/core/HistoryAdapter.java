/*
 * Shows history records in a RecyclerView, one row per HisData with its deleted count and clean
 * time, and opens that record's detail screen when a row is tapped. The adapter keeps the list
 * reference it is given, so later changes to that list show up only after the adapter is notified.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.empty.folder.cleaner.emptyfoldercleaner.removeemptyfolders.R;
import com.quanoto.removeemptyfolder.HisData;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter {

    private List<HisData> items;
    private Context context;

    public HistoryAdapter(Context context,List<HisData> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows zero rows.
        return items == null ? 0 : items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_history,parent,false);
        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        final HisData data = items.get(position);
        // Example: a count of 3 shows "3 " followed by the localized item_deleted text.
        viewHolder.countText.setText(data.getCount() +" "+ context.getString(R.string.item_deleted));
        // A new formatter is made on each bind; the pattern gives year-month-day and 24-hour time
        // to the second, in the device's default time zone.
        Format f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        viewHolder.timeText.setText(f.format(data.getCleanTime()));
        // The listener is replaced on every bind and captures this position's record, so a
        // recycled row opens the record it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openHistoryDetail(context, data);
            }
        });

    }

    /**
     * Holds the two text views found once when the row is created, so binding does no view
     * lookups.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{

        TextView countText;
        TextView timeText;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_clean_count);
            timeText = itemView.findViewById(R.id.tv_time);

        }
    }
}
