/*
 * Declares writes for Images rows, including a batch insert, and observable reads of all images or
 * of one details entry's images.
 */
package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Images;

import java.util.List;

/**
 * Data-access operations for Images rows.
 */
public interface ImagesDao {

    long insert(Images images);

    void insertList(List<Images> imagesList);

    void update(Images images);

    void delete(Images images);

    LiveData<List<Images>> getAll();

    LiveData<List<Images>> getImagesByDetails(long detailsId);
}
