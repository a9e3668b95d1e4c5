/*
 * Runs the settings screen: it opens the category, repeat, reminder and subscription screens,
 * edits the currency and date format, turns the PIN lock on and off, and backs up, restores or
 * erases the app database. Stored settings arrive through the activity-scoped SettingsViewModel's
 * LiveData. Choices are written both to static GlobalConstants fields and back through the view
 * model. Backup and restore close AppDatabase, copy the database file on an AsyncTask, and then
 * refresh it. Restore and reset finish the host activity and start MainActivity again. Permission
 * and picker answers come back through onRequestPermissionsResult and onActivityResult, matched by
 * request code.
 */
package com.apps.moneymanagement.Fragments;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.apps.moneymanagement.Activities.CategoryManagementActivity;
import com.apps.moneymanagement.Activities.MainActivity;
import com.apps.moneymanagement.Activities.NoticiationActivity;
import com.apps.moneymanagement.Activities.RepeatActivity;
import com.apps.moneymanagement.Database.AppDatabase;
import com.apps.moneymanagement.Database.Entity.Settings;
import com.apps.moneymanagement.Others.FilePickerActivity;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.Others.LockScreen;
import com.apps.moneymanagement.Others.SessionManager;
import com.apps.moneymanagement.R;
import com.apps.moneymanagement.Service.NotificaitonService;
import com.apps.moneymanagement.Subscription.SubscriptionActivity;
import com.apps.moneymanagement.ViewModel.SettingsViewModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Fragment that also acts as the single click listener for every option row; onClick dispatches on
 * the clicked view's id.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Full path of the backup file built by exportOperation. It is kept in a field so the
     * background copy and the share intent in onPostExecute read the same path.
     */
    String filename;
    /**
     * Path of the live database file. It is filled in just before a backup copy and used as the
     * copy source.
     */
    String DB_FILEPATH;
    private String TAG=SettingsFragment.class.getSimpleName();

    private View rootView;
    private SettingsViewModel mViewModel;
    private TextView options_category_income, options_category_expense, options_category_account, options_repeat;
    private RelativeLayout options_currency;
    private TextView options_currency_symbol;
    private RelativeLayout options_dateformat;
    private TextView options_dateformat_date;
    private TextView options_backup, options_restore, options_reset;
    /**
     * Internal backup targets. exportDb maps the dialog's list index (0 for Device, 1 for Cloud)
     * onto these values.
     */
    private final int DEVICE = 1;
    private final int CLOUD = 2;
    private Switch subcategory_switch;
    /**
     * Mirrors the stored subcategory flag and is passed to CategoryManagementActivity. It stays
     * true until the first non-empty settings list arrives.
     */
    private boolean subcategoryEnabled = true;
    private TextView pin_change;
    private Switch pin_lock_switch;
    private TextView reminder;
    private TextView subscription;

    /**
     * Request code that routes the LockScreen result back to updatePinLock in onActivityResult.
     */
    public static final int ACTION_PASSCODE_ADDED = 666;
    /**
     * Request code for the system content chooser used by a cloud restore.
     */
    public static final int REQUEST_CODE_RESTORE = 14;
    /**
     * Request code for FilePickerActivity, used by a device restore.
     */
    public static final int REQUEST_FILE_PICKER = 80;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Builds the view and wires it up. rootView must be inflated before addBanner and setUpView
     * run, because both look up views inside it. The cast assumes the host activity is
     * MainActivity.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((MainActivity) getActivity()).getSupportActionBar().setTitle("Settings");
        rootView = inflater.inflate(R.layout.fragment_settings, container, false);
        addBanner();
        setUpViewModel();
        setUpView();

        //Start service
        Intent service = new Intent(getContext(), NotificaitonService.class);
        // An already running notification service is stopped before startService is called, so
        // each opening of this screen sends a new start to it.
        if (isMyServiceRunning(NotificaitonService.class)) {
            getActivity().stopService(service);
        }
        getActivity().startService(service);

        return rootView;
    }

    /**
     * Always requests an ad, but shows the banner only when SessionManager reports no
     * subscription.
     */
    private void addBanner() {
        AdView mAdView = rootView.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        SessionManager sessionManager = new SessionManager(getContext());
        mAdView.loadAd(adRequest);
        if(!sessionManager.getSubscription())
            mAdView.setVisibility(View.VISIBLE);
        else
            mAdView.setVisibility(View.GONE);
    }

    /**
     * Scopes the view model to the host activity, so it is shared with other fragments of that
     * activity. The observer is bound to the view lifecycle, so it stops when the view is
     * destroyed. Only the first Settings row is used. An empty list leaves the switch at its
     * layout default.
     */
    private void setUpViewModel() {
        mViewModel = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
        LiveData<List<Settings>> list = mViewModel.getSettings();
        list.observe(getViewLifecycleOwner(), new Observer<List<Settings>>() {
            @Override
            public void onChanged(List<Settings> settings) {
                if (settings.size() == 0) {
                    return;
                }
                updateView(settings.get(0));
            }
        });
    }

    /**
     * Hides the selection-count item in the action bar whenever the menu is prepared while this
     * fragment is shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.title_selected);
        if(item!=null){
            item.setVisible(false);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {

        //Hide select count from actionbar in this fragment
        MenuItem item = menu.findItem(R.id.title_selected);
        if(item!=null){
            item.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Looks up every option view, fills in the current currency symbol and date sample from
     * GlobalConstants, and attaches the listeners. setHasOptionsMenu is needed for the menu
     * callbacks above to be called.
     */
    private void setUpView() {
        setHasOptionsMenu(true);
        options_category_income = rootView.findViewById(R.id.options_category_income);
        options_category_expense = rootView.findViewById(R.id.options_category_expense);
        options_category_account = rootView.findViewById(R.id.options_category_account);
        options_repeat = rootView.findViewById(R.id.options_repeat);
        options_currency = rootView.findViewById(R.id.options_currency);
        options_currency_symbol = rootView.findViewById(R.id.options_currency_symbol);
        options_dateformat = rootView.findViewById(R.id.options_dateformat);
        options_dateformat_date = rootView.findViewById(R.id.options_dateformat_date);
        options_backup = rootView.findViewById(R.id.options_backup);
        options_restore = rootView.findViewById(R.id.options_restore);
        options_reset = rootView.findViewById(R.id.options_reset);
        pin_change = rootView.findViewById(R.id.pin_change);
        subcategory_switch = rootView.findViewById(R.id.subcategory_switch);
        pin_lock_switch = rootView.findViewById(R.id.pin_lock_switch);
        reminder = rootView.findViewById(R.id.reminder);
        subscription = rootView.findViewById(R.id.subscription);

        // GlobalConstants.CURRENCY_FORMAT is used as an index into currency_symbols, so it must
        // fall within that array's bounds.
        options_currency_symbol.setText(getActivity().getResources().getStringArray(R.array.currency_symbols)[GlobalConstants.CURRENCY_FORMAT]);
        setUpDateFormat(GlobalConstants.DATE_FORMAT);

        options_category_income.setOnClickListener(this); //CATEGORY_TYPE equals 1
        options_category_expense.setOnClickListener(this); //CATEGORY_TYPE equals 2
        options_category_account.setOnClickListener(this);//CATEGORY_TYPE equals 3
        options_repeat.setOnClickListener(this);
        options_currency.setOnClickListener(this);
        options_dateformat.setOnClickListener(this);

        options_backup.setOnClickListener(this);
        options_restore.setOnClickListener(this);
        options_reset.setOnClickListener(this);
        pin_change.setOnClickListener(this);
        reminder.setOnClickListener(this);
        subscription.setOnClickListener(this);
        //PinLock Switch
        updatePinLock();
        pin_lock_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch off stores -1 as the passcode, which updatePinLock reads as
                // "no PIN", and greys out the change-PIN row. Turning it on opens LockScreen with
                // ScreenType 1; the result comes back under ACTION_PASSCODE_ADDED.
                if (!isChecked) {
                    pin_lock_switch.setChecked(false);
                    SessionManager.getInstance(getActivity().getApplicationContext()).setPasscode(-1);
                    pin_change.setTextColor(getResources().getColor(android.R.color.darker_gray));
                } else {
                    Intent i = new Intent(getActivity(), LockScreen.class);
                    i.putExtra("ScreenType", 1);
                    startActivityForResult(i, ACTION_PASSCODE_ADDED);
                }
            }
        });
    }

    /**
     * Syncs the switch and the change-PIN row colour with the stored passcode, where -1 means no
     * PIN is set. It is called at setup and after LockScreen returns RESULT_OK.
     */
    private void updatePinLock() {
        if(SessionManager.getInstance(getActivity().getApplicationContext()).getPasscode()==-1){
            pin_lock_switch.setChecked(false);
            pin_change.setTextColor(getResources().getColor(android.R.color.darker_gray));
        }else{
            pin_lock_switch.setChecked(true);
            pin_change.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    /**
     * Called for every LiveData emission, so the listener is replaced each time. The new listener
     * writes into the same Settings instance that was received and saves it through the view
     * model. The switch is set before the listener is replaced, so the programmatic setChecked
     * reaches the previous listener, which holds an earlier Settings instance.
     */
    private void updateView(final Settings settings) {
        subcategoryEnabled = settings.getSubCategoryStatus();
        subcategory_switch.setChecked(subcategoryEnabled);
        subcategory_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                settings.setSubCategoryStatus(b);
                mViewModel.update(settings);
            }
        });
    }

    /**
     * Single-choice dialog over currency_format_titles. The chosen index is also used against
     * currency_symbols, so both arrays must have the same order and length. For example, choosing
     * item 2 shows currency_symbols[2].
     */
    void showCurrencyDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setSingleChoiceItems(getResources().getStringArray(R.array.currency_format_titles), GlobalConstants.CURRENCY_FORMAT, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The static format changes at once, even when getSingleSettings returns null and
                // nothing is saved.
                GlobalConstants.CURRENCY_FORMAT = item;

                Settings settings = mViewModel.getSingleSettings();
                if (settings != null) {
                    settings.setCurrency(item);
                    mViewModel.update(settings);
                }
                options_currency_symbol.setText(getResources().getStringArray(R.array.currency_symbols)[item]);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Routes each option row to its action by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.options_category_income:
                // The category type is passed through the static GlobalConstants field, not
                // through the intent. Only the editable and subcategory flags travel as extras.
                GlobalConstants.CATEGORY_TYPE = 1;
                Intent intent1 = new Intent(getActivity(), CategoryManagementActivity.class);
                intent1.putExtra("editable", true);
                intent1.putExtra("subcategoryEnabled", subcategoryEnabled);
                startActivity(intent1);

                break;
            case R.id.options_category_expense:
                GlobalConstants.CATEGORY_TYPE = 2;
                Intent intent2 = new Intent(getActivity(), CategoryManagementActivity.class);
                intent2.putExtra("editable", true);
                intent2.putExtra("subcategoryEnabled", subcategoryEnabled);
                startActivity(intent2);
                break;
            case R.id.options_category_account:
                GlobalConstants.CATEGORY_TYPE = 3;
                Intent intent3 = new Intent(getActivity(), CategoryManagementActivity.class);
                intent3.putExtra("editable", true);
                intent3.putExtra("subcategoryEnabled", subcategoryEnabled);
                startActivity(intent3);
                break;
            case R.id.options_repeat:
                Intent i = new Intent(getActivity(), RepeatActivity.class);
                startActivity(i);
                break;
            case R.id.options_currency:
                showCurrencyDialog();
                break;
            case R.id.options_dateformat:
                showDateformatDialog();
                break;
            case R.id.options_backup:
                backup();
                break;
            case R.id.options_restore:
                restore();
                break;
            case R.id.options_reset:
                reset();
                break;
            case R.id.pin_change:
                // A new PIN can be set only while the lock switch is on. Otherwise the user gets a
                // hint toast.
                boolean status = pin_lock_switch.isChecked();
                if (!status) {
                    Toast.makeText(getActivity(), getResources().getString(R.string.change_pin_message), Toast.LENGTH_SHORT).show();
                } else {
                    Intent i2 = new Intent(getActivity(), LockScreen.class);
                    i2.putExtra("ScreenType", 1);
                    startActivityForResult(i2, ACTION_PASSCODE_ADDED);
                }
                break;
            case R.id.reminder:
                Intent reminderIntent = new Intent(getActivity(), NoticiationActivity.class);
                startActivity(reminderIntent);
                break;
            case R.id.subscription:
                Intent subscriptionIntent=new Intent(getActivity(),SubscriptionActivity.class);
                startActivity(subscriptionIntent);
                break;
        }
    }

    /**
     * Builds the date-format choices by formatting the current time with each pattern from
     * date_format_titles. The list therefore shows today's date in each format, and the selected
     * index still points at the matching pattern.
     */
    private void showDateformatDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String[] dateformats = getResources().getStringArray(R.array.date_format_titles);
        Calendar calendar = Calendar.getInstance();
        // One SimpleDateFormat is reused; applyPattern replaces its pattern on each pass of the
        // loop.
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        for(int i=0;i<dateformats.length;i++){
            dateFormat.applyPattern(dateformats[i]);
            dateformats[i] = dateFormat.format(calendar.getTime());
        }
        // The selection is stored in GlobalConstants at once and is saved only if a Settings row
        // exists. The sample text is then refreshed with the same index.
        builder.setSingleChoiceItems(dateformats, GlobalConstants.DATE_FORMAT, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                GlobalConstants.DATE_FORMAT = item;

                Settings settings = mViewModel.getSingleSettings();
                if (settings != null) {
                    settings.setDateFormat(item);
                    mViewModel.update(settings);
                }
                setUpDateFormat(item);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Formats the current time with the pattern at position pos in date_format_titles and shows it
     * on the date-format row. pos must be a valid index into that array.
     */
    private void setUpDateFormat(int pos) {
        String formattedDate = getResources().getStringArray(R.array.date_format_titles)[pos];
        SimpleDateFormat sdf = new SimpleDateFormat(formattedDate);
        Calendar calendar = Calendar.getInstance();
        options_dateformat_date.setText(sdf.format(calendar.getTime()));
    }

    /**
     * Asks where to back up. The clicked index (0 for Device, 1 for Cloud) goes straight to
     * exportDb.
     */
    private void backup() {
        String[] arr = {"Device", "Cloud"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Backup");
        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                exportDb(i);
            }
        });
        builder.create();
        builder.show();
    }


    /**
     * A device backup needs WRITE_EXTERNAL_STORAGE. If the permission is missing and a rationale
     * is due, only a toast is shown. Otherwise the permission is requested with code 1001, and
     * onRequestPermissionsResult continues the backup. A cloud backup writes to the app's own
     * external cache and skips the check.
     */
    private void exportDb(int options) {
        if (options == 0) {

            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getActivity(), "You have denied this permission.", Toast.LENGTH_LONG).show();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
                }
            } else if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                exportOperation(DEVICE);
            }

        } else if (options == 1) {
            exportOperation(CLOUD);
        }

    }


    /**
     * Picks the target folder, builds a timestamped .bak file name, and then copies the database
     * on a background task. The name follows day-month-year-hour-minute-second, joined by dashes.
     * A cloud backup is then offered through a share chooser.
     */
    public void exportOperation(final int type) {

        File sd;
        if (type == CLOUD) {
            sd = getActivity().getExternalCacheDir();
        } else {
            String outPutFile;
            // From Android 11 (API 30) the backup folder goes under the public Documents
            // directory. On older versions it sits at the root of external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //access public external directory
                outPutFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/MoneyManagementApp/";
            } else {
                outPutFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MoneyManagementApp/";
            }
            sd = new File(outPutFile);
            if (!sd.mkdirs()) {
                sd.mkdirs();
            }
        }

        String timestamp = new SimpleDateFormat("dd-MM-yyyy-HH-mm-ss").format(new Date());

        if (type == CLOUD) {
            filename = sd.toString() + "/" + timestamp + ".bak";
        } else {
            // For a device backup an empty file is created first at the target path. The copy then
            // writes into it.
            try {
                filename = sd.getAbsolutePath() + File.separator + timestamp + ".bak";
                FileWriter writer = new FileWriter(filename);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The progress dialog is shown in onPreExecute on the UI thread, the copy runs in
        // doInBackground, and the result is handled back on the UI thread.
        AsyncTask<Void, Void, Boolean> createFileTask = new AsyncTask<Void, Void, Boolean>() {
            ProgressDialog progDailog;

            @Override
            protected void onPreExecute() {
                String label = getActivity().getString(R.string.app_name);
                progDailog = ProgressDialog.show(getActivity(), label, "Proccessing...", true);
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean status = false;
                //getting destination file and source file and trying to copy
                DB_FILEPATH = getActivity().getDatabasePath(AppDatabase.DATABASE_NAME).toString();
                try {
                    // The database is closed before its file is copied and refreshed afterwards,
                    // so the copy is made from a closed file and the app then reopens its
                    // database. If copyDbOperation throws, status stays false and the failure
                    // toast is shown.
                    AppDatabase.closeDatabase();
                    status = AppDatabase.getInstance(getActivity()).copyDbOperation(DB_FILEPATH, filename);
                    AppDatabase.refresh(getContext());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return status;
            }

            @Override
            protected void onPostExecute(Boolean success) {
                if (success) {
                    if (type == DEVICE) {
                        Toast.makeText(getContext(), "Backup is created to MoneyManagementApp Folder", Toast.LENGTH_SHORT).show();
                    } else if (type == CLOUD) {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/x-sqlite3");
                        Uri uri = FileProvider.getUriForFile(getContext(), getActivity().getApplicationContext().getPackageName() + ".my.package.name.provider", new File(filename));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Money Management App");
                        shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//Grant permission to share file to e.g. Google Drive
                        getActivity().startActivity(Intent.createChooser(shareIntent, "BACKUP"));

                    }

                } else {
                    Toast.makeText(getContext(), "Something went wrong!!!", Toast.LENGTH_SHORT).show();
                }
                progDailog.dismiss();
            }

        };
        createFileTask.execute();
    }


    /**
     * Dismisses the given dialog after time milliseconds, using a Handler on the calling thread's
     * looper.
     */
    public void timerDelayRemoveDialog(long time, final Dialog d) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                d.dismiss();
            }
        }, time);
    }

    /**
     * Asks where to restore from. The clicked index (0 for Device, 1 for Cloud) goes to importDb.
     */
    private void restore() {
        String[] arr = {"Device", "Cloud"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Restore");
        builder.setItems(arr, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                importDb(i);
            }
        });
        builder.create();
        builder.show();
    }

    /**
     * A device restore checks the storage permission like exportDb but uses code 1002, then opens
     * FilePickerActivity. A cloud restore opens the system content chooser filtered to the SQLite
     * MIME type. Both answers arrive in onActivityResult.
     */
    private void importDb(int options) {

        if (options == 0) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Toast.makeText(getActivity(), "You have denied this permission.", Toast.LENGTH_LONG).show();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
                }
            } else if (ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(getActivity(), FilePickerActivity.class), REQUEST_FILE_PICKER);
            }

        } else if (options == 1) {
            Intent intent_upload = new Intent();
            intent_upload.setType("application/x-sqlite3");
            intent_upload.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent_upload, "RESTORE"), REQUEST_CODE_RESTORE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0) {
            switch (requestCode) {
                case 1001:
                    exportOperation(DEVICE);
                    break;
                case 1002:
                    startActivityForResult(new Intent(getActivity(), FilePickerActivity.class), REQUEST_FILE_PICKER);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        if (requestCode == REQUEST_FILE_PICKER && resultCode == Activity.RESULT_OK) {
            // FilePickerActivity hands back the chosen file as a plain path in the "file_path"
            // extra.
            importOperation(data.getStringExtra("file_path"));
        }else if (requestCode == REQUEST_CODE_RESTORE && resultCode == Activity.RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                Cursor returnCursor = getActivity().getContentResolver().query(uri, null, null, null, null);
                String file_name,file_type;
                // Without a cursor, the name and type are cut from the URI path. For example, a
                // path ending in /backups/data.bak gives the name data.bak and the type bak. With
                // a cursor, the first row's display name supplies the name, and its extension the
                // type.
                if (returnCursor == null) {
                    file_name = uri.getPath().substring(uri.getPath().lastIndexOf("/") + 1);
                    file_type = uri.getPath().substring(uri.getPath().lastIndexOf(".") + 1);
                } else {
                    returnCursor.moveToFirst();
                    file_name = returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    file_type = file_name.substring(file_name.lastIndexOf(".") + 1);
                    returnCursor.close();
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Restore");
                builder.setMessage("Do you want to restore from file : " + file_name);
                builder.setPositiveButton("Restore", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The restore goes ahead only if the type is the SQLite MIME type or the
                        // extension is bak. Anything else opens the wrong-file dialog.
                        if (file_type.equals("application/x-sqlite3") || file_type.equals("bak")) {
                            AsyncTask<Void, Void, Boolean> restoreTask = new AsyncTask<Void, Void, Boolean>() {
                                ProgressDialog progDailog;

                                @Override
                                protected void onPreExecute() {
                                    progDailog = ProgressDialog.show(getActivity(), getString(R.string.app_name), "Proccessing...", true);
                                }

                                @Override
                                protected Boolean doInBackground(Void... voids) {
                                    // The database is closed before its file is overwritten from
                                    // the chosen stream and refreshed afterwards. A stream that
                                    // can't be read is reported as a failure.
                                    AppDatabase.closeDatabase();
                                    boolean restored = true;
                                    try {
                                        restoreDB(getActivity().getContentResolver().openInputStream(data.getData()));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        restored = false;
                                    }
                                    AppDatabase.refresh(getContext());
                                    return restored;
                                }

                                @Override
                                protected void onPostExecute(Boolean aBoolean) {
                                    progDailog.dismiss();
                                    if (!aBoolean) {
                                        Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    Toast.makeText(getActivity(), "File is imported successfully", Toast.LENGTH_SHORT).show();
                                    // The host activity is finished and MainActivity is started
                                    // again, so every screen reloads from the restored database.
                                    getActivity().finish();
                                    Intent intent1 = new Intent(getActivity(), MainActivity.class);
                                    startActivity(intent1);
                                }
                            };
                            restoreTask.execute();
                        } else {
                            showErrorDialog();
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                    }
                });
                builder.create();
                builder.show();
            }

        }else if(requestCode==ACTION_PASSCODE_ADDED){
            if(resultCode==Activity.RESULT_OK) {
                updatePinLock();
            }
        }
    }


    /**
     * Checks only the file extension before copying. For example, /storage/x/a.bak yields bak and
     * is imported, a.db is rejected, and a path with no dot yields null, which also fails the
     * equals check and shows the toast.
     */
    public void importOperation(final String selectedFilePath) {
        String extension = getExtension(selectedFilePath);
        if (!"bak".equals(extension)) {
            Toast.makeText(getActivity(), "Wrong file is uploaded.", Toast.LENGTH_SHORT).show();
        } else {
            UpdateDatabaseTask task= new UpdateDatabaseTask();
            task.execute(selectedFilePath);
        }
    }

    /**
     * Returns the text after the last dot. For example, a.b.bak gives bak, and a name ending in a
     * dot gives an empty string. It returns null when there is no dot at all.
     */
    private String getExtension(String uri) {
        int dot = uri.lastIndexOf(".");
        if (dot >= 0) {
            return uri.substring(dot + 1);
        } else {
            // No extension.
            return null;
        }
    }

    /**
     * Copies the stream's bytes, one byte at a time until read returns -1, beside the database
     * file, and only then puts the copy in its place, so a stream that fails partway leaves the
     * database as it was. The caller closes the database before this and refreshes it afterwards.
     */
    private void restoreDB(InputStream in) throws IOException {
        File database = getActivity().getDatabasePath(AppDatabase.DATABASE_NAME);
        File copy = new File(database.getPath() + ".restore");
        FileOutputStream out = new FileOutputStream(copy);
        int read;
        while ((read = in.read()) != -1) {
            out.write(read);
        }
        in.close();
        out.close();
        if (!copy.renameTo(database)) throw new IOException("can't replace " + database);
    }

    /**
     * Tells the user that the chosen file's type was not accepted for a restore.
     */
    private void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Restore");
        builder.setMessage("You have chosen wrong file! Please select a valid file to restore.");
        builder.create();
        builder.show();
    }

    /**
     * Asks for confirmation, then truncates the database on a background task. On success it
     * restarts MainActivity so no screen keeps showing erased data. On failure it shows a toast.
     */
    private void reset() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("RESET");
        builder.setMessage("Do you want to erase all the data!");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                AsyncTask<Void, Void, Boolean> task = new AsyncTask<Void, Void, Boolean>() {
                    ProgressDialog progDailog;

                    @Override
                    protected void onPreExecute() {
                        String label = getActivity().getString(R.string.app_name);
                        progDailog = ProgressDialog.show(getActivity(), label, "Proccessing...", true);
                        super.onPreExecute();
                    }

                    @Override
                    protected Boolean doInBackground(Void... voids) {
                        return AppDatabase.getInstance(getContext()).truncateDatabase(getContext());

                    }

                    @Override
                    protected void onPostExecute(Boolean success) {
                        if (success) {
                            Toast.makeText(getActivity().getApplicationContext(), "ALL DATA HAS BEEN RESET", Toast.LENGTH_SHORT).show();
                            //remove activities
                            getActivity().finish();
                            Intent intent1 = new Intent(getActivity(), MainActivity.class);
                            startActivity(intent1);

                        } else
                            Toast.makeText(getActivity().getApplicationContext(), "Something went wrong!!!", Toast.LENGTH_SHORT).show();

                        progDailog.dismiss();
                    }

                };
                task.execute();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.create();
        builder.show();
    }

    /**
     * Looks for the given service class by name among the running services that ActivityManager
     * reports.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Background task for a device restore. It copies the picked .bak file over the database file,
     * which is the backup copy with source and target swapped.
     */
    class UpdateDatabaseTask extends AsyncTask<String,Void,Boolean>{
        ProgressDialog progDailog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            String label = getString(R.string.app_name);
            progDailog = ProgressDialog.show(getActivity(), label, "Proccessing...", true);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            boolean returnValue=false;
            try {
                // The database is closed before the copy and refreshed after it. Any exception
                // leaves returnValue false, which leads to the failure toast.
                AppDatabase.closeDatabase();
                String destPath = getActivity().getDatabasePath(AppDatabase.DATABASE_NAME).toString();
                returnValue = AppDatabase.getInstance(getActivity()).copyDbOperation(strings[0], destPath);
                AppDatabase.refresh(getContext());
            } catch (Exception e) {
                e.printStackTrace();
            }

            return returnValue;
        }

        @Override
        protected void onPostExecute(final Boolean returnValue) {
            super.onPostExecute(returnValue);
            // On success the host activity is finished and MainActivity is started again, so the
            // imported data is loaded everywhere.
            if (returnValue) {
                Toast.makeText(getActivity(), "File is imported successfully", Toast.LENGTH_SHORT).show();
                getActivity().finish();
                Intent intent1 = new Intent(getActivity(), MainActivity.class);
                startActivity(intent1);
            } else {
                Toast.makeText(getActivity(), "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
            progDailog.dismiss();
        }
    }
}
