/*
 * Shows log messages as a scrolling list laid over an activity's content. The constructor builds a
 * RecyclerView with a vertical linear layout and the adapter, then hands it with the activity's
 * content FrameLayout to LogOverlay, which getController returns. print may be called from any
 * thread: it posts the append to the view's queue and asks the list to scroll toward the last row.
 */
package com.valsanix.lib_log;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LogViewSink implements LogPrinter {

  public RecyclerView recyclerView;
  public LogAdapter adapter;
  public LogOverlay overlay;


  public LogViewSink(Activity activity) {
    FrameLayout content = activity.findViewById(android.R.id.content);
    recyclerView = new RecyclerView(activity);
    adapter = new LogAdapter(LayoutInflater.from(recyclerView.getContext()));
    LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(adapter);
    overlay = new LogOverlay(content, recyclerView);
  }


  @Override
  public void print(@NonNull LogConfig logConfig, int level, String tag, @NonNull String printString) {
    // Posting keeps adapter changes on the thread that owns the view.
    recyclerView.post(() -> appendEntry(level, tag, printString));
    try {
      // Targets the last row counted at call time; any exception from scrolling is ignored.
      recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    } catch (Exception exception) {
    }
  }


  public final void appendEntry(int level, String tag, String message) {
    adapter.addEntry(
        new LogMessage(System.currentTimeMillis(), level, tag, message)
    );
  }

  @NonNull
  public LogOverlay getController() {
    return overlay;
  }


  /**
   * Entries only accumulate: nothing in this class removes them, so the list grows with every
   * message.
   */
  public static class LogAdapter extends RecyclerView.Adapter<LogViewHolder> {

    public LayoutInflater inflater;
    public List<LogMessage> entries = new ArrayList<>();

    public LogAdapter(LayoutInflater inflater) {
      this.inflater = inflater;
    }

    public void addEntry(LogMessage entry) {
      try {
        entries.add(entry);
        // Notifying only the appended position lets RecyclerView bind just the new row.
        notifyItemInserted(entries.size() - 1);
      } catch (Exception e) {
      }
    }

    @Override
    @NonNull
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View root = inflater.inflate(R.layout.hilog_item, parent, false);
      return new LogViewHolder(root);
    }

    @Override
    public void onBindViewHolder(LogViewHolder holder, int position) {
      LogMessage entry = entries.get(position);

      int color = colorFor(entry.level);
      holder.tagView.setTextColor(color);
      holder.messageView.setTextColor(color);
      // The header text comes from LogMessage.getHeader; tag and message share the level's color.
      holder.tagView.setText(entry.getHeader());
      holder.messageView.setText(entry.message);
    }

    @Override
    public int getItemCount() {
      return entries.size();
    }

    /**
     * Maps Android log levels to opaque ARGB text colors; levels outside VERBOSE to ERROR, such as
     * Log.ASSERT, fall back to yellow 0xFFFFFF00.
     */
    public final int colorFor(int level) {
      switch (level) {
        case Log.VERBOSE:
          return 0xFFBBBBBB;
        case Log.DEBUG:
          return 0xFFFFFFFF;
        case Log.INFO:
          return 0xFF6A8759;
        case Log.WARN:
          return 0xFFBBB529;
        case Log.ERROR:
          return 0xFFFF6B68;
        default:
          return 0xFFFFFF00;
      }
    }
  }

  public static class LogViewHolder extends RecyclerView.ViewHolder {

    public TextView tagView;
    public TextView messageView;

    public LogViewHolder(View itemView) {
      super(itemView);
      tagView = itemView.findViewById(R.id.tag);
      messageView = itemView.findViewById(R.id.message);

    }
  }
}
