package com.apps.moneymanagement.Database.Dao;

import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Repeat;

import java.util.List;

/**
 * Data-access operations for Repeat rows; RepeatDao_Impl holds the SQL.
 */
public interface RepeatDao {

    long insert(Repeat repeat);

    void delete(Repeat repeat);

    void update(Repeat repeat);

    void deleteAll();

    LiveData<List<Repeat>> getAll();

    /**
     * The same rows as getAll, read once on the calling thread.
     */
    List<Repeat> getList();

    Repeat getRepeatById(long id);
}
