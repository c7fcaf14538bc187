package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plain Category. The setters store the given values as they are, with no checks. Out relations
 * are those of its properties; in relations are filled by the reader that holds this category.
 */
public class DefaultCategory implements Category {

    private String                 name;
    private List<String>           tags                   = new ArrayList<>();
    private int                    sortOrder;
    private List<CategoryProperty> categoryPropertyList   = new ArrayList<>();
    private List<RestrictProperty> restrictPropertyList   = new ArrayList<>();
    private List<CategoryRelation> inRelationConfigs      = new ArrayList<>();
    private Map<String,String>     attributes;

    /**
     * The FEATURE_DATA_SCALE attribute as a number, or DEFAULT_DATA_SCALE when it is absent.
     */
    @Override
    public int getDataScale() {
        String dataScale = getAttribute(FEATURE_DATA_SCALE);
        return dataScale == null ? DEFAULT_DATA_SCALE : Integer.parseInt(dataScale);
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public List<CategoryProperty> getCategoryPropertyList() {
        return categoryPropertyList;
    }

    public void setCategoryPropertyList(List<CategoryProperty> categoryPropertyList) {
        this.categoryPropertyList = categoryPropertyList;
    }

    @Override
    public List<RestrictProperty> getRestrictPropertyList() {
        return restrictPropertyList;
    }

    public void setRestrictPropertyList(List<RestrictProperty> restrictPropertyList) {
        this.restrictPropertyList = restrictPropertyList;
    }

    /**
     * Returns the property of that name, or null when there is none.
     */
    @Override
    public CategoryProperty getCategoryProperty(String name) {
        for (CategoryProperty property : categoryPropertyList) {
            if (name.equals(property.getName())) {
                return property;
            }
        }
        return null;
    }

    /**
     * The non-null relations of the properties, in property order.
     */
    @Override
    public List<CategoryRelation> getOutRelationConfigs() {
        List<CategoryRelation> relations = new ArrayList<>();
        for (CategoryProperty property : categoryPropertyList) {
            if (property.getCategoryRelation() != null) {
                relations.add(property.getCategoryRelation());
            }
        }
        return relations;
    }

    /**
     * Returns the out relation whose in property is inProperty, or null when there is none.
     */
    @Override
    public CategoryRelation getCategoryRelation(String inProperty) {
        for (CategoryRelation relation : getOutRelationConfigs()) {
            if (inProperty.equals(relation.getInProperty())) {
                return relation;
            }
        }
        return null;
    }

    /**
     * Returns the stored list itself, so a reader can add the relations that point at this
     * category.
     */
    @Override
    public List<CategoryRelation> getInRelationConfigs() {
        return inRelationConfigs;
    }

    public void setInRelationConfigs(List<CategoryRelation> inRelationConfigs) {
        this.inRelationConfigs = inRelationConfigs;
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
