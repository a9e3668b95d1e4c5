/*
 * Plain holder for one subcategory row; SubCategoryDao_Impl fills it from a cursor through the
 * three-argument constructor and then assigns id.
 */
package com.apps.moneymanagement.Database.Entity;

/**
 * A subcategory of the Category with id categoryId, shown in its order.
 */
public class SubCategory {

    /**
     * 0 until saved; SubCategoryDao_Impl inserts an id of 0 as NULL, so the database assigns the
     * key.
     */
    public long id;

    public String name;

    public long categoryId;

    public int order;

    public SubCategory(String name, long categoryId, int order) {
        this.name = name;
        this.categoryId = categoryId;
        this.order = order;
    }

    /**
     * Leaves id, categoryId and order at 0.
     */
    public SubCategory(String name) {
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
