/*
 * Generic callback receiving an object of type T to insert, update or delete.
 */
package com.apps.moneymanagement.Interface;

public interface OnItemChangeListener<T> {

    void insert(T obj);

    void update(T obj);

    void delete(T obj);
}
