/*
 * A Caldroid calendar whose month grids use CaldroidCustomAdapter, fed with the DailyItemModel
 * list passed in the fragment arguments under "dailyItemModels". onDetach captures the child
 * FragmentManager before the superclass runs and puts it back afterwards.
 */
package com.apps.moneymanagement.Fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.apps.moneymanagement.Adapters.CaldroidCustomAdapter;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class CaldroidCustomFragment extends CaldroidFragment {

    private CaldroidCustomAdapter customAdapter;
    private List<DailyItemModel> dailyItemModels;

    /**
     * Caldroid calls this for each month page. Every call overwrites customAdapter, so update()
     * refreshes only the adapter made last.
     */
    @Override
    public CaldroidGridAdapter getNewDatesGridAdapter(int month, int year) {
        customAdapter = new CaldroidCustomAdapter(getActivity(), month, year, getCaldroidData(),
                extraData);
        if(getArguments() != null){
            // Without the "dailyItemModels" argument, the adapter is returned with no grid data.
            if ( getArguments().getParcelableArrayList("dailyItemModels")!=null){
                ArrayList<DailyItemModel> models = getArguments().getParcelableArrayList("dailyItemModels");
                dailyItemModels = models;
                customAdapter.setUpGridData(models);
            }
        }
        return customAdapter;
    }

    public void update(){
        if(customAdapter != null){
            customAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Caldroid's onDetach sets Fragment.mChildFragmentManager to null by reflection, which the
     * androidx fragment then dereferences: the manager is put back after it.
     */
    @Override
    public void onDetach() {
        // Captured before super.onDetach, which nulls the field.
        FragmentManager child = getChildFragmentManager();
        super.onDetach();
        try {
            Field field = Fragment.class.getDeclaredField("mChildFragmentManager");
            field.setAccessible(true);
            field.set(this, child);
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found or set is rethrown unchecked, so the failure surfaces
            // instead of leaving the manager null.
            throw new IllegalStateException(e);
        }
    }
}
