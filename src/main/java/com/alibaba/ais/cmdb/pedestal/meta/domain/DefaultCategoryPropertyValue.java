/*
 * Holds one option of an enumerable property: the owning category and property names, the field
 * value that DefaultCategoryProperty.getCategoryPropertyValue matches against, a sort order and an
 * attribute map, all set through plain setters.
 */
package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.Map;

/**
 * Plain CategoryPropertyValue. The setters store the given values as they are, with no checks.
 */
public class DefaultCategoryPropertyValue implements CategoryPropertyValue {

    /**
     * Nothing ties these names to the property that lists this value; the test helper enumerable
     * leaves both null.
     */
    private String             categoryName;
    private String             propertyName;
    /**
     * Lookups call equals on the searched name, so a null field value never matches but does not
     * throw.
     */
    private String             fieldValue;
    private int                sortOrder;
    private Map<String,String> attributes;

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    @Override
    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns null both when no attribute map is set and when the key is absent.
     */
    @Override
    public String getAttribute(String key) {
        return attributes == null ? null : attributes.get(key);
    }
}
