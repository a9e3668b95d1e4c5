/*
 * Exposes bookmark reads and writes to screens by delegating every call to a BookmarkRepository
 * built from the Application.
 */
package com.apps.moneymanagement.ViewModel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.apps.moneymanagement.Database.Entity.Bookmark;
import com.apps.moneymanagement.Database.Repository.BookmarkRepository;

import java.util.List;

public class BookmarkViewModel extends AndroidViewModel
{
    /**
     * Made once per ViewModel. AndroidViewModel outlives configuration changes, so rotation does
     * not rebuild the repository.
     */
    private BookmarkRepository bookmarkRepository;

    public BookmarkViewModel(Application application)
    {
        super(application);

        bookmarkRepository = new BookmarkRepository(application);
    }

    public LiveData<List<Bookmark>> getAll()
    {
        // Returns LiveData, so callers observe it; the write methods and the row count return
        // plain values instead.
        return bookmarkRepository.getAll();
    }
    public long insert(Bookmark bookmark) { return bookmarkRepository.insert(bookmark); }
    public void update(Bookmark bookmark)
    {
        bookmarkRepository.update(bookmark);
    }
    public void delete(Bookmark bookmark)
    {
        bookmarkRepository.delete(bookmark);
    }
    /**
     * Blocks until counted; a new bookmark takes the count as its order.
     */
    public Long getNumberOfRows()
    {
        return bookmarkRepository.getNumberOfRows();
    }
    /**
     * The timestamp string is passed as given; the repository decides how it is matched.
     */
    public LiveData<List<Bookmark>> getBookmarkByTimestamp(String timestamp)
    {
        return bookmarkRepository.getBookmarkByTimestamp(timestamp);
    }
}
