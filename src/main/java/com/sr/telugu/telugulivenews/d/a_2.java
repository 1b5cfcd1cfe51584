/*
 * Binds each entry of one list to a grid cell that shows its title, and opens the player activity
 * on a tap. The two public constructors fix the showMovies flag by overload: passing a d gives
 * true and a c gives false. The argument's static type decides this, so a d held in a c variable
 * binds as live news.
 */
package com.sr.telugu.telugulivenews.d;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.telugu.telugulivenews.R;
import com.sr.telugu.telugulivenews.a.b_2;
import com.sr.telugu.telugulivenews.a.c;
import com.sr.telugu.telugulivenews.a.d;
import com.sr.telugu.telugulivenews.activities.YoutubeWebViewActivity;

import java.util.ArrayList;

/**
 * Grid cells of a list, each showing its entry's title. A tap opens the player on that entry of
 * the same list: "showMovies" tells the player which of the application's lists it is.
 */
public final class a_2 extends RecyclerView.Adapter<a_2.ViewHolder> {

    private final Context context;
    private final ArrayList<b_2> newsDatas;
    private final boolean showMovies;

    public a_2(Context context, c newsDataList) {
        this(context, newsDataList, false);
    }

    public a_2(Context context, d newsDebatesList) {
        this(context, newsDebatesList, true);
    }

    private a_2(Context context, c list, boolean showMovies) {
        this.context = context;
        // The adapter reads the list object's own ArrayList, so that list must be non-null, and
        // later changes to it show only after a notify call.
        this.newsDatas = list.getNewsDatas();
        this.showMovies = showMovies;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(final ViewHolder holder, int position) {
        holder.title.setText(newsDatas.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intent intent = new Intent(context, YoutubeWebViewActivity.class);
                // The index is read at tap time, not bind time, so it follows moved items; the
                // player takes the entry at this index from the application list that the flag
                // names.
                intent.putExtra("VideoUrl", holder.getAdapterPosition());
                intent.putExtra("showMovies", showMovies);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public final int getItemCount() {
        return newsDatas.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }
}
