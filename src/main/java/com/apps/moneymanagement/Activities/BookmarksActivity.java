/*
 * Lists bookmarks in a RecyclerView whose rows can be dragged to reorder, with edits and deletions
 * going through BookmarkViewModel. The ViewModel's live list is pushed into the adapter on every
 * change. An ItemTouchHelper built from the adapter handles the drag gestures, and the activity
 * starts drags when the adapter asks. The order set by dragging is written to the database only
 * when the screen is left through the back button or the up arrow.
 */
package com.apps.moneymanagement.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.BookmarkAdapter;
import com.apps.moneymanagement.Database.Entity.Bookmark;
import com.apps.moneymanagement.Interface.OnItemChangeListener;
import com.apps.moneymanagement.Interface.OnStartDragListener;
import com.apps.moneymanagement.Others.ItemTouchHelperCallback;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.BookmarkViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class BookmarksActivity extends AppCompatActivity implements OnStartDragListener, OnItemChangeListener<Bookmark> {
    private RecyclerView mRecyclerView;
    private BookmarkAdapter mBookmarkAdapter;
    private BookmarkViewModel mBookmarkViewModel;
    private ItemTouchHelper itemTouchHelper;
    private String TAG = "BookmarksActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        addBanner();
        setUpToolbar();
        setUpList();
        setUpViewModel();
    }

    private void addBanner() {
        // add AdMob Banner
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad is always requested; a subscription only hides the view.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        mAdView.loadAd(adRequest);
        if (!sessionManager.getSubscription())
            mAdView.setVisibility(View.VISIBLE);
        else
            mAdView.setVisibility(View.GONE);
    }

    /**
     * Must run after setUpList, because the observer uses mBookmarkAdapter, which is created
     * there.
     */
    private void setUpViewModel() {
        // setup ViewModel to get data for bookmarks
        mBookmarkViewModel = ViewModelProviders.of(this).get(BookmarkViewModel.class);
        mBookmarkViewModel.getAll().observe(this, new Observer<List<Bookmark>>() {
            @Override
            public void onChanged(List<Bookmark> bookmarks) {
                mBookmarkAdapter.setUpList(bookmarks);

            }
        });
    }

    private void setUpList() {
        mRecyclerView = findViewById(R.id.bookmark_list);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The activity is passed as the adapter's context, drag-start listener and item-change
        // listener, so adapter callbacks come back to onStartDrag, update and delete here.
        mBookmarkAdapter = new BookmarkAdapter(this, this, this);
        mRecyclerView.setAdapter(mBookmarkAdapter);
        ItemTouchHelper.Callback callback =
                new ItemTouchHelperCallback(mBookmarkAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    private void setUpToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Bookmarks");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The current order is saved before finishing, the same as in onBackPressed.
            mBookmarkAdapter.updateItemOrderInDatabase();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts a drag for the given row through the ItemTouchHelper attached in setUpList.
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void insert(Bookmark item) {
    }

    @Override
    public void update(Bookmark item) {
        mBookmarkViewModel.update(item);
    }

    @Override
    public void delete(Bookmark item) {
        mBookmarkViewModel.delete(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass handles back, so the adapter's order is saved as the activity
        // closes.
        mBookmarkAdapter.updateItemOrderInDatabase();
        finish();
    }
}
