/*
 * Lists the categories of one type, lets the user reorder them by dragging, and lets them add,
 * rename or delete categories when the screen is opened as editable. onCreate reads the intent
 * into static flags and categoryType, builds the list and adapter, then subscribes to the category
 * LiveData. Each emission refills the adapter and re-subscribes the per-row subcategory counts
 * through updateCount. The adapter reports edits back through insert, update and delete, and drags
 * through onStartDrag. The adapter's order is written to the database before the add dialog opens
 * and on each way out, and a RESULT_OK from a started activity is passed straight back to the
 * caller.
 */
package com.apps.moneymanagement.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.CategoryAdapter;
import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Dialog.CategoryDialog;
import com.apps.moneymanagement.Interface.OnItemChangeListener;
import com.apps.moneymanagement.Interface.OnStartDragListener;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.ItemTouchHelperCallback;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.CategoryViewModel;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SubCategoryViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class CategoryManagementActivity extends AppCompatActivity implements OnStartDragListener, OnItemChangeListener<Category> {
    public static String TAG = "CategoryManagementActivity";
    private RecyclerView mRecyclerView;
    private ItemTouchHelper itemTouchHelper;
    /**
     * These three are static, so each screen opened sets them anew from its intent and they can be
     * read without an instance; getIntentData always overwrites the default of true.
     */
    public static boolean subcategoryEnabled = true;
    public static boolean editable;
    public static int sendBackData;
    private CategoryViewModel mViewModel;
    private SubCategoryViewModel subCategoryViewModel;
    private DetailsViewModel mDetailsViewModel;
    private CategoryAdapter categoryAdapter;
    /**
     * Taken from the intent, where 0 means the extra is absent. setUpViewModel replaces 0 with
     * GlobalConstants.CATEGORY_TYPE, so insert and update stamp the fallback type, not 0.
     */
    private int categoryType;
    // The subcategory counts of the list last shown.
    private List<LiveData<Integer>> countData = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The steps run in this order because createItem reads editable, which getIntentData sets,
        // and the observers made in setUpViewModel write into the adapter created in setUpList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_management);
        addBanner();
        getIntentData();
        setUpToolbar();
        setUpList();
        createItem();
        setUpViewModel();
    }

    private void addBanner() {
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        adView.loadAd(adRequest);
        // The ad is requested whatever the subscription; for a subscriber the view is only hidden
        // with GONE.
        if (sessionManager.getSubscription()) {
            adView.setVisibility(View.GONE);
        } else {
            adView.setVisibility(View.VISIBLE);
        }
    }

    private void getIntentData() {
        // When an extra is missing, the screen is not editable, subcategories are on, and
        // sendBackData and categoryType are both 0.
        editable = getIntent().getBooleanExtra("editable", false);
        subcategoryEnabled = getIntent().getBooleanExtra("subcategoryEnabled", true);
        sendBackData = getIntent().getIntExtra("sendBackData", 0);
        categoryType = getIntent().getIntExtra("categoryType", 0);
    }

    private void setUpViewModel() {
        mViewModel = ViewModelProviders.of(this).get(CategoryViewModel.class);
        subCategoryViewModel = ViewModelProviders.of(this).get(SubCategoryViewModel.class);
        mDetailsViewModel = ViewModelProviders.of(this).get(DetailsViewModel.class);
        if (categoryType == 0) {
            categoryType = GlobalConstants.CATEGORY_TYPE;
        }
        // With sendBackData 101 the categories come from getAllCategoriesByTypeWithMultiChild; any
        // other value uses getAllCategoriesByType. Both observers fill the adapter and refresh the
        // counts the same way.
        if (sendBackData == 101) {
            mViewModel.getAllCategoriesByTypeWithMultiChild(categoryType).observe(this, new Observer<List<Category>>() {
                @Override
                public void onChanged(List<Category> categories) {
                    categoryAdapter.setUpList(categories);
                    updateCount(categories);
                }
            });
        } else {
            mViewModel.getAllCategoriesByType(categoryType).observe(this, new Observer<List<Category>>() {
                @Override
                public void onChanged(List<Category> categories) {
                    categoryAdapter.setUpList(categories);
                    updateCount(categories);
                }
            });
        }
    }

    /**
     * Each emission of the category list registers one new observer per category, after dropping
     * those of the list before, so a count is applied only at the position its category now has.
     */
    private void updateCount(final List<Category> categories) {
        for (LiveData<Integer> data : countData) data.removeObservers(this);
        countData.clear();
        for (int i=0; i < categories.size(); i++) {
            // pos is copied into a final local so each count observer keeps the index of its own
            // row; with three categories, the observer made at i = 2 always updates row 2.
            final int pos = i;
            countData.add(subCategoryViewModel.getNumberOfSubcategoriesByCategory(categories.get(i).getId()));
            countData.get(i).observe(this, new Observer<Integer>() {
                @Override
                public void onChanged(Integer integer) {
                    categoryAdapter.updateSubListCount(pos, integer);
                }
            });
        }
    }

    private void createItem() {
        FloatingActionButton fab = findViewById(R.id.fab);
        // When the screen is not editable the button is hidden rather than disabled; its click
        // listener is still set below.
        if (!editable) {
            fab.setVisibility(View.GONE);
        }
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saves the order currently shown, including any drags so far, before the add
                // dialog opens.
                categoryAdapter.updateItemOrderInDatabase();
                new CategoryDialog().show(getSupportFragmentManager(), TAG);
            }
        });
    }

    private void setUpToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle("Category");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void setUpList() {
        mRecyclerView = findViewById(R.id.category_list);
        mRecyclerView.setHasFixedSize(true);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // The activity is passed for all three constructor arguments; it is an AppCompatActivity
        // and implements both listener interfaces, whose methods below handle the adapter's
        // callbacks.
        categoryAdapter = new CategoryAdapter(this, this, this);
        mRecyclerView.setAdapter(categoryAdapter);

        // The callback wraps the adapter, so drag and swipe events from the ItemTouchHelper reach
        // it, and onStartDrag below starts a drag for a given row.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(categoryAdapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from an activity started here, whatever its request code, is forwarded
        // with its data and closes this screen; other results leave the screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void insert(Category item) {
        item.setType(categoryType);
        // The new category goes to the end of the list: with five rows shown, its order is 5.
        item.setOrder(categoryAdapter.getItemCount());
        mViewModel.insert(item);
    }

    @Override
    public void update(final Category item) {
        // The type is the categoryType this screen was opened with.
        item.setType(categoryType);
        mViewModel.update(item);

        // Copies the new name into saved details that still hold the old one. Entries of every
        // type (from 1) carry an account, so all are searched. The observer runs once, so a later
        // rename is not undone by this one.
        final LiveData<List<Details>> detailsData = mDetailsViewModel.getDetailsByCategory(item.getId(), 1);
        detailsData.observe(this, new Observer<List<Details>>() {
            @Override
            public void onChanged(List<Details> detailsList) {
                detailsData.removeObserver(this);
                for (int i = 0; i < detailsList.size(); i++) {
                    Details details = detailsList.get(i);
                    // When a row's account id and getIEcategoryId both equal this category, only
                    // the account name is checked and changed, because the account test comes
                    // first in both the ternary and the if chain.
                    if (item.getId() == details.getAccountCategoryId() || item.getId() == details.getIEcategoryId()) {
                        // A row is skipped when the name it holds for this category already equals
                        // the new name.
                        if (!item.getName().equals(item.getId() == details.getAccountCategoryId() ? details.getAccountCategoryName() : details.getIEcategoryName())) {
                            if (item.getId() == details.getAccountCategoryId()) {
                                details.setAccountCategoryName(item.getName());
                                mDetailsViewModel.update(details);
                            } else if (item.getId() == details.getIEcategoryId()) {
                                details.setIEcategoryName(item.getName());
                                mDetailsViewModel.update(details);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void delete(Category item) {
        mViewModel.delete(item);
    }

    @Override
    public void onBackPressed() {
        // The back key and the toolbar home button both report RESULT_CANCELED and save the
        // adapter's order before closing.
        super.onBackPressed();
        setResult(RESULT_CANCELED);
        categoryAdapter.updateItemOrderInDatabase();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home case also falls through to the superclass call, whose return value is passed
        // on.
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_CANCELED);
            categoryAdapter.updateItemOrderInDatabase();
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
