/*
 * Holds a link from a property of one category (the in side) to a property of another category
 * (the out side), together with mapping names, join settings, two check flags and a free-form
 * attribute map. Every field is set and read through plain accessors with no checks or defaults,
 * so any field may be null or false until set. getAttribute reads the map without failing when
 * none was set, and toString renders the link.
 */
package com.alibaba.ais.cmdb.pedestal.meta.domain;

import java.util.List;
import java.util.Map;

public class CategoryRelation {

    public static final String OUT_CATEGORY = "out_category";
    public static final String ID           = "id";
    public static final String GROUP_KEY    = "group_key";

    private String       inCategory;
    private String       inProperty;
    /**
     * Mapping name and mapping in-property are stored alongside the link but play no part in
     * getAttribute or toString.
     */
    private String       mappingName;
    private String       mappingInProperty;
    private String       outCategory;
    private String       outProperty;

    /**
     * Select fields, join expression and join tables are stored as given; nothing here checks or
     * combines them, so joinTables may be null.
     */
    private String       selectFields;
    private String       joinExpression;
    private List<String> joinTables;
    /**
     * Both flags are false until their setters run.
     */
    private boolean   checkForRemove;
    private boolean   checkForAddUpdate;
    /**
     * Held by reference: setAttributes stores the caller's map and getAttributes returns that same
     * map, so changes made through either are shared.
     */
    private Map<String,String> attributes;

    public String getInCategory() {
        return inCategory;
    }

    public void setInCategory(String inCategory) {
        this.inCategory = inCategory;
    }

    public String getInProperty() {
        return inProperty;
    }

    public void setInProperty(String inProperty) {
        this.inProperty = inProperty;
    }

    public String getOutCategory() {
        return outCategory;
    }

    public void setOutCategory(String outCategory) {
        this.outCategory = outCategory;
    }

    public String getOutProperty() {
        return outProperty;
    }

    public void setOutProperty(String outProperty) {
        this.outProperty = outProperty;
    }

    public String getMappingName() {
        return mappingName;
    }

    public void setMappingName(String mappingName) {
        this.mappingName = mappingName;
    }

    public String getMappingInProperty() {
        return mappingInProperty;
    }

    public void setMappingInProperty(String mappingInProperty) {
        this.mappingInProperty = mappingInProperty;
    }

    public boolean isCheckForAddUpdate() {
        return checkForAddUpdate;
    }

    public void setCheckForRemove(boolean checkForRemove) {
        this.checkForRemove = checkForRemove;
    }

    public void setCheckForAddUpdate(boolean checkForAddUpdate) {
        this.checkForAddUpdate = checkForAddUpdate;
    }

    public boolean isCheckForRemove() {
        return checkForRemove;
    }

    public String getSelectFields() {
        return selectFields;
    }

    public void setSelectFields(String selectFields) {
        this.selectFields = selectFields;
    }

    public String getJoinExpression() {
        return joinExpression;
    }

    public void setJoinExpression(String joinExpression) {
        this.joinExpression = joinExpression;
    }

    public List<String> getJoinTables() {
        return joinTables;
    }

    public void setJoinTables(List<String> joinTables) {
        this.joinTables = joinTables;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    /**
     * Returns null both when no map was set and when the key is absent.
     */
    public String getAttribute(String key){
        return attributes == null ? null : attributes.get(key);
    }

    @Override
    public String toString() {
        // Renders in(prop)=>out(prop): inCategory "host", inProperty "app_id", outCategory "app",
        // outProperty "id" gives host(app_id)=>app(id). inCategory must be set, since the
        // StringBuilder(String) constructor throws NullPointerException on null.
        StringBuilder builder = new StringBuilder(inCategory).append("(")
            .append(inProperty)
            .append(")")
            .append("=>")
            .append(outCategory)
            .append("(")
            .append(outProperty)
            .append(")");
        return builder.toString();
    }
}
