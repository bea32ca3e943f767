/*
 * Feeds a list of PostModel items into a RecyclerView. Each row is inflated from post_layout and
 * wrapped in a Holder, which looks up its views once and sets the date font. onBindViewHolder then
 * fills the row by position. The adapter keeps the list passed to the constructor rather than a
 * copy, so the item count and contents follow that list. Post images are loaded through Picasso,
 * first from the cache only and then from the network.
 */
package galvarix.example.com.mdenauser.Clasess;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.List;

import galvarix.example.com.mdenauser.R;

/**
 * Adapter for the posts of the app
 */

public class PostsAdapter extends RecyclerView.Adapter<PostsAdapter.Holder> {
    List<PostModel> Posts;
    Context context;


    public PostsAdapter(Context c,List<PostModel> posts) {
        this.Posts = posts;
        this.context=c;

    }


    @Override
    public PostsAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        //INFLATE THE post_layout.xml and get the holder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.post_layout, parent, false);

        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final PostsAdapter.Holder holder, int position) {
        //bind the data to the view
        final PostModel post = Posts.get(position);
        holder.date.setText(post.getPostTime());
        holder.title.setText(post.getPostTitle());
        holder.body.setText(post.getPostBody());
        // A null link hides the image view. Otherwise the view is made visible again, because a
        // recycled holder may still be GONE from an earlier row without an image.
        if (post.getImageLink() != null) {
            holder.postimage.setVisibility(View.VISIBLE);
            Picasso.with(context)
                    .load(post.getImageLink())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.notavaliable)
                    .into(holder.postimage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        //try to load it from the link
                        public void onError() {
                            // On a cache miss or failure, the same link is requested again without
                            // the offline policy, so the image may now be fetched from the
                            // network.
                            Picasso.with(context)
                                    .load(post.getImageLink())
                                    .placeholder(R.drawable.notavaliable)
                                    .into(holder.postimage);
                        }
                    });

        }else {
            holder.postimage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return Posts.size();
    }



    public  class  Holder extends RecyclerView.ViewHolder {
        TextView date,title, body;
        ImageView postimage;
        /**
         * The font file is read from assets for each new Holder, which relies on the adapter's
         * context being set before any row is created.
         */
        Typeface  DateFont= Typeface.createFromAsset(context.getAssets(),"fonts/Lemonada-Bold.ttf");
        public Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.Post_Title);
            body=itemView.findViewById(R.id.Post_Body);
            date=itemView.findViewById(R.id.Post_Date);
            postimage=itemView.findViewById(R.id.Post_Image);
            date.setTypeface(DateFont);
        }
    }
}
