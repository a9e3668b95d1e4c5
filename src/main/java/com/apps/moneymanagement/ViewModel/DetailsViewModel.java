/*
 * Turns stored income and expense records into list and chart summaries for a screen, and passes
 * plain create, read, update and delete calls for records, their images and transfer-fee links to
 * three repositories. Callers set a daily, weekly or monthly start and end range as
 * epoch-millisecond strings. Each range getter chains a switchMap from that range to a repository
 * query, then a second switchMap that groups the returned records into per-day, per-week,
 * per-month or per-category models. Each period and account-group pass also writes its grand
 * income, expense and net into one slot of the shared barData list and sets that list again, so
 * one observer of getBarData sees all of them. A range getter emits nothing until its range has
 * been set, and the grouping passes call LiveData.setValue, so they run on the main thread.
 */
package com.apps.moneymanagement.ViewModel;

import android.app.Application;
import android.util.Pair;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.apps.moneymanagement.Database.Entity.Details;
import com.apps.moneymanagement.Database.Entity.FeesForTransfer;
import com.apps.moneymanagement.Database.Entity.Images;
import com.apps.moneymanagement.Database.Repository.DetailsRepository;
import com.apps.moneymanagement.Database.Repository.FeesForTransferRepository;
import com.apps.moneymanagement.Database.Repository.ImagesRepository;
import com.apps.moneymanagement.Object.AccountGroupItemModel;
import com.apps.moneymanagement.Object.AccountItemModel;
import com.apps.moneymanagement.Object.BarDataModel;
import com.apps.moneymanagement.Object.DailyItemModel;
import com.apps.moneymanagement.Object.MonthlyItemModel;
import com.apps.moneymanagement.Object.TotalItemModel;
import com.apps.moneymanagement.Object.WeeklyItemModel;
import com.apps.moneymanagement.Others.GlobalConstants;
import com.apps.moneymanagement.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Extends AndroidViewModel so getApplication() is available, both to build the repositories and to
 * read the date-pattern resource in the weekly grouping.
 */
public class DetailsViewModel extends AndroidViewModel
{
    private String TAG = "DetailsViewModel";

    /**
     * Each repository is built once per view model, in the constructor, from the Application.
     */
    private DetailsRepository detailsRepository;
    private ImagesRepository imagesRepository;
    private FeesForTransferRepository feesForTransferRepository;

    /**
     * Daily range, read by both daily getters and by getTotalItemsByTimestamp; the two strings are
     * handed to the repository query as they are.
     */
    MutableLiveData<Pair<String, String>> timestampRangeDaily = new MutableLiveData<>();       // start and end timestamp
    /**
     * Weekly range; besides driving the query, the weekly grouping reads this value again to lay
     * out week buckets, so both strings must parse with Long.valueOf.
     */
    MutableLiveData<Pair<String, String>> timestampRangeWeekly = new MutableLiveData<>();       // start and end timestamp
    /**
     * Monthly range; the grouping parses it with Long.valueOf and steps month by month from the
     * start.
     */
    MutableLiveData<Pair<String, String>> timestampRangeMonthly = new MutableLiveData<>();       // start and end timestamp
    /**
     * Created lazily by getBarData; slots 0 to 3 are changed in place by the grouping passes, and
     * the list is set again after each write so observers are notified.
     */
    MutableLiveData<List<BarDataModel>> barData = new MutableLiveData<>();

    /**
     * Only builds the repositories; the range fields and barData start without a value.
     */
    public DetailsViewModel(Application application)
    {
        super(application);

        detailsRepository = new DetailsRepository(application);
        imagesRepository = new ImagesRepository(application);
        feesForTransferRepository = new FeesForTransferRepository(application);
    }

    // Count and bar data
    //----------------------------------------------------------------------------------------------
    public LiveData<Integer> getCount()
    {
        // Maps each emission of getAll() to its size, so an empty table gives 0 and every new
        // emission of the full list gives a new count.
        return Transformations.map(getAll(), new Function<List<Details>, Integer>()
        {
            @Override
            public Integer apply(List<Details> input)
            {
                return input.size();
            }
        });
    }
    public void setBarData()
    {
        // Replaces any existing list, so earlier totals are lost; setValue must be called on the
        // main thread. The five zeroed entries are added afterwards, into the same list object.
        barData.setValue(new ArrayList<>());
        barData.getValue().add(new BarDataModel(0.0, 0.0));    // daily
        barData.getValue().add(new BarDataModel(0.0, 0.0));    // weekly
        barData.getValue().add(new BarDataModel(0.0, 0.0));    // monthly
        barData.getValue().add(new BarDataModel(0.0, 0.0));    // account group
        barData.getValue().add(new BarDataModel(0.0, 0.0));
    }
    public MutableLiveData<List<BarDataModel>> getBarData()
    {
        // Lazy creation means every grouping pass can call get(0) to get(3) on this list without a
        // null check.
        if (barData.getValue() == null)
            setBarData();

        return barData;
    }

    // Daily item
    //----------------------------------------------------------------------------------------------
    public void setDailyStartEndTimestamp(String startTimestamp, String endTimestamp)
    {
        // A new pair makes the outer switchMap of each daily chain and of the total chain drop its
        // previous query and switch to a repository query for this range.
        timestampRangeDaily.setValue(new Pair<>(startTimestamp, endTimestamp));
    }
    public LiveData<List<DailyItemModel>> getDailyItemsByTimestamp()
    {
        // Each call builds a new two-stage chain: range to repository LiveData, then records list
        // to a new LiveData that already holds the grouped days when it is returned.
        return Transformations.switchMap
        (
            Transformations.switchMap
            (
                timestampRangeDaily,
                                      new Function<Pair<String, String>, LiveData<List<Details>>>()
                                      {
                                          @Override
                                          public LiveData<List<Details>> apply(Pair<String, String> timeStampRange)
                                          {
                                              return getDetailsByTimestamp(timeStampRange.first, timeStampRange.second);
                                          }
                                      }
                                        ),
                        new Function<List<Details>, LiveData<List<DailyItemModel>>>()
                        {
                            @Override
                            public LiveData<List<DailyItemModel>> apply(List<Details> inputFromEvent)
                            {
                                // output
                                MutableLiveData<List<DailyItemModel>> input = new MutableLiveData<>();
                                // Seeded with an empty list so days can be appended in place
                                // before the LiveData is handed back.
                                input.setValue(new ArrayList<>());

                                // temp date array
                                String[] dateString = new String[inputFromEvent.size()];

                                // Sorts the repository's list in place using Details' own
                                // ordering; each day's model later takes the timestamp of the
                                // first record met for that day.
                                Collections.sort(inputFromEvent);
                                // Keys are computed after the sort so dateString[i] belongs to
                                // inputFromEvent.get(i).
                                for (int i=0; i<inputFromEvent.size(); i++)
                                    dateString[i] = formatDate(inputFromEvent.get(i).getTimestamp());

                                for (int i=0; i<inputFromEvent.size(); i++)
                                {
                                    Details details = inputFromEvent.get(i);

                                    boolean isNewDate = true;
                                    // Linear search over the days built so far, comparing ddMMyyyy
                                    // keys. Example: records at 09:00 and 18:00 on the same local
                                    // date give the same key and land in one model.
                                    for (int j=0; j<input.getValue().size(); j++)
                                    {
                                        String jDate = formatDate(input.getValue().get(j).getTimestamp());
                                        if (jDate.equals(dateString[i]))
                                        {
                                            isNewDate = false;

                                            // Add income/expense amount for that date (type 1 = income, 2 = expense)
                                            DailyItemModel model = input.getValue().get(j);

                                            // Records of any other type add nothing to the totals
                                            // but are still appended to the day's list below.
                                            if (details.getType() == 1)
                                                model.setTotalIncome(model.getTotalIncome() + details.getAmount());

                                            if (details.getType() == 2)
                                                model.setTotalExpense(model.getTotalExpense() + details.getAmount());

                                            model.getDetailsList().add(details);

                                            // Stops at the first matching day, so each record
                                            // joins exactly one day.
                                            break;
                                        }
                                    }

                                    // Only days that have at least one record get a model; days in
                                    // the range with no records produce no entry.
                                    if (isNewDate)
                                    {
                                        // New details object
                                        DailyItemModel model = new DailyItemModel();
                                        model.setTimestamp(details.getTimestamp());

                                        if (details.getType() == 1)
                                            model.setTotalIncome(model.getTotalIncome() + details.getAmount());

                                        if (details.getType() == 2)
                                            model.setTotalExpense(model.getTotalExpense() + details.getAmount());

                                        model.setDetailsList(new ArrayList<>());
                                        model.getDetailsList().add(details);

                                        input.getValue().add(model);
                                    }
                                }

                                // Sorted with DailyItemModel's own ordering, so the list handed
                                // out follows that order whatever the record order was.
                                Collections.sort(input.getValue());
                                List<DailyItemModel> list = input.getValue();
                                double totalIncome = 0.0;
                                double totalExpense = 0.0;
                                // Grand totals over all days: days with income 50 and expense 20,
                                // and income 0 and expense 30, give income 50, expense 50 and net
                                // 0 in slot 0.
                                for (int i=0; i<list.size(); i++)
                                {
                                    totalIncome += list.get(i).getTotalIncome();
                                    totalExpense += list.get(i).getTotalExpense();
                                }
                                BarDataModel barDataModel = getBarData().getValue().get(0);
                                barDataModel.setIncome(totalIncome);
                                barDataModel.setExpense(totalExpense);
                                barDataModel.setTotal(totalIncome - totalExpense);
                                // Setting the same list again is what notifies barData observers,
                                // since the slot was changed in place.
                                getBarData().setValue(getBarData().getValue());

                                return input;
                            }
                        }
        );
    }
    /**
     * Same day grouping as the unfiltered version, but only the detail lists are filtered by
     * category name or type; day totals still count every record of type 1 or 2.
     */
    public LiveData<List<DailyItemModel>> getDailyItemsByTimestamp(String category, int type)
    {
        return Transformations.switchMap
        (
                Transformations.switchMap
                        (
                                timestampRangeDaily,
                                new Function<Pair<String, String>, LiveData<List<Details>>>()
                                {
                                    @Override
                                    public LiveData<List<Details>> apply(Pair<String, String> timeStampRange)
                                    {
                                        return getDetailsByTimestamp(timeStampRange.first, timeStampRange.second);
                                    }
                                }
                        ),
                new Function<List<Details>, LiveData<List<DailyItemModel>>>()
                {
                    @Override
                    public LiveData<List<DailyItemModel>> apply(List<Details> inputFromEvent)
                    {
                        // output
                        MutableLiveData<List<DailyItemModel>> input = new MutableLiveData<>();
                        input.setValue(new ArrayList<>());

                        // temp date array
                        String[] dateString = new String[inputFromEvent.size()];

                        Collections.sort(inputFromEvent);
                        for (int i=0; i<inputFromEvent.size(); i++)
                            dateString[i] = formatDate(inputFromEvent.get(i).getTimestamp());

                        for (int i=0; i<inputFromEvent.size(); i++)
                        {
                            Details details = inputFromEvent.get(i);

                            boolean isNewDate = true;
                            for (int j=0; j<input.getValue().size(); j++)
                            {
                                // A day's key comes from its first record's timestamp, even when
                                // that record failed the filter and is not in the day's list.
                                String jDate = formatDate(input.getValue().get(j).getTimestamp());
                                if (jDate.equals(dateString[i]))
                                {
                                    isNewDate = false;

                                    // Add income/expense amount for that date
                                    DailyItemModel model = input.getValue().get(j);

                                    // Totals ignore category and type, so they match the
                                    // unfiltered daily view for the same range.
                                    if (details.getType() == 1)
                                        model.setTotalIncome(model.getTotalIncome() + details.getAmount());

                                    if (details.getType() == 2)
                                        model.setTotalExpense(model.getTotalExpense() + details.getAmount());

                                    // A detail matching the category or the type is added once.
                                    if (details.getIEcategoryName().equals(category) || details.getType() == type)
                                        model.getDetailsList().add(details);

                                    break;
                                }
                            }

                            // A day whose records all fail the filter still gets a model, with an
                            // empty detail list and its full totals.
                            if (isNewDate)
                            {
                                // New details object
                                DailyItemModel model = new DailyItemModel();
                                model.setTimestamp(details.getTimestamp());

                                if (details.getType() == 1)
                                    model.setTotalIncome(model.getTotalIncome() + details.getAmount());

                                if (details.getType() == 2)
                                    model.setTotalExpense(model.getTotalExpense() + details.getAmount());

                                model.setDetailsList(new ArrayList<>());

                                // As in the existing-date branch, a detail matching both the
                                // category and the type is added once to the new day's list.
                                if (details.getIEcategoryName().equals(category) || details.getType() == type)
                                    model.getDetailsList().add(details);

                                input.getValue().add(model);
                            }
                        }

                        Collections.sort(input.getValue());
                        List<DailyItemModel> list = input.getValue();
                        double totalIncome = 0.0;
                        double totalExpense = 0.0;
                        for (int i=0; i<list.size(); i++)
                        {
                            totalIncome += list.get(i).getTotalIncome();
                            totalExpense += list.get(i).getTotalExpense();
                        }
                        // Writes slot 0 just as the unfiltered version does, so whichever daily
                        // chain emitted last sets that slot.
                        BarDataModel barDataModel = getBarData().getValue().get(0);
                        barDataModel.setIncome(totalIncome);
                        barDataModel.setExpense(totalExpense);
                        barDataModel.setTotal(totalIncome - totalExpense);
                        getBarData().setValue(getBarData().getValue());

                        return input;
                    }
                }
        );
    }

    // Weekly item
    //----------------------------------------------------------------------------------------------
    public void setWeeklyStartEndTimestamp(String startTimestamp, String endTimestamp)
    {
        // Makes both weekly chains query again; both strings must be parseable as long because the
        // grouping reads them again.
        timestampRangeWeekly.setValue(new Pair<>(startTimestamp, endTimestamp));
    }
    /**
     * Unlike the daily view, weeks are laid out from the range itself, so a week with no records
     * still appears with zero income and expense.
     */
    public LiveData<List<WeeklyItemModel>> getWeeklyItemsByTimestamp()
    {
        return Transformations.switchMap
        (
            Transformations.switchMap
            (
                timestampRangeWeekly,
                new Function<Pair<String, String>, LiveData<List<Details>>>()
                {
                    @Override
                    public LiveData<List<Details>> apply(Pair<String, String> timeStampRange)
                    {
                        return getDetailsByTimestamp(timeStampRange.first, timeStampRange.second);
                    }
                }
            ),
            new Function<List<Details>, LiveData<List<WeeklyItemModel>>>()
            {
                @Override
                public LiveData<List<WeeklyItemModel>> apply(List<Details> inputFromEvent)
                {
                    // output
                    MutableLiveData<List<WeeklyItemModel>> input = new MutableLiveData<>();
                    input.setValue(new ArrayList<>());

                    // The bounds come from the field, not from the pair the query was built with.
                    Long startWeekTimestamp = Long.valueOf(timestampRangeWeekly.getValue().first);
                    Long endWeekTimestamp = Long.valueOf(timestampRangeWeekly.getValue().second);

                    Calendar c = Calendar.getInstance();

                    // The pattern is picked from a string-array resource by the configured index
                    // and its last five characters are removed before use; a pattern shorter than
                    // five characters makes substring throw.
                    String datePattern = getApplication().getResources().getStringArray(R.array.date_format_titles)[GlobalConstants.DATE_FORMAT];
                            datePattern = datePattern.substring(0, datePattern.length() - 5);
                    SimpleDateFormat sdf = new SimpleDateFormat(datePattern);

                    // With W = GlobalConstants.oneWeekIntoMilli, a week starting at S ends at S +
                    // W - 10 and the next starts at S + W, so weeks do not overlap. The loop runs
                    // while a start is at or before the range end, so the last week may run past
                    // it: with end = S + W there are two weeks.
                    while (startWeekTimestamp <= endWeekTimestamp)
                    {
                        WeeklyItemModel weeklyItemModel = new WeeklyItemModel();
                        Long endDayTimestamp = startWeekTimestamp + GlobalConstants.oneWeekIntoMilli - 10;

                        weeklyItemModel.setFirstDayOfWeekTimestamp(startWeekTimestamp);
                        weeklyItemModel.setLastDayOfWeekTimestamp(endDayTimestamp);

                        c.setTimeInMillis(startWeekTimestamp);
                        // The shown range uses the default time zone and locale, and the end label
                        // is taken 10 ms before the next week begins.
                        String startDate = sdf.format(c.getTime());

                        c.setTimeInMillis(endDayTimestamp);
                        String endDate = sdf.format(c.getTime());

                        String dateRange = startDate + " ~ " + endDate;
                        weeklyItemModel.setDateRange(dateRange);

                        // Every record is checked against every week; a record lies in a week when
                        // its time falls inside the inclusive bounds. A timestamp that is not
                        // numeric makes parseLong throw.
                        for (int i=0; i<inputFromEvent.size(); i++)
                        {
                            Long currDetailTimestamp = Long.parseLong(inputFromEvent.get(i).getTimestamp());

                            if (currDetailTimestamp >= startWeekTimestamp && currDetailTimestamp <= endDayTimestamp)
                            {
                                // Records of other types fall in a week but change neither sum.
                                if (inputFromEvent.get(i).getType() == 1)
                                    weeklyItemModel.setIncome(weeklyItemModel.getIncome() + inputFromEvent.get(i).getAmount());
                                else if (inputFromEvent.get(i).getType() == 2)
                                    weeklyItemModel.setExpense(weeklyItemModel.getExpense() + inputFromEvent.get(i).getAmount());
                            }
                        }

                        input.getValue().add(weeklyItemModel);

                        // Adding the 10 back gives exactly S + W, the next week's start.
                        startWeekTimestamp = endDayTimestamp + 10;
                    }

                    List<WeeklyItemModel> list = input.getValue();
                    double totalIncome = 0.0;
                    double totalExpense = 0.0;
                    for (int i=0; i<list.size(); i++)
                    {
                        totalIncome += list.get(i).getIncome();
                        totalExpense += list.get(i).getExpense();
                    }
                    // Slot 1 holds the sums over all weeks, including any part of the last week
                    // past the range end.
                    BarDataModel barDataModel = getBarData().getValue().get(1);
                    barDataModel.setIncome(totalIncome);
                    barDataModel.setExpense(totalExpense);
                    barDataModel.setTotal(totalIncome - totalExpense);
                    getBarData().setValue(getBarData().getValue());

                    return input;
                }
            }
        );
    }
    /**
     * Weekly buckets as in the unfiltered view, but income and expense sum only records whose
     * category name equals category, while amount sums records whose type equals type in any
     * category; a record matching both counts in both.
     */
    public LiveData<List<WeeklyItemModel>> getWeeklyItemsByTimestamp(String category, int type)
    {
        return Transformations.switchMap
        (
                Transformations.switchMap
                        (
                                timestampRangeWeekly,
                                new Function<Pair<String, String>, LiveData<List<Details>>>()
                                {
                                    @Override
                                    public LiveData<List<Details>> apply(Pair<String, String> timeStampRange)
                                    {
                                        return getDetailsByTimestamp(timeStampRange.first, timeStampRange.second);
                                    }
                                }
                        ),
                new Function<List<Details>, LiveData<List<WeeklyItemModel>>>()
                {
                    @Override
                    public LiveData<List<WeeklyItemModel>> apply(List<Details> inputFromEvent)
                    {
                        // output
                        MutableLiveData<List<WeeklyItemModel>> input = new MutableLiveData<>();
                        input.setValue(new ArrayList<>());

                        Long startWeekTimestamp = Long.valueOf(timestampRangeWeekly.getValue().first);
                        Long endWeekTimestamp = Long.valueOf(timestampRangeWeekly.getValue().second);

                        Calendar c = Calendar.getInstance();

                        String datePattern = getApplication().getResources().getStringArray(R.array.date_format_titles)[GlobalConstants.DATE_FORMAT];
                        datePattern = datePattern.substring(0, datePattern.length() - 5);
                        SimpleDateFormat sdf = new SimpleDateFormat(datePattern);

                        while (startWeekTimestamp <= endWeekTimestamp)
                        {
                            WeeklyItemModel weeklyItemModel = new WeeklyItemModel();
                            Long endDayTimestamp = startWeekTimestamp + GlobalConstants.oneWeekIntoMilli - 10;

                            weeklyItemModel.setFirstDayOfWeekTimestamp(startWeekTimestamp);
                            weeklyItemModel.setLastDayOfWeekTimestamp(endDayTimestamp);

                            c.setTimeInMillis(startWeekTimestamp);
                            String startDate = sdf.format(c.getTime());

                            c.setTimeInMillis(endDayTimestamp);
                            String endDate = sdf.format(c.getTime());

                            String dateRange = startDate + " ~ " + endDate;
                            weeklyItemModel.setDateRange(dateRange);

                            for (int i=0; i<inputFromEvent.size(); i++)
                            {
                                // equals is called on the record's category name, so a null name
                                // throws, while a null category argument simply never matches.
                                if (inputFromEvent.get(i).getIEcategoryName().equals(category))
                                {
                                    Long currDetailTimestamp = Long.parseLong(inputFromEvent.get(i).getTimestamp());

                                    if (currDetailTimestamp >= startWeekTimestamp && currDetailTimestamp <= endDayTimestamp)
                                    {
                                        if (inputFromEvent.get(i).getType() == 1)
                                            weeklyItemModel.setIncome(weeklyItemModel.getIncome() + inputFromEvent.get(i).getAmount());
                                        else if (inputFromEvent.get(i).getType() == 2)
                                            weeklyItemModel.setExpense(weeklyItemModel.getExpense() + inputFromEvent.get(i).getAmount());
                                    }
                                }

                                if (inputFromEvent.get(i).getType() == type)
                                {
                                    Long currDetailTimestamp = Long.parseLong(inputFromEvent.get(i).getTimestamp());

                                    if (currDetailTimestamp >= startWeekTimestamp && currDetailTimestamp <= endDayTimestamp)
                                    {
                                        // amount is summed without regard to whether the type is
                                        // income or expense.
                                        weeklyItemModel.setAmount(weeklyItemModel.getAmount() + inputFromEvent.get(i).getAmount());
                                    }
                                }
                            }

                            input.getValue().add(weeklyItemModel);

                            startWeekTimestamp = endDayTimestamp + 10;
                        }

                        List<WeeklyItemModel> list = input.getValue();
                        double totalIncome = 0.0;
                        double totalExpense = 0.0;
                        for (int i=0; i<list.size(); i++)
                        {
                            totalIncome += list.get(i).getIncome();
                            totalExpense += list.get(i).getExpense();
                        }
                        // Slot 1 gets the category-filtered income and expense here; amount never
                        // reaches barData.
                        BarDataModel barDataModel = getBarData().getValue().get(1);
                        barDataModel.setIncome(totalIncome);
                        barDataModel.setExpense(totalExpense);
                        barDataModel.setTotal(totalIncome - totalExpense);
                        getBarData().setValue(getBarData().getValue());

                        return input;
                    }
                }
        );
    }

    // Monthly item
    //----------------------------------------------------------------------------------------------
    public void setMonthlyStartEndTimestamp(String startTimestamp, String endTimestamp)
    {
        // Makes both monthly chains query again; the start's year and month pick the first month
        // shown.
        timestampRangeMonthly.setValue(new Pair<>(startTimestamp, endTimestamp));
    }
    /**
     * Months are laid out from the range, so a month with no records still appears with zero
     * income and expense.
     */
    public LiveData<List<MonthlyItemModel>> getMonthlyItemsByTimestamp()
    {
        return Transformations.switchMap
        (
            Transformations.switchMap
            (
                timestampRangeMonthly,
                new Function<Pair<String, String>, LiveData<List<Details>>>()
                {
                    @Override
                    public LiveData<List<Details>> apply(Pair<String, String> timeStampRange)
                    {
                        return getDetailsByTimestamp(timeStampRange.first, timeStampRange.second);
                    }
                }
            ),
            new Function<List<Details>, LiveData<List<MonthlyItemModel>>>()
            {
                @Override
                public LiveData<List<MonthlyItemModel>> apply(List<Details> inputFromEvent)
                {
                    // output
                    MutableLiveData<List<MonthlyItemModel>> input = new MutableLiveData<>();
                    input.setValue(new ArrayList<>());

                    Long startMonthTimestamp = Long.valueOf(timestampRangeMonthly.getValue().first);
                    Long endMonthTimestamp = Long.valueOf(timestampRangeMonthly.getValue().second);

                    // currCal keeps the day of month and time of day of the start timestamp
                    // through every later step; only the month is moved.
                    Calendar currCal = Calendar.getInstance();
                    currCal.setTimeInMillis(startMonthTimestamp);
                    // Strict less-than: with start at an instant in January and end at the same
                    // instant in March, January and February are produced, not March.
                    while (startMonthTimestamp < endMonthTimestamp)
                    {
                        MonthlyItemModel monthlyItemModel = new MonthlyItemModel();
                        // MMM gives the short month name in the default locale, taken from currCal
                        // rather than from the stored timestamp.
                        SimpleDateFormat sdf = new SimpleDateFormat("MMM");

                        monthlyItemModel.setTimestamp(String.valueOf(startMonthTimestamp));                       // set start month timestamp as monthly timestamp
                        monthlyItemModel.setMonthName(sdf.format(currCal.getTime()));

                        double income = 0.0;
                        double expense = 0.0;
                        for (int i=0; i<inputFromEvent.size(); i++)
                        {
                            // keep only details in current month
                            Calendar detailCal = Calendar.getInstance();
                            detailCal.setTimeInMillis(Long.parseLong(inputFromEvent.get(i).getTimestamp()));

                            // Months are matched by calendar year and month in the default time
                            // zone, not by timestamp bounds, so every record in that month counts
                            // wherever in the month it falls.
                            if (currCal.get(Calendar.YEAR) == detailCal.get(Calendar.YEAR) && currCal.get(Calendar.MONTH) == detailCal.get(Calendar.MONTH))
                            {
                                if (inputFromEvent.get(i).getType() == 1)
                                    income += inputFromEvent.get(i).getAmount();
                                else if (inputFromEvent.get(i).getType() == 2)
                                    expense += inputFromEvent.get(i).getAmount();
                            }
                        }

                        // Each month's sums start at zero, so a record belongs to at most one
                        // month.
                        monthlyItemModel.setIncome(income);
                        monthlyItemModel.setExpense(expense);

                        input.getValue().add(monthlyItemModel);

                        // next month
                        currCal.set(Calendar.MONTH, currCal.get(Calendar.MONTH)+1);
                        // The set call above uses Calendar's default leniency, so month 11 plus
                        // one becomes January of the next year. The new instant is both the next
                        // loop test value and the next item's timestamp.
                        startMonthTimestamp = currCal.getTimeInMillis();
                    }

                    List<MonthlyItemModel> list = input.getValue();
                    double totalIncome = 0.0;
                    double totalExpense = 0.0;
                    for (int i=0; i<list.size(); i++)
                    {
                        totalIncome += list.get(i).getIncome();
                        totalExpense += list.get(i).getExpense();
                    }
                    // Slot 2 holds the sums over all listed months.
                    BarDataModel barDataModel = getBarData().getValue().get(2);
                    barDataModel.setIncome(totalIncome);
                    barDataModel.setExpense(totalExpense);
                    barDataModel.setTotal(totalIncome - totalExpense);
                    getBarData().setValue(getBarData().getValue());

                    return input;
                }
            }
        );
    }
    /**
     * Same month layout as the unfiltered view; income and expense come from records of the given
     * category, amount from records of the given type, and only income and expense reach slot 2.
     */
    public LiveData<List<MonthlyItemModel>> getMonthlyItemsByTimestamp(String category, int type)
    {
        return Transformations.switchMap
        (
                Transformations.switchMap
                        (
                                timestampRangeMonthly,
                                new Function<Pair<String, String>, LiveData<List<Details>>>()
                                {
                                    @Override
                                    public LiveData<List<Details>> apply(Pair<String, String> timeStampRange)
                                    {
                                        return getDetailsByTimestamp(timeStampRange.first, timeStampRange.second);
                                    }
                                }
                        ),
                new Function<List<Details>, LiveData<List<MonthlyItemModel>>>()
                {
                    @Override
                    public LiveData<List<MonthlyItemModel>> apply(List<Details> inputFromEvent)
                    {
                        // output
                        MutableLiveData<List<MonthlyItemModel>> input = new MutableLiveData<>();
                        input.setValue(new ArrayList<>());

                        Long startMonthTimestamp = Long.valueOf(timestampRangeMonthly.getValue().first);
                        Long endMonthTimestamp = Long.valueOf(timestampRangeMonthly.getValue().second);

                        Calendar currCal = Calendar.getInstance();
                        currCal.setTimeInMillis(startMonthTimestamp);
                        while (startMonthTimestamp < endMonthTimestamp)
                        {
                            MonthlyItemModel monthlyItemModel = new MonthlyItemModel();
                            SimpleDateFormat sdf = new SimpleDateFormat("MMM");

                            monthlyItemModel.setTimestamp(String.valueOf(startMonthTimestamp));                       // set start month timestamp as monthly timestamp
                            monthlyItemModel.setMonthName(sdf.format(currCal.getTime()));

                            double income = 0.0;
                            double expense = 0.0;
                            // amount is kept apart from income and expense because a record may
                            // meet only one of the two filters.
                            double amount = 0.0;
                            for (int i=0; i<inputFromEvent.size(); i++)
                            {
                                // keep only details of this category in current month
                                if (inputFromEvent.get(i).getIEcategoryName().equals(category))
                                {
                                    // A null category name on a record makes equals throw before
                                    // any date check.
                                    Calendar detailCal = Calendar.getInstance();
                                    detailCal.setTimeInMillis(Long.parseLong(inputFromEvent.get(i).getTimestamp()));

                                    if (currCal.get(Calendar.YEAR) == detailCal.get(Calendar.YEAR) && currCal.get(Calendar.MONTH) == detailCal.get(Calendar.MONTH))
                                    {
                                        if (inputFromEvent.get(i).getType() == 1)
                                            income += inputFromEvent.get(i).getAmount();
                                        else if (inputFromEvent.get(i).getType() == 2)
                                            expense += inputFromEvent.get(i).getAmount();
                                    }
                                }

                                // keep only details of this type in current month
                                if (inputFromEvent.get(i).getType() == type)
                                {
                                    Calendar detailCal = Calendar.getInstance();
                                    detailCal.setTimeInMillis(Long.parseLong(inputFromEvent.get(i).getTimestamp()));

                                    if (currCal.get(Calendar.YEAR) == detailCal.get(Calendar.YEAR) && currCal.get(Calendar.MONTH) == detailCal.get(Calendar.MONTH))
                                        amount += inputFromEvent.get(i).getAmount();
                                }
                            }

                            monthlyItemModel.setIncome(income);
                            monthlyItemModel.setExpense(expense);
                            // Only this filtered version sets amount on monthly items.
                            monthlyItemModel.setAmount(amount);

                            input.getValue().add(monthlyItemModel);

                            // next month
                            currCal.set(Calendar.MONTH, currCal.get(Calendar.MONTH)+1);
                            startMonthTimestamp = currCal.getTimeInMillis();
                        }

                        List<MonthlyItemModel> list = input.getValue();
                        double totalIncome = 0.0;
                        double totalExpense = 0.0;
                        for (int i=0; i<list.size(); i++)
                        {
                            totalIncome += list.get(i).getIncome();
                            totalExpense += list.get(i).getExpense();
                        }
                        BarDataModel barDataModel = getBarData().getValue().get(2);
                        barDataModel.setIncome(totalIncome);
                        barDataModel.setExpense(totalExpense);
                        barDataModel.setTotal(totalIncome - totalExpense);
                        getBarData().setValue(getBarData().getValue());

                        return input;
                    }
                }
        );
    }

    // Total item
    //----------------------------------------------------------------------------------------------
    public LiveData<List<TotalItemModel>> getTotalItemsByTimestamp()
    {
        // Reuses the daily range, so setting the daily range also refreshes this chain.
        return Transformations.switchMap
        (
            Transformations.switchMap
            (
                timestampRangeDaily,
                new Function<Pair<String, String>, LiveData<List<Details>>>()
                {
                    @Override
                    public LiveData<List<Details>> apply(Pair<String, String> timeStampRange)
                    {
                        return getDetailsByTimestamp(timeStampRange.first, timeStampRange.second);
                    }
                }
            ),
            new Function<List<Details>, LiveData<List<TotalItemModel>>>()
            {
                @Override
                public LiveData<List<TotalItemModel>> apply(List<Details> inputFromEvent)
                {
                    // output
                    MutableLiveData<List<TotalItemModel>> input = new MutableLiveData<>();
                    input.setValue(new ArrayList<>());

                    // Sorting only decides the order in which categories first appear, since each
                    // category's item is placed when its first expense is met.
                    Collections.sort(inputFromEvent);
                    for (int i=0; i<inputFromEvent.size(); i++)
                    {
                        Details details = inputFromEvent.get(i);

                        // Only type 2 records are summed and all others are skipped, so a range
                        // with no such records yields an empty list.
                        if (details.getType() == 2)
                        {
                            boolean isNewCategory = true;
                            for (int j=0; j<input.getValue().size(); j++)
                            {
                                TotalItemModel totalItemModel = input.getValue().get(j);
                                // Example: expenses of 10 and 15 under account category id 3
                                // produce one item with id 3, value 25, and that category's name
                                // followed by " Expenses" as title.
                                if (totalItemModel.getId() == details.getAccountCategoryId())
                                {
                                    isNewCategory = false;

                                    // Add expense amount for that category
                                    totalItemModel.setValue(totalItemModel.getValue() + details.getAmount());
                                    break;
                                }
                            }

                            // New category
                            if (isNewCategory)
                            {
                                TotalItemModel totalItemModel = new TotalItemModel();
                                totalItemModel.setId(details.getAccountCategoryId());
                                totalItemModel.setTitle(details.getAccountCategoryName() + " Expenses");
                                totalItemModel.setValue(details.getAmount());
                                input.getValue().add(totalItemModel);
                            }
                        }
                    }

                    // Unlike the period views, this pass leaves barData untouched.
                    return input;
                }
            }
        );
    }

    // Account Group
    //----------------------------------------------------------------------------------------------
    public LiveData<List<AccountGroupItemModel>> getAccountGroup()
    {
        // Works on every record in the table, not on a range: records are grouped by account
        // category id, then within each group by account subcategory id, each level keeping its
        // own income and expense sums.
        return Transformations.map(getAll(), new Function<List<Details>, List<AccountGroupItemModel>>()
        {
            @Override
            public List<AccountGroupItemModel> apply(List<Details> input)
            {
                List<AccountGroupItemModel> accountGroup = new ArrayList<>();

                for (int i=0; i<input.size(); i++)
                {
                    Details details = input.get(i);

                    // After the search loop this holds the matched group; when none matched it is
                    // replaced below by a new one.
                    AccountGroupItemModel accountGroupItemModel = null;
                    boolean isNewAccountGroup = true;
                    for (int j=0; j<accountGroup.size(); j++)
                    {
                        accountGroupItemModel = accountGroup.get(j);
                        if (accountGroupItemModel.getId() == details.getAccountCategoryId())
                        {
                            isNewAccountGroup = false;
                            break;
                        }
                    }
                    if (isNewAccountGroup)
                    {
                        // New account group item model
                        accountGroupItemModel = new AccountGroupItemModel();
                        accountGroupItemModel.setId(details.getAccountCategoryId());
                        accountGroupItemModel.setName(details.getAccountCategoryName());
                        accountGroup.add(accountGroupItemModel);
                    }

                    // sum up income and expense for that account group
                    if (details.getType() == 1)
                        accountGroupItemModel.setIncome(accountGroupItemModel.getIncome() + details.getAmount());
                    else if (details.getType() == 2)
                        accountGroupItemModel.setExpense(accountGroupItemModel.getExpense() + details.getAmount());

                    // The list is created on first use, in case a new group model has none.
                    if (accountGroupItemModel.getAccountsList() == null)
                        accountGroupItemModel.setAccountsList(new ArrayList<>());

                    List<AccountItemModel> accountItemModelList = accountGroupItemModel.getAccountsList();
                    AccountItemModel accountItemModel = null;
                    boolean isNewAccountItem = true;
                    for (int j=0; j<accountItemModelList.size(); j++)
                    {
                        accountItemModel = accountItemModelList.get(j);
                        // Subcategory ids are compared only within the current group, so the same
                        // subcategory id under two categories gives two account items.
                        if (accountItemModel.getSubcategoryId() == details.getAccountSubCategoryId())
                        {
                            isNewAccountItem = false;
                            break;
                        }
                    }
                    if (isNewAccountItem)
                    {
                        // New account item model
                        accountItemModel = new AccountItemModel();
                        // Each new account item records both ids and the subcategory name of the
                        // first record that created it.
                        accountItemModel.setCategoryId(details.getAccountCategoryId());
                        accountItemModel.setSubcategoryId(details.getAccountSubCategoryId());
                        accountItemModel.setName(details.getAccountSubCategoryName());
                        accountItemModelList.add(accountItemModel);
                    }

                    // sum up income and expense for that account subcategory (EG. Account)
                    if (details.getType() == 1)
                        accountItemModel.setIncome(accountItemModel.getIncome() + details.getAmount());
                    else if (details.getType() == 2)
                        accountItemModel.setExpense(accountItemModel.getExpense() + details.getAmount());
                }

                // Add up total income and total expense
                double totalIncome = 0.0;
                double totalExpense = 0.0;
                // Each account is netted before the totals: income 100 with expense 30 adds 70 to
                // income, income 20 with expense 50 adds 30 to expense, giving net 40 in slot 3.
                // Equal income and expense add 0 to expense.
                for (int j=0; j<accountGroup.size(); j++)
                {
                    List<AccountItemModel> accountItemModelList = accountGroup.get(j).getAccountsList();
                    for (int k=0; k<accountItemModelList.size(); k++)
                    {
                        double income = accountItemModelList.get(k).getIncome();
                        double expense = accountItemModelList.get(k).getExpense();
                        if (income > expense)
                            totalIncome += income - expense;
                        else
                            totalExpense += expense - income;
                    }
                }
                BarDataModel barDataModel = getBarData().getValue().get(3);
                barDataModel.setIncome(totalIncome);
                barDataModel.setExpense(totalExpense);
                barDataModel.setTotal(totalIncome - totalExpense);
                getBarData().setValue(getBarData().getValue());

                return accountGroup;
            }
        });
    }

    /**
     * Builds the key used to group daily records: null or empty input gives an empty string,
     * otherwise the text is parsed as epoch milliseconds and shown as day, month and year in the
     * default time zone. Input that is not numeric makes parseLong throw.
     */
    public String formatDate(String timestamp)
    {
        if (timestamp == null || timestamp.equals(""))
            return "";

        Calendar c = Calendar.getInstance();
        // A new formatter on each call; it is called once per record and once per day checked
        // during daily grouping.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
        c.setTimeInMillis(Long.parseLong(timestamp));

        return sdf.format(c.getTime());
    }

    /**
     * Passes the repository's long result back unchanged; update and delete return nothing.
     */
    public long insert(Details details) { return detailsRepository.insert(details); }
    public void update(Details details)
    {
        detailsRepository.update(details);
    }
    public void delete(Details details)
    {
        detailsRepository.delete(details);
    }
    /**
     * Source for getCount and getAccountGroup; each call asks the repository again and returns
     * what it gives.
     */
    public LiveData<List<Details>> getAll()
    {
        return detailsRepository.getAll();
    }
    /**
     * The range query every period chain switches to; the strings are passed through as given.
     */
    public LiveData<List<Details>> getDetailsByTimestamp(String startTimestamp, String endTimestamp)
    {
        return detailsRepository.getDetailsByTimestamp(startTimestamp, endTimestamp);
    }
    /**
     * Query by account category id and record type, returned as LiveData from the repository.
     */
    public LiveData<List<Details>> getDetailsByCategory(long accountCategoryId, int type)
    {
        return detailsRepository.getDetailsByCategory(accountCategoryId, type);
    }
    /**
     * Query by account subcategory id, returned as LiveData from the repository.
     */
    public LiveData<List<Details>> getDetailsBySubcategory(long accountSubcategoryId)
    {
        return detailsRepository.getDetailsBySubcategory(accountSubcategoryId);
    }
    /**
     * Returns a plain object rather than LiveData, so the result does not update later.
     */
    public Details getDetailsById(long id)
    {
        return detailsRepository.getDetailsById(id);
    }

    /**
     * Image calls mirror the record calls and go to the image repository; insert passes its long
     * result back.
     */
    public long insertImage(Images images)
    {
        return imagesRepository.insert(images);
    }

    /**
     * Hands the whole list to the repository in one call.
     */
    public void insertImageList(List<Images> images) { imagesRepository.insertList(images); }

    public void updateImage(Images images)
    {
        imagesRepository.update(images);
    }
    public void deleteImage(Images images)
    {
        imagesRepository.delete(images);
    }
    public LiveData<List<Images>> getAllImages()
    {
        return imagesRepository.getAll();
    }
    /**
     * Images linked to one record, looked up by that record's id.
     */
    public LiveData<List<Images>> getImagesByDetails(long detailsId)
    {
        return imagesRepository.getImagesByDetails(detailsId);
    }

    /**
     * Transfer-fee link calls go to the third repository; insert passes its long result back.
     */
    public long insertFeesForTransfer(FeesForTransfer feesForTransfer)
    {
        return feesForTransferRepository.insert(feesForTransfer);
    }
    public void updateFeesForTransfer(FeesForTransfer feesForTransfer)
    {
        feesForTransferRepository.update(feesForTransfer);
    }
    public void deleteFeesForTransfer(FeesForTransfer feesForTransfer)
    {
        feesForTransferRepository.delete(feesForTransfer);
    }
    public LiveData<List<FeesForTransfer>> getAllFeesForTransfer()
    {
        return feesForTransferRepository.getAll();
    }
    /**
     * LiveData for the link row that joins this transfer record with this fees record.
     */
    public LiveData<FeesForTransfer> getSingleFeesForTransfer(long transferDetailsId, long feesDetailsId)
    {
        return feesForTransferRepository.getSingleFeesForTransfer(transferDetailsId, feesDetailsId);
    }
    /**
     * Looks up the link from the fees side and returns a plain object, not LiveData.
     */
    public FeesForTransfer getTransferDetailsByFees(long feesDetailsId)
    {
        return feesForTransferRepository.getTransferDetailsByFees(feesDetailsId);
    }
    /**
     * Looks up the link from the transfer side and returns a plain object, not LiveData.
     */
    public FeesForTransfer getFeesDetailsByTransfer(long transferDetailsId)
    {
        return feesForTransferRepository.getFeesDetailsByTransfer(transferDetailsId);
    }

}
