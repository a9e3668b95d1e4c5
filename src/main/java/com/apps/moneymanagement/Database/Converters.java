package com.apps.moneymanagement.Database;

/**
 * Named by AppDatabase's @TypeConverters. Every column maps to a primitive or a String, so no
 * conversion is needed and the class stays empty.
 */
public class Converters {
}
