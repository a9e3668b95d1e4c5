/*
 * Runs the income entry form, which creates, edits or deletes one Details record with up to three
 * photos and an optional repeat schedule. onCreateView takes the entry from the arguments or the
 * saved state. It binds the views, attaches the activity's view models, then fills the form. The
 * date, time, account, category and repeat pickers write into the shared details object, and save,
 * update and delete read from it. Photo slots 0–2 are tracked by mCurrentPhotoPath and the images
 * list, while mCurrentImagePosition marks the slot an outstanding camera or gallery request will
 * fill. The hooks near the top let a subclass change the stored type and how the record is
 * written.
 */
package com.apps.moneymanagement.Fragments;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.apps.moneymanagement.Activities.BookmarksActivity;
import com.apps.moneymanagement.Activities.CategoryManagementActivity;
import com.apps.moneymanagement.Database.Entity.Bookmark;
import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.Images;
import com.apps.moneymanagement.Database.Entity.Repeat;
import com.apps.moneymanagement.Database.Entity.Settings;
import com.apps.moneymanagement.Database.Entity.SubCategory;
import com.apps.moneymanagement.Dialog.DatePickerFragment;
import com.apps.moneymanagement.Dialog.TimePickerFragment;
import com.apps.moneymanagement.Interface.OnDateTimeSetListener;
import com.apps.moneymanagement.Others.DecimalDigitsInputFilter;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.ViewModel.BookmarkViewModel;
import com.apps.moneymanagement.ViewModel.CategoryViewModel;
import com.apps.moneymanagement.ViewModel.DetailsViewModel;
import com.apps.moneymanagement.ViewModel.RepeatViewModel;
import com.apps.moneymanagement.ViewModel.SettingsViewModel;
import com.apps.moneymanagement.ViewModel.SubCategoryViewModel;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One instance handles view clicks, the date and time picker callbacks and the popup menu choices;
 * onClick sorts clicks by view id.
 */
public class DetailsManagementIncomeFragment extends Fragment implements
        View.OnClickListener,
        OnDateTimeSetListener,
        PopupMenu.OnMenuItemClickListener {

    private String TAG = "DetailsManagementIncomeFragment";

    private static final int EXPORT_SHARE_DATABASE = 6;

    private View rootview;

    private TextView datepicker, timepicker, accountTv, categoryTv, repeatTv, amountTitleTv;
    private EditText amountEt, contentsEt, memoEt;
    private ImageView cameraIv, repeatIv;
    /**
     * The three slot arrays are parallel: index i in each, and in mCurrentPhotoPath, always refers
     * to the same photo slot.
     */
    private ImageView[] thumbnailIv = new ImageView[3];
    private ImageView[] thumbnailCancel = new ImageView[3];
    private RelativeLayout[] thumbnailLayout = new RelativeLayout[3];
    private LinearLayout saveContinueLayout, updateDeleteLayout;
    private Button saveBtn, continueBtn, updateBtn, deleteBtn;


    private DetailsViewModel mViewModel;
    private SettingsViewModel mSettingsViewModel;
    private CategoryViewModel mCategoryViewModel;
    private SubCategoryViewModel mSubCategoryViewModel;
    private BookmarkViewModel mBookmarkViewModel;
    private RepeatViewModel mRepeatViewModel;

    /**
     * The entry being edited; the pickers and the repeat dialog write into it, and save, update,
     * delete and bookmark read from it.
     */
    protected Details details;
    /**
     * images holds the photos attached in the form, including unsaved ones whose id is 0;
     * totalImagesList is a separate copy of what the database held at load time, which
     * updateDetailsIntoDatabase compares against to find removed photos.
     */
    private ArrayList<Images> images, totalImagesList;

    /**
     * File path per slot; null marks an empty slot, which setPhotoOptions and onMenuItemClick test
     * to find free slots.
     */
    private String[] mCurrentPhotoPath = new String[3];
    /**
     * createImageFile and onActivityResult both index with this, so it must keep its value between
     * launching a camera or gallery request and handling its answer.
     */
    private int mCurrentImagePosition;

    /**
     * Stays true until the settings observer delivers a first row; it decides whether the category
     * picker offers subcategories and whether a subcategory is kept.
     */
    private boolean subcategoryEnabled = true;
    /**
     * True when the form was opened from the repeat list; it hides the camera and bookmark, locks
     * the fields and routes delete to the repeat table.
     */
    private boolean fromRepeat = false;

    // The expense and transfer tabs subclass this form and override the hooks below.
    protected int getType() {
        // Saved as the record's type by saveDetailsIntoDatabase and passed to the category picker
        // as categoryType.
        return 1;
    }

    /**
     * Returns the new row id; saveDetailsIntoDatabase links photos to it only when it is above 0.
     */
    long insertDetails() {
        return mViewModel.insert(details);
    }

    void updateDetails() {
        mViewModel.update(details);
    }

    void deleteDetails() {
        mViewModel.delete(details);
    }

    boolean isSubcategoryEnabled() {
        return subcategoryEnabled;
    }

    /**
     * The values go into the arguments bundle so they survive recreation; onCreateView reads them
     * back under the same keys.
     */
    public static DetailsManagementIncomeFragment newInstance(Details details,Boolean fromRepeat) {

        Bundle args = new Bundle();
        args.putParcelable("details",details);
        args.putBoolean("fromRepeat",fromRepeat);
        DetailsManagementIncomeFragment fragment = new DetailsManagementIncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
        LIFECYCLE METHODS
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_details_management_inner, container, false);

        //setup details output
        if (savedInstanceState == null) {

            fromRepeat = getArguments().getBoolean("fromRepeat");

            details = getArguments().getParcelable("details");

            // An entry that has an id, or that already carries a non-empty timestamp, keeps its
            // timestamp; any other entry is stamped with the current time by initializeData.
            if (details != null && details.getId() != 0
                    || (details.getTimestamp() != null && !details.getTimestamp().equals(""))) {

                // For a stored entry these lists start empty and are filled by the images observer
                // in setUpViewModel.
                images = new ArrayList<>();
                totalImagesList = new ArrayList<>();
            } else {

                initializeData();
            }

        } else {

            // On recreation the saved state replaces the arguments; fromRepeat is read from the
            // arguments, which are kept.
            fromRepeat = getArguments().getBoolean("fromRepeat");
            details = savedInstanceState.getParcelable("details");
            images = savedInstanceState.getParcelableArrayList("images");
            totalImagesList = savedInstanceState.getParcelableArrayList("totalImagesList");
            mCurrentPhotoPath = savedInstanceState.getStringArray("mCurrentPhotoPath");
        }

        // Order matters: setUpView binds the views and listeners that setUpData writes into,
        // setUpViewModel must exist before setUpData looks up category names, and disableView
        // reads the account text that setUpData fills.
        setUpView();
        setUpViewModel(savedInstanceState);
        setUpData();
        disableView();
        // A camera or gallery answer after recreation goes to the slot that asked for it.
        if (savedInstanceState != null) {
            // Restored after setUpData because setUpImages steps mCurrentImagePosition through
            // every loaded slot and would otherwise leave it on the last one.
            mCurrentImagePosition = savedInstanceState.getInt("mCurrentImagePosition");
        }

        return rootview;
    }

    /*
        INITIALIZE DATA
        empty image lists and current timestamp
     */
    private void initializeData() {

        //create image lists
        images = new ArrayList<>();
        // The timestamp is stored as milliseconds in a decimal string, the form every
        // Long.parseLong on it in this class expects.
        totalImagesList = new ArrayList<>();

        //set timestamp
        details.setTimestamp(String.valueOf(Calendar.getInstance().getTimeInMillis()));
    }

    /*
        FILE PATH
        resolves a file path from a picked Uri
     */
    public static String getPath( final Context context, final Uri uri ) {

        // Before KitKat no branch runs and the result is null; onActivityResult treats null or
        // empty as no picked image.
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // DocumentProvider
            if (isKitKat && DocumentsContract.isDocumentUri( context, uri )) {
                // ExternalStorageProvider
                if (isExternalStorageDocument( uri )) {
                    final String docId = DocumentsContract.getDocumentId( uri );
                    // The document id has the form "type:path"; for example "primary:DCIM/a.jpg"
                    // gives type "primary" and the path "DCIM/a.jpg" under the external storage
                    // root, while any other volume falls through to null.
                    final String[] split = docId.split( ":" );
                    final String type = split[0];

                    if ("primary".equalsIgnoreCase( type )) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                }
                // DownloadsProvider
                else if (isDownloadsDocument( uri )) {
                    final String id = DocumentsContract.getDocumentId( uri );
                    // An ID that is no number is a raw path, or one that can't be looked up here.
                    if (!TextUtils.isDigitsOnly(id)) return id.startsWith("raw:") ? id.substring(4) : null;
                    // A numeric id such as "42" is appended to the public downloads content Uri,
                    // and that row's _data column is read.
                    final Uri contentUri = ContentUris.withAppendedId( Uri.parse( "content://downloads/public_downloads" ), Long.valueOf( id ) );
                    return getDataColumn( context, contentUri, null, null );
                }
                // MediaProvider
                else if (isMediaDocument( uri )) {
                    final String docId = DocumentsContract.getDocumentId( uri );
                    // For example "image:17" selects the MediaStore image table and queries the
                    // row with _id 17.
                    final String[] split = docId.split( ":" );
                    final String type = split[0];

                    Uri contentUri = null;
                    if ("image".equals( type )) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals( type )) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals( type )) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }

                    final String selection = "_id=?";
                    final String[] selectionArgs = new String[]{
                            split[1]
                    };

                    return getDataColumn( context, contentUri, selection, selectionArgs );
                }
            }
            // MediaStore (and general)
            else if ("content".equalsIgnoreCase( uri.getScheme() )) {

                // Return the remote address
                if (isGooglePhotosUri( uri ))
                    return uri.getLastPathSegment();

                // Any other content Uri is queried directly for its _data column.
                return getDataColumn( context, uri, null, null );
            }
            // File
            else if ("file".equalsIgnoreCase( uri.getScheme() )) {
                return uri.getPath();
            }
        }

        return null;
    }

    /**
     * Get the value of the data column for this Uri. This is useful for
     * MediaStore Uris, and other file-based ContentProviders.
     *
     * @param context       The context.
     * @param uri           The Uri to query.
     * @param selection     (Optional) Filter used in the query.
     * @param selectionArgs (Optional) Selection arguments used in the query.
     * @return The value of the _data column, which is typically a file path.
     */
    public static String getDataColumn( Context context, Uri uri, String selection,
                                        String[] selectionArgs ) {

        Cursor cursor = null;
        // Only the _data column is requested; the first row's value is returned, or null when the
        // cursor is null or empty, and the finally block closes the cursor on every return path
        // and on an exception.
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query( uri, projection, selection, selectionArgs,
                    null );
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow( column );
                return cursor.getString( column_index );
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is ExternalStorageProvider.
     */
    public static boolean isExternalStorageDocument( Uri uri ) {
        return "com.android.externalstorage.documents".equals( uri.getAuthority() );
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is DownloadsProvider.
     */
    public static boolean isDownloadsDocument( Uri uri ) {
        return "com.android.providers.downloads.documents".equals( uri.getAuthority() );
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is MediaProvider.
     */
    public static boolean isMediaDocument( Uri uri ) {
        return "com.android.providers.media.documents".equals( uri.getAuthority() );
    }

    /**
     * @param uri The Uri to check.
     * @return Whether the Uri authority is Google Photos.
     */
    public static boolean isGooglePhotosUri( Uri uri ) {
        return "com.google.android.apps.photos.content".equals( uri.getAuthority() );
    }

    /*
        RESET VIEW AFTER SUBMIT
     */

    private void resetView() {

        // A new entry with a fresh timestamp and empty image lists, so the "continue" flow starts
        // a blank form.
        details = new Details();
        // This resets details first, so that setUpData below redraws the date and time labels from
        // the fresh timestamp.
        initializeData();

        //set views

        accountTv.setText("");
        categoryTv.setText("");
        contentsEt.setText("");
        memoEt.setText("");
        amountEt.setText("");

        // All three slots become empty, so setPhotoOptions below finds a free slot and shows the
        // camera button again.
        mCurrentImagePosition = 0;
        mCurrentPhotoPath[0] = null;
        mCurrentPhotoPath[1] = null;
        mCurrentPhotoPath[2] = null;
        thumbnailLayout[0].setVisibility(View.GONE);
        thumbnailLayout[1].setVisibility(View.GONE);
        thumbnailLayout[2].setVisibility(View.GONE);

        setUpData();

        if(!fromRepeat) { //images not shown at repeat list
            setPhotoOptions();
        }
    }

    /*
        SET UP VIEWS
     */

    private void setUpView() {

        // Without this, onCreateOptionsMenu is not called for this fragment and the bookmark item
        // never appears.
        setHasOptionsMenu(true);
        datepicker = rootview.findViewById(R.id.datepicker);
        timepicker = rootview.findViewById(R.id.timepicker);
        categoryTv = rootview.findViewById(R.id.category);
        accountTv = rootview.findViewById(R.id.account);
        repeatTv = rootview.findViewById(R.id.repeat_tv);
        amountTitleTv = rootview.findViewById(R.id.amount_title);

        amountEt = rootview.findViewById(R.id.amount);
        contentsEt = rootview.findViewById(R.id.contents);
        memoEt = rootview.findViewById(R.id.memo);

        cameraIv = rootview.findViewById(R.id.camera);
        repeatIv = rootview.findViewById(R.id.repeat_iv);
        thumbnailIv[0] = rootview.findViewById(R.id.thumbnail1);
        thumbnailIv[1] = rootview.findViewById(R.id.thumbnail2);
        thumbnailIv[2] = rootview.findViewById(R.id.thumbnail3);
        thumbnailCancel[0] = rootview.findViewById(R.id.cancel_thumbnail1);
        thumbnailCancel[1] = rootview.findViewById(R.id.cancel_thumbnail2);
        thumbnailCancel[2] = rootview.findViewById(R.id.cancel_thumbnail3);
        thumbnailLayout[0] = rootview.findViewById(R.id.layout_thumbnail1);
        thumbnailLayout[1] = rootview.findViewById(R.id.layout_thumbnail2);
        thumbnailLayout[2] = rootview.findViewById(R.id.layout_thumbnail3);

        saveContinueLayout = rootview.findViewById(R.id.save_continue_layout);
        updateDeleteLayout = rootview.findViewById(R.id.update_delete_layout);

        saveBtn = rootview.findViewById(R.id.save_button);
        continueBtn = rootview.findViewById(R.id.continue_button);
        updateBtn = rootview.findViewById(R.id.update_button);
        deleteBtn = rootview.findViewById(R.id.delete_button);

        //set onclick listeners
        datepicker.setOnClickListener(this);
        timepicker.setOnClickListener(this);
        accountTv.setOnClickListener(this);
        categoryTv.setOnClickListener(this);
        cameraIv.setOnClickListener(this);
        repeatIv.setOnClickListener(this);
        saveBtn.setOnClickListener(this);
        continueBtn.setOnClickListener(this);
        updateBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        thumbnailIv[0].setOnClickListener(this);
        thumbnailIv[1].setOnClickListener(this);
        thumbnailIv[2].setOnClickListener(this);
        thumbnailCancel[0].setOnClickListener(this);
        thumbnailCancel[1].setOnClickListener(this);
        thumbnailCancel[2].setOnClickListener(this);

        amountEt.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(16, 2)});

        //detect if edit details
        if (details.getId() == 0) {//new entry

            //show save and continue button
            saveContinueLayout.setVisibility(View.VISIBLE);
            updateDeleteLayout.setVisibility(View.GONE);
            repeatIv.setVisibility(View.VISIBLE);
            repeatTv.setVisibility(View.VISIBLE);

        } else { //old entry

            //show update and delete
            updateDeleteLayout.setVisibility(View.VISIBLE);
            saveContinueLayout.setVisibility(View.GONE);
            repeatIv.setVisibility(View.GONE);
            repeatTv.setVisibility(View.GONE);

        }
    }

    private void disableView() {

        // The lock applies only when opened from the repeat list and an account name is shown;
        // accountTv is filled only when the account subcategory lookup succeeds.
        if (fromRepeat && accountTv.getText().toString().trim().length() > 0) {

            // Date and time are disabled, while account, category and repeat lose their click
            // listeners and the text fields stop taking focus, leaving the entry read-only with
            // deletion as the remaining action.
            datepicker.setEnabled(false);
            timepicker.setEnabled(false);
            repeatIv.setOnClickListener(null);
            accountTv.setOnClickListener(null);
            categoryTv.setOnClickListener(null);
            amountEt.setFocusable(false);
            amountEt.setFocusableInTouchMode(false);
            amountEt.setCursorVisible(false);
            contentsEt.setFocusable(false);
            contentsEt.setFocusableInTouchMode(false);
            contentsEt.setCursorVisible(false);
            memoEt.setFocusable(false);
            memoEt.setFocusableInTouchMode(false);
            memoEt.setLongClickable(false);
            memoEt.setCursorVisible(false);

            saveBtn.setVisibility(View.GONE);
            continueBtn.setVisibility(View.GONE);

        }
    }

    /*
        SETUP VIEWMODEL
        to get data from database to view
     */
    private void setUpViewModel(Bundle savedInstanceState) {

        // The view models come from the activity, so every fragment of that activity gets the same
        // instances.
        mViewModel = ViewModelProviders.of(getActivity()).get(DetailsViewModel.class);
        mSettingsViewModel = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
        mCategoryViewModel = ViewModelProviders.of(getActivity()).get(CategoryViewModel.class);
        mSubCategoryViewModel = ViewModelProviders.of(getActivity()).get(SubCategoryViewModel.class);
        mBookmarkViewModel = ViewModelProviders.of(getActivity()).get(BookmarkViewModel.class);
        mRepeatViewModel = ViewModelProviders.of(getActivity()).get(RepeatViewModel.class);

        //set up settings
        mSettingsViewModel.getSettings().observe(getViewLifecycleOwner(), new Observer<List<Settings>>() {
            @Override
            public void onChanged(List<Settings> settings) {

                if (settings.size() > 0) {
                    subcategoryEnabled = settings.get(0).getSubCategoryStatus();
                }
            }
        });

        //set up images
        if (details.getId() != 0 && savedInstanceState == null) {

                LiveData<List<Images>> imagesLiveData = mViewModel.getImagesByDetails(details.getId());
                imagesLiveData.observe(getViewLifecycleOwner(), new Observer<List<Images>>() {
                    @Override
                    public void onChanged(List<Images> imagesList) {

                        images = (ArrayList) imagesList;

                        // Fresh Images objects copy the detailsId, url and id, so removals from
                        // images later do not touch this list; updateDetailsIntoDatabase compares
                        // the two by id.
                        totalImagesList = new ArrayList<>();
                        for (int i = 0; i < imagesList.size(); i++) {

                            Images temp = new Images(imagesList.get(i).getDetailsId(), imagesList.get(i).getImageUrl());
                            temp.setId(imagesList.get(i).getId());
                            totalImagesList.add(temp);
                        }

                        setUpImages();
                        // The observer removes itself after the first delivery, so later database
                        // changes, such as the deletions in setUpImages, do not reload the slots.
                        imagesLiveData.removeObserver(this);
                    }
                });
        }

    }

    private void setUpData() {


        Calendar cal = Calendar.getInstance();
        // Feeding the timestamp's own fields back through onDateSet and onTimeSet draws both
        // labels while writing back the same date and time.
        cal.setTimeInMillis(Long.parseLong(details.getTimestamp()));
        int cal_day = cal.get(Calendar.DAY_OF_MONTH);
        int cal_month = cal.get(Calendar.MONTH);
        int cal_year = cal.get(Calendar.YEAR);

        int cal_hour = cal.get(Calendar.HOUR_OF_DAY);
        int cal_minute = cal.get(Calendar.MINUTE);
        onDateSet(cal_year, cal_month, cal_day);
        onTimeSet(cal_hour, cal_minute);

        if(details.getRepeatType() > 0) {

            // The repeat type is used directly as an index into repeat_type, the same array whose
            // position becomes the type in the repeat dialog, so the label matches the option
            // chosen.
            repeatTv.setText(getContext().getResources().getStringArray(R.array.repeat_type)[details.getRepeatType()]);
        }

        //repeat entry can only be deleted
        if (details.getId() > 0 && fromRepeat) {

            // With update hidden, delete fills the row: full width, weight 1 and 32-pixel side
            // margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,1);
            params.setMargins(32,0,32,0);
            deleteBtn.setLayoutParams(params);

            updateBtn.setVisibility(View.GONE);
        }

        // 101 and 102 are also the request codes of the account and category pickers, so
        // onActivityResult passes its request code straight through here.
        setUpCategoryAndSubcategory(101, details.getAccountCategoryId(), details.getAccountSubCategoryId());
        setUpCategoryAndSubcategory(102, details.getIEcategoryId(), details.getIEsubCategoryId());

        // An amount of 0 leaves the field empty, so a new entry does not start with a zero typed
        // in.
        if (details.getAmount() != 0) {
            amountEt.setText(GlobalConstants.formatDouble(details.getAmount()));
        }
        contentsEt.setText(details.getContents());
        memoEt.setText(details.getMemo());

        // The currency symbol is chosen from currency_symbols by the global CURRENCY_FORMAT index.
        amountTitleTv.setText("Amount (" + getActivity().getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT] + ")");

        //images
        if (fromRepeat) {
            cameraIv.setVisibility(View.GONE);
        } else {
            setUpImages();
        }
    }

    private void setUpImages() {

        // check if the images url exists
        for (int i = 0; i < images.size(); i++) {

            // Each stored photo whose file is gone is deleted from the database and the list; i--
            // makes the loop re-check the element that shifted into the freed index, for example
            // [a, missing, c] removes index 1 and then checks c at index 1.
            File targetFile = new File(images.get(i).getImageUrl());

            if (!targetFile.exists()) {

                mViewModel.deleteImage(images.get(i));
                images.remove(i);
                i--;
            }
        }

        //set up image views
        for (int i = 0; i < images.size(); i++) {
            // Image i goes into slot i; setPic starts its thumbnail decode in the background and
            // setPhotoOptions recomputes the camera button after each one.
            mCurrentImagePosition = i;
            mCurrentPhotoPath[i] = images.get(i).getImageUrl();
            setPic(mCurrentImagePosition);
            setPhotoOptions();
        }
    }

    /**
     * Looks up the chosen ids through the view models and copies id and name into details; an id
     * of 0 leaves that part as it is, and a failed lookup resets it to 0 and an empty name.
     */
    void setUpCategoryAndSubcategory(int type, long categoryId, long subCategoryId) {

        //change category and subcategory names
        switch (type) {

            case 101: //asset

                if (categoryId != 0) {
                    Category category = mCategoryViewModel.getSingleCategory(categoryId);
                    if (category != null) {
                        details.setAccountCategoryId(category.getId());
                        details.setAccountCategoryName(category.getName());
                    } else {
                        details.setAccountCategoryId(0);
                        details.setAccountCategoryName("");
                    }
                }

                if (subCategoryId != 0) {
                    SubCategory subCategory = mSubCategoryViewModel.getSingleSubcategory(subCategoryId);
                    if (subCategory != null) {
                        // For the account only the subcategory name is shown in the label.
                        accountTv.setText(subCategory.getName());
                        details.setAccountSubCategoryId(subCategory.getId());
                        details.setAccountSubCategoryName(subCategory.getName());
                    } else {
                        details.setAccountSubCategoryId(0);
                        details.setAccountSubCategoryName("");
                    }
                }

                break;

            case 102: //income category
                // The label is built as "category/subcategory", for example "Salary/Bonus"; with
                // subcategories turned off or a subcategory id of 0 the stored subcategory is
                // cleared and the label is the category name alone.
                String category_name = "";
                if (categoryId != 0) {
                    Category category = mCategoryViewModel.getSingleCategory(categoryId);
                    if (category != null) {
                        category_name += category.getName();
                        details.setIEcategoryId(category.getId());
                        details.setIEcategoryName(category.getName());
                    } else {
                        details.setIEcategoryId(0);
                        details.setIEcategoryName("");

                    }
                }

                if (subCategoryId != 0 && isSubcategoryEnabled()) {
                    SubCategory subCategory = mSubCategoryViewModel.getSingleSubcategory(subCategoryId);
                    if (subCategory != null) {

                        category_name += "/" + subCategory.getName();
                        details.setIEsubCategoryId(subCategory.getId());
                        details.setIEsubCategoryName(subCategory.getName());

                    } else {
                        details.setIEsubCategoryId(0);
                        details.setIEsubCategoryName("");
                    }
                }else {

                    details.setIEsubCategoryId(0);
                    details.setIEsubCategoryName("");
                }

                categoryTv.setText(category_name);
                break;
        }

    }

    /*
        CAMERA METHODS

     */
    public void showPopupMenu() {

        // The menu is anchored to the camera icon, and its choices go to onMenuItemClick.
        PopupMenu popupMenu = new PopupMenu(getActivity(), cameraIv);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.image_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(this);
        popupMenu.show();
    }

    private void dispatchTakePictureIntent() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing is launched when no camera app can take the intent; createImageFile runs first
        // so the slot's path is known before the camera writes to it, and the answer arrives as
        // request 105.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {

                // The authority must match the FileProvider declared in the app manifest; the
                // camera app writes the full-size image through this Uri.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.apps.moneymanagement.fileprovider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

                startActivityForResult(intent, 105);

            }
        }

    }

    private void dispatchGalleryIntent() {

        // The gallery is opened only once the storage permission is held; otherwise the request
        // goes out as 107 and onRequestPermissionsResult opens the gallery on grant.
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        int hasPermission = ActivityCompat.checkSelfPermission(getActivity(), permission);

        if (hasPermission == PackageManager.PERMISSION_GRANTED) {

            openGalleryImages();
        } else {

            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 107);
        }
    }

    private void openGalleryImages() {

        // The answer arrives as request 106 with a content Uri, which onActivityResult turns into
        // a file path through getPath.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivityForResult(intent, 106);
        }
    }

    private File createImageFile() throws IOException {

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // createTempFile appends a unique number to this prefix, and the file lands in the app's
        // own external pictures folder.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for the current image slot
        mCurrentPhotoPath[mCurrentImagePosition] = image.getAbsolutePath();

        return image;
    }

    private void setPic(int position) {
        // Decoding runs off the main thread; the task shows the slot before decoding and fills or
        // removes it afterwards.
        new UpdateImageAsyncTask(position).execute();
    }

    private void viewImage(int position) {

        // A full-screen dialog shows the slot's file decoded at full resolution, with no sampling.
        Dialog builder = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
        builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        builder.setContentView(R.layout.dialog_full_image);

        ImageView imageView = builder.findViewById(R.id.photo_view);
        Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath[position]);
        imageView.setImageBitmap(bitmap);
        Window window = builder.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.CENTER;
        // The blur-behind flag is cleared on the window before it is shown.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        builder.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        builder.show();
    }

    private void removePic(int position) {

        // The database row is not deleted here; for a stored entry updateDetailsIntoDatabase
        // deletes it on update, by comparing images against totalImagesList.
        thumbnailLayout[position].setVisibility(View.GONE);

        //remove the image of this slot's path from images arraylist (delete is at database); its
        //index there need not be the slot's
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getImageUrl().equals(mCurrentPhotoPath[position])) {
                images.remove(i);
                break;
            }
        }

        // The path is cleared only after the search above, because the search matches on this
        // path.
        mCurrentPhotoPath[position] = null;

        //update camera options
        setPhotoOptions();
    }

    private void setPhotoOptions() {

        // The camera button shows while any slot is empty and hides when all three are full;
        // onMenuItemClick uses the same null test to pick a slot.
        boolean hasEmpty = false;
        for (int i = 0; i < 3; i++) {
            if (mCurrentPhotoPath[i] == null) {
                hasEmpty = true;
                break;
            }
        }

        if (hasEmpty) {
            if (cameraIv.getVisibility() == View.GONE) {
                cameraIv.setVisibility(View.VISIBLE);
            }
        } else {
            cameraIv.setVisibility(View.GONE);
        }
    }


    /*
        LISTENERS
     */

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.datepicker:

                DialogFragment dialog = new DatePickerFragment();
                Bundle bundle = new Bundle();
                // The picker starts from the current timestamp, and its answer comes back through
                // onDateSet.
                bundle.putLong("timestamp", Long.parseLong(details.getTimestamp()));
                dialog.setArguments(bundle);
                dialog.show(getChildFragmentManager(), "datePicker");

                break;

            case R.id.timepicker:

                DialogFragment dialogtime = new TimePickerFragment();
                Bundle bundletime = new Bundle();
                bundletime.putLong("timestamp", Long.parseLong(details.getTimestamp()));
                dialogtime.setArguments(bundletime);
                dialogtime.show(getChildFragmentManager(), "timePicker");

                break;

            case R.id.repeat_iv:

                showRepeatOptionsDialog();

                break;
            case R.id.account:

                // The account picker always offers subcategories, unlike the category picker,
                // which follows the settings; its answer returns as 101.
                GlobalConstants.CATEGORY_TYPE = 3;
                Intent asset_intent = new Intent(getActivity(), CategoryManagementActivity.class);
                asset_intent.putExtra("subcategoryEnabled", true);
                asset_intent.putExtra("sendBackData", 101);
                startActivityForResult(asset_intent, 101);

                break;

            case R.id.category:

                Intent category_intent = new Intent(getActivity(), CategoryManagementActivity.class);
                // The category picker follows the subcategory setting and receives this tab's
                // type; its answer returns as 102.
                category_intent.putExtra("subcategoryEnabled", subcategoryEnabled);
                category_intent.putExtra("sendBackData", 102);
                category_intent.putExtra("categoryType", getType());
                startActivityForResult(category_intent, 102);

                break;

            case R.id.camera:

                showPopupMenu();

                break;

            case R.id.thumbnail1:

                viewImage(0);

                break;

            case R.id.thumbnail2:

                viewImage(1);

                break;

            case R.id.thumbnail3:

                viewImage(2);

                break;

            case R.id.cancel_thumbnail1:

                removePic(0);

                break;

            case R.id.cancel_thumbnail2:

                removePic(1);

                break;

            case R.id.cancel_thumbnail3:

                removePic(2);

                break;
            case R.id.save_button:

                // Save validates, fills an empty amount, inserts and closes the activity; continue
                // does the same but clears the form for another entry instead.
                if (checkFields()) {

                    updateFields();
                    saveDetailsIntoDatabase();
                    getActivity().finish();
                }

                break;

            case R.id.continue_button:

                if (checkFields()) {
                    updateFields();
                    saveDetailsIntoDatabase();
                    resetView();
                }

                break;

            case R.id.update_button:

                // Update closes the activity from inside updateDetailsIntoDatabase, and only when
                // the entry has an id.
                if (checkFields()) {
                    updateFields();
                    updateDetailsIntoDatabase();
                }

                break;

            case R.id.delete_button:

                // Delete runs without field checks.
                deleteDetailsFromDatabase();

                break;


        }
    }

    private void saveDetailsIntoDatabase() {

        if(details != null) {

            // The tab's type: 1 income, 2 expense, 3 transfer.
            details.setType(getType());
            // updateFields has run first, so an empty amount field has been refilled before it is
            // parsed here.
            long report_id = 0;

            details.setAmount(Double.valueOf(amountEt.getText().toString()));
            details.setContents(contentsEt.getText().toString());
            details.setMemo(memoEt.getText().toString());

            // Photos are linked to the new row only when the insert returned an id above 0.
            report_id = insertDetails();

            if (report_id > 0 && images.size() > 0) {

                for (int i = 0; i < images.size(); i++)
                    images.get(i).setDetailsId(report_id);

                mViewModel.insertImageList(images);
            }

            //if has repeat then save repeat too
            if(details.getRepeatType() > 0) {

                // The schedule copies the entry and its next date is midnight at the start of the
                // next period; the generated repeat id is stored back on it.
                Repeat repeat = new Repeat();

                repeat.setUpDetails(details);
                repeat.setNextTimestamp(String.valueOf(getNextDetailsCreationDate(details)));

                repeat.setRepeatId(mRepeatViewModel.insert(repeat));

                //repeat and save all details if needed
                long todays_day = Calendar.getInstance().getTimeInMillis();
                long repeat_day = Long.parseLong(repeat.getNextTimestamp());

                Boolean mUpdate = false;
                while (todays_day > repeat_day) {

                    mUpdate = true;

                    // From here on details refers to the repeat's entry, stamped with the missed
                    // date before each insert.
                    details = repeat.getDetails();
                    details.setTimestamp(String.valueOf(repeat_day));
                    mViewModel.insert(details);

                    //update repeat schedule
                    repeat_day = getNextDetailsCreationDate(details);
                    repeat.setNextTimestamp(String.valueOf(repeat_day));
                }

                // The repeat row is written again only when at least one copy was inserted;
                // otherwise the next date given at insert stands.
                if(mUpdate) {

                    //if details is saved then update nextrepeat
                    mRepeatViewModel.update(repeat);
                }
            }

        }
    }

    private long getNextDetailsCreationDate(Details details) {
        //get next repeat day
        String[] repeat_type_indexes = getActivity().getResources().getStringArray(R.array.repeat_type_index);
        // repeat_type_index is parsed to ints, and its entries 1, 2 and 3 are compared with the
        // repeat type to choose a day, month or year step.
        int[] repeat_type_indexes_int = new int[repeat_type_indexes.length];

        for (int i = 0; i < repeat_type_indexes.length; i++) {
            repeat_type_indexes_int[i] = Integer.parseInt(repeat_type_indexes[i]);
        }

        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(Long.parseLong(details.getTimestamp()));

        if (details.getRepeatType() == repeat_type_indexes_int[1]) { //next day
            calendar.set(Calendar.DATE,calendar.get(Calendar.DATE)+1);
        } else if (details.getRepeatType() == repeat_type_indexes_int[2]) { //next month
            // Calendar is lenient by default, so month 11 (December) plus one rolls over to
            // January of the next year.
            calendar.set(Calendar.MONTH,calendar.get(Calendar.MONTH)+1);
        } else if (details.getRepeatType() == repeat_type_indexes_int[3]) { //next year
            calendar.set(Calendar.YEAR,calendar.get(Calendar.YEAR)+1);
        }

        //set time to zero
        calendar.set(Calendar.HOUR_OF_DAY, calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        calendar.set(Calendar.MINUTE, calendar.getActualMinimum(Calendar.MINUTE));
        calendar.set(Calendar.SECOND, calendar.getActualMinimum(Calendar.SECOND));
        calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));

        return calendar.getTimeInMillis();
    }

    private void updateDetailsIntoDatabase() {

        if (details.getId() != 0) {
            details.setAmount(Double.parseDouble(amountEt.getText().toString()));
            details.setContents(contentsEt.getText().toString());
            details.setMemo(memoEt.getText().toString());

            updateDetails();

            // New photos, those with id 0, are inserted under this entry's id and the returned ids
            // are stored back on them.
            for (int i = 0; i < images.size(); i++) {

                if (images.get(i).getId() == 0) {

                    images.get(i).setDetailsId(details.getId());
                    long image_id = mViewModel.insertImage(images.get(i));
                    images.get(i).setId(image_id);
                }
            }

            // Every photo loaded at open that no longer appears in images, matched by id, is
            // deleted; for example loaded ids {5, 6} with images now {5, 9} deletes 6.
            for (int i = 0; i < totalImagesList.size(); i++) {


                //search image from totalimageslist into available images
                boolean exist = false;
                for (int i2 = 0; i2 < images.size(); i2++) {

                    if (totalImagesList.get(i).getId() == images.get(i2).getId()) {

                        exist = true;
                        break;
                    }

                }

                //if exist is false then remove it
                if (!exist) {

                    mViewModel.deleteImage(totalImagesList.get(i));
                }

            }

            getActivity().finish();
        }
    }

    private void deleteDetailsFromDatabase() {

        if(details.getId() != 0) {

            // Opened from the repeat list, the record is deleted as a Repeat whose id is taken
            // from details; otherwise the deleteDetails hook is used.
            if(fromRepeat) {

                Repeat repeat = new Repeat();

                repeat.setId(details.getId());
                repeat.setUpDetails(details);

                mRepeatViewModel.delete(repeat);

            } else {

                deleteDetails();
            }
            getActivity().finish();
        }
    }

    private boolean checkFields() {

        // The first failing check wins, in the order asset, category, amount; an empty amount
        // passes here and updateFields handles it.
        String assetsTitle = accountTv.getText().toString().trim();
        String categoryTitle = categoryTv.getText().toString().trim();
        String toastMessage = "";
        if (assetsTitle.isEmpty()) {

            toastMessage = "Please select specific asset!";
        } else if (categoryTitle.isEmpty()) {

            toastMessage = "Please select specific category!";
        } else if (amountEt.getText().toString().equals(".")) {

            toastMessage = "Please enter a valid amount!";
        } else {
            return true;
        }

        Toast.makeText(getActivity(), toastMessage, Toast.LENGTH_LONG).show();
        return false;
    }

    private void updateFields() {

        // An empty field is replaced by the entry's stored amount, formatted, so the later parse
        // gets text to read.
        if(amountEt.getText().toString() == null || amountEt.getText().toString().equals("")) {

            amountEt.setText(GlobalConstants.formatDouble(details.getAmount()));
        }

    }

    private void showRepeatOptionsDialog () {
        AlertDialog.Builder mAlert = new AlertDialog.Builder(getContext());
        // The chosen option's index is stored as the repeat type, the same index setUpData uses
        // for the label; saveDetailsIntoDatabase creates a schedule only for a type above 0.
        final String[] repeat_options = getResources().getStringArray(R.array.repeat_type);

        mAlert.setItems(repeat_options,new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Choosing option 0 resets the label and the repeat type.
                if(which == 0) {

                    repeatTv.setText(getResources().getString(R.string.repeat_default_text));
                    details.setRepeatType(0);
                } else {

                    repeatTv.setText(repeat_options[which]);

                    details.setRepeatType(which);
                }
                dialog.dismiss();
            }
        });
        mAlert.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only request 107 is handled; on a grant the gallery opens for the slot chosen before the
        // request, and on a denial a toast is shown.
        switch (requestCode) {

            case 107:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openGalleryImages();

                } else {

                    Toast.makeText(getContext(), "You have denied this permission!", Toast.LENGTH_SHORT).show();
                }

                break;

            default:
                break;
        }

    }

    /*
        ACTION BAR
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is built only because setUpView called setHasOptionsMenu.
        inflater.inflate(R.menu.details_management_menu, menu);

        //remove bookmark when opened from a repeat entry
        if(fromRepeat) {

            menu.removeItem(R.id.app_bar_bookmark);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

         if(id == R.id.app_bar_bookmark) {

             // A new entry opens the bookmark list; a stored entry is first checked for an
             // existing bookmark with the same timestamp.
             if(details.getId() == 0) {

                 startActivity(new Intent(getActivity(), BookmarksActivity.class));

             } else {
                 //check if there is a bookmark already with this timestamp
                 final LiveData<List<Bookmark>> bookmarkData = mBookmarkViewModel.getBookmarkByTimestamp(details.getTimestamp());
                 bookmarkData.observe(getViewLifecycleOwner(), new Observer<List<Bookmark>>() {
                     @Override
                     public void onChanged(List<Bookmark> bookmarks) {
                         // Answers this tap once; a later change asks nothing again.
                         bookmarkData.removeObserver(this);

                         if(bookmarks.size() == 0) {

                             registerBookmark();

                         } else {

                             Toast.makeText(getActivity(),"This entry already registered in bookmark list!",Toast.LENGTH_LONG).show();
                         }
                     }
                 });
             }
         }

        return super.onOptionsItemSelected(item);
    }

    private void registerBookmark() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to register to bookmark?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                //save bookmark into database
                Bookmark bookmark = new Bookmark();
                bookmark.setUpDetails(details);
                //set order
                bookmark.setOrder(mBookmarkViewModel.getNumberOfRows());
                mBookmarkViewModel.insert(bookmark);

                Toast.makeText(getActivity(), "Bookmark successfully created!", Toast.LENGTH_LONG).show();

                getActivity().finish();
            }
        });

        // The button does nothing beyond the dialog's own dismissal.
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.create();

        builder.show();
    }
    /*
        POPUP CAMERA MENU
     */

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.popup_options_camera:

                // The first empty slot is chosen, for example paths [a, null, c] give slot 1; when
                // all are full nothing is launched, though the item still counts as handled.
                for (int i = 0; i < 3; i++) {
                    if (mCurrentPhotoPath[i] == null) {

                        mCurrentImagePosition = i;
                        dispatchTakePictureIntent();

                        break;
                    }
                }

                return true;

            case R.id.popup_options_gallery:

                for (int i = 0; i < 3; i++) {
                    if (mCurrentPhotoPath[i] == null) {

                        mCurrentImagePosition = i;
                        dispatchGalleryIntent();

                        break;
                    }
                }

                return true;

            default:

                return false;
        }

    }

    /*
        ACTIVITY ANSWERS
     */

    @Override
    public void onActivityResult( int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result changes state; the picker answers carry the chosen ids, with 0 when an
        // extra is absent.
        if(resultCode == getActivity().RESULT_OK) {

            switch (requestCode) {

                case 101:
                    setUpCategoryAndSubcategory(101, data.getLongExtra("categoryId", 0),
                            data.getLongExtra("subcategoryId", 0));

                    break;

                case 102:
                    setUpCategoryAndSubcategory(102, data.getLongExtra("categoryId", 0),
                            data.getLongExtra("subcategoryId", 0));

                    break;

                case 105: //camera
                    // The camera wrote into the path createImageFile reserved; the new Images row
                    // takes the entry's id, which saveDetailsIntoDatabase replaces with the
                    // inserted id for a new entry.
                    setPic(mCurrentImagePosition);
                    setPhotoOptions();

                    images.add(new Images(details.getId(), mCurrentPhotoPath[mCurrentImagePosition]));

                    break;

                case 106: //gallery

                    Uri filePath = data.getData(); //Here is the image's Url

                    // A path that cannot be resolved leaves the slot empty and adds nothing to
                    // images.
                    String source = getPath(getActivity(), filePath);
                    if (source != null && !source.isEmpty()) {

                        mCurrentPhotoPath[mCurrentImagePosition] = source;
                        setPic(mCurrentImagePosition);
                        setPhotoOptions();

                        //save it to images temporarily
                        images.add(new Images(details.getId(), mCurrentPhotoPath[mCurrentImagePosition]));
                    }

                    break;

            }
        } else if (resultCode == getActivity().RESULT_CANCELED) {

            switch (requestCode) {

                case 105: //camera

                // A cancelled request frees the slot that was reserved for it.
                mCurrentPhotoPath[mCurrentImagePosition] = null;

                    break;

                case 106: //gallery

                    mCurrentPhotoPath[mCurrentImagePosition] = null;

                    break;
            }
        }
    }

    /*
        SAVE STATE
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in onCreateView's recreation branch.
        outState.putParcelable("details",details);
        outState.putParcelableArrayList("images",images);
        outState.putParcelableArrayList("totalImagesList",totalImagesList);
        outState.putStringArray("mCurrentPhotoPath",mCurrentPhotoPath);
        outState.putInt("mCurrentImagePosition",mCurrentImagePosition);
    }

    /*
    On date set from datepickerfragment
     */
    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {

        // The time of day is kept and only the date is replaced; month is zero-based as in
        // Calendar.
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(details.getTimestamp()));
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        int format = GlobalConstants.DATE_FORMAT;

        String[] date_formats = getResources().getStringArray(R.array.date_format_titles);
        String date_pattern = date_formats[format];
        SimpleDateFormat sdf = new SimpleDateFormat(date_pattern);

        SimpleDateFormat day_name_format = new SimpleDateFormat("(EEE)");

        // The pattern comes from date_format_titles by the global DATE_FORMAT index, followed by
        // the short weekday in brackets, such as "(Mon)".
        String date_string = sdf.format(cal.getTime()) + " " + day_name_format.format(cal.getTime());

        datepicker.setText(date_string);
        details.setTimestamp(String.valueOf(cal.getTimeInMillis()));
    }

    @Override
    public void onTimeSet(int hourOfDay, int minute) {

        // A 12-hour label, for example 14:05 shows as "2:05 PM"; seconds and milliseconds of the
        // timestamp are kept.
        SimpleDateFormat time_format = new SimpleDateFormat("h:mm a");

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(Long.parseLong(details.getTimestamp()));
        cal.set(Calendar.HOUR_OF_DAY, hourOfDay);
        cal.set(Calendar.MINUTE, minute);

        details.setTimestamp(String.valueOf(cal.getTimeInMillis()));
        timepicker.setText(time_format.format(cal.getTime()));
    }


    /*
        CLASS ASYNC TASKS
     */

    private class UpdateImageAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        /**
         * The slot this task decodes into, fixed when the task is created.
         */
        private int imagePosition;

        private UpdateImageAsyncTask(int position) {
            this.imagePosition = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown on the main thread first so the thumbnail can be laid out and get a width,
            // which the background step waits for.
            thumbnailLayout[imagePosition].setVisibility(View.VISIBLE);
        }

        @Override
        protected Bitmap doInBackground( final Void... voids) {

            // wait until the thumbnail has been laid out
            while(thumbnailIv[imagePosition].getWidth() == 0) {

            }

            final int targetW = thumbnailIv[imagePosition].getWidth();
            // The target height is half the width, for example 300 pixels wide gives 150 tall.
            final int targetH = thumbnailIv[imagePosition].getWidth() / 2;

            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // A bounds-only decode reads the photo's size without loading its pixels.
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mCurrentPhotoPath[imagePosition], bmOptions);
            final int photoW = bmOptions.outWidth;
            final int photoH = bmOptions.outHeight;

            // Determine how much to scale down the image
            final int scaleFactor = Math.min(photoW / targetW, photoH / targetH);

            // Decode the image file into a Bitmap sized to fill the view
            bmOptions.inJustDecodeBounds = false;
            bmOptions.inSampleSize = scaleFactor;
            bmOptions.inPurgeable = true;

            // scale bitmap to fit image view
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath[imagePosition], bmOptions);
            // A file that can't be decoded gives no bitmap, which onPostExecute handles.
            if (bitmap == null) return null;

            int w,h,x,y;

            // The crop is the target size, or the whole bitmap side where that side is smaller.
            if (bitmap.getWidth() >= targetW) {
                w = targetW;
            } else {

                w = bitmap.getWidth();
            }

            if (bitmap.getHeight() >= targetH) {
                h = targetH;
            } else {
                h = bitmap.getHeight();
            }

            x = 0;
            // The crop starts a third of the way down when that leaves room for targetH rows; for
            // example a height of 750 with a target of 150 gives y = 247, otherwise it starts at
            // the top.
            y = bitmap.getHeight() * 0.33 + targetH < bitmap.getHeight() ? (int) (bitmap.getHeight() * 0.33) : 0;

            return Bitmap.createBitmap(bitmap, x, y, w, h);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);

            // A null bitmap undoes the slot through removePic, which also drops the slot's image
            // from images.
            if (bitmap == null) {

                Toast.makeText(getContext(),
                        "Please provide a larger image!",
                        Toast.LENGTH_SHORT).show();

                removePic(imagePosition);

            } else {

                // The cropped strip is shown in the slot's thumbnail, while viewImage shows the
                // full file.
                thumbnailIv[imagePosition].setImageBitmap(bitmap);
            }

        }
    }
}
