/*
 * Holds the settings of one category property as plain fields. The attribute map backs the four
 * derived getters, and they parse its text again on every call. A non-null relation on this
 * property is what DefaultCategory.getOutRelationConfigs collects. DefaultCategoryReader then adds
 * that relation to the in relations of the category it points at.
 */
package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain CategoryProperty. The setters store the given values as they are, with no checks. The
 * regular expression, array item type, array item max length and immutable flag are read from the
 * attributes, under the feature keys of CategoryProperty.
 */
public class DefaultCategoryProperty implements CategoryProperty {

    private String                      categoryName;
    private String                      name;
    private DataType                    dataType;
    private String                      defaultValue;
    private boolean                     required;
    private boolean                     enumerable;
    private int                         maxLength;
    private int                         sortOrder;
    private boolean                     useIndex;
    /**
     * Starts as an empty list, so getCategoryPropertyValue returns null instead of failing when no
     * values have been set.
     */
    private List<CategoryPropertyValue> categoryPropertyValues = new ArrayList<>();
    /**
     * Null when this property links to no other category; DefaultCategory.getOutRelationConfigs
     * skips null relations.
     */
    private CategoryRelation            categoryRelation;
    /**
     * Left null until set; getAttribute treats a null map as holding no keys, so the derived
     * getters then give null, null, 0 and false.
     */
    private Map<String,String>          attributes;

    @Override
    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public DataType getDataType() {
        return dataType;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    @Override
    public boolean isEnumerable() {
        return enumerable;
    }

    public void setEnumerable(boolean enumerable) {
        this.enumerable = enumerable;
    }

    @Override
    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public boolean isUseIndex() {
        return useIndex;
    }

    public void setUseIndex(boolean useIndex) {
        this.useIndex = useIndex;
    }

    @Override
    public List<CategoryPropertyValue> getCategoryPropertyValues() {
        return categoryPropertyValues;
    }

    public void setCategoryPropertyValues(List<CategoryPropertyValue> categoryPropertyValues) {
        this.categoryPropertyValues = categoryPropertyValues;
    }

    /**
     * Returns the configured value whose field value equals valueName, or null when there is none.
     */
    @Override
    public CategoryPropertyValue getCategoryPropertyValue(String valueName) {
        // Scans in list order and returns the first match, so a later value with the same field
        // value is never returned. Calling equals on valueName skips values whose field value is
        // null, but a null valueName throws NullPointerException.
        for (CategoryPropertyValue value : categoryPropertyValues) {
            if (valueName.equals(value.getFieldValue())) {
                return value;
            }
        }
        return null;
    }

    @Override
    public CategoryRelation getCategoryRelation() {
        return categoryRelation;
    }

    public void setCategoryRelation(CategoryRelation categoryRelation) {
        this.categoryRelation = categoryRelation;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    @Override
    public String getAttribute(String key) {
        return attributes == null ? null : attributes.get(key);
    }

    @Override
    public String getRegularExp() {
        return getAttribute(REGULAR_EXPRESSION);
    }

    /**
     * The DataType named by the ARRAY_ITEM_TYPE attribute, or null when it is absent.
     */
    @Override
    public DataType getArrayItemType() {
        String itemType = getAttribute(ARRAY_ITEM_TYPE);
        // The attribute text goes to DataType.valueOf unchanged, with no trimming or case change,
        // so it must match a constant name exactly.
        return itemType == null ? null : DataType.valueOf(itemType);
    }

    /**
     * The ARRAY_ITEM_MAX_LEN attribute as a number, or 0 when it is absent.
     */
    @Override
    public int getArrayItemMaxLen() {
        String itemMaxLen = getAttribute(ARRAY_ITEM_MAX_LEN);
        // Integer.parseInt throws NumberFormatException on text that is not a whole number, such
        // as a blank or "10.5"; for example "64" gives 64.
        return itemMaxLen == null ? 0 : Integer.parseInt(itemMaxLen);
    }

    @Override
    public boolean isImmutable() {
        // Only the exact lowercase text "true" counts; "TRUE", " true" or an absent key all give
        // false, unlike Boolean.parseBoolean, which ignores case.
        return "true".equals(getAttribute(IMMUTABLE));
    }
}
