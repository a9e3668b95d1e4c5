/*
 * One dialog with a single text field covers four cases: adding a category, adding a subcategory,
 * renaming a category and renaming a subcategory. The fragment tag picks the add cases by matching
 * either management activity's TAG. Otherwise a non-zero categoryId or subCategoryId in the
 * arguments picks the edit case and supplies the prefilled name. On Save, the trimmed text becomes
 * a new entity that goes to the host activity through OnItemChangeListener's insert or update, and
 * a toast reports the outcome.
 */
package com.apps.moneymanagement.Dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.apps.moneymanagement.Activities.CategoryManagementActivity;
import com.apps.moneymanagement.Activities.SubCategoryManagementActivity;
import com.apps.moneymanagement.Database.Entity.Category;
import com.apps.moneymanagement.Database.Entity.SubCategory;
import com.apps.moneymanagement.Interface.OnItemChangeListener;
import com.apps.moneymanagement.R;

public class CategoryDialog extends DialogFragment {
    /**
     * Assigned only when the host context is CategoryManagementActivity or
     * SubCategoryManagementActivity; for any other host it stays null.
     */
    OnItemChangeListener onItemChangeListener;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        //check for context to init listener
        if(getContext() instanceof CategoryManagementActivity || getContext() instanceof SubCategoryManagementActivity){
            onItemChangeListener = (OnItemChangeListener) getContext();
        }

        //building alertDialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View categoryEdit = layoutInflater.inflate(R.layout.category_edit, null);
        // Defaults used by the edit cases: an empty prefill and the title "Edit". Only the add
        // branches replace the title.
        String name = "";
        String dialogTitle = "Edit";

        // The tag checks come first, so the add cases never read the arguments. The edit cases
        // need arguments carrying a non-zero categoryId or subCategoryId. When both are non-zero,
        // categoryId wins.
        if(CategoryManagementActivity.TAG.equals(getTag())){
            dialogTitle = "Add Category";
        }else if(SubCategoryManagementActivity.TAG.equals(getTag())){
            dialogTitle = "Add Subcategory";
        }else if(getArguments().getLong("categoryId") != 0){
            name = getArguments().getString("categoryName");
        }else if(getArguments().getLong("subCategoryId") != 0){
            name = getArguments().getString("subCategoryName");
        }

        EditText editText = categoryEdit.findViewById(R.id.category_edit);
        editText.setText(name);

        builder.setTitle(dialogTitle)
                .setView(categoryEdit)
                .setPositiveButton("Save", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming means input of only spaces counts as empty, and "  Food " is
                        // saved as "Food".
                        String text = String.valueOf(editText.getText()).trim();
                        String toastText = "";

                        // Empty input saves nothing and only shows the warning toast.
                        if(text.equals("")){
                            toastText = "The field can not be empty!!!";
                        }else {
                            if(CategoryManagementActivity.TAG.equals(getTag())){
                                Category category = new Category(text);
                                onItemChangeListener.insert(category);
                                toastText = "Category created!!!";
                            }else if(SubCategoryManagementActivity.TAG.equals(getTag())){
                                SubCategory subCategory = new SubCategory(text);
                                onItemChangeListener.insert(subCategory);
                                toastText = "SubCategory created!!!";
                            }else if(getArguments().getLong("categoryId") != 0){
                                Category category = new Category(text);
                                // Copying the id and order from the arguments lets update target
                                // the existing row and keep its position. A missing order key
                                // reads as 0, because that is the Bundle default for getInt.
                                category.setId(getArguments().getLong("categoryId"));
                                category.setOrder(getArguments().getInt("categoryOrder"));
                                onItemChangeListener.update(category);
                                toastText = "Category updated!!!";
                            }else if(getArguments().getLong("subCategoryId") != 0){
                                SubCategory subCategory = new SubCategory(text);
                                subCategory.setId(getArguments().getLong("subCategoryId"));
                                subCategory.setOrder(getArguments().getInt("subCategoryOrder"));
                                onItemChangeListener.update(subCategory);
                                toastText = "SubCategory updated!!!";
                            }
                        }
                        // Shown on every Save. If no branch matched, the toast text is empty.
                        Toast.makeText(getContext(), toastText, Toast.LENGTH_LONG).show();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        return builder.create();
    }
}
