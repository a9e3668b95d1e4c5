/*
 * Plain holder for one category row, with getters and setters over public fields.
 */
package com.apps.moneymanagement.Database.Entity;

/**
 * A category of one type (1 income, 2 expense, 3 account), shown in its order. subcategoryCount is
 * not stored; it is counted at run time.
 */
public class Category {

    public long id;

    public String name;

    public int type;

    public int order;

    /**
     * Stays 0 until it is set, since neither constructor fills it.
     */
    public int subcategoryCount;

    /**
     * id is not a parameter and stays 0 until setId or a direct assignment.
     */
    public Category(String name, int type, int order) {
        this.name = name;
        this.type = type;
        this.order = order;
    }

    /**
     * Leaves id, type and order at 0; type 0 is none of the three kinds named above.
     */
    public Category(String name) {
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getSubcategoryCount() {
        return subcategoryCount;
    }

    public void setSubcategoryCount(int subcategoryCount) {
        this.subcategoryCount = subcategoryCount;
    }
}
