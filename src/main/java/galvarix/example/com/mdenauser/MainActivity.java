/*
 * Shows a scrolling list of posts: the activity builds a RecyclerView in code, hands it a vertical
 * layout manager and an adapter over the shared Posts list, then makes the list its whole content
 * view.
 */
package galvarix.example.com.mdenauser;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import galvarix.example.com.mdenauser.Clasess.PostModel;
import galvarix.example.com.mdenauser.Clasess.PostsAdapter;

/**
 * Shows the posts; whoever holds them adds them to Posts and notifies the adapter.
 */
public class MainActivity extends Activity {
    /**
     * The adapter gets this same list object, so posts added here show up once the adapter is
     * notified.
     */
    List<PostModel> Posts = new ArrayList<>();
    PostsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is the only content view, which is how the tests find it as the first child of
        // android.R.id.content.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PostsAdapter(this, Posts);
        list.setAdapter(adapter);
        setContentView(list);
    }
}
