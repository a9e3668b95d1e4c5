/*
 * Builds its screen in code: it finds the backup files, shows their names in a ListView and
 * returns the tapped one's path to the caller.
 */
package com.apps.moneymanagement.Others;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the .bak files of the device backup folder and answers the chosen one's absolute path as
 * the "file_path" extra with RESULT_OK.
 */
public class FilePickerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Choose a backup");

        // The same folder as SettingsFragment's device backup.
        File folder;
        // From Android 11 (API R) the folder sits under the shared Documents directory; older
        // versions use the top of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "MoneyManagementApp");
        } else {
            folder = new File(Environment.getExternalStorageDirectory(), "MoneyManagementApp");
        }
        // The suffix test is case-sensitive, so a name ending in .BAK is not listed; listFiles
        // gives null when the folder is missing or unreadable.
        File[] found = folder.listFiles((dir, name) -> name.endsWith(".bak"));
        // A null result becomes an empty list, so the screen then shows no rows instead of
        // failing.
        final List<File> files = new ArrayList<>(found == null ? new ArrayList<>() : Arrays.asList(found));
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }

        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // files and names are filled in the same order, so the tapped position indexes the
        // matching File.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent result = new Intent();
            result.putExtra("file_path", files.get(position).getAbsolutePath());
            setResult(RESULT_OK, result);
            finish();
        });
        setContentView(listView);
    }
}
