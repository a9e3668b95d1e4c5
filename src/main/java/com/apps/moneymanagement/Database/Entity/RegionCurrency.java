package com.apps.moneymanagement.Database.Entity;

/**
 * Listed among AppDatabase's entities only; nothing reads or writes it, so it holds just its key.
 */
public class RegionCurrency {

    public long id;
}
