/*
 * Shows the sub categories of one category, taken from the "categoryId" extra, in a list that can
 * be reordered by dragging. onCreate reads the extras before building views. It also builds the
 * adapter before the view model, because the view model's LiveData observer fills that adapter.
 * The insert, update and delete callbacks here write through SubCategoryViewModel, and a rename
 * also rewrites the names copied into matching Details rows. Drag order held by the adapter is
 * written to the database when the user leaves by back or by the up button.
 */
package com.apps.moneymanagement.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apps.moneymanagement.Adapters.SubCategoryAdapter;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.SubCategory;
import com.apps.moneymanagement.Dialog.CategoryDialog;
import com.apps.moneymanagement.Interface.OnItemChangeListener;
import com.apps.moneymanagement.Interface.OnStartDragListener;
import com.apps.moneymanagement.Others.ItemTouchHelperCallback;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.SubCategoryViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class SubCategoryManagementActivity extends AppCompatActivity implements OnStartDragListener, OnItemChangeListener<SubCategory> {

	public static String TAG = "SubCategoryManagementActivity";

	/**
	 * Static, so the value from the most recent launch is shared by every instance and can be read
	 * from other classes.
	 */
	public static boolean editable;
	public static int sendBackData;
	private RecyclerView mRecyclerView;
	private SubCategoryAdapter subCategoryAdapter;
	private SubCategoryViewModel mViewModel;
	private DetailsViewModel mDetailsViewModel;
	private ItemTouchHelper itemTouchHelper;

	/**
	 * Stays 0 when the intent has no "categoryId" extra, and the list query then runs with 0.
	 */
	private long categoryId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_category_management);
		addBanner();
		// Extras must be read here, before createItem uses editable and setUpViewModel uses
		// categoryId.
		getIntentData();
		setUpToolbar();
		setUpData();
		setUpList();
		createItem();
		setUpViewModel();
	}

	private void addBanner() {
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		SessionManager sessionManager = new SessionManager(getApplicationContext());
		mAdView.loadAd(adRequest);
		// The ad is requested in every case; the subscription flag only decides whether the banner
		// is visible.
		if (!sessionManager.getSubscription())
			mAdView.setVisibility(View.VISIBLE);
		else
			mAdView.setVisibility(View.GONE);
	}

	private void getIntentData() {
		editable = getIntent().getBooleanExtra("editable", false);
		sendBackData = getIntent().getIntExtra("sendBackData", 0);
	}

	private void setUpData() {
		if (getIntent().hasExtra("categoryId")) {
			categoryId = getIntent().getExtras().getLong("categoryId");
		}
	}

	private void setUpViewModel() {
		mViewModel = ViewModelProviders.of(SubCategoryManagementActivity.this).get(SubCategoryViewModel.class);
		mDetailsViewModel = ViewModelProviders.of(SubCategoryManagementActivity.this).get(DetailsViewModel.class);
		// Every emission, the first included, replaces the adapter's whole list with the rows for
		// categoryId.
		mViewModel.getAllSubCategoriesByCategory(categoryId).observe(this, new Observer<List<SubCategory>>() {
			@Override
			public void onChanged(@Nullable List<SubCategory> subCategories) {
				subCategoryAdapter.setUpList(subCategories);
			}
		});

	}

	private void createItem() {
		FloatingActionButton myFab = findViewById(R.id.fab);
		// Unless "editable" was true, the add button is hidden, though its click listener is still
		// attached below.
		if (!editable)
			myFab.setVisibility(View.GONE);
		myFab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CategoryDialog fragment = new CategoryDialog();
				fragment.show(getSupportFragmentManager(), TAG);
			}
		});


	}

	private void setUpToolbar() {
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle("Sub Category");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
	}

	private void setUpList() {
		mRecyclerView = findViewById(R.id.category_list);

		mRecyclerView.setHasFixedSize(true);
		RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(mLayoutManager);

		// This activity serves the adapter as its context, its drag starter and its change
		// listener.
		subCategoryAdapter = new SubCategoryAdapter(this, this, this);
		mRecyclerView.setAdapter(subCategoryAdapter);

		// The callback is built around the adapter; onStartDrag below lets the adapter begin a
		// drag from a row's handle.
		ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(subCategoryAdapter);
		itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(mRecyclerView);

	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		itemTouchHelper.startDrag(viewHolder);
	}

	@Override
	public void insert(SubCategory subCategory) {
		subCategory.setCategoryId(categoryId);
		// A new item goes at the end: with 4 rows shown it gets order 4.
		subCategory.setOrder(subCategoryAdapter.getItemCount());
		mViewModel.insert(subCategory);

	}


	@Override
	public void update(final SubCategory item) {
		// The category id is set again before saving so the row stays under this screen's
		// category.
		item.setCategoryId(categoryId);
		mViewModel.update(item);
		// Sub category names are also copied into Details rows. After a rename, each row whose
		// account or income/expense sub category id matches gets the new name, once, so a later
		// rename is not undone by this one.
		final LiveData<List<Details>> detailsData = mDetailsViewModel.getDetailsBySubcategory(item.getId());
		detailsData.observe(this, new Observer<List<Details>>() {
			@Override
			public void onChanged(@Nullable List<Details> detailsList) {
				// Removed on the first emission, so the Details updates written below do not
				// trigger this loop again.
				detailsData.removeObserver(this);
				for (int intIndex = 0; intIndex < detailsList.size(); intIndex++) {
					Details detail = detailsList.get(intIndex);

					if (item.getId() == detail.getAccountSubCategoryId() ||
							item.getId() == detail.getIEsubCategoryId()) {
						// Skips the row when the name it holds for this sub category already equals
						// the new name, so an unchanged row is not written again.
						if (!item.getName().equals(item.getId() == detail.getAccountSubCategoryId() ?
								detail.getAccountSubCategoryName() : detail.getIEsubCategoryName())) {

							// A row whose account and income/expense ids both match gets only its
							// account name set, the same name the check above compared.
							if (item.getId() == detail.getAccountSubCategoryId()) {
								detail.setAccountSubCategoryName(item.getName());
								mDetailsViewModel.update(detail);
							} else if (item.getId() == detail.getIEsubCategoryId()) {
								detail.setIEsubCategoryName(item.getName());
								mDetailsViewModel.update(detail);
							}
						}
					}
				}
			}
		});
	}

	@Override
	public void delete(SubCategory item) {
		mViewModel.delete(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The drag order is saved after super.onBackPressed() has already begun finishing the
		// activity.
		subCategoryAdapter.updateItemOrderInDatabase();
		finish();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			// Up does the same order save and finish as back, then still passes the item to the
			// superclass.
			subCategoryAdapter.updateItemOrderInDatabase();
			finish();
		}

		return super.onOptionsItemSelected(item);
	}
}
