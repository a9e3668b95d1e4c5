/*
 * Shows one category's statistics: it sets up a toolbar with an Up arrow, hands the launching
 * intent's extras unchanged to a new StatDetailFragment, and closes itself when Up is pressed.
 */
package com.apps.moneymanagement.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.apps.moneymanagement.Fragments.StatDetailFragment;
import com.apps.moneymanagement.R;

/**
 * Hosts StatDetailFragment for one category; the intent's extras become its arguments.
 */
public class StatDetailsActivity extends AppCompatActivity {

    /**
     * Extra keys a caller puts in the intent. Because the extras bundle becomes the fragment's
     * arguments as it is, the same keys name those arguments.
     */
    public static final String categoryType = "categoryType";
    public static final String defaultFilter = "defaultFilter";
    public static final String currentTime = "currentTime";
    public static final String currentTimePeriodically = "currentTimePeriodically";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_details);
        // The fragment sets the title in onCreateView, so the action bar must exist before.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // a fragment is added only on first creation, and no duplicate is stacked.
        if (savedInstanceState == null) {
            StatDetailFragment fragment = new StatDetailFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.stat_details_container, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled as finish, which returns to whichever activity is below this one in the
        // task.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
